package com.wellebex.core.comm.message.packet.trade.convention;

import com.wellebex.trade.message2.TradeRequest;

/**
 * Convention return (归还) entrust, function 9016; the reply carries the serial number.
 */
public final class ReturnEntrustRequest extends TradeRequest {

	public ReturnEntrustRequest() {
		super(9016);
	}

	/** Parses a reply; the code is set back to 9016, as the no-argument constructor sets it. */
	public ReturnEntrustRequest(byte[] data) {
		super(data);
		setReturnCode(9016);
	}

	public final void setCode(String code) {
		putString("stock_code", code);
	}

	public final void setAmount(String amount) {
		putString("entrust_amount", amount);
	}

	public final String getSerialNo() {
		return getString("serial_no");
	}
}
