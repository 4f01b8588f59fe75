/*
 * Marked deprecated; it is built with codes 103 and 502 and writes money type, fund password and
 * bank fields straight into dataSet. Only setMoneyType checks dataSet for null.
 */
package com.wellebex.trade.request4;

import com.wellebex.trade.message2.TradeRequest;

@Deprecated
public final class InfoSerialsItemClickListener extends TradeRequest {

	public InfoSerialsItemClickListener() {
		super(103, 502);
	}

	/**
	 * 资金币种类型
	 */
	public final void setMoneyType(String moneyType) {
		if (dataSet != null) {
			dataSet.putString("money_type", moneyType);
		}
	}

	/**
	 * 资金密码
	 */
	public final void setFundPassword(String fundPassword) {
		// No null check precedes this write: dataSet must be non-null, or a NullPointerException
		// follows. The same precondition applies to the three bank setters below.
		dataSet.putString("fund_password", fundPassword);
	}

	public final void setBankPassword(String bankPassword) {
		dataSet.putString("bank_password", bankPassword);
	}

	public final void setBankNo(String bankNo) {
		dataSet.putString("bank_no", bankNo);
	}

	public final void setBankAccount(String bankAccount) {
		dataSet.putString("bank_account", bankAccount);
	}
}
