/*
 * Builds the function 1521 query for check records over a begin/end date range and a currency, and
 * returns the matched data as a single check_tab_data string. Setters fill the inherited dataSet,
 * creating its first row on the first call. The byte constructor wraps a reply and stamps return
 * code 1521.
 */
package com.wellebex.a.c.a.a.i.futures;

/**
 * 核对流水查询
 * 		功能号：1521
 */
public final class CheckTabDataRequest extends FuturesBaseRequest {
	
	public CheckTabDataRequest() {
		super(1521);
	}
	
	public CheckTabDataRequest(byte[] data) {
		super(data);
		setReturnCode(1521);
	}
	
	/**
	 * 字段名称:起始日期
	 * 字段标识:begin_date
	 */
	public final void setBeginDate(String beginDate) {
		if (dataSet != null) {
			dataSet.addColumn("begin_date");
			if (dataSet.getRowCount() == 0) {
				dataSet.appendRow();
			}
			dataSet.putString("begin_date", beginDate);
		}
	}

	/**
	 * 字段名称:核对数据
	 * 字段标识:check_tab_data
	 */
	public final String getCheckTabData() {
		// The whole result comes back as one string column. Any splitting into records is left to
		// the caller.
		if (dataSet != null) {
            return dataSet.getString("check_tab_data");
        }
		return "";
	}
	
	/**
	 * 字段名称:截至日期
	 * 字段标识:end_date
	 */
	public final void setEndDate(String endDate) {
		if (dataSet != null) {
			dataSet.addColumn("end_date");
			if (dataSet.getRowCount() == 0) {
				dataSet.appendRow();
			}
			dataSet.putString("end_date", endDate);
		}
	}
	
	/**
	 * 字段名称:币种
	 * 字段标识:money_type
	 */
	public final void setMoneyType(String moneyType) {
		if (dataSet != null) {
			dataSet.addColumn("money_type");
			if (dataSet.getRowCount() == 0) {
				dataSet.appendRow();
			}
			dataSet.putString("money_type", moneyType);
		}
	}

}
