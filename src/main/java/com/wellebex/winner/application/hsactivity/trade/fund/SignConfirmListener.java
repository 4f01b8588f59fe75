/*
 * Handles the contract dialog's agree button by sending the risk-notice signing packet that
 * matches signStatus: "3" sends the re-sign packet 7438, and "0" sends the first-sign packet 7437,
 * which also carries end_date. Any other status sends nothing. Replies go to responseHandler,
 * whose 7437 and 7438 branches close the contract dialog.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.content.DialogInterface;

import com.wellebex.protocol.message.DatasetPacket;
import com.wellebex.winner.net.TradeRequests;

/**
 * 合同确认事件监听
 *
 */
final class SignConfirmListener implements DialogInterface.OnClickListener {
	final FundAgreementSigner owner;

	SignConfirmListener(FundAgreementSigner fundagreementsigner) {
		owner = fundagreementsigner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {

		// Only BUTTON_POSITIVE is handled, because the dialog registers this listener for that
		// button alone.
		if (which == DialogInterface.BUTTON_POSITIVE) {

			// 电子合同
			if (owner.signStatus.equals("3")) {// 重新签署
				String fundcode = owner.fundCode.toString();

				DatasetPacket request = new DatasetPacket(103, 7438);// 风险揭示协议补签
				request.putString("fund_code", fundcode);
				request.putString("fund_company", owner.fundCompany);
				request.putString("charg_type", owner.chargeType);
				request.putString("sign_risk_notice", "1");
				TradeRequests.sendRequestWithFlag(request, owner.responseHandler, false);
			} else if (owner.signStatus.equals("0")) {// 未签署

				DatasetPacket request = new DatasetPacket(103, 7437);// 风险揭示协议签署
				request.putString("fund_code", owner.fundCode);
				request.putString("fund_company", owner.fundCompany);
				request.putString("charg_type", owner.chargeType);
				request.putString("sign_risk_notice", "1");
				request.putString("end_date", owner.endDate);
				TradeRequests.sendRequestWithFlag(request, owner.responseHandler, false);
			}

		}

	}
}
