package com.wellebex.winner.application.hsactivity.trade.fund;

import android.content.DialogInterface;

import com.wellebex.protocol.message.DatasetPacket;
import com.wellebex.winner.net.TradeRequests;
import com.wellebex.winner.util.DataResponseHandler;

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

		// Only the Agree button signs, and cancel was registered without a listener.
		if (which == DialogInterface.BUTTON_POSITIVE) {

			// 电子合同
			if (owner.signStatus.equals("3")) {// 重新签署
				String fundcode = owner.fundCode.toString();
				String fundcompany = owner.fundCompany;
				String chargetype = owner.chargeType;
				final DataResponseHandler dataResponseHandler = owner.responseHandler;

				DatasetPacket request = new DatasetPacket(103, 7438);// 风险揭示协议补签
				request.putString("fund_code", fundcode);
				request.putString("fund_company", fundcompany);
				request.putString("charg_type", chargetype);
				request.putString("sign_risk_notice", "1");
				TradeRequests.sendRequestWithFlag(request, dataResponseHandler, false);
			} else if (owner.signStatus.equals("0")) {// 未签署

				String fundcode = owner.fundCode;
				String fundcompany = owner.fundCompany;
				String chargetype = owner.chargeType;
				String enddate = owner.endDate;
				final DataResponseHandler dataResponseHandler = owner.responseHandler;

				DatasetPacket request = new DatasetPacket(103, 7437);// 风险揭示协议签署
				request.putString("fund_code", fundcode);
				request.putString("fund_company", fundcompany);
				request.putString("charg_type", chargetype);
				request.putString("sign_risk_notice", "1");
				request.putString("end_date", enddate);
				TradeRequests.sendRequestWithFlag(request, dataResponseHandler, false);
			}

		}

	}
}
