/*
 * Receives the sync reply: both callbacks close the progress dialog the click listener opened,
 * onComplete also clears the two password fields, and onMessage shows a success toast.
 */
package com.wellebex.winner.application.hsactivity.trade.uniauth;

import android.os.Message;

import com.wellebex.winner.util.DataResponseHandler;
import com.wellebex.winner.util.StringUtils;

/**
 * 动态密码同步返回数据处理器
 */
final class DynamicPwdSynHandler extends DataResponseHandler {
	
	final DynamicPwdSynActivity activity;
	
	DynamicPwdSynHandler(DynamicPwdSynActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onComplete() {
		activity.dismissProgressDialog();
		// The lingpai field is kept, so another attempt needs only fresh passwords.
		activity.dynPwd1Edit.setText("");
		activity.dynPwd2Edit.setText("");
	}

	@Override
	public final void onMessage(Message msg) {
		activity.dismissProgressDialog();
		StringUtils.showToast(activity, "同步成功!");
	}
}
