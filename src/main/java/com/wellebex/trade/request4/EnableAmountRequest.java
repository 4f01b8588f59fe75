/*
 * Marked deprecated, this class passes 103 and 301 to the superclass and sets return code 301 for
 * the buffer form. It writes fund_account directly and reads enable_amount without adding columns
 * or rows.
 */
package com.wellebex.trade.request4;

import com.wellebex.trade.message2.TradeRequest;

/**
 * 交易类请求消息（EnableAmount 103-301 提取可以转帐金额）<br>
 * 
 */
@Deprecated
public final class EnableAmountRequest extends TradeRequest {

	public EnableAmountRequest() {
		super(103, 301);
	}

	public EnableAmountRequest(byte[] sBuffer) {
		super(sBuffer);
		// 设置通信消息类型
		setReturnCode(301);
	}

	// fund_account
	@Override
	public final void setFundAccount(String value) {
		if (dataSet != null) {
			dataSet.putString("fund_account", value);
		}
	}

	// enable_amount
	public final String getEnableAmount() {
		if (dataSet != null)
			return dataSet.getString("enable_amount");
		// Unlike the other getters here, this one returns null rather than "" when dataSet is
		// null.
		return null;
	}

}
