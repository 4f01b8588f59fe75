/*
 * Builds the function 28018 request that changes a password. The old password, new password, its
 * repeat and the password type go in, and error_no and error_info come back. Setters fill the
 * inherited dataSet in any order, and the byte constructor parses a reply and stamps return code
 * 28018.
 */
package com.wellebex.a.c.a.a.i.futures;

/**
 * 修改委托密码
 * 		功能号：28018
 */
public final class PasswordChangeRequest extends FuturesBaseRequest {
	
	public PasswordChangeRequest() {
		super(28018);
	}
	
	public PasswordChangeRequest(byte[] data) {
		super(data);
		setReturnCode(28018);
	}

	/**
	 * 字段名称:新委托密码
	 * 字段标识:new_password
	 */
	public final void setNewPassword(String newPassword) {
		if (dataSet != null) {
			dataSet.addColumn("new_password");
			if (dataSet.getRowCount() == 0) {
				dataSet.appendRow();
			}
			dataSet.putString("new_password", newPassword);
		}
	}
	
	/**
	 * 字段名称:新委托密码验证
	 * 字段标识:new_password_check
	 */
	public final void setNewPasswordCheck(String newPasswordCheck) {
		// The repeat is sent as given, and no comparison with new_password happens here.
		if (dataSet != null) {
			dataSet.addColumn("new_password_check");
			if (dataSet.getRowCount() == 0) {
				dataSet.appendRow();
			}
			dataSet.putString("new_password_check", newPasswordCheck);
		}
	}
	
	/**
	 * 字段名称:旧委托密码
	 * 字段标识:old_password
	 */
	public final void setOldPassword(String oldPassword) {
		if (dataSet != null) {
			dataSet.addColumn("old_password");
			if (dataSet.getRowCount() == 0) {
				dataSet.appendRow();
			}
			dataSet.putString("old_password", oldPassword);
		}
	}
	
	/**
	 * 字段名称:错误信息
	 * 字段标识:error_info
	 */
	@Override
	public final String getErrorInfo() {
		// Returns an empty string when no dataset is attached.
		if (dataSet != null) {
            return dataSet.getString("error_info");
        }
		return "";
	}
	
	/**
	 * 字段名称:密码类型
	 * 字段标识:password_type
	 */
	public final void setPasswordType(String passwordType) {
		// The password type is a plain string, and no allowed values are checked here.
		if (dataSet != null) {
			dataSet.addColumn("password_type");
			if (dataSet.getRowCount() == 0) {
				dataSet.appendRow();
			}
			dataSet.putString("password_type", passwordType);
		}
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
