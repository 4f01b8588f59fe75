package com.wellebex.core.comm.message.packet.trade.convention;

import com.wellebex.trade.message2.TradeRequest;

/**
 * Convention securities lending (约定融券) entrust, function 9014; the reply carries the serial number.
 */
public final class RqEntrustRequest extends TradeRequest {

	public RqEntrustRequest() {
		super(9014);
	}

	/** Parses a reply; the code is set back to 9014, as the no-argument constructor sets it. */
	public RqEntrustRequest(byte[] data) {
		super(data);
		setReturnCode(9014);
	}

	public final void setCode(String code) {
		putString("stock_code", code);
	}

	public final void setAmount(String amount) {
		putString("entrust_amount", amount);
	}

	public final void setTerm(String term) {
		putString("term", term);
	}

	public final void setType(String type) {
		putString("type", type);
	}

	public final void setStockAccount(String stockAccount) {
		putString("stock_account", stockAccount);
	}

	public final void setStartDate(String startDate) {
		putString("start_date", startDate);
	}

	public final void setEndDate(String endDate) {
		putString("end_date", endDate);
	}

	public final String getSerialNo() {
		return getString("serial_no");
	}
}
