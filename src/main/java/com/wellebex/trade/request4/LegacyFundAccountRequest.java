/*
 * Reads and writes fund_account and reads entrust_no, returning null when dataSet is null. The
 * empty constructor passes 103 and 302 to the superclass, and the byte[] constructor sets return
 * code 302.
 */
package com.wellebex.trade.request4;

import com.wellebex.trade.message2.TradeRequest;

/**
 * 选取资金账号
 */
@Deprecated
public final class LegacyFundAccountRequest extends TradeRequest {

	/**
	 * 构造 请求对象
	 */
	public LegacyFundAccountRequest() {
		super(103, 302);
	}

	/**
	 * 使用原始通讯电文构造 请求对象
	 */
	public LegacyFundAccountRequest(byte[] buf) {
		super(buf);
		// 302
		setReturnCode(302);
	}

	/**
	 * 获取 资金账号
	 */
	@Override
	public final String getFundAccount() {
		if (this.dataSet != null) {
			return this.dataSet.getString("fund_account");
		} else {
			return null;
		}
	}

	/**
	 * 设置 资金账号
	 */
    @Override
	public final void setFundAccount(String fundAccount) {
		// Unlike the other setters in this package, this one adds no column and appends no row
		// before the put.
		if (this.dataSet != null) {
			this.dataSet.putString("fund_account", fundAccount);
		}
	}

	/**
	 * 获取 委托编号
	 */
	public final String getEntrustNo() {
		if (dataSet != null) {
			return dataSet.getString("entrust_no");
		} else {
			return null;
		}
	}
}
