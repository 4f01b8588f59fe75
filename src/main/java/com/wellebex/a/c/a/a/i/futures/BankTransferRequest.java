/*
 * Builds the function 1011 request that moves money between a bank and the futures company. It
 * carries the bank code, the bank and fund passwords, the futures account, currency, amount and
 * transfer direction, and reads back error_no. Each setter fills one column of the inherited
 * dataSet and creates its row on first use, so setters may be called in any order before sending.
 */
package com.wellebex.a.c.a.a.i.futures;

/**
 * 银行转账请求
 * 		功能：完成在银行和期货公司之间的转账操作
 * 		功能号：1011
 */
public final class BankTransferRequest extends FuturesBaseRequest {
	
	public BankTransferRequest() {
		super(1011);
	}
	
	public BankTransferRequest(byte[] data) {
		// Received bytes are parsed by the superclass first, and the return code is stamped
		// afterwards with this function's number.
		super(data);
		setReturnCode(1011);
	}

	/**
	 * 字段名称:银行号
	 * 字段标识:bank_no
	 */
	public final void setBankNo(String bankNo) {
		if (dataSet != null) {
			dataSet.addColumn("bank_no");
			// Only the first setter call on an empty dataset appends a row. Later setters see a
			// nonzero count and skip the append, so the request holds one row however many fields
			// are set.
			if (dataSet.getRowCount() == 0) {
				dataSet.appendRow();
			}
			dataSet.putString("bank_no", bankNo);
		}
	}
	
	/**
	 * 字段名称:银行密码
	 * 字段标识:bank_password
	 */
	public final void setBankPassword(String bankPassword) {
		if (dataSet != null) {
			dataSet.addColumn("bank_password");
			if (dataSet.getRowCount() == 0) {
				dataSet.appendRow();
			}
			dataSet.putString("bank_password", bankPassword);
		}
	}
	
	/**
	 * 字段名称:资金密码
	 * 字段标识:fund_password
	 */
	public final void setFundPassword(String fundPassword) {
		if (dataSet != null) {
			dataSet.addColumn("fund_password");
			if (dataSet.getRowCount() == 0) {
				dataSet.appendRow();
			}
			dataSet.putString("fund_password", fundPassword);
		}
	}
	
	/**
	 * 字段名称:期货账户
	 * 字段标识:futures_account
	 */
	public final void setFuturesAccount(String futuresAccount) {
		if (dataSet != null) {
			dataSet.addColumn("futures_account");
			if (dataSet.getRowCount() == 0) {
				dataSet.appendRow();
			}
			dataSet.putString("futures_account", futuresAccount);
		}
	}
	
	/**
	 * 字段名称:币种
	 * 字段标识:money_type
	 */
	public final void setMoneyType(String moneyType) {
		if (dataSet != null) {
			dataSet.addColumn("money_type");
			if (dataSet.getRowCount() == 0) {
				dataSet.appendRow();
			}
			dataSet.putString("money_type", moneyType);
		}
	}
	
	/**
	 * 字段名称:转账金额
	 * 字段标识:occur_balance
	 */
	public final void setOccurBalance(String occurBalance) {
		// The amount travels as a string. No number parsing or range check happens here, so
		// formatting is up to the caller.
		if (dataSet != null) {
			dataSet.addColumn("occur_balance");
			if (dataSet.getRowCount() == 0) {
				dataSet.appendRow();
			}
			dataSet.putString("occur_balance", occurBalance);
		}
	}
	
	/**
	 * 字段名称:转帐方向
	 * 字段标识:transfer_direction
	 */
	public final void setTransferDirection(String transferDirection) {
		if (dataSet != null) {
			dataSet.addColumn("transfer_direction");
			if (dataSet.getRowCount() == 0) {
				dataSet.appendRow();
			}
			dataSet.putString("transfer_direction", transferDirection);
		}
	}

	/**
	 * 字段名称:错误代码
	 * 字段标识:error_no
	 */
	public final String getErrorNo() {
		// Returns an empty string when no dataset is attached.
		if (dataSet != null) {
            return dataSet.getString("error_no");
        }
		return "";
	}

}
