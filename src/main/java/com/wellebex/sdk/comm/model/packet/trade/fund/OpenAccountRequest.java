package com.wellebex.sdk.comm.model.packet.trade.fund;

import com.wellebex.trade.message2.TradeRequest;

/**
 * Fund account opening at a fund company, function 7418; its reply carries only error_no and error_info.
 */
public class OpenAccountRequest extends TradeRequest {
	public OpenAccountRequest() {
		super(7418);
	}

	public OpenAccountRequest(byte[] data) {
		super(data);
	}

	public void setOpenFlag(String value) {
		putString("open_flag", value);
	}

	public void setFundCompany(String value) {
		putString("fund_company", value);
	}
}
