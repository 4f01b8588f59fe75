/*
 * Builds the function 206 message: count, start and block_name go into the inherited dataSet, and
 * stock_code and stock_type are read back from it. Both constructors set id 206; the byte-array
 * one sets it after super(bytes) has run. Each setter adds its column, then stores its value. Each
 * getter returns "" or 0 when dataSet is null.
 */
package com.wellebex.fund;

public final class BlockStockQueryRequest extends FundBase {
	public BlockStockQueryRequest() {
		super(206);
	}

	public BlockStockQueryRequest(byte[] bytes) {
		super(bytes);
		setFunctionId(206);
	}
	public final void setCount(long count) {
		if (dataSet != null) {
			dataSet.addColumn("count");
			// A row is appended only when there are none, so calling several setters or repeating
			// one adds no further rows.
			if (dataSet.getRowCount() == 0) {
				dataSet.appendRow();
			}
			dataSet.putLong("count", count);
		}
	}
			public final void setStart(long start) {
		if (dataSet != null) {
			dataSet.addColumn("start");
			if (dataSet.getRowCount() == 0) {
				dataSet.appendRow();
			}
			dataSet.putLong("start", start);
		}
	}
			public final void setBlockName(String block_name) {
		if (dataSet != null) {
			dataSet.addColumn("block_name");
			if (dataSet.getRowCount() == 0) {
				dataSet.appendRow();
			}
			dataSet.putString("block_name", block_name);
		}
	}

	public final String getStockCode() {
		if (dataSet != null) {
			return dataSet.getString("stock_code");
		} else {
			return "";
		}
	} 	public final long getStockType() {
		if (dataSet != null) {
			return dataSet.getLong("stock_type");
		} else {
			return 0;
		}
	} }
