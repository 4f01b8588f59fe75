package com.wellebex.sdk.core.packet.base.trade.refinance;

import com.wellebex.trade.message2.TradeRequest;

/**
 * Convention (转融通) rate query, function 9003; the reply carries the rate.
 */
public final class RateRequest extends TradeRequest {

	public RateRequest() {
		super(9003);
	}

	/** Parses a reply; the code is set back to 9003, as the no-argument constructor sets it. */
	public RateRequest(byte[] data) {
		super(data);
		setReturnCode(9003);
	}

	public final void setExchangeFlag(String exchangeFlag) {
		putString("exchange_flag", exchangeFlag);
	}

	public final void setQueryType(String queryType) {
		putString("query_type", queryType);
	}

	public final void setDays(String days) {
		putString("days", days);
	}

	public final void setMarketType(String marketType) {
		putString("market_type", marketType);
	}

	public final void setMoneyType(String moneyType) {
		putString("money_type", moneyType);
	}

	public final void setCode(String code) {
		putString("stock_code", code);
	}

	public final void setStockAccount(String stockAccount) {
		putString("stock_account", stockAccount);
	}

	public final void setTerm(String term) {
		putString("term", term);
	}

	public final String getRate() {
		return getString("rate");
	}
}
