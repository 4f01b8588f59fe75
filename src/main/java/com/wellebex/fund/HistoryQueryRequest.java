/*
 * Builds the function 207 query from a request count, an end date, a code and a position string,
 * all stored in the inherited dataSet. It reads c_group, l_send_date, l_serial_no, vc_filepath and
 * vc_title back from it. The setters add a row only if none exists. The getters return "" when
 * dataSet is null.
 */
package com.wellebex.fund;

public final class HistoryQueryRequest extends FundBase {
	public HistoryQueryRequest() {
		super(207);
	}

	public HistoryQueryRequest(byte[] bytes) {
		super(bytes);
		setFunctionId(207);
	}
	/**
	 * l_request_num is the only long field; l_end_date is stored as text and is not parsed.
	 */
	public final void setLRequestNum(long l_request_num) {
		if (dataSet != null) {
			dataSet.addColumn("l_request_num");
			if (dataSet.getRowCount() == 0) {
				dataSet.appendRow();
			}
			dataSet.putLong("l_request_num", l_request_num);
		}
	}
			public final void setLEndDate(String l_end_date) {
		if (dataSet != null) {
			dataSet.addColumn("l_end_date");
			if (dataSet.getRowCount() == 0) {
				dataSet.appendRow();
			}
			dataSet.putString("l_end_date", l_end_date);
		}
	}
			public final void setVcCode(String vc_code) {
		if (dataSet != null) {
			dataSet.addColumn("vc_code");
			if (dataSet.getRowCount() == 0) {
				dataSet.appendRow();
			}
			dataSet.putString("vc_code", vc_code);
		}
	}
			public final void setVcPositionStr(String vc_position_str) {
		if (dataSet != null) {
			dataSet.addColumn("vc_position_str");
			if (dataSet.getRowCount() == 0) {
				dataSet.appendRow();
			}
			dataSet.putString("vc_position_str", vc_position_str);
		}
	}

	/**
	 * c_group, l_serial_no and vc_filepath are the same column names that ReportFileRequest
	 * writes.
	 */
	public final String getCGroup() {
		if (dataSet != null) {
			return dataSet.getString("c_group");
		} else {
			return "";
		}
	} 	public final String getLSendDate() {
		if (dataSet != null) {
			return dataSet.getString("l_send_date");
		} else {
			return "";
		}
	} 	public final String getLSerialNo() {
		if (dataSet != null) {
			return dataSet.getString("l_serial_no");
		} else {
			return "";
		}
	} 	public final String getVcFilepath() {
		if (dataSet != null) {
			return dataSet.getString("vc_filepath");
		} else {
			return "";
		}
	} 	public final String getVcTitle() {
		if (dataSet != null) {
			return dataSet.getString("vc_title");
		} else {
			return "";
		}
	} }
