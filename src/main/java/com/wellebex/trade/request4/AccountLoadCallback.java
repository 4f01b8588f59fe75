/*
 * Fills a one-row trade request under code 65040 with identity, account and login fields, one
 * named column at a time. Each setter first checks the inherited dataSet, declares its column,
 * appends a row only if the set is still empty, and then stores the string. Setters can therefore
 * be called in any order, and all of them write to the same single row. When dataSet is null,
 * every setter does nothing and getErrorInfo returns an empty string.
 */
package com.wellebex.trade.request4;

import com.wellebex.trade.message2.TradeRequest;

public final class AccountLoadCallback extends TradeRequest {

	public AccountLoadCallback() {
		// Only this no-argument constructor exists, so every instance carries code 65040 and none
		// is built from a byte buffer.
		super(65040);
	}

	/**
	 * 认证类型
	 */
	public final void setAuthCodeType(String authCodeType) {
		// A null dataSet makes this a silent no-op, so the value is dropped and no error is
		// raised.
		if (dataSet != null) {
			dataSet.addColumn("auth_code_type");
			// Only the first setter to run on an empty set appends a row. For example, setIdKind
			// followed by setIdNo yields one row holding both id_kind and id_no, not two rows.
			if (dataSet.getRowCount() == 0)
				dataSet.appendRow();
			dataSet.putString("auth_code_type", authCodeType);
		}
	}

	/**
	 * 错误信息
	 */
	@Override
	public final String getErrorInfo() {
		// Returns an empty string rather than null when there is no data set, so callers cannot
		// tell that case from an empty error_info value.
		if (dataSet != null) {
			return dataSet.getString("error_info");
		}
		return "";
	}

	/**
	 * 证件类型
	 */
	public final void setIdKind(String idKind) {
		if (dataSet != null) {
			dataSet.addColumn("id_kind");
			if (dataSet.getRowCount() == 0)
				dataSet.appendRow();
			dataSet.putString("id_kind", idKind);
		}
	}

	/**
	 * Follows the same column, row and value sequence as the other setters, writing branch_no; it
	 * replaces the TradeRequest version.
	 */
	@Override
	public final void setBranchNo(String branchNo) {
		if (dataSet != null) {
			dataSet.addColumn("branch_no");
			if (dataSet.getRowCount() == 0)
				dataSet.appendRow();
			dataSet.putString("branch_no", branchNo);
		}
	}

	/**
	 * 客户代码
	 */
	@Override
	public final void setClientId(String clientId) {
		if (dataSet != null) {
			dataSet.addColumn("client_id");
			if (dataSet.getRowCount() == 0)
				dataSet.appendRow();
			dataSet.putString("client_id", clientId);
		}
	}

	/**
	 * 委托安全级信息
	 */
	@Override
	public final void setEntrustSafety(String entrustSafety) {
		if (dataSet != null) {
			dataSet.addColumn("entrust_safety");
			if (dataSet.getRowCount() == 0)
				dataSet.appendRow();
			dataSet.putString("entrust_safety", entrustSafety);
		}
	}

	/**
	 * 资金账户
	 */
	@Override
	public final void setFundAccount(String fundAccount) {
		if (dataSet != null) {
			dataSet.addColumn("fund_account");
			if (dataSet.getRowCount() == 0)
				dataSet.appendRow();
			dataSet.putString("fund_account", fundAccount);
		}
	}

	/**
	 * 证件号码
	 */
	public final void setIdNo(String idNo) {
		if (dataSet != null) {
			dataSet.addColumn("id_no");
			if (dataSet.getRowCount() == 0)
				dataSet.appendRow();
			dataSet.putString("id_no", idNo);
		}
	}

	/**
	 * 手机号
	 */
	public final void setMobiletelephone(String mobiletelephone) {
		if (dataSet != null) {
			dataSet.addColumn("mobiletelephone");
			if (dataSet.getRowCount() == 0)
				dataSet.appendRow();
			dataSet.putString("mobiletelephone", mobiletelephone);
		}
	}

	/**
	 * 操作方式
	 */
	@Override
	public final void setOpEntrustWay(String opEntrustWay) {
		if (dataSet != null) {
			dataSet.addColumn("op_entrust_way");
			if (dataSet.getRowCount() == 0)
				dataSet.appendRow();
			dataSet.putString("op_entrust_way", opEntrustWay);
		}
	}

	/**
	 * 操作站点
	 */
	@Override
	public final void setOpStation(String opStation) {
		if (dataSet != null) {
			dataSet.addColumn("op_station");
			if (dataSet.getRowCount() == 0)
				dataSet.appendRow();
			dataSet.putString("op_station", opStation);
		}
	}

	/**
	 * 密码
	 */
	@Override
	public final void setPassword(String password) {
		// Follows the same path as every other setter; the password goes into its own password
		// column in the shared row.
		if (dataSet != null) {
			dataSet.addColumn("password");
			if (dataSet.getRowCount() == 0)
				dataSet.appendRow();
			dataSet.putString("password", password);
		}
	}
}
