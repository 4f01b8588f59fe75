/*
 * Builds the function 210 message: an action code plus customer, client, device, password,
 * version, certificate and mobile fields go into the inherited dataSet. It reads vc_certificate,
 * vc_mobile_tel, error_info and error_no back from it. Every setter adds its column, appends a row
 * only when none exists, and then stores the value. When dataSet is null the setters have no
 * effect and the getters return "" or 0.
 */
package com.wellebex.fund;

public final class LoginRequest2 extends FundBase {
	public LoginRequest2() {
		super(210);
	}

	public LoginRequest2(byte[] bytes) {
		super(bytes);
		setFunctionId(210);
	}
	/**
	 * l_action_in is the only field stored as a long; every other setter stores a string.
	 */
	public final void setLActionIn(long l_action_in) {
		if (dataSet != null) {
			dataSet.addColumn("l_action_in");
			if (dataSet.getRowCount() == 0) {
				dataSet.appendRow();
			}
			dataSet.putLong("l_action_in", l_action_in);
		}
	}
			public final void setCCustomer(String c_customer) {
		if (dataSet != null) {
			dataSet.addColumn("c_customer");
			if (dataSet.getRowCount() == 0) {
				dataSet.appendRow();
			}
			dataSet.putString("c_customer", c_customer);
		}
	}
			public final void setVcClientVersion(String vc_client_version) {
		if (dataSet != null) {
			dataSet.addColumn("vc_client_version");
			if (dataSet.getRowCount() == 0) {
				dataSet.appendRow();
			}
			dataSet.putString("vc_client_version", vc_client_version);
		}
	}
			public final void setVcContent(String vc_content) {
		if (dataSet != null) {
			dataSet.addColumn("vc_content");
			if (dataSet.getRowCount() == 0) {
				dataSet.appendRow();
			}
			dataSet.putString("vc_content", vc_content);
		}
	}

	/**
	 * Overrides the FundBase getter and reads error_info directly, returning "" when dataSet is
	 * null.
	 */
	@Override
	public final String getErrorInfo() {
		if (dataSet != null) {
			return dataSet.getString("error_info");
		} else {
			return "";
		}
	} 	public final void setVcImei(String vc_imei) {
		if (dataSet != null) {
			dataSet.addColumn("vc_imei");
			if (dataSet.getRowCount() == 0) {
				dataSet.appendRow();
			}
			dataSet.putString("vc_imei", vc_imei);
		}
	}
			public final void setVcImsi(String vc_imsi) {
		if (dataSet != null) {
			dataSet.addColumn("vc_imsi");
			if (dataSet.getRowCount() == 0) {
				dataSet.appendRow();
			}
			dataSet.putString("vc_imsi", vc_imsi);
		}
	}
			public final void setVcPwd(String vc_pwd) {
		if (dataSet != null) {
			dataSet.addColumn("vc_pwd");
			if (dataSet.getRowCount() == 0) {
				dataSet.appendRow();
			}
			dataSet.putString("vc_pwd", vc_pwd);
		}
	}
			public final void setVcVersion(String vc_version) {
		if (dataSet != null) {
			dataSet.addColumn("vc_version");
			if (dataSet.getRowCount() == 0) {
				dataSet.appendRow();
			}
			dataSet.putString("vc_version", vc_version);
		}
	}
			public final void setVcCertificate(String vc_certificate) {
		if (dataSet != null) {
			dataSet.addColumn("vc_certificate");
			if (dataSet.getRowCount() == 0) {
				dataSet.appendRow();
			}
			dataSet.putString("vc_certificate", vc_certificate);
		}
	}
			public final void setVcMobileTel(String vc_mobile_tel) {
		if (dataSet != null) {
			dataSet.addColumn("vc_mobile_tel");
			if (dataSet.getRowCount() == 0) {
				dataSet.appendRow();
			}
			dataSet.putString("vc_mobile_tel", vc_mobile_tel);
		}
	}

	/**
	 * Reads the same vc_certificate column that setVcCertificate writes; getVcMobileTel does the
	 * same for vc_mobile_tel.
	 */
	public final String getVcCertificate() {
		if (dataSet != null) {
			return dataSet.getString("vc_certificate");
		} else {
			return "";
		}
	} 	public final String getVcMobileTel() {
		if (dataSet != null) {
			return dataSet.getString("vc_mobile_tel");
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
