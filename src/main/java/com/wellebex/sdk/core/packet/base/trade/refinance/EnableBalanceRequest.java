package com.wellebex.sdk.core.packet.base.trade.refinance;

import com.wellebex.trade.message2.TradeRequest;

/**
 * Convention financing (约定融资) enable-balance query, function 9011; the reply carries the
 * amount that can be financed.
 */
public final class EnableBalanceRequest extends TradeRequest {

	public EnableBalanceRequest() {
		super(9011);
	}

	/** Parses a reply; the code is set back to 9011, as the no-argument constructor sets it. */
	public EnableBalanceRequest(byte[] data) {
		super(data);
		setReturnCode(9011);
	}

	public final void setType(String type) {
		putString("type", type);
	}

	public final String getEnableBalance() {
		return getString("enable_balance");
	}
}
