/*
 * Transaction message: setters add exchange type, stock code and transaction type columns to the
 * parent's dataSet. Getters read confer number, amount, price, seat and stock code. Both
 * constructors use 393.
 */
package com.wellebex.trade.message.request;

import com.wellebex.trade.message2.TradeRequest;

public final class TransRequest extends TradeRequest {

	public TransRequest() {
		super(393);
	}

	public TransRequest(byte[] data) {
		super(data);

		setReturnCode(393);
	}

	@Override
	public final void setExchangeType(String value) {
		if (dataSet != null) {
			dataSet.addColumn("exchange_type");
			// A row is appended only when none exists, so each setter writes without adding rows.
			if (dataSet.getRowCount() == 0) {
				dataSet.appendRow();
			}

			dataSet.putString("exchange_type", value);
		}
		return;
	}

	public final void setStockCode(String value) {
		if (dataSet != null) {
			dataSet.addColumn("stock_code");
			if (dataSet.getRowCount() == 0) {
				dataSet.appendRow();
			}

			dataSet.putString("stock_code", value);
		}
		return;
	}

	public final void setTransType(String value) {
		if (dataSet != null) {
			dataSet.addColumn("trans_type");
			if (dataSet.getRowCount() == 0) {
				dataSet.appendRow();
			}

			dataSet.putString("trans_type", value);
		}
		return;
	}

	public final String getConferNo() {
		// With a null dataSet, each getter below returns an empty string.
		if (dataSet != null) {
			return dataSet.getString("confer_no");
		}
		return "";
	}

	public final String getEntrustAmount() {
		if (dataSet != null) {
			return dataSet.getString("entrust_amount");
		}
		return "";
	}

	public final String getEntrustPrice() {
		if (dataSet != null) {
			return dataSet.getString("entrust_price");
		}
		return "";
	}

	public final String getSeatNo() {
		// No setter writes seat_no, so it is filled only if the data set already had it.
		if (dataSet != null) {
			return dataSet.getString("seat_no");
		}

		return "";
	}

	public final String getStockCode() {
		// Reads the stock_code column that setStockCode writes.
		if (dataSet != null) {
			return dataSet.getString("stock_code");
		}
		return "";
	}
}
