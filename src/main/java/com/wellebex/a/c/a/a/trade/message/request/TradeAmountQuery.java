/*
 * Query with code 308 that sends request_num, stock account and stock code and reads two counts
 * back, orig_amount_out and trade_amount_out. The setters share one row of the inherited dataSet.
 */
package com.wellebex.a.c.a.a.trade.message.request;

import com.wellebex.a.c.a.a.i.futures.FuturesBaseRequest;

/**
 * 查询成交数
 * 
 */
public final class TradeAmountQuery extends FuturesBaseRequest {
	public TradeAmountQuery() {
		super(308);
	}

	public TradeAmountQuery(byte[] src) {
		super(src);
		setReturnCode(308);
	}

	public final void setRequestNum(String request_num) {
		if (dataSet == null)
			return;
		dataSet.addColumn("request_num");
		if (dataSet.getRowCount() == 0)
			dataSet.appendRow();
		dataSet.putString("request_num", request_num);
	}

	public final void setStockAccount(String stock_account) {
		if (dataSet == null)
			return;
		dataSet.addColumn("stock_account");
		if (dataSet.getRowCount() == 0)
			dataSet.appendRow();
		dataSet.putString("stock_account", stock_account);
	}

	public final void setStockCode(String stock_code) {
		if (dataSet == null)
			return;
		dataSet.addColumn("stock_code");
		if (dataSet.getRowCount() == 0)
			dataSet.appendRow();
		dataSet.putString("stock_code", stock_code);
	}

	public final String getOrigAmountOut() {
		if (dataSet == null) {
			return "";
		}
		String str = dataSet.getString("orig_amount_out");
		// A null or empty orig_amount_out gives ""; otherwise the column is read again and
		// returned.
		if (str == null || str.length() <= 0) {
			return "";
		}
		return dataSet.getString("orig_amount_out");
	}

	public final String getTradeAmountOut() {
		if (dataSet == null) {
			return "";
		}
		String str = dataSet.getString("trade_amount_out");
		// This follows the same rule as getOrigAmountOut, so a blank trade_amount_out is returned
		// as "" rather than null.
		if (str == null || str.length() <= 0) {
			return "";
		}
		return dataSet.getString("trade_amount_out");
	}
}
