/*
 * Confirm-button handler that sends the prepared entrust packet once, through the config
 * activity's handler, so the response comes back to that activity's handleEvent.
 */
package com.wellebex.winner.application.hsactivity.trade.cultural.entrust;

import android.content.DialogInterface;

import com.wellebex.protocol.message.DatasetPacket;
import com.wellebex.winner.net.TradeRequests;

final class ConfigConfirmListener implements DialogInterface.OnClickListener {

	final SelectedTransactionsConfigActivity activity;
	final DatasetPacket data;
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// 防止重复提交
		if (submitted) {
			return;
		}

		// The flag is set before dismissing and sending, so later clicks on this same listener
		// return early. A new listener is built for each confirmation dialog, so a later dialog
		// can send again.
		submitted = true;
		dialog.dismiss();
		
		TradeRequests.sendRequestWithFlag(data, activity.getHandler(), false);
	}
	private boolean submitted;

	ConfigConfirmListener(SelectedTransactionsConfigActivity activity, DatasetPacket data) {
		this.activity = activity;
		this.data = data;
		submitted = false;
	}
}
