/*
 * Message with return code 403 that writes exchange_type and stock_code into the inherited dataSet
 * and reads fund_account back. With a null dataSet the setters do nothing and getFundAccount
 * returns an empty string; only a no-argument constructor exists.
 */
package com.wellebex.trade.message;

public final class StockEntrustRequest extends TradeMessage {
	public StockEntrustRequest() {
		super(403);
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
	
	public final void setStockCode(String stock_code) {
		if (dataSet != null) {
			dataSet.addColumn("stock_code");
			
			if (dataSet.getRowCount() == 0 )
				dataSet.appendRow();
			
			dataSet.putString("stock_code", stock_code);
		}
	}
	
	@Override
	public final String getFundAccount() {
		if (dataSet != null) {
			return dataSet.getString("fund_account");
		} else {
			return "";
		}
	}
}
