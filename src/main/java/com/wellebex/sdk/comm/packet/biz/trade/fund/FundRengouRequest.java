package com.wellebex.sdk.comm.packet.biz.trade.fund;

import com.wellebex.trade.message2.TradeRequest;

/**
 * Fund subscription (认购) order, function 7401.
 */
public class FundRengouRequest extends TradeRequest {
	public FundRengouRequest() {
		super(7401);
	}

	public FundRengouRequest(byte[] data) {
		super(data);
	}

	public void setFundCode(String value) {
		putString("fund_code", value);
	}

	public void setFundCompany(String value) {
		putString("fund_company", value);
	}

	public void setBalance(String value) {
		putString("balance", value);
	}

	public void setChargeType(String value) {
		putString("charge_type", value);
	}

	public void setDividendFlag(String value) {
		putString("dividend_flag", value);
	}

	public void setRiskFlag(String value) {
		putString("risk_flag", value);
	}
}
