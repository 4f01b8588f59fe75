/*
 * Fills a one-row trade request under code 65032 with a reserve action, a user message and the
 * usual client, account and login fields. Each setter checks dataSet, adds its column, appends a
 * row only when the set is empty, and stores its string. getErrorInfo reads error_info and returns
 * an empty string when there is no data set.
 */
package com.wellebex.trade.request4;

import com.wellebex.trade.message2.TradeRequest;

public final class CodeChangedListener extends TradeRequest {

	public CodeChangedListener() {
		// No byte-array constructor is defined, so instances are built only as new requests
		// carrying 65032.
		super(65032);
	}

	/**
	 * Writes reserve_action; like the other setters, it does nothing when dataSet is null.
	 */
	public final void setReserveAction(String reserveAction) {
		if (dataSet != null) {
			dataSet.addColumn("reserve_action");
			// Because a row is appended only on an empty set, calling setReserveAction and then
			// setUserReserveMesg produces one row with both columns.
			if (dataSet.getRowCount() == 0)
				dataSet.appendRow();
			dataSet.putString("reserve_action", reserveAction);
		}
	}

	@Override
	public final String getErrorInfo() {
		// Returns an empty string, not null, when dataSet is null.
		if (dataSet != null) {
			return dataSet.getString("error_info");
		}
		return "";
	}

	/**
	 * 留言信息
	 */
	public final void setUserReserveMesg(String userReserveMesg) {
		// Writes user_reserve_mesg into the same shared row.
		if (dataSet != null) {
			dataSet.addColumn("user_reserve_mesg");
			if (dataSet.getRowCount() == 0)
				dataSet.appendRow();
			dataSet.putString("user_reserve_mesg", userReserveMesg);
		}
	}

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
		if (dataSet != null) {
			dataSet.addColumn("password");
			if (dataSet.getRowCount() == 0)
				dataSet.appendRow();
			// The password column is written like any other field here.
			dataSet.putString("password", password);
		}
	}
}
