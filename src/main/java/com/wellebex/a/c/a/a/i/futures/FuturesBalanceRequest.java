/*
 * Builds the function 1508 request that takes a futures account and returns enable_balance, the
 * available funds for working out a withdrawal amount. The byte constructor wraps a reply and
 * stamps return code 1508. The balance comes back as a string, or as an empty string without a
 * dataset.
 */
package com.wellebex.a.c.a.a.i.futures;

/**
 * 计算取款金额
 * 		功能号：1508
 */
public final class FuturesBalanceRequest extends FuturesBaseRequest {
	
	public FuturesBalanceRequest() {
		super(1508);
	}
	
	public FuturesBalanceRequest(byte[] data) {
		super(data);
		setReturnCode(1508);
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
	 * 字段名称:可用资金
	 * 字段标识:enable_balance
	 */
	public final String getEnableBalance() {
		if (dataSet != null) {
            return dataSet.getString("enable_balance");
        }
		return "";
	}

}
