/*
 * Stock order message with code 602 that sets entrust amount, entrust price, stock account and
 * stock code on one shared row of the inherited dataSet. It has no getters.
 */
package com.wellebex.a.c.a.a.trade.message.request;

import com.wellebex.a.c.a.a.i.futures.FuturesBaseRequest;

/**
 * 证券委托下单请求
 * 
 */
public final class StockEntrustRequest extends FuturesBaseRequest {
	public StockEntrustRequest() {
		super(602);
	}

	public StockEntrustRequest(byte[] src) {
		super(src);
		// For received bytes, the return code 602 is set after the superclass has parsed src.
		setReturnCode(602);
	}

	public final void setEntrustAmount(String entrust_amount) {
		if (dataSet == null)
			return;
		dataSet.addColumn("entrust_amount");
		// Only the first setter call finds zero rows and appends one; the other setters reuse that
		// row.
		if (dataSet.getRowCount() == 0)
			dataSet.appendRow();
		dataSet.putString("entrust_amount", entrust_amount);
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
}
