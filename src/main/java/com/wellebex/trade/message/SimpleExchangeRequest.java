/*
 * Message with return code 729 that writes exchange_type into the inherited dataSet and reads
 * error_info back. When dataSet is null, the setter does nothing and the getter returns an empty
 * string. Only a no-argument constructor exists.
 */
package com.wellebex.trade.message;

public final class SimpleExchangeRequest extends TradeMessage {
	public SimpleExchangeRequest() {
		super(729);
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
	
	@Override
	public final String getErrorInfo() {
		if (dataSet != null) {
			return dataSet.getString("error_info");
		} else {
			return "";
		}
	}
}
