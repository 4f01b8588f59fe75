/*
 * Request packet for function 28602. Its own setters fill bank_account, bank_no, occur_balance and
 * trans_type, and the inherited TradeRequest setters supply fields such as fund account and
 * password. Each setter adds its column, appends a row only when the dataset is empty, then writes
 * the value, so several setters add one row in total rather than one each. The byte-array
 * constructor wraps a received packet, and getSerialNo reads serial_no from it.
 */
package com.wellebex.sdk.protocol.packet.message.trade.request;

import com.wellebex.trade.message2.TradeRequest;

/**
 * <pre>
 * 银行转账请求.功能号为28602。字段：
 * 操作方式：op_entrust_way
 * 站点地址：op_station
 * 银行代码：bank_no
 * 转账类型：trans_type
 * 资金账号：fund_account
 * 资金密码：password
 * 内部资金账号：bank_account
 * 操作金额：occur_balance
 * </pre>
 */
public final class BankTransferRequest extends TradeRequest {
	/**
	 * 建立银行转账请求，请求功能号为28602
	 * 
	 */
	public BankTransferRequest() {
		super(28602);
	}

	/**
	 * 通过网络数据包生成本对象
	 */
	public BankTransferRequest(byte[] responsePacket) {
		super(responsePacket);
		// Sets the return code to 28602, matching the number the sending constructor uses.
		setReturnCode(28602);
	}

	/**
	 * @param bank_account 内部资金账户
	 */
	public final void setBankAccount(String bank_account) {
		if (this.dataSet != null) {
			dataSet.addColumn("bank_account");
			// Only the first setter called on an empty dataset appends the row; later setters see
			// a non-zero count and skip this step.
			if (dataSet.getRowCount() == 0) {
				dataSet.appendRow();
			}
			dataSet.putString("bank_account", bank_account);
		}
	}

	/**
	 * @param bank_no 银行代码
	 */
	public final void setBankNo(String bank_no) {
		if (this.dataSet != null) {
			dataSet.addColumn("bank_no");
			if (dataSet.getRowCount() == 0) {
				dataSet.appendRow();
			}
			dataSet.putString("bank_no", bank_no);
		}
	}

	/**
	 * @param occur_balance 转帐金额
	 */
	public final void setOccurBalance(String occur_balance) {
		if (this.dataSet != null) {
			dataSet.addColumn("occur_balance");
			if (dataSet.getRowCount() == 0) {
				dataSet.appendRow();
			}
			dataSet.putString("occur_balance", occur_balance);
		}
	}

	/**
	 * @param trans_type 转帐类型
	 */
	public final void setTransType(String trans_type) {
		if (this.dataSet != null) {
			dataSet.addColumn("trans_type");
			if (dataSet.getRowCount() == 0) {
				dataSet.appendRow();
			}
			dataSet.putString("trans_type", trans_type);
		}
	}

	/**
	 * @return 转帐流水号
	 */
	public final String getSerialNo() {
		// Gives an empty string when no dataset exists.
		if (this.dataSet != null) {
			return dataSet.getString("serial_no");
		} else {
			return "";
		}
	}

}
