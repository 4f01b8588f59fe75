package com.wellebex.sdk.core.packet.base.trade.refinance;

import com.wellebex.trade.message2.TradeRequest;

/**
 * Convention financing (约定融资) entrust, function 9013; the reply carries the request number.
 */
public final class ConventionEntrustRequest extends TradeRequest {

	public ConventionEntrustRequest() {
		super(9013);
	}

	/** Parses a reply; the code is set back to 9013, as the no-argument constructor sets it. */
	public ConventionEntrustRequest(byte[] data) {
		super(data);
		setReturnCode(9013);
	}

	public final void setPeriod(String period) {
		putString("period", period);
	}

	public final void setType(String type) {
		putString("type", type);
	}

	public final void setAmount(String amount) {
		putString("entrust_amount", amount);
	}

	public final void setMoneyType(String moneyType) {
		putString("money_type", moneyType);
	}

	public final void setStartDate(String startDate) {
		putString("start_date", startDate);
	}

	public final void setEndDate(String endDate) {
		putString("end_date", endDate);
	}

	public final String getRequestNo() {
		return getString("request_no");
	}
}
