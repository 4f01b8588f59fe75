/*
 * Order message with code 600 that carries deal type, amount, end date, price, rate, stock account
 * and variety code. It only writes values: each setter fills one column of a single shared row in
 * the inherited dataSet, and this class reads no reply fields.
 */
package com.wellebex.a.c.a.a.trade.message.request;

import com.wellebex.a.c.a.a.i.futures.FuturesBaseRequest;

/**
 * 证券成交委托请求
 * 
 */
public final class DealEntrustRequest extends FuturesBaseRequest {

	public DealEntrustRequest() {
		super(600);
	}

	public DealEntrustRequest(byte[] src) {
		super(src);
		// A message rebuilt from bytes gets the same code 600, set after the superclass has parsed
		// src.
		setReturnCode(600);
	}

	public final void setDealType(String deal_type) {
		// A null dataSet turns every setter into a no-op, so the value is lost without any signal
		// to the caller.
		if (dataSet == null)
			return;
		dataSet.addColumn("deal_type");
		// The first setter to run creates the row, and later ones see a count above zero and reuse
		// it.
		if (dataSet.getRowCount() == 0)
			dataSet.appendRow();
		dataSet.putString("deal_type", deal_type);
	}

	public final void setEntrustAmount(String entrust_amount) {
		if (dataSet == null)
			return;
		dataSet.addColumn("entrust_amount");
		if (dataSet.getRowCount() == 0)
			dataSet.appendRow();
		dataSet.putString("entrust_amount", entrust_amount);
	}

	public final void setEntrustEndDate(String entrust_end_date) {
		if (dataSet == null)
			return;
		dataSet.addColumn("entrust_end_date");
		if (dataSet.getRowCount() == 0)
			dataSet.appendRow();
		dataSet.putString("entrust_end_date", entrust_end_date);
	}

	public final void setEntrustPrice(String entrust_price) {
		if (dataSet == null)
			return;
		dataSet.addColumn("entrust_price");
		if (dataSet.getRowCount() == 0)
			dataSet.appendRow();
		dataSet.putString("entrust_price", entrust_price);
	}

	public final void setEntrustRate(String entrust_rate) {
		if (dataSet == null)
			return;
		dataSet.addColumn("entrust_rate");
		if (dataSet.getRowCount() == 0)
			dataSet.appendRow();
		dataSet.putString("entrust_rate", entrust_rate);
	}

	public final void setStockAccount(String stock_account) {
		if (dataSet == null)
			return;
		dataSet.addColumn("stock_account");
		if (dataSet.getRowCount() == 0)
			dataSet.appendRow();
		dataSet.putString("stock_account", stock_account);
	}

	public final void setVarietyCode(String variety_code) {
		if (dataSet == null)
			return;
		dataSet.addColumn("variety_code");
		if (dataSet.getRowCount() == 0)
			dataSet.appendRow();
		dataSet.putString("variety_code", variety_code);
	}

}
