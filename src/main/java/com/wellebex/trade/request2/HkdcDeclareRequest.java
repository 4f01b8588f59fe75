/*
 * Builds or parses a message with code 282 using the inherited dataSet. The byte-array constructor
 * parses through the base class and then sets the return code to 282, the same code the empty
 * constructor passes up. The setters add a column, append a row only when none exists and store a
 * string, so they share one row. getRequestId reads request_id back and returns an empty string
 * when dataSet is null.
 */
package com.wellebex.trade.request2;

import com.wellebex.trade.message2.TradeRequest;

public final class HkdcDeclareRequest extends TradeRequest {
	public HkdcDeclareRequest() {
		super(282);
	}

	public HkdcDeclareRequest(byte[] data) {
		super(data);
		setReturnCode(282);
	}

	public final void setHkdcBusinessType(String value)	{
		// 业务类型
		if (dataSet != null) {
			dataSet.addColumn("hkdc_business_type");
			// Only the first setter call, whatever it is, appends a row.
			if (dataSet.getRowCount() == 0) {
				dataSet.appendRow();
			}
			dataSet.putString("hkdc_business_type", value);
		}
	}

	public final void setHkdcCorpbehaviorCode(String value) {
		// 公司行为代码
		if (dataSet != null) {
			dataSet.addColumn("hkdc_corpbehavior_code");
			if (dataSet.getRowCount() == 0) {
				dataSet.appendRow();
			}
			dataSet.putString("hkdc_corpbehavior_code", value);
		}
	}

	public final void setReportAmount(String value) {
		// 申报数量
		if (dataSet != null) {
			dataSet.addColumn("report_amount");
			if (dataSet.getRowCount() == 0) {
				dataSet.appendRow();
			}
			dataSet.putString("report_amount", value);
		}
	}

	public final void setStockAccount(String value) {
		// 股东代码
		if (dataSet != null) {
			dataSet.addColumn("stock_account");
			if (dataSet.getRowCount() == 0) {
				dataSet.appendRow();
			}
			dataSet.putString("stock_account", value);
		}
	}

	public final String getRequestId() {
		// 申报号
		if (dataSet != null) {
			return dataSet.getString("request_id");
		} else {
			return "";
		}
	}

	public final void setStockCode(String value) {
		// 证券代码
		if (dataSet != null) {
			dataSet.addColumn("stock_code");
			if (dataSet.getRowCount() == 0) {
				dataSet.appendRow();
			}
			dataSet.putString("stock_code", value);
		}
	}

}
