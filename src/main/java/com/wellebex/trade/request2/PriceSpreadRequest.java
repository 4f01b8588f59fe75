/*
 * Writes spread_type and reads begin_price, end_price, spread_type and step_price through the
 * inherited dataSet for a message with code 7761. The byte-array constructor parses through the
 * base class and then sets the return code to that same value.
 */
package com.wellebex.trade.request2;

import com.wellebex.trade.message2.TradeRequest;

public final class PriceSpreadRequest extends TradeRequest {
	public PriceSpreadRequest() {
		super(7761);
	}

	public PriceSpreadRequest(byte[] data) {
		super(data);
		setReturnCode(7761);
	}

	public final void setSpreadType(String value)	{
		// 价差方式
		if (dataSet != null) {
			dataSet.addColumn("spread_type");
			// A row is appended only if the data set is empty, so calling this setter a second
			// time does not add a row.
			if (dataSet.getRowCount() == 0) {
				dataSet.appendRow();
			}
			dataSet.putString("spread_type", value);
		}
	}

	public final String getBeginPrice() {
		// 开始价格
		if (dataSet != null) {
			return dataSet.getString("begin_price");
		} else {
			return "";
		}
	}

	public final String getEndPrice() {
		// 结束价格
		if (dataSet != null) {
			return dataSet.getString("end_price");
		} else {
			return "";
		}
	}

	public final String getSpreadType() {
		// 价差方式
		if (dataSet != null) {
			return dataSet.getString("spread_type");
		} else {
			return "";
		}
	}

	public final String getStepPrice() {
		// 价格步长
		if (dataSet != null) {
			return dataSet.getString("step_price");
		} else {
			return "";
		}
	}

}
