/*
 * Text watcher that limits the reserve position input to 14 characters by cutting the last
 * character and showing a toast when the text grows longer.
 */
package com.wellebex.winner.application.hsactivity.trade.xianjinbao;

import android.text.Editable;
import android.text.TextWatcher;

import com.wellebex.winner.util.StringUtils;

/**
 * 预约留仓设置位数控制类
 */
final class ReservePositionLengthWatcher implements TextWatcher {
	/**
	 * 预约留仓设置界面
	 */
	final FundsReservePositionSetActivity activity;

	/**
	 * 预约留仓设置位数控制类
	 * @param activity 预约留仓设置界面
	 */
	ReservePositionLengthWatcher(FundsReservePositionSetActivity activity) {
		this.activity = activity;
	}

	public final void afterTextChanged(Editable s) {
		// Each call removes one trailing character. The delete edits the Editable again, so the
		// watcher runs again until the length is back to 14; for example, 16 characters go to 15
		// and then to 14.
		if (s.length() > 14) {
			s.delete(s.length() - 1, s.length());
			StringUtils.showToast("输入超过限制");
		}
	}

	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {}

	public final void onTextChanged(CharSequence s, int start, int before, int count) {}
}
