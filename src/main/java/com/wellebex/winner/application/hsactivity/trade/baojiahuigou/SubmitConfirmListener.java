/*
 * Sends the already built postpone entrust request once the user confirms: the dialog closes, the
 * activity shows progress, and the reply goes to the activity's requestCallback.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import android.content.DialogInterface;

import com.wellebex.trade.packet.stock.EntrustPostponeRequest;
import com.wellebex.winner.net.TradeRequests;

/**
 * 提交委托确认框确认键点击监听
 */
final class SubmitConfirmListener implements DialogInterface.OnClickListener {
	final XinKaiHuiGouActivity activity;
	final EntrustPostponeRequest entrustRequest;
	
	SubmitConfirmListener(XinKaiHuiGouActivity activity, EntrustPostponeRequest request) {
		this.activity = activity;
		this.entrustRequest = request;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.showProgressDialog();
		TradeRequests.sendRequestWithFlag(entrustRequest, activity.requestCallback, false);
	}
}
