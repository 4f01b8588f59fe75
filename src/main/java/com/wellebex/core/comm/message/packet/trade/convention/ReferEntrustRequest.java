package com.wellebex.core.comm.message.packet.trade.convention;

import com.wellebex.trade.message2.TradeRequest;

/**
 * Convention refer entrust; ConventionReferActivity reads its reply as function 9015.
 */
public final class ReferEntrustRequest extends TradeRequest {

	public ReferEntrustRequest() {
		super(9015);
	}

	/** Parses a reply; the code is set back to 9015, as the no-argument constructor sets it. */
	public ReferEntrustRequest(byte[] data) {
		super(data);
		setReturnCode(9015);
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
