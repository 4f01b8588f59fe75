/*
 * Builds an outgoing function 28397 request that carries a futures account in the inherited
 * dataSet. It has no constructor for parsing received bytes.
 */
package com.wellebex.a.c.a.a.i.futures;

/**
 * 		功能号：28397
 */
public final class FuturesAccountUpdateRequest extends FuturesBaseRequest {
	
	public FuturesAccountUpdateRequest() {
		super(28397);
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
