/*
 * Builds a login request and exposes its reply. Setters for account content, password,
 * communication password, dynamic password, entrust way, input content and op station each write
 * one column into a single dataset row, creating that row on the first call. Getters then read
 * session, client, branch, fund account, dates, alert and user data from the same dataset, all
 * returning "" when none exists. Both constructors end with return code 28017.
 */
package com.wellebex.trade.request;

/**
 * 登陆输入包
 */
public final class LoginRequest extends TradeRequest {

	/**
	 * 获取营业部代码
	 */
	public final String getBranchNo() {
		// Reads branch_no from the reply; the deprecated TradeRequest.setBranchNo also writes this
		// column.
		if(dataSet != null){
			return dataSet.getString("branch_no");
		}
		return "";
	}
	/**
	 * 获取预警信息
	 */
	public final String getAlertInfo() {
		if(dataSet != null){
			return dataSet.getString("alert_info");
		}
		return "";
	}
	/**
	 * 获取客户编号
	 */
	public final String getClientId() {
		if(dataSet != null){
			return dataSet.getString("client_id");
		}
		return "";
	}
	/**
	 * 获取错误信息
	 */
	@Override
	public final String getErrorInfo() {
		if(dataSet != null){
			return dataSet.getString("error_info");
		}
		return "";
	} 
	/**
	 * 获取错误号
	 */
	public final String getLoginErrorNo() {
		// Repeats the final getErrorNo under another name so that a missing dataset yields ""
		// rather than null.
		if(dataSet != null){
			return dataSet.getString("error_no");
		}
		return "";
	}
	/**
	 * 获取资金账号
	 */
	public final String getFundAccount() {
		if(dataSet != null){
			return dataSet.getString("fund_account");
		}
		return "";
	}
	/**
	 * 获取初始化日期
	 */
	public final String getInitDate() {
		if(dataSet != null){
			return dataSet.getString("init_date");
		}
		return "";
	}
	/**
	 * 获取返回的登陆日期
	 */
	public final String getLoginDate() {
		if(dataSet != null){
			return dataSet.getString("login_date");
		}
		return "";
	}
	/**
	 * 获取返回的登陆时间
	 */
	public final String getLoginTime() {
		if(dataSet != null){
			return dataSet.getString("login_time");
		}
		return "";
	}
	/**
	 * 获取会话号
	 */
	public final String getSessionNo() {
		// Returns the session number as the raw string; no conversion or validation is done here.
		if(dataSet != null){
			return dataSet.getString("session_no");
		}
		return "";
	}
	/**
	 * 获取用户数据
	 */
	public final String getUserData() {
		if(dataSet != null){
			return dataSet.getString("user_data");
		}
		return "";
	}

	/**
	 * @param accountContent 设置登录账号
	 */
	public final void setAccountContent(String accountContent) {
		if(dataSet != null){
			dataSet.addColumn("account_content");
			// Each setter checks the row count itself, so no particular setter has to be called
			// first.
			if(dataSet.getRowCount() == 0){
				dataSet.appendRow();
			}
			dataSet.putString("account_content",accountContent);
		}
	}

	/**
	 * @param commPwd 设置通讯密码
	 */
	public final void setCommPwd(String commPwd) {
		if(dataSet != null){
			dataSet.addColumn("comm_pwd");
			if(dataSet.getRowCount() == 0){
				dataSet.appendRow();
			}
			dataSet.putString("comm_pwd",commPwd);
		}
	}

	/**
	 * @param dynPwd 设置动态口令
	 */
	public final void setDynPwd(String dynPwd) {
		if(dataSet != null){
			dataSet.addColumn("dyn_pwd");
			if(dataSet.getRowCount() == 0){
				dataSet.appendRow();
			}
			dataSet.putString("dyn_pwd",dynPwd);
		}
	}

	/**
	 * @param entrustWay 设置委托方式
	 */
	public final void setEntrustWay(String entrustWay) {
		if(dataSet != null){
			dataSet.addColumn("entrust_way");
			if(dataSet.getRowCount() == 0){
				dataSet.appendRow();
			}
			dataSet.putString("entrust_way",entrustWay);
		}
	}

	/**
	 * @param inputContent 设置输入内容代码
	 */
	public final void setInputContent(String inputContent) {
		if(dataSet != null){
			dataSet.addColumn("input_content");
			if(dataSet.getRowCount() == 0){
				dataSet.appendRow();
			}
			dataSet.putString("input_content",inputContent);
		}
	}

	/**
	 * @param opStation 设置站点信息
	 */
	public final void setOpStation(String opStation) {
		if(dataSet != null){
			dataSet.addColumn("op_station");
			if(dataSet.getRowCount() == 0){
				dataSet.appendRow();
			}
			dataSet.putString("op_station",opStation);
		}
	}

	/**
	 * @param password 设置密码
	 */
	public final void setPassword(String password) {
		if(dataSet != null){
			// The column is named password, while setCommPwd and setDynPwd use comm_pwd and
			// dyn_pwd, so each credential goes to its own field.
			dataSet.addColumn("password");
			if(dataSet.getRowCount() == 0){
				dataSet.appendRow();
			}
			dataSet.putString("password",password);
		}
	}
	

	public LoginRequest(){
		super(28017);
	}	
	public LoginRequest(byte[] buffer) {
		super(buffer);
		// Decoding may leave a different return code; this sets 28017 so both constructors match.
		setReturnCode(28017);
	}

}
