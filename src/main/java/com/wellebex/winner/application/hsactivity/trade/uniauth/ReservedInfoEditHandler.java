/*
 * Handles the reserved message change reply: onComplete only closes the progress dialog, while
 * onMessage also stores newInfo on the activity's session object and shows a success dialog.
 */
package com.wellebex.winner.application.hsactivity.trade.uniauth;

import android.app.AlertDialog;
import android.os.Message;

import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.util.DataResponseHandler;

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
		// accountInfo is set here because the click listener loads it before sending the request.
		this.activity.accountInfo.setUserReserveMesg(this.activity.newInfo);
		// Its 确定 shows the new text as the current message (ReservedInfoSaveDialogListener).
		new AlertDialog.Builder(activity).setTitle(R.string.dialog_title_waring_defalut).setMessage("预留信息修改成功!")
				.setPositiveButton("确定", new ReservedInfoSaveDialogListener(this)).show();
	}

	ReservedInfoEditHandler(ReservedInfoEditActivity activity) {
		this.activity = activity;
	}
}
