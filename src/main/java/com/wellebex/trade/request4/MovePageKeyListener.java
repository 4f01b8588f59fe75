/*
 * Uses code 240 both for a new request and when built from a byte buffer. Setters add their
 * column, append a row only when the set is empty, and write into that single row. Session,
 * corporate risk level, client, safety, station and password fields are covered, and getErrorInfo
 * reads error_info or returns an empty string without a data set.
 */
package com.wellebex.trade.request4;

import com.wellebex.trade.message2.TradeRequest;

public final class MovePageKeyListener extends TradeRequest {

	public MovePageKeyListener() {
		super(240);
	}

	public MovePageKeyListener(byte[] buf) {
		super(buf);
		// Sets the return code to the same 240 the no-argument constructor passes.
		setReturnCode(240);
	}

	/**
	 * 委托方式
	 */
	@Override
	public final void setOpEntrustWayLegacy(String opEntrustWayLegacy) {
		// Despite the method name, the value is written under the entrust_way key, not
		// op_entrust_way.
		if (dataSet != null) {
			dataSet.addColumn("entrust_way");
			if (dataSet.getRowCount() == 0){
				dataSet.appendRow();
			}
			dataSet.putString("entrust_way", opEntrustWayLegacy);
		}
	}

	/**
	 * 会话序号
	 */
	@Override
	public final void setSessionNo(String sessionNo) {
		if (dataSet != null) {
			// Uses the snake_case key session_no, whereas some sibling requests write SessionNo.
			dataSet.addColumn("session_no");
			if (dataSet.getRowCount() == 0){
				dataSet.appendRow();
			}
			dataSet.putString("session_no", sessionNo);
		}
	}

	/**
	 * 公司风险等级
	 */
	public final void setCorpRiskLevel(String corpRiskLevel) {
		if (dataSet != null) {
			dataSet.addColumn("corp_risk_level");
			// Appending only on an empty set keeps a single row, whichever setter runs first.
			if (dataSet.getRowCount() == 0){
				dataSet.appendRow();
			}
			dataSet.putString("corp_risk_level", corpRiskLevel);
		}
	}

	@Override
	public final String getErrorInfo() {
		// Yields an empty string rather than null when dataSet is null.
		if (dataSet != null) {
			return dataSet.getString("error_info");
		}
		return "";
	}

	@Override
	public final void setBranchNo(String branchNo) {
		if (dataSet != null) {
			dataSet.addColumn("branch_no");
			if (dataSet.getRowCount() == 0){
				dataSet.appendRow();
			}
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
			if (dataSet.getRowCount() == 0){
				dataSet.appendRow();
			}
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
			if (dataSet.getRowCount() == 0){
				dataSet.appendRow();
			}
			dataSet.putString("entrust_safety", entrustSafety);
		}
	}

	/**
	 * 操作站点
	 */
	@Override
	public final void setOpStation(String opStation) {
		if (dataSet != null) {
			dataSet.addColumn("op_station");
			if (dataSet.getRowCount() == 0){
				dataSet.appendRow();
			}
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
			if (dataSet.getRowCount() == 0){
				dataSet.appendRow();
			}
			dataSet.putString("password", password);
		}
	}

}
