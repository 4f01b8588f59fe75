/*
 * Builds a code-392 message whose single field, exchange_type, is written into the inherited
 * dataSet after making sure the data set has a row.
 */
package com.wellebex.trade.request2;

import com.wellebex.trade.message2.TradeRequest;

public final class ExchangeTypeRequest extends TradeRequest {
	public ExchangeTypeRequest() {
		super(392);
	}

	@Override
	public final void setExchangeType(String value)	{
		// 交易市场
		if (dataSet != null) {
			dataSet.addColumn("exchange_type");
			if (dataSet.getRowCount() == 0) {
				dataSet.appendRow();
			}
			dataSet.putString("exchange_type", value);
		}
	}

}
