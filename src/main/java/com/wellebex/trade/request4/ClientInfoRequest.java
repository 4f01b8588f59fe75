/*
 * Builds message 415 with a handful of identifying setters, then exposes many getters that read
 * client details from the same dataSet table. Setters add their column, append a row only if the
 * table is empty, and store the string. Each getter returns "" when dataSet is null and otherwise
 * returns what getString gives for its column. No getter has a matching setter in this class, so
 * those columns come only from what the dataSet already holds.
 */
package com.wellebex.trade.request4;

import com.wellebex.trade.message2.TradeRequest;

/**
 * 交易类请求消息（ClientInfo 415 客户信息）<br>
 * 
 */
public final class ClientInfoRequest extends TradeRequest {

	public ClientInfoRequest() {
		super(415);
	}

	public ClientInfoRequest(byte[] sBuffer) {
		// The return code is set after super so that both constructors carry 415.
		super(sBuffer);
		// 设置通信消息类型
		setReturnCode(415);
	}

	// mobiletelephone
	public final String getMobiletelephone() {
		// "" is the result whenever dataSet is null. All the getters in this class use the same
		// pattern.
		String temp = "";
		if (dataSet != null) {
			temp = dataSet.getString("mobiletelephone");
		}

		return temp;
	}

	// organ_prop
	public final String getOrganProp() {
		String temp = "";
		if (dataSet != null) {
			temp = dataSet.getString("organ_prop");
		}

		return temp;
	}

	// phonecode
	public final String getPhonecode() {
		String temp = "";
		if (dataSet != null) {
			temp = dataSet.getString("phonecode");
		}

		return temp;
	}

	// zipcode
	public final String getZipcode() {
		String temp = "";
		if (dataSet != null) {
			temp = dataSet.getString("zipcode");
		}

		return temp;
	}

	// error_info
	@Override
	public final String getErrorInfo() {
		String temp = "";
		if (dataSet != null) {
			temp = dataSet.getString("error_info");
		}

		return temp;
	}

	// branch_no
	@Override
	public final void setBranchNo(String value) {
		if (dataSet != null) {
			dataSet.addColumn("branch_no");
			// 如果结果集中没有数据
			if (dataSet.getRowCount() == 0) {
				// With an empty table this creates the single row the request uses; later setters
				// find a count of 1 and only add columns.
				dataSet.appendRow();
			}

			dataSet.putString("branch_no", value);
		}

	}

	// fund_account
	@Override
	public final void setFundAccount(String value) {
		if (dataSet != null) {
			dataSet.addColumn("fund_account");
			// 如果结果集中没有数据
			if (dataSet.getRowCount() == 0) {
				dataSet.appendRow();
			}

			dataSet.putString("fund_account", value);
		}

	}

	// op_entrust_way
	@Override
	public final void setOpEntrustWay(String value) {
		if (dataSet != null) {
			dataSet.addColumn("op_entrust_way");
			// 如果结果集中没有数据
			if (dataSet.getRowCount() == 0) {
				dataSet.appendRow();
			}

			dataSet.putString("op_entrust_way", value);
		}

	}

	// account_data
	public final String getAccountData() {
		// Returned as stored. This class does not split or interpret the account_data string.
		String temp = "";
		if (dataSet != null) {
			temp = dataSet.getString("account_data");
		}

		return temp;
	}

	// op_station
	@Override
	public final void setOpStation(String value) {
		if (dataSet != null) {
			dataSet.addColumn("op_station");
			// 如果结果集中没有数据
			if (dataSet.getRowCount() == 0) {
				dataSet.appendRow();
			}

			dataSet.putString("op_station", value);
		}

	}

	// password
	@Override
	public final void setPassword(String value) {
		if (dataSet != null) {
			dataSet.addColumn("password");
			// 如果结果集中没有数据
			if (dataSet.getRowCount() == 0) {
				dataSet.appendRow();
			}

			dataSet.putString("password", value);
		}

	}

	// address
	public final String getAddress() {
		String temp = "";
		if (dataSet != null) {
			temp = dataSet.getString("address");
		}

		return temp;
	}

	// client_name
	public final String getClientName() {
		String temp = "";
		if (dataSet != null) {
			temp = dataSet.getString("client_name");
		}

		return temp;
	}

	// e_mail
	public final String getEMail() {
		// Reads the column e_mail with its underscore; the method name drops it.
		String temp = "";
		if (dataSet != null) {
			temp = dataSet.getString("e_mail");
		}

		return temp;
	}

	// id_address
	public final String getIdAddress() {
		String temp = "";
		if (dataSet != null) {
			temp = dataSet.getString("id_address");
		}

		return temp;
	}

	// id_kind
	public final String getIdKind() {
		String temp = "";
		if (dataSet != null) {
			temp = dataSet.getString("id_kind");
		}

		return temp;
	}

	// id_no
	public final String getIdNo() {
		String temp = "";
		if (dataSet != null) {
			temp = dataSet.getString("id_no");
		}

		return temp;
	}

}
