/*
 * Request packet for function 28600, built empty for sending or wrapped around a received packet.
 * Its getters read bank_account, bank_name and bank_no from the dataset and give an empty string
 * when no dataset exists.
 */
package com.wellebex.sdk.protocol.packet.message.trade.request;

import com.wellebex.trade.message2.TradeRequest;

/**
 * 查询银行账号 功能号 28600
 */
public final class BankAccountRequest extends TradeRequest {
	/**
	 * 构造查询银行账号的数据包
	 */
	public BankAccountRequest() {
		super(28600);
	}

	/**
	 * 通过网络数据包生成本对象
	 */
	public BankAccountRequest(byte[] responsePacket) {
		super(responsePacket);
		// Gives the parsed packet the same 28600 that the sending constructor passes as its
		// function number.
		setReturnCode(28600);
	}

	/**
	 * @return 银行帐号
	 */
	public final String getBankAccount() {
		if (this.dataSet != null) {
			return dataSet.getString("bank_account");
		} else {
			return "";
		}
	}

	/**
	 * @return 银行名称
	 */
	public final String getBankName() {
		if (this.dataSet != null) {
			return dataSet.getString("bank_name");
		} else {
			return "";
		}
	}

	/**
	 * @return 银行代码
	 */
	public final String getBankNo() {
		if (this.dataSet != null) {
			return dataSet.getString("bank_no");
		} else {
			return "";
		}
	}

}
