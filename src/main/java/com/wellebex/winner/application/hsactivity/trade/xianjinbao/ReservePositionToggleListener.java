/*
 * Checkbox listener that disables expiryEdit while the long-term box is checked and enables it
 * when the box is unchecked; FundsReserveResultHandler checks the box when the expiry is 0.
 */
package com.wellebex.winner.application.hsactivity.trade.xianjinbao;

import android.widget.CompoundButton;

/**
 * 预约留仓设置开关监听类
 */
final class ReservePositionToggleListener implements CompoundButton.OnCheckedChangeListener {
	/**
	 * 预约留仓设置界面
	 */
	final FundsReservePositionSetActivity activity;

	/**
	 * 预约留仓设置开关监听类
	 * @param activity 预约留仓设置界面
	 */
	ReservePositionToggleListener(FundsReservePositionSetActivity activity) {
		this.activity = activity;
	}

	/**
	 * Both arms of the conditional select expiryEdit, so the effect is setEnabled(!isChecked).
	 */
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		(isChecked ? activity.expiryEdit : activity.expiryEdit).setEnabled(!isChecked);
	}
}
