/*
 * Under function id 226, writes vc_code and vc_customer_no into the inherited dataSet and reads
 * error_info and error_no from it.
 */
package com.wellebex.fund;

public final class CustomerQueryRequest extends FundBase {
	public CustomerQueryRequest() {
		super(226);
	}

	public CustomerQueryRequest(byte[] bytes) {
		super(bytes);
		setFunctionId(226);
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
			public final void setVcCustomerNo(String vc_customer_no) {
		if (dataSet != null) {
			dataSet.addColumn("vc_customer_no");
			if (dataSet.getRowCount() == 0) {
				dataSet.appendRow();
			}
			dataSet.putString("vc_customer_no", vc_customer_no);
		}
	}

	/**
	 * Overrides the FundBase getter and reads error_info straight from dataSet, returning "" when
	 * it is null; getErrorNo returns 0 in that case.
	 */
	@Override
	public final String getErrorInfo() {
		if (dataSet != null) {
			return dataSet.getString("error_info");
		} else {
			return "";
		}
	} 	public final long getErrorNo() {
		if (dataSet != null) {
			return dataSet.getLong("error_no");
		} else {
			return 0;
		}
	} }
