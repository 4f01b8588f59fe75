package com.wellebex.core.comm.message.packet.trade.convention;

import com.wellebex.trade.message2.TradeRequest;

/**
 * Convention exchange (展期) entrust, function 9015; the reply carries the serial number.
 */
public final class ExchangeEntrustRequest extends TradeRequest {

	public ExchangeEntrustRequest() {
		super(9015);
	}

	/** Parses a reply; the code is set back to 9015, as the no-argument constructor sets it. */
	public ExchangeEntrustRequest(byte[] data) {
		super(data);
		setReturnCode(9015);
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

	public final String getSerialNo() {
		return getString("serial_no");
	}
}
