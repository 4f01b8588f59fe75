/*
 * Batch-cancel message built on TradeRequest's dataSet: each setter adds its column and writes a
 * string into it, and the getters read error_info or entrust_no back. Both constructors use 334;
 * the byte[] one hands the bytes to the parent first.
 */
package com.wellebex.trade.message.request;

import com.wellebex.trade.message2.TradeRequest;

/**
 * 批量撤单
 * 
 */
public final class BatchCancelRequest extends TradeRequest {

	public BatchCancelRequest() {
		super(334);
	}

	public BatchCancelRequest(byte[] data) {
		super(data);

		setReturnCode(334);
	}

	@Override
	public final void setExchangeType(String value) {
		if (dataSet != null) {
			dataSet.addColumn("exchange_type");
			// A row is appended only when there are none, so a series of setter calls never adds a
			// second row.
			if (dataSet.getRowCount() == 0) {
				dataSet.appendRow();
			}

			dataSet.putString("exchange_type", value);
		}
		return;
	}

	public final void setBatchFlag(String value) {
		if (dataSet != null) {
			dataSet.addColumn("batch_flag");
			if (dataSet.getRowCount() == 0) {
				dataSet.appendRow();
			}

			dataSet.putString("batch_flag", value);
		}
		return;
	}

	@Override
	public final String getErrorInfo() {
		// With no dataSet, getters return an empty string, not null.
		if (dataSet != null) {
			return dataSet.getString("error_info");
		}
		return "";
	}

	public final void setEntrustNo(String value) {
		if (dataSet != null) {
			dataSet.addColumn("entrust_no");
			if (dataSet.getRowCount() == 0) {
				dataSet.appendRow();
			}

			dataSet.putString("entrust_no", value);
		}
		return;
	}

	public final void setStockAccount(String value) {
		if (dataSet != null) {
			dataSet.addColumn("stock_account");
			if (dataSet.getRowCount() == 0) {
				dataSet.appendRow();
			}

			dataSet.putString("stock_account", value);
		}
		return;
	}

	public final String getEntrustNo() {
		if (dataSet != null) {
			return dataSet.getString("entrust_no");
		}
		return "";
	}
}
