/*
 * Marked deprecated, this class builds a request whose no-arg constructor passes the two numbers
 * 103 and 500 to the superclass. The buffer constructor sets the return code to 500 only. Each
 * setter calls putString directly, with no addColumn or appendRow step, unlike the other request
 * classes here.
 */
package com.wellebex.trade.request4;

import com.wellebex.trade.message2.TradeRequest;

/**
 * 交易类请求消息（BankTransfer2 103-500 银行转帐）<br>
 * 
 */
@Deprecated
public final class BankTransferRequest2 extends TradeRequest {

	public BankTransferRequest2() {
		super(103, 500);
	}

	public BankTransferRequest2(byte[] sBuffer) {
		// Only the second of the two constructor numbers, 500, is set as the return code here.
		super(sBuffer);
		// 设置通信消息类型
		setReturnCode(500);
	}

	// transfer_direction
	public final void setTransferDirection(String value) {
		if (dataSet != null) {
			// The value is written straight to dataSet with no column added and no row appended
			// first. The setters below do the same.
			dataSet.putString("transfer_direction", value);
		}
	}

	// occur_balance
	public final void setOccurBalance(String value) {
		if (dataSet != null) {
			dataSet.putString("occur_balance", value);
		}
	}

	// fund_account
	@Override
	public final void setFundAccount(String value) {
		if (dataSet != null) {
			dataSet.putString("fund_account", value);
		}
	}

	// money_type
	public final void setMoneyType(String value) {
		if (dataSet != null) {
			dataSet.putString("money_type", value);
		}
	}

	// fund_password
	public final void setFundPassword(String value) {
		if (dataSet != null) {
			dataSet.putString("fund_password", value);
		}
	}

	// bank_password
	public final void setBankPassword(String value) {
		if (dataSet != null) {
			dataSet.putString("bank_password", value);
		}
	}

	// bank_no
	public final void setBankNo(String value) {
		if (dataSet != null) {
			dataSet.putString("bank_no", value);
		}
	}

	// bank_account
	public final void setBankAccount(String value) {
		if (dataSet != null) {
			dataSet.putString("bank_account", value);
		}
	}

}
