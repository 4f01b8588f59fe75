package com.wellebex.sdk.comm.data.packet.trade.query;

import com.wellebex.trade.message2.TradeRequest;

/**
 * Query of the redeemable ETF portion of one account; the reply's enable_amount is the portion.
 */
public final class EtfPortionQuery extends TradeRequest {

	public EtfPortionQuery() {
		super(103);
	}

	public final void setStockAccount(String stockAccount) {
		putString("stock_account", stockAccount);
	}

	public final void setStockName(String stockName) {
		putString("stock_name", stockName);
	}

	public final void setStockCode(String stockCode) {
		putString("stock_code", stockCode);
	}

	public final void setEntrustProp(String entrustProp) {
		putString("entrust_prop", entrustProp);
	}

	public final void setQueryMode(String queryMode) {
		putString("query_mode", queryMode);
	}
}
