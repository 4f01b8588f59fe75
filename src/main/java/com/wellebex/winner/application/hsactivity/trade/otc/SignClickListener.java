/*
 * Sends the agreement-signing rights request, carrying the configured rights tag, when the
 * signature dialog's positive button is pressed; the flow's shared message handler receives the
 * reply.
 */
package com.wellebex.winner.application.hsactivity.trade.otc;

import android.content.DialogInterface;

import com.wellebex.trade.request4.ClientRightsRequest;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.net.TradeRequests;

final class SignClickListener implements DialogInterface.OnClickListener {
	final EtcContractFlow owner;

	SignClickListener(EtcContractFlow owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (which == DialogInterface.BUTTON_POSITIVE) {
			// ignore repeated clicks once the agreement has been signed
			if (!EtcContractFlow.sRightsCheckEnabled) {
				return;
			}
			ClientRightsRequest request = new ClientRightsRequest();
			// The same config key is later appended to the cached client rights, so the request
			// and the cache use one tag.
			String rights = WinnerApplication.getInstance().getConfigManager().getConfig("etc_agreement_right_tag");
			request.setClientRights(rights);
			TradeRequests.sendRequestWithFlag(request, owner.messageHandler,false);
		}
	}
}
