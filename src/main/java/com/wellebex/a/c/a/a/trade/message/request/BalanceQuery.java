/*
 * Available-funds query with code 405 that sets money_type on a single row and reads
 * enable_balance back.
 */
package com.wellebex.a.c.a.a.trade.message.request;

import com.wellebex.a.c.a.a.i.futures.FuturesBaseRequest;

/**
 * 资金可用余额查询
 * 
 */
public final class BalanceQuery extends FuturesBaseRequest {
	public BalanceQuery() {
		super(405);
	}

	public BalanceQuery(byte[] src) {
		super(src);
		setReturnCode(405);
	}

	public final void setMoneyType(String money_type) {
		if (dataSet == null)
			return;
		dataSet.addColumn("money_type");
		if (dataSet.getRowCount() == 0)
			dataSet.appendRow();
		dataSet.putString("money_type", money_type);
	}

	public final String getEnableBalance() {
		if (dataSet == null) {
			return "";
		}
		String str = dataSet.getString("enable_balance");
		// A missing dataSet, a null value and an empty value all give "" here.
		if (str == null || str.length() <= 0) {
			return "";
		}
		return dataSet.getString("enable_balance");
	}
}
