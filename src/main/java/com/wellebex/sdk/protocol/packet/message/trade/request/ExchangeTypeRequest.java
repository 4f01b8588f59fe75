/*
 * Request packet for function 13017. Its only own field is exchange_type, set through an override
 * that checks for a dataset and creates the column and row before writing, which the deprecated
 * base setter does not do.
 */
package com.wellebex.sdk.protocol.packet.message.trade.request;

import com.wellebex.trade.message2.TradeRequest;

/**
 * 取委托属性 。功能号为 13017
 */
public final class ExchangeTypeRequest extends TradeRequest {
	/**
	 * 取委托属性
	 */
	public ExchangeTypeRequest() {
		super(13017);
	}

	/**
	 * @param exchange_type 交易类别
	 */
	@Override
	public final void setExchangeType(String exchange_type) {
		if (this.dataSet != null) {
			dataSet.addColumn("exchange_type");
			if (dataSet.getRowCount() == 0) {
				dataSet.appendRow();
			}
			dataSet.putString("exchange_type", exchange_type);
		}
	}

}
