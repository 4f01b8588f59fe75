/*
 * Carries code 407 in both constructors: the no-argument form starts an empty request, and the
 * byte-array form hands a buffer to TradeRequest and then sets the return code. Setters add their
 * column, append a row only when none exists, and store the value. Getters read a named column,
 * including several that no setter here writes, such as stock_account, seat_no, holder_rights,
 * main_flag and the two agreement statuses. With a null dataSet, setters do nothing and getters
 * return an empty string.
 */
package com.wellebex.trade.request4;

import com.wellebex.trade.message2.TradeRequest;

public final class AmountChangedListener extends TradeRequest {

	public AmountChangedListener() {
		super(407);
	}

	public AmountChangedListener(byte[] buf) {
		// The buffer is passed to the superclass first, and setReturnCode then applies the same
		// 407 that the no-argument constructor uses.
		super(buf);
		setReturnCode(407);
	}

	/**
	 * 交易市場
	 */
	@Override
	public final void setExchangeType(String exchangeType) {
		if (dataSet != null) {
			dataSet.addColumn("exchange_type");
			if (dataSet.getRowCount() == 0)
				dataSet.appendRow();
			dataSet.putString("exchange_type", exchangeType);
		}
	}

	/**
	 * 会话序号
	 */
	@Override
	public final void setSessionNo(String sessionNo) {
		if (dataSet != null) {
			// The column key is SessionNo in mixed case, unlike the snake_case keys of the other
			// setters here, so anything reading this field must use that exact spelling.
			dataSet.addColumn("SessionNo");
			if (dataSet.getRowCount() == 0)
				dataSet.appendRow();
			dataSet.putString("SessionNo", sessionNo);
		}
	}

	/**
	 * 资金账号
	 */
	@Override
	public final String getFundAccount() {
		// Uses the same fund_account key that setFundAccount writes, and returns an empty string
		// when dataSet is null.
		if (dataSet != null) {
			return dataSet.getString("fund_account");
		}
		return "";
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
	 * 交易市场
	 */
	public final String getExchangeType() {
		// Reads exchange_type, the key that setExchangeType writes.
		if (dataSet != null) {
			return dataSet.getString("exchange_type");
		}
		return "";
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
	 * 退市协议签署状态
	 */
	public final String getDelistAgreementStatus() {
		// No setter in this class writes delist_agreement_status or the columns read by the
		// getters below. Their values come from whatever already filled the data set, such as a
		// buffer given to the byte-array constructor.
		if (dataSet != null) {
			return dataSet.getString("delist_agreement_status");
		}
		return "";
	}

	/**
	 * 股东权限
	 */
	public final String getHolderRights() {
		if (dataSet != null) {
			return dataSet.getString("holder_rights");
		}
		return "";
	}

	/**
	 * 主备标志
	 */
	public final String getMainFlag() {
		if (dataSet != null) {
			return dataSet.getString("main_flag");
		}
		return "";
	}

	/**
	 * 风险协议签署状态
	 */
	public final String getRiskAgreementStatus() {
		if (dataSet != null) {
			return dataSet.getString("risk_agreement_status");
		}
		return "";
	}

	/**
	 * 席位代码
	 */
	public final String getSeatNo() {
		if (dataSet != null) {
			return dataSet.getString("seat_no");
		}
		return "";
	}

	/**
	 * 股东账号
	 */
	public final String getStockAccount() {
		if (dataSet != null) {
			return dataSet.getString("stock_account");
		}
		return "";
	}
}
