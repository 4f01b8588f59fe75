/*
 * Request with code 302 that writes entrust_amount, entrust_bs, entrust_price, entrust_prop,
 * stock_account, stock_code and stock_kind into one row of the inherited dataSet. This class
 * defines no getters, so it only builds the outgoing fields.
 */
package com.wellebex.a.c.a.a.trade.message.request;

import com.wellebex.a.c.a.a.i.futures.FuturesBaseRequest;

/**
 * 委托属性列表请求
 * 
 */
public final class EntrustPropRequest extends FuturesBaseRequest {
	public EntrustPropRequest() {
		super(302);
	}

	public EntrustPropRequest(byte[] src) {
		// The superclass parses src first, and only then is the return code set to 302.
		super(src);
		setReturnCode(302);
	}

	public final void setEntrustAmount(String entrust_amount) {
		// When dataSet is null the call returns before touching anything, so no column or row is
		// created.
		if (dataSet == null)
			return;
		dataSet.addColumn("entrust_amount");
		// Appending only on an empty set keeps all seven fields on the same row instead of
		// spreading them over several rows.
		if (dataSet.getRowCount() == 0)
			dataSet.appendRow();
		dataSet.putString("entrust_amount", entrust_amount);
	}

	public final void setEntrustBs(String entrust_bs) {
		if (dataSet == null)
			return;
		dataSet.addColumn("entrust_bs");
		if (dataSet.getRowCount() == 0)
			dataSet.appendRow();
		dataSet.putString("entrust_bs", entrust_bs);
	}

	public final void setEntrustPrice(String entrust_price) {
		if (dataSet == null)
			return;
		dataSet.addColumn("entrust_price");
		if (dataSet.getRowCount() == 0)
			dataSet.appendRow();
		dataSet.putString("entrust_price", entrust_price);
	}

	public final void setEntrustProp(String entrust_prop) {
		// The column is added before the row check, so it already exists when putString writes the
		// value.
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
		if (dataSet == null)
			return;
		dataSet.addColumn("stock_kind");
		if (dataSet.getRowCount() == 0)
			dataSet.appendRow();
		dataSet.putString("stock_kind", stock_kind);
	}

}
