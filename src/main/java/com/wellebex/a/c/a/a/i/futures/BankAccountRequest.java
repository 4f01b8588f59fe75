/*
 * Builds the function 452 request that sends a futures account and reads back the bank name, bank
 * code, bank password flag and currency. The no-argument constructor starts an outgoing packet.
 * The byte-array constructor wraps received bytes and stamps return code 452. Setters write into
 * the inherited dataSet and getters read from it.
 */
package com.wellebex.a.c.a.a.i.futures;

/**
 * 获取银行帐号信息
 * 		功能：获取期货公司下的银行资金帐号。
 *		功能号：452
 */
public final class BankAccountRequest extends FuturesBaseRequest {
	
	public BankAccountRequest() {
		super(452);
	}
	
	public BankAccountRequest(byte[] data) {
		super(data);
		setReturnCode(452);
	}

	/**
	 * 字段名称:期货公司资金帐号
	 * 字段标识:futures_account
	 */
	public final void setFuturesAccount(String futuresAccount) {
		// Does nothing when the packet has no dataset. Otherwise it registers the column and
		// appends a row only if none exists, so the value has a row to land in.
		if (dataSet != null) {
			dataSet.addColumn("futures_account");
			if (dataSet.getRowCount() == 0) {
				dataSet.appendRow();
			}
			dataSet.putString("futures_account", futuresAccount);
		}
	}
	
	/**
	 * 字段名称:银行名称
	 * 字段标识:bank_name
	 */
	public final String getBankName() {
		// Falls back to an empty string without a dataset, so this branch never yields null.
		if (dataSet != null) {
            return dataSet.getString("bank_name");
        }
		return "";
	}
	
	/**
	 * 字段名称:银行代码
	 * 字段标识:bank_no
	 */
	public final String getBankNo() {
		if (dataSet != null) {
            return dataSet.getString("bank_no");
        }
		return "";
	}
	
	/**
	 * 字段名称:银行密码标志
	 * 字段标识:bank_password_require
	 */
	public final String getBankPasswordRequire() {
		if (dataSet != null) {
            return dataSet.getString("bank_password_require");
        }
		return "";
	}
	
	/**
	 * 字段名称:货币类型
	 * 字段标识:money_type
	 */
	public final String getMoneyType() {
		if (dataSet != null) {
            return dataSet.getString("money_type");
        }
		return "";
	}

}
