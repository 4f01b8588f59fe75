/*
 * Builds a login request under code 200, and the same class reads the login result. Outgoing
 * credentials and context go in through setters (passwords, dynamic and mobile codes, account
 * content and type, branch, station, entrust way and safety flag), each adding its column to the
 * inherited dataSet, appending a first row if none exists, then writing the value. For a message
 * built from returned bytes via the byte[] constructor, getters expose session number, user code
 * and parameters, client, branch, dates, previous-login details and error fields. Every getter
 * returns an empty string when dataSet is null.
 */
package com.wellebex.trade.message;

/**
 * 用户登录
 *
 */
public final class LoginMessage extends TradeMessage {

	/**
	 * 用户登录
	 */
	public LoginMessage() {
		super(200);
	}

	/**
	 * 用户登录
	 * 
	 * @param returnMessage
	 */
	public LoginMessage(byte[] returnMessage) {
		super(returnMessage);
		// Applied after super() has built the message from the returned bytes, giving it the same
		// 200 code as an outgoing login.
		setReturnCode(200);
	}

	/**
	 * 返回字段：登录日期
	 *
	 * @return
	 */
	public final String getLoginDate() {
		// Dates and times come back as raw strings; no parsing or format check happens here.
		if (dataSet != null)
			return dataSet.getString("login_date");
		return "";
	}

	/**
	 * 返回字段：登录时间
	 *
	 * @return
	 */
	public final String getLoginTime() {
		if (dataSet != null)
			return dataSet.getString("login_time");
		return "";
	}

	/**
	 * 返回字段：用户保留信息
	 *
	 * @return
	 */
	public final String getUserReserveMesg() {
		if (dataSet != null)
			return dataSet.getString("user_reserve_mesg");
		return "";
	}

	/**
	 * 返回字段：资金账号(交易账户)
	 *
	 * @return
	 */
	@Override
	public final String getFundAccount() {
		if (dataSet != null)
			return dataSet.getString("fund_account");
		return "";
	}

	/**
	 * 设置通讯密码
	 *
	 * @param field
	 */
	public final void setCommPwd(String field) {
		if (dataSet != null) {
			dataSet.addColumn("comm_pwd");
			// Only the first setter on an empty dataSet appends a row; later setters see a nonzero
			// count and skip it, keeping the login fields in one row.
			if (dataSet.getRowCount() == 0)
				dataSet.appendRow();
			dataSet.putString("comm_pwd", field);
		}
	}

	/**
	 * 返回字段：用户代码
	 *
	 * @return
	 */
	@Override
	public final String getUserCode() {
		// Reads the mixed-case 'UserCode' key; the UserParam getters and getSessionNo also use
		// mixed-case keys, so these must keep their exact spelling.
		if (dataSet != null)
			return dataSet.getString("UserCode");
		return "";
	}

	/**
	 * 返回字段：失败信息
	 *
	 * @return
	 */
	@Override
	public final String getErrorInfo() {
		if (dataSet != null)
			return dataSet.getString("error_info");
		return "";
	}

	/**
	 * 设置通讯密码
	 *
	 * @param field
	 */
	public final void setCommpassword(String field) {
		// Writes the column 'commpassword', a separate key from the 'comm_pwd' written by
		// setCommPwd; each setter fills only its own column.
		if (dataSet != null) {
			dataSet.addColumn("commpassword");
			if (dataSet.getRowCount() == 0)
				dataSet.appendRow();
			dataSet.putString("commpassword", field);
		}
	}

	/**
	 * 返回字段：用户参数1
	 *
	 * @return
	 */
	@Override
	public final String getUserParam1() {
		if (dataSet != null)
			return dataSet.getString("UserParam1");
		return "";
	}

	/**
	 * 设置网点
	 *
	 * @param field
	 */
	@Override
	public final void setBranchNo(String field) {
		if (dataSet != null) {
			dataSet.addColumn("branch_no");
			if (dataSet.getRowCount() == 0)
				dataSet.appendRow();
			dataSet.putString("branch_no", field);
		}
	}

	/**
	 * 设置委托安全标志
	 *
	 * @param field
	 */
	@Override
	public final void setEntrustSafety(String field) {
		// entrust_safety is written as given; the setter does not check its value.
		if (dataSet != null) {
			dataSet.addColumn("entrust_safety");
			if (dataSet.getRowCount() == 0)
				dataSet.appendRow();
			dataSet.putString("entrust_safety", field);
		}
	}

	/**
	 * 设置动态密码
	 *
	 * @param field
	 */
	public final void setDynPwd(String field) {
		if (dataSet != null) {
			dataSet.addColumn("dyn_pwd");
			if (dataSet.getRowCount() == 0)
				dataSet.appendRow();
			dataSet.putString("dyn_pwd", field);
		}
	}

	/**
	 * 设置输入内容
	 *
	 * @param field
	 */
	public final void setInputContent(String field) {
		if (dataSet != null) {
			dataSet.addColumn("input_content");
			if (dataSet.getRowCount() == 0)
				dataSet.appendRow();
			dataSet.putString("input_content", field);
		}
	}

	/**
	 * 返回字段：用户会话编号
	 *
	 * @return
	 */
	@Override
	public final String getSessionNo() {
		// The 'SessionNo' value read here uses the same key the order and confirm requests write
		// in their setSessionNo.
		if (dataSet != null)
			return dataSet.getString("SessionNo");
		return "";
	}

	/**
	 * 返回字段：客户号
	 *
	 * @return
	 */
	@Override
	public final String getClientId() {
		if (dataSet != null)
			return dataSet.getString("client_id");
		return "";
	}

	/**
	 * 设置委托方式
	 *
	 * @param field
	 */
	@Override
	public final void setOpEntrustWay(String field) {
		if (dataSet != null) {
			dataSet.addColumn("op_entrust_way");
			if (dataSet.getRowCount() == 0)
				dataSet.appendRow();
			dataSet.putString("op_entrust_way", field);
		}
	}

	/**
	 * 返回字段：网点号
	 *
	 * @return
	 */
	public final String getBranchNo() {
		// Reads branch_no, the column setBranchNo also writes.
		if (dataSet != null)
			return dataSet.getString("branch_no");
		return "";
	}

	/**
	 * 设置操作站点
	 *
	 * @param field
	 */
	@Override
	public final void setOpStation(String field) {
		if (dataSet != null) {
			dataSet.addColumn("op_station");
			if (dataSet.getRowCount() == 0)
				dataSet.appendRow();
			dataSet.putString("op_station", field);
		}
	}

	/**
	 * 返回字段：用户参数2
	 *
	 * @return
	 */
	@Override
	public final String getUserParam2() {
		if (dataSet != null)
			return dataSet.getString("UserParam2");
		return "";
	}

	/**
	 * 设置密码
	 *
	 * @param field
	 */
	@Override
	public final void setPassword(String field) {
		if (dataSet != null) {
			dataSet.addColumn("password");
			if (dataSet.getRowCount() == 0)
				dataSet.appendRow();
			dataSet.putString("password", field);
		}
	}

	/**
	 * 返回字段：用户参数3
	 *
	 * @return
	 */
	@Override
	public final String getUserParam3() {
		if (dataSet != null)
			return dataSet.getString("UserParam3");
		return "";
	}

	/**
	 * 设置手机校验码
	 *
	 * @param field
	 */
	public final void setMobCkCode(String field) {
		if (dataSet != null) {
			dataSet.addColumn("mob_ck_code");
			if (dataSet.getRowCount() == 0)
				dataSet.appendRow();
			dataSet.putString("mob_ck_code", field);
		}
	}

	/**
	 * 设置账号内容
	 *
	 * @param field
	 */
	public final void setAccountContent(String field) {
		// account_content is paired with content_type from setContentType; each is written by its
		// own call and neither is checked against the other.
		if (dataSet != null) {
			dataSet.addColumn("account_content");
			if (dataSet.getRowCount() == 0)
				dataSet.appendRow();
			dataSet.putString("account_content", field);
		}
	}

	/**
	 * 设置账号内容类型
	 *
	 * @param field
	 */
	public final void setContentType(String field) {
		if (dataSet != null) {
			dataSet.addColumn("content_type");
			if (dataSet.getRowCount() == 0)
				dataSet.appendRow();
			dataSet.putString("content_type", field);
		}
	}

	/**
	 * 返回字段：资产类别
	 *
	 * @return
	 */
	public final String getAssetType() {
		if (dataSet != null)
			return dataSet.getString("asset_type");
		return "";
	}

	/**
	 * 返回字段：错误号
	 *
	 * @return
	 */
	public final String getLoginErrorNo() {
		// Named getLoginErrorNo but reads the error_no column, distinct from getErrorInfo, which
		// reads error_info.
		if (dataSet != null)
			return dataSet.getString("error_no");
		return "";
	}

	/**
	 * 返回字段：初始化日期
	 *
	 * @return
	 */
	public final String getInitDate() {
		if (dataSet != null)
			return dataSet.getString("init_date");
		return "";
	}

	/**
	 * 返回字段：上次登录地区
	 *
	 * @return
	 */
	public final String getLastLoginRegion() {
		// The last_* getters read previous-login details only from the dataSet; each yields an
		// empty string without one.
		if (dataSet != null)
			return dataSet.getString("last_login_region");
		return "";
	}

	/**
	 * 返回字段：上次登录MAC地址
	 *
	 * @return
	 */
	public final String getLastMacAddr() {
		if (dataSet != null)
			return dataSet.getString("last_mac_addr");
		return "";
	}

	/**
	 * 返回字段：上次操作站点
	 *
	 * @return
	 */
	public final String getLastOpStation() {
		if (dataSet != null)
			return dataSet.getString("last_op_station");
		return "";
	}

	/** 返回字段：客户姓名 */
	public final String getClientName() {
		if (dataSet != null)
			return dataSet.getString("client_name");
		return "";
	}

	/** 返回字段：客户全称 */
	public final String getFullName() {
		if (dataSet != null)
			return dataSet.getString("full_name");
		return "";
	}

	/** 设置安全密码 */
	public final void setSafetyPassword(String field) {
		// safety_password follows the same add-column, first-row, put sequence as the other
		// setters.
		if (dataSet != null) {
			dataSet.addColumn("safety_password");
			if (dataSet.getRowCount() == 0)
				dataSet.appendRow();
			dataSet.putString("safety_password", field);
		}
	}
}
