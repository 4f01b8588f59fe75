/*
 * Sends the same open-account request as OpenAccountConfirmListener2 and serves as the OK action
 * of the plain AlertDialog shown when no open-account document text is configured. It sends open
 * flag "1" with the signer's fundCompany, and the reply goes to responseHandler.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.content.DialogInterface;

import com.wellebex.sdk.comm.model.packet.trade.fund.OpenAccountRequest;
import com.wellebex.winner.net.TradeRequests;

final class OpenAccountDialogListener implements DialogInterface.OnClickListener {

	final FundAgreementSigner owner;

	OpenAccountDialogListener(FundAgreementSigner fundagreementsigner) {
		owner = fundagreementsigner;
	}

	@Override
	public final void onClick(DialogInterface dialoginterface, int i) {
		OpenAccountRequest i_update = new OpenAccountRequest();
		i_update.setOpenFlag("1");
		i_update.setFundCompany(owner.fundCompany);
		TradeRequests.sendRequestWithFlag(i_update, owner.responseHandler, false);

	}
}
