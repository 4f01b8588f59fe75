/*
 * Message with code 301 that sends price, entrust property, stock account, stock code and
 * bk_enable_balance, then reads enable_amount from the reply. Each setter follows the same
 * pattern: it returns if dataSet is null, adds its column, appends a row only when none exists,
 * and then stores the string.
 */
package com.wellebex.a.c.a.a.trade.message.request;

import com.wellebex.a.c.a.a.i.futures.FuturesBaseRequest;

/**
 * 查询可用额度
 * 
 */
public final class BkBalanceQuery extends FuturesBaseRequest {
	public BkBalanceQuery() {
		super(301);
	}

	public BkBalanceQuery(byte[] src) {
		super(src);
		// Setting the return code after super(src) makes a message rebuilt from bytes report 301,
		// the same code as one built from scratch.
		setReturnCode(301);
	}

	public final void setBkEnableBalance(String bk_enable_balance) {
		if (dataSet == null)
			return;
		dataSet.addColumn("bk_enable_balance");
		if (dataSet.getRowCount() == 0)
			dataSet.appendRow();
		dataSet.putString("bk_enable_balance", bk_enable_balance);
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

	public final String getEnableAmount() {
		if (dataSet == null) {
			return "";
		}
		String str = dataSet.getString("enable_amount");
		// Returns "" for a null dataSet or a blank value, so a null read becomes "" and a value
		// such as "150" is returned unchanged.
		if (str == null || str.length() <= 0) {
			return "";
		}
		return dataSet.getString("enable_amount");
	}
}
