/*
 * Batch order message with code 304 in which setBatchFlag and setEntrustNo each add a column and
 * fill the one row created by whichever runs first.
 */
package com.wellebex.a.c.a.a.trade.message.request;

import com.wellebex.a.c.a.a.i.futures.FuturesBaseRequest;

/**
 * 证券批量委托请求
 * 
 */
public final class BatchEntrustRequest extends FuturesBaseRequest {

	public BatchEntrustRequest() {
		super(304);
	}

	public BatchEntrustRequest(byte[] src) {
		super(src);
		setReturnCode(304);
	}

	public final void setBatchFlag(String batch_flag) {
		if (dataSet == null)
			return;
		dataSet.addColumn("batch_flag");
		// The row check stops the second setter from adding another row, so both values sit side
		// by side.
		if (dataSet.getRowCount() == 0)
			dataSet.appendRow();
		dataSet.putString("batch_flag", batch_flag);
	}

	public final void setEntrustNo(String entrust_no) {
		if (dataSet == null)
			return;
		dataSet.addColumn("entrust_no");
		if (dataSet.getRowCount() == 0)
			dataSet.appendRow();
		dataSet.putString("entrust_no", entrust_no);
	}

}
