/*
 * Request packet for function 13000. setStockCode fills stock_code in the outgoing dataset. A
 * packet built from received bytes gets return code 13000 and gives ref_value through getRefValue,
 * or an empty string when no dataset exists.
 */
package com.wellebex.sdk.protocol.packet.message.trade.request;

import com.wellebex.trade.message2.TradeRequest;

/**
 * 取参考市值 。功能号为13000
 * 
 */
public final class RefValueRequest extends TradeRequest {
	/**
	 * 取股票参考市值
	 */
	public RefValueRequest() {
		super(13000);
	}

	/**
	 * 获取参考市值应数据包 。
	 * 
	 * @param responsePacket 原包
	 */
	public RefValueRequest(byte[] responsePacket) {
		super(responsePacket);
		setReturnCode(13000);
	}

	/**
	 * @param stock_code 证券代码
	 */
	public final void setStockCode(String stock_code) {
		if (this.dataSet != null) {
			dataSet.addColumn("stock_code");
			if (dataSet.getRowCount() == 0) {
				dataSet.appendRow();
			}
			dataSet.putString("stock_code", stock_code);
		}
	}

	/**
	 * @return 参考市值
	 */
	public final String getRefValue() {
		if (this.dataSet != null) {
			return dataSet.getString("ref_value");
		} else {
			return "";
		}
	}

}
