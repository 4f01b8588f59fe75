/*
 * Query message with code 307 that carries request_num, stock_account and stock_code and reads
 * amount_in back. The setters write into one shared row of the inherited dataSet, which the first
 * setter to run creates.
 */
package com.wellebex.a.c.a.a.trade.message.request;

import com.wellebex.a.c.a.a.i.futures.FuturesBaseRequest;

/**
 * 查询可转入股票数
 * 
 */
public final class AmountInQuery extends FuturesBaseRequest {

	public AmountInQuery() {
		super(307);
	}

	public AmountInQuery(byte[] src) {
		super(src);
		setReturnCode(307);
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

	public final String getAmountIn() {
		if (dataSet == null) {
			return "";
		}
		String str = dataSet.getString("amount_in");
		// Null and empty both become "", so callers only need to test for an empty string;
		// otherwise the column is read a second time and that value is returned.
		if (str == null || str.length() <= 0) {
			return "";
		}
		return dataSet.getString("amount_in");
	}
}
