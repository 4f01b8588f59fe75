package com.wellebex.sdk.protocol.message.packet.trade.query;

import com.wellebex.trade.message2.TradeRequest;

/**
 * Reply to the 403 query that the delivery pages send for a code: the product's name and the
 * balance that can be delivered.
 */
public class DeliveryQueryRequest extends TradeRequest {
	public DeliveryQueryRequest(byte[] data) {
		super(data);
	}

	public String getStockName() {
		return dataSet != null ? dataSet.getString("stock_name") : "";
	}

	public String getEnableBalance() {
		return dataSet != null ? dataSet.getString("enable_balance") : "";
	}
}
