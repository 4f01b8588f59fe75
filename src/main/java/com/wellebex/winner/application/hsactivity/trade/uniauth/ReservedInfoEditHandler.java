package com.wellebex.winner.application.hsactivity.trade.uniauth;

import android.os.Message;

import com.wellebex.winner.util.DataResponseHandler;
import com.wellebex.winner.util.StringUtils;

/**
 * 预留信息修改返回数据处理器
 */
final class ReservedInfoEditHandler extends DataResponseHandler {
	
	final ReservedInfoEditActivity activity;

	@Override
	public final void onComplete() {
		activity.dismissProgressDialog();
	}

	@Override
	public final void onMessage(Message msg) {
		
		this.activity.dismissProgressDialog();
		// The new text goes into the session, so other screens that read the session see it.
		this.activity.accountInfo.setUserReserveMesg(this.activity.newInfo);
		new ReservedInfoSaveDialogListener(this);
		StringUtils.showPopup(activity, "预留信息修改成功!");
	}

	ReservedInfoEditHandler(ReservedInfoEditActivity activity) {
		this.activity = activity;
	}
}
