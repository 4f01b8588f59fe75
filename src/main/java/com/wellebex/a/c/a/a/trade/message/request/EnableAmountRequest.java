/*
 * Maximum-order-quantity request with code 300 that sets entrust property, stock account, stock
 * code and stock kind, then reads enable_amount. The setters only take effect while dataSet is
 * non-null, because each one returns silently when it is null.
 */
package com.wellebex.a.c.a.a.trade.message.request;

import com.wellebex.a.c.a.a.i.futures.FuturesBaseRequest;

/**
 * 证券查询最大可下单数量请求
 * 
 */
public final class EnableAmountRequest extends FuturesBaseRequest {
	public EnableAmountRequest() {
		super(300);
	}

	public EnableAmountRequest(byte[] src) {
		super(src);
		// Setting the code after super(src) keeps messages built from bytes consistent with those
		// built through the no-argument constructor.
		setReturnCode(300);
	}

	public final void setEntrustProp(String entrust_prop) {
		if (dataSet == null)
			return;
		dataSet.addColumn("entrust_prop");
		if (dataSet.getRowCount() == 0)
			dataSet.appendRow();
		dataSet.putString("entrust_prop", entrust_prop);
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

	public final void setStockKind(String stock_kind) {
		// The order of setter calls does not matter, because whichever comes first appends the
		// single row.
		if (dataSet == null)
			return;
		dataSet.addColumn("stock_kind");
		if (dataSet.getRowCount() == 0)
			dataSet.appendRow();
		dataSet.putString("stock_kind", stock_kind);
	}

	public final String getEnableAmount() {
		if (dataSet == null) {
			return "";
		}
		String str = dataSet.getString("enable_amount");
		// For example, a null or "" enable_amount gives "", while "200" is read again and
		// returned.
		if (str == null || str.length() <= 0) {
			return "";
		}
		return dataSet.getString("enable_amount");
	}
}
