/*
 * Handles the positive button of the contract-introduction dialog. In sign mode "2", when the flow
 * is already marked signed, it continues straight to onSignCompleted. Otherwise it sends a
 * contract-sign packet for the product and account, and the flow's shared message handler receives
 * the reply.
 */
package com.wellebex.winner.application.hsactivity.trade.otc;

import android.content.DialogInterface;

import com.wellebex.protocol.sdk.common.packet.trade.contract.ContractSignPacket;
import com.wellebex.winner.net.TradeRequests;

final class AgreementSubmitListener implements
		DialogInterface.OnClickListener {

	final EtcContractFlow owner;

	AgreementSubmitListener(EtcContractFlow owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog,
			int which) {
		if (which == DialogInterface.BUTTON_POSITIVE) {

			// signed is set only when the signing-status reply has records, so in mode "2" no new
			// sign request is needed.
			if ((owner.signMode.equals("2") && owner.signed)) {
				// 强制电子合同继续流程
				owner.callback.onSignCompleted();
			} else {
				// 电子签约，
				ContractSignPacket request = new ContractSignPacket();
				request.setProductCode(owner.productCode);
				request.setClientAccount(owner.clientAccount);
				request.setSignType("a");
				TradeRequests.sendRequestWithFlag(request,
						owner.messageHandler, false);
			}
		}
	}
}
