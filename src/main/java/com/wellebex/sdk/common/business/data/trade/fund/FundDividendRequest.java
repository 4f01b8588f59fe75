package com.wellebex.sdk.common.business.data.trade.fund;

import com.wellebex.trade.message2.TradeRequest;

/**
 * Fund dividend method setting (分红设置), function 7406.
 */
public class FundDividendRequest extends TradeRequest {
	public FundDividendRequest() {
		super(7406);
	}

	public FundDividendRequest(byte[] data) {
		super(data);
	}

	public void setFundCode(String value) {
		putString("fund_code", value);
	}

	public void setFundCompany(String value) {
		putString("fund_company", value);
	}

	public void setChargeType(String value) {
		putString("charge_type", value);
	}

	public void setTransAccount(String value) {
		putString("trans_account", value);
	}

	public void setStockAccount(String value) {
		putString("stock_account", value);
	}

	public void setBonusType(String value) {
		putString("bonus_type", value);
	}
}
