/*
 * Message with return code 706 that sends an exchange type and a start and end date, and reads
 * client_id, fund_account and error_info back. All values go through the inherited dataSet:
 * setters skip it and getters return an empty string when it is null.
 */
package com.wellebex.trade.message;

public final class HistoryDateQuery extends TradeMessage {
	public HistoryDateQuery() {
		super(706);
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
	
	/**
	 * Dates are stored as given; this class checks neither their format nor that start_date comes
	 * before end_date.
	 */
	public final void setEndDate(String end_date) {
		if (dataSet != null) {
			dataSet.addColumn("end_date");
			
			if (dataSet.getRowCount() == 0 )
				dataSet.appendRow();
			
			dataSet.putString("end_date", end_date);
		}
	}
	
	public final void setStartDate(String start_date) {
		if (dataSet != null) {
			dataSet.addColumn("start_date");
			
			if (dataSet.getRowCount() == 0 )
				dataSet.appendRow();
			
			dataSet.putString("start_date", start_date);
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
	
	@Override
	public final String getClientId() {
		if (dataSet != null) {
			return dataSet.getString("client_id");
		} else {
			return "";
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
