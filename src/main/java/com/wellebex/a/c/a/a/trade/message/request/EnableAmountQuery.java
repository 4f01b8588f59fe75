/*
 * Query with code 608 that sends price, stock account and stock code and reads enable_amount from
 * the reply. The setters share one row of the inherited dataSet, which is appended on the first
 * call.
 */
package com.wellebex.a.c.a.a.trade.message.request;

import com.wellebex.a.c.a.a.i.futures.FuturesBaseRequest;

/**
 * 查询某品种最大可委托数量
 * 
 */
public final class EnableAmountQuery extends FuturesBaseRequest {
	public EnableAmountQuery() {
		super(608);
	}

	public EnableAmountQuery(byte[] src) {
		super(src);
		setReturnCode(608);
	}

	public final void setEntrustPrice(String entrust_price) {
		if (dataSet == null)
			return;
		dataSet.addColumn("entrust_price");
		if (dataSet.getRowCount() == 0)
			dataSet.appendRow();
		dataSet.putString("entrust_price", entrust_price);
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

	public final String getEnableAmount() {
		if (dataSet == null) {
			return "";
		}
		String str = dataSet.getString("enable_amount");
		// Both null and empty are turned into ""; a non-empty value is fetched again from the
		// column and returned.
		if (str == null || str.length() <= 0) {
			return "";
		}
		return dataSet.getString("enable_amount");
	}
}
