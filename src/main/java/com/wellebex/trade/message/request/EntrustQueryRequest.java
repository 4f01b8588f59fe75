/*
 * Order-query message: setters add exchange type, action, market flag and sort direction columns
 * to the parent's dataSet. getFundAccount, getConferNo and getStockCode read columns back. Both
 * constructors use 333.
 */
package com.wellebex.trade.message.request;

import com.wellebex.trade.message2.TradeRequest;

/**
 * 委托查询
 * 
 */
public final class EntrustQueryRequest extends TradeRequest {

	public EntrustQueryRequest() {
		super(333);
	}

	public EntrustQueryRequest(byte[] data) {
		super(data);

		setReturnCode(333);
	}

	@Override
	public final void setExchangeType(String value) {
		if (dataSet != null) {
			dataSet.addColumn("exchange_type");
			// Only an empty data set gets a new row, so repeated setters share rows already
			// present.
			if (dataSet.getRowCount() == 0) {
				dataSet.appendRow();
			}

			dataSet.putString("exchange_type", value);
		}
		return;
	}

	@Override
	public final String getFundAccount() {
		if (dataSet != null) {
			// Overrides the parent getter to read fund_account straight from dataSet, or "" when
			// it is null.
			return dataSet.getString("fund_account");
		}
		return "";
	}

	public final void setActionIn(String value) {
		if (dataSet != null) {
			dataSet.addColumn("action_in");
			if (dataSet.getRowCount() == 0) {
				dataSet.appendRow();
			}

			dataSet.putString("action_in", value);
		}
		return;
	}

	public final void setMarketFlag(String value) {
		if (dataSet != null) {
			dataSet.addColumn("market_flag");
			if (dataSet.getRowCount() == 0) {
				dataSet.appendRow();
			}

			dataSet.putString("market_flag", value);
		}
		return;
	}

	public final void setSortDirection(String value) {
		if (dataSet != null) {
			dataSet.addColumn("sort_direction");
			if (dataSet.getRowCount() == 0) {
				dataSet.appendRow();
			}

			dataSet.putString("sort_direction", value);
		}
		return;
	}

	public final String getConferNo() {
		if (dataSet != null) {
			// No setter here writes confer_no or stock_code, so these return only values the data
			// set already held.
			return dataSet.getString("confer_no");
		}
		return "";
	}

	public final String getStockCode() {
		if (dataSet != null) {
			return dataSet.getString("stock_code");
		}
		return "";
	}
}
