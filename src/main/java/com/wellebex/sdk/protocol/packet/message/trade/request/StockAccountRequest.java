/*
 * Request packet for function 314. setStockAccount adds stock_account to a one-row dataset for
 * sending. The byte-array constructor wraps a received packet and sets return code 314, and
 * getDeliverAddress reads deliver_address from it, or gives an empty string when no dataset
 * exists.
 */
package com.wellebex.sdk.protocol.packet.message.trade.request;

import com.wellebex.trade.message2.TradeRequest;

/**
 * 取股票帐号 。功能号为314
 */
public final class StockAccountRequest extends TradeRequest {
	/**
	 * 
	 * StockAccountRequest 取证券帐号请求
	 */
	public StockAccountRequest() {
		super(314);
	}

	/**
	 * 获取证券帐户信息
	 * 
	 * @param responsePacket 原包
	 */
	public StockAccountRequest(byte[] responsePacket) {
		super(responsePacket);
		setReturnCode(314);
	}

	/**
	 * @param stock_account 股票帐号
	 */
	public final void setStockAccount(String stock_account) {
		if (this.dataSet != null) {
			dataSet.addColumn("stock_account");
			if (dataSet.getRowCount() == 0) {
				dataSet.appendRow();
			}
			dataSet.putString("stock_account", stock_account);
		}
	}

	/**
	 * @return 交割地址
	 */
	public final String getDeliverAddress() {
		if (this.dataSet != null) {
			return dataSet.getString("deliver_address");
		} else {
			return "";
		}
	}

}
