/*
 * Request packet for function 28389 that takes start_date, end_date and trans_type. These are the
 * same three fields and setter pattern as the 28603 date-range request; only the function number
 * differs. Each setter does nothing without a dataset and appends the row only when none exists.
 */
package com.wellebex.sdk.protocol.packet.message.trade.request;

import com.wellebex.trade.message2.TradeRequest;

/**
 * 历史转帐查询 功能号 28389
 */
public final class TransHistoryRequest extends TradeRequest {
	/**
	 * 构造历史转帐查询的数据包
	 * 
	 */
	public TransHistoryRequest() {
		super(28389);
	}

	/**
	 * @param end_date 结束日期
	 */
	public final void setEndDate(String end_date) {
		if (this.dataSet != null) {
			dataSet.addColumn("end_date");
			if (dataSet.getRowCount() == 0) {
				dataSet.appendRow();
			}
			dataSet.putString("end_date", end_date);
		}
	}

	/**
	 * @param start_date 起始时间
	 */
	public final void setStartDate(String start_date) {
		if (this.dataSet != null) {
			dataSet.addColumn("start_date");
			if (dataSet.getRowCount() == 0) {
				dataSet.appendRow();
			}
			dataSet.putString("start_date", start_date);
		}
	}

	/**
	 * @param trans_type 转帐类型
	 */
	public final void setTransType(String trans_type) {
		if (this.dataSet != null) {
			dataSet.addColumn("trans_type");
			if (dataSet.getRowCount() == 0) {
				dataSet.appendRow();
			}
			dataSet.putString("trans_type", trans_type);
		}
	}
}
