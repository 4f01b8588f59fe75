/*
 * Under function id 208, writes c_group, vc_filepath and l_serial_no as strings into the inherited
 * dataSet, appending a row only if none exists. It reads vc_content back, or "" when dataSet is
 * null.
 */
package com.wellebex.fund;

public final class ReportFileRequest extends FundBase {
	public ReportFileRequest() {
		super(208);
	}

	public ReportFileRequest(byte[] bytes) {
		super(bytes);
		setFunctionId(208);
	}
	public final void setCGroup(String c_group) {
		if (dataSet != null) {
			dataSet.addColumn("c_group");
			if (dataSet.getRowCount() == 0) {
				dataSet.appendRow();
			}
			dataSet.putString("c_group", c_group);
		}
	}
			public final void setVcFilepath(String vc_filepath) {
		if (dataSet != null) {
			dataSet.addColumn("vc_filepath");
			if (dataSet.getRowCount() == 0) {
				dataSet.appendRow();
			}
			dataSet.putString("vc_filepath", vc_filepath);
		}
	}
			public final void setLSerialNo(String l_serial_no) {
		if (dataSet != null) {
			dataSet.addColumn("l_serial_no");
			if (dataSet.getRowCount() == 0) {
				dataSet.appendRow();
			}
			dataSet.putString("l_serial_no", l_serial_no);
		}
	}

	/**
	 * vc_content is the same column name that LoginRequest2 writes in setVcContent.
	 */
	public final String getVcContent() {
		if (dataSet != null) {
			return dataSet.getString("vc_content");
		} else {
			return "";
		}
	} }
