/*
 * Builds the function 1510 request for futures account information, keyed by a futures account
 * written into the inherited dataSet. The byte constructor wraps a reply with return code 1510.
 */
package com.wellebex.a.c.a.a.i.futures;

/**
 * 获取期货账号信息
 *		功能号：1510
 */
public final class FuturesAccountRequest extends FuturesBaseRequest {
	
	public FuturesAccountRequest() {
		super(1510);
	}
	
	public FuturesAccountRequest(byte[] data) {
		super(data);
		setReturnCode(1510);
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

}
