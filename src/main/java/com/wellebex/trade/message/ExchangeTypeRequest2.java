/*
 * Builds a function-id 741 message with one input: setExchangeType adds exchange_type, creates the
 * row if none exists and stores the value, and does nothing when the dataSet is null.
 */
package com.wellebex.trade.message;

public final class ExchangeTypeRequest2 extends TradeMessage {

	/**
	 * 构造方法
	 *
	 */
	public ExchangeTypeRequest2()
	{
		super(741);
	}

	/**
	 * 设置
	 *
	 * @param exchangeType
	 */
	@Override
	public final void setExchangeType(String exchangeType) {
		if (dataSet != null) {
            dataSet.addColumn("exchange_type");
			if(dataSet.getRowCount()==0)
			{
				dataSet.appendRow();
			}
			dataSet.putString("exchange_type",exchangeType);
		}
	}
}
