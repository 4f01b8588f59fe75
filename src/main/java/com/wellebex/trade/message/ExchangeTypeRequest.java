/*
 * Message with return code 727 whose only field is exchange_type, written into the inherited
 * dataSet when one exists; only a no-argument constructor is provided.
 */
package com.wellebex.trade.message;

public final class ExchangeTypeRequest extends TradeMessage {
	public ExchangeTypeRequest() {
		super(727);
	}
	
	@Override
	public final void setExchangeType(String exchange_type) {
		if (dataSet != null) {
			dataSet.addColumn("exchange_type");
			
			if (dataSet.getRowCount() == 0 )
				dataSet.appendRow();
			
			dataSet.putString("exchange_type", exchange_type);
		}
	}
}
