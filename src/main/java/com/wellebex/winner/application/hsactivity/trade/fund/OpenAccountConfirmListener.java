/*
 * On confirm, sends an open-account request with open flag "1" for the fund company of the record
 * that AccountItemClickListener last selected. The activity's responseCallback receives the reply.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.content.DialogInterface;

import com.wellebex.sdk.comm.model.packet.trade.fund.OpenAccountRequest;
import com.wellebex.winner.net.TradeRequests;

final class OpenAccountConfirmListener implements
		DialogInterface.OnClickListener {

	final AccountItemClickListener parent;

	OpenAccountConfirmListener(AccountItemClickListener parent) {
		this.parent = parent;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		final OpenAccountRequest pack = new OpenAccountRequest();
		pack.setOpenFlag("1");
		// response is non-null here because AccountItemClickListener returns before building the
		// dialog when it is null.
		pack.setFundCompany(parent.activity.response
				.getString("fund_company"));

		TradeRequests.sendRequestWithFlag(pack,
				parent.activity.responseCallback, false);
	}
}
