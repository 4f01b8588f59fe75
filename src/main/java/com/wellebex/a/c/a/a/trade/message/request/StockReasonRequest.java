/*
 * Request with code 306 that fills amount, reason, stock account, stock code, stock kind and
 * stock_password into one row of the inherited dataSet. It defines no getters, so it only builds
 * outgoing fields.
 */
package com.wellebex.a.c.a.a.trade.message.request;

import com.wellebex.a.c.a.a.i.futures.FuturesBaseRequest;

/**
 * 证券强制下单
 * 
 */
public final class StockReasonRequest extends FuturesBaseRequest {
	public StockReasonRequest() {
		super(306);
	}

	public StockReasonRequest(byte[] src) {
		super(src);
		// The superclass parses src first, and the return code is then set to 306 to match the
		// no-argument constructor.
		setReturnCode(306);
	}

	public final void setAmount(String amount) {
		if (dataSet == null)
			return;
		dataSet.addColumn("amount");
		if (dataSet.getRowCount() == 0)
			dataSet.appendRow();
		dataSet.putString("amount", amount);
	}

	public final void setReason(String reason) {
		// When dataSet is null the reason is dropped silently, like every other field here.
		if (dataSet == null)
			return;
		dataSet.addColumn("reason");
		// The row check makes reason share the row created by whichever setter ran first.
		if (dataSet.getRowCount() == 0)
			dataSet.appendRow();
		dataSet.putString("reason", reason);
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
		if (dataSet.getRowCount() == 0)
			dataSet.appendRow();
		dataSet.putString("stock_password", stock_password);
	}
}
