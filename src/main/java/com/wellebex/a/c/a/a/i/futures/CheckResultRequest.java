/*
 * Builds the function 1008 request that confirms a comparison result for a given check date and
 * time, and reads back error_info and error_no. Setters write to the inherited dataSet, appending
 * its first row on the first call. The byte constructor wraps a reply and stamps return code 1008.
 */
package com.wellebex.a.c.a.a.i.futures;

/**
 * 核对结果确认
 * 		功能：对比对结果进行确认
 *		功能号：1008
 */
public final class CheckResultRequest extends FuturesBaseRequest {
	
	public CheckResultRequest() {
		super(1008);
	}
	
	public CheckResultRequest(byte[] data) {
		super(data);
		setReturnCode(1008);
	}

	/**
	 * 字段名称:核对日期
	 * 字段标识:check_date
	 */
	public final void setCheckDate(String checkDate) {
		if (dataSet != null) {
			dataSet.addColumn("check_date");
			if (dataSet.getRowCount() == 0) {
				dataSet.appendRow();
			}
			dataSet.putString("check_date", checkDate);
		}
	}
	
	/**
	 * 字段名称:核对时间
	 * 字段标识:check_time
	 */
	public final void setCheckTime(String checkTime) {
		if (dataSet != null) {
			dataSet.addColumn("check_time");
			if (dataSet.getRowCount() == 0) {
				dataSet.appendRow();
			}
			dataSet.putString("check_time", checkTime);
		}
	}
	
	/**
	 * 字段名称:错误信息
	 * 字段标识:error_info
	 */
	@Override
	public final String getErrorInfo() {
		// Reads the message from the dataset's error_info column. Without a dataset it yields an
		// empty string.
		if (dataSet != null) {
            return dataSet.getString("error_info");
        }
		return "";
	}
	
	/**
	 * 字段名称:错误代码
	 * 字段标识:error_no
	 */
	public final String getErrorNo() {
		if (dataSet != null) {
            return dataSet.getString("error_no");
        }
		return "";
	}
	
}
