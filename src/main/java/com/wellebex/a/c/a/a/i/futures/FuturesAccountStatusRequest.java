/*
 * Reads futures account status. The no-argument constructor starts a function 1500 request. The
 * byte constructor wraps a reply, stamps return code 1500 and exposes futuaccount_status and
 * futures_account, each empty when no dataset is attached.
 */
package com.wellebex.a.c.a.a.i.futures;

/**
 * 获取期货账号状态
 * 		功能号：1500
 */
public final class FuturesAccountStatusRequest extends FuturesBaseRequest {
	
	public FuturesAccountStatusRequest() {
		super(1500);
	}
	
	public FuturesAccountStatusRequest(byte[] data) {
		super(data);
		setReturnCode(1500);
	}

	/**
	 * 字段名称:期货账号状态
	 * 字段标识:futuaccount_status
	 */
	public final String getFutuaccountStatus() {
		if (dataSet != null) {
            return dataSet.getString("futuaccount_status");
        }
		return "";
	}
	
	/**
	 * 字段名称:期货账户
	 * 字段标识:futures_account
	 */
	public final String getFuturesAccount() {
		if (dataSet != null) {
            return dataSet.getString("futures_account");
        }
		return "";
	}

}
