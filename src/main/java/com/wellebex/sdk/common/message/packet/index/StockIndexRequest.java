/*
 * Index query over the 0x75 dataset. Each setter adds its column, appends a row only when the
 * dataset has none, and writes the value. getIndexNo reads index_no from the reply, or returns ""
 * when dataSet is null.
 */
package com.wellebex.sdk.common.message.packet.index;

public final class StockIndexRequest extends StockIndexBaseRequest {

	public StockIndexRequest() {
	}

	public StockIndexRequest(byte[] abyte0) {
		super(abyte0);
		setReturnCode(730010);
	}

	public final void setServiceNo(long l) {
		if (dataSet == null) {
			return;
		} else {
			dataSet.addColumn("service_no");
			if (dataSet.getRowCount() == 0) {
				dataSet.appendRow();
			}
			dataSet.putLong("service_no", l);
			return;
		}
	}

	public final void setStockCode(String s) {
		if (dataSet == null) {
			return;
		} else {
			dataSet.addColumn("stock_code");
			if (dataSet.getRowCount() == 0) {
				dataSet.appendRow();
			}
			dataSet.putString("stock_code", s);
			return;
		}
	}

	public final String getIndexNo() {
		return dataSet != null ? dataSet.getString("index_no") : "";
	}
}
