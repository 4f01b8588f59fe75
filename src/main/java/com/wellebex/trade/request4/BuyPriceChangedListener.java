/*
 * Works with code 28009. The no-argument form starts an empty request, and the byte-array form
 * passes a buffer to TradeRequest and then sets that return code. Setters cover account content
 * and type, identity document, mobile number, input content and login fields. Each setter adds its
 * column, appends a row only if the set is empty, and writes into that single row. Getters read
 * fund_account, client_id and error_info, each returning an empty string when dataSet is null.
 */
package com.wellebex.trade.request4;

import com.wellebex.trade.message2.TradeRequest;

public final class BuyPriceChangedListener extends TradeRequest {
	public BuyPriceChangedListener() {
		super(28009);
	}

	public BuyPriceChangedListener(byte[] buf) {
		// Sets the return code to 28009, matching the no-argument constructor.
		super(buf);
		setReturnCode(28009);
	}

	/**
	 * 资金账户
	 */
	@Override
	public final String getFundAccount() {
		// This class has no fund_account setter, so the value read here comes from the data set's
		// existing contents, such as a decoded buffer.
		if (dataSet != null) {
			return dataSet.getString("fund_account");
		}
		return "";
	}

	/**
	 * 账号内容
	 */
	public final void setAccountContent(String accountContent) {
		if (dataSet != null) {
			dataSet.addColumn("account_content");
			// The row is appended only when the set is empty, so the setters share one row
			// whatever order they are called in.
			if (dataSet.getRowCount() == 0)
				dataSet.appendRow();
			dataSet.putString("account_content", accountContent);
		}
	}

	@Override
	public final String getErrorInfo() {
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
	 * 客户代码
	 */
	@Override
	public final String getClientId() {
		// client_id is likewise only read here, since this class overrides getClientId but not
		// setClientId.
		if (dataSet != null) {
			return dataSet.getString("client_id");
		}
		return "";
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
	 * 手机号
	 */
	public final void setMobiletelephone(String mobiletelephone) {
		// Writes mobiletelephone using the same guard, column and single-row sequence as the other
		// setters.
		if (dataSet != null) {
			dataSet.addColumn("mobiletelephone");
			if (dataSet.getRowCount() == 0)
				dataSet.appendRow();
			dataSet.putString("mobiletelephone", mobiletelephone);
		}
	}
}
