/*
 * Writes block_name into the inherited dataSet and reads stock_code and stock_type back as
 * strings, under function id 228. Without a dataSet the setter does nothing and both getters
 * return "".
 */
package com.wellebex.fund;

public final class BlockStockUpdateRequest extends FundBase {
	public BlockStockUpdateRequest() {
		super(228);
	}

	public BlockStockUpdateRequest(byte[] bytes) {
		super(bytes);
		setFunctionId(228);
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
	} 	public final String getStockType() {
		if (dataSet != null) {
			return dataSet.getString("stock_type");
		} else {
			return "";
		}
	} }
