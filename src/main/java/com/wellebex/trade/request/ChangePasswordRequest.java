/*
 * Holds the fields for a password change: password type, old password, new password and its
 * confirmation. Each is written into one shared dataset row, and the error text is read back
 * afterwards. Both construction paths end with return code 28018.
 */
package com.wellebex.trade.request;

/**
 * 修改密码输入包
 */
public final class ChangePasswordRequest extends TradeRequest {

	/**
	 * 获取错误信息
	 */
	@Override
	public final String getErrorInfo() {
		// Overrides the base version, which returns null, so callers get an empty string when the
		// dataset is absent.
		if(dataSet != null){
			return dataSet.getString("error_info");
		}
		return "";
	} 

	/**
	 * @param newPassword 设置新密码
	 */
	public final void setNewPassword(String newPassword) {
		if(dataSet != null){
			dataSet.addColumn("new_password");
			if(dataSet.getRowCount() == 0){
				dataSet.appendRow();
			}
			dataSet.putString("new_password",newPassword);
		}
	}

	/**
	 * @param newPasswordCheck 设置验证新密码
	 */
	public final void setNewPasswordCheck(String newPasswordCheck) {
		if(dataSet != null){
			dataSet.addColumn("new_password_check");
			// Both new_password and new_password_check are stored as given; nothing here compares
			// them.
			if(dataSet.getRowCount() == 0){
				dataSet.appendRow();
			}
			dataSet.putString("new_password_check",newPasswordCheck);
		}
	}

	/**
	 * @param oldPassword 设置旧密码
	 */
	public final void setOldPassword(String oldPassword) {
		if(dataSet != null){
			dataSet.addColumn("old_password");
			if(dataSet.getRowCount() == 0){
				dataSet.appendRow();
			}
			dataSet.putString("old_password",oldPassword);
		}
	}

	/**
	 * @param passwordType 设置密码类型
	 */
	public final void setPasswordType(String passwordType) {
		if(dataSet != null){
			dataSet.addColumn("password_type");
			if(dataSet.getRowCount() == 0){
				dataSet.appendRow();
			}
			dataSet.putString("password_type",passwordType);
		}
	}
	

	public ChangePasswordRequest(){
		super(28018);
	}	
	public ChangePasswordRequest(byte[] buffer) {
		super(buffer);
		setReturnCode(28018);
	}

}
