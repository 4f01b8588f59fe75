package com.wellebex.core.comm.message.packet.trade.convention;

import com.wellebex.trade.message2.TradeRequest;

/**
 * Convention securities lending (约定融券) enable-amount query, function 9010; the reply carries
 * the amount that can be lent for the code, type and term.
 */
public final class EnableBalanceRequest extends TradeRequest {

	public EnableBalanceRequest() {
		super(9010);
	}

	/** Parses a reply; the code is set back to 9010, as the no-argument constructor sets it. */
	public EnableBalanceRequest(byte[] data) {
		super(data);
		setReturnCode(9010);
	}

	public final void setCode(String code) {
		putString("stock_code", code);
	}

	public final void setStockAccount(String stockAccount) {
		putString("stock_account", stockAccount);
	}

	public final void setType(String type) {
		putString("type", type);
	}

	public final void setTerm(String term) {
		putString("term", term);
	}

	public final String getEnableBalance() {
		return getString("enable_balance");
	}
}
