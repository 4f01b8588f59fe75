/*
 * Request with code 305 that carries amount, stock account, stock code, stock kind and
 * stock_password in one row of the inherited dataSet. Every setter returns early when dataSet is
 * null, otherwise it adds its column and reuses or creates the single row.
 */
package com.wellebex.a.c.a.a.trade.message.request;

import com.wellebex.a.c.a.a.i.futures.FuturesBaseRequest;

/**
 * 证券密码验证请求
 * 
 */
public final class StockPasswordRequest extends FuturesBaseRequest {
	public StockPasswordRequest() {
		super(305);
	}

	public StockPasswordRequest(byte[] src) {
		super(src);
		// The return code is set after super(src), so a message parsed from bytes reports 305.
		setReturnCode(305);
	}

	public final void setAmount(String amount) {
		if (dataSet == null)
			return;
		dataSet.addColumn("amount");
		if (dataSet.getRowCount() == 0)
			dataSet.appendRow();
		dataSet.putString("amount", amount);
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
		if (dataSet == null)
			return;
		dataSet.addColumn("stock_kind");
		if (dataSet.getRowCount() == 0)
			dataSet.appendRow();
		dataSet.putString("stock_kind", stock_kind);
	}

	public final void setStockPassword(String stock_password) {
		if (dataSet == null)
			return;
		dataSet.addColumn("stock_password");
		// stock_password is stored as a plain string column like the other fields, with no
		// checking or masking here.
		if (dataSet.getRowCount() == 0)
			dataSet.appendRow();
		dataSet.putString("stock_password", stock_password);
	}
}
