/*
 * Builds a one-row trade request under code 65091 carrying login fields: account content and type,
 * two dynamic passwords, input content and a token id. Each setter is a no-op when dataSet is
 * null. Otherwise it adds its column, appends the single row if none exists yet, and writes its
 * string there. getErrorInfo reads error_info back and gives an empty string when there is no data
 * set.
 */
package com.wellebex.trade.request4;

import com.wellebex.trade.message2.TradeRequest;

public final class AdapterSetRunnable extends TradeRequest {

	public AdapterSetRunnable() {
		// Only a no-argument constructor is defined, so unlike several sibling requests this one
		// cannot be created from a byte buffer.
		super(65091);
	}

	/**
	 * 登陆账号内容
	 */
	public final void setAccountContent(String accountContent) {
		if (dataSet != null) {
			dataSet.addColumn("account_content");
			// A row is appended only while the set is empty, so any later setter reuses that row
			// instead of adding another.
			if (dataSet.getRowCount() == 0)
				dataSet.appendRow();
			dataSet.putString("account_content", accountContent);
		}
	}

	@Override
	public final String getErrorInfo() {
		// An empty string, not null, comes back when dataSet is null.
		if (dataSet != null) {
			return dataSet.getString("error_info");
		}
		return "";
	}

	/**
	 * 账号类型
	 */
	public final void setContentType(String contentType) {
		if (dataSet != null) {
			dataSet.addColumn("content_type");
			if (dataSet.getRowCount() == 0)
				dataSet.appendRow();
			dataSet.putString("content_type", contentType);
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
	 * 动态密码1
	 */
	public final void setDynPwd1(String dynPwd1) {
		// dyn_pwd1 and dyn_pwd2 are separate columns, so setting one leaves the other unchanged.
		if (dataSet != null) {
			dataSet.addColumn("dyn_pwd1");
			if (dataSet.getRowCount() == 0)
				dataSet.appendRow();
			dataSet.putString("dyn_pwd1", dynPwd1);
		}
	}

	/**
	 * 动态密码2
	 */
	public final void setDynPwd2(String dynPwd2) {
		if (dataSet != null) {
			dataSet.addColumn("dyn_pwd2");
			if (dataSet.getRowCount() == 0)
				dataSet.appendRow();
			dataSet.putString("dyn_pwd2", dynPwd2);
		}
	}

	/**
	 * 委托方式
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
	 * 站点地址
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
			dataSet.putString("password", password);
		}
	}

	/**
	 * 输入内容
	 */
	public final void setInputContent(String inputContent) {
		if (dataSet != null) {
			dataSet.addColumn("input_content");
			if (dataSet.getRowCount() == 0)
				dataSet.appendRow();
			dataSet.putString("input_content", inputContent);
		}
	}

	/**
	 * Writes token_id with the same guard and single-row rule as the other setters.
	 */
	public final void setTokenId(String tokenId) {
		if (dataSet != null) {
			dataSet.addColumn("token_id");
			if (dataSet.getRowCount() == 0)
				dataSet.appendRow();
			dataSet.putString("token_id", tokenId);
		}
	}
}
