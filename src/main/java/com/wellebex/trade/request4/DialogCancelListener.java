/*
 * Uses code 403 both for a new request and when built from a byte buffer. Setters load stock code,
 * stock account, position string, session, exchange and login fields into one row: each adds its
 * column, appends a row if the set is empty, and writes its value. Getters read stock_code,
 * enable_amount, seat and stock_name, returning an empty string when dataSet is null. Only
 * stock_code is both written and read by this class.
 */
package com.wellebex.trade.request4;

import com.wellebex.trade.message2.TradeRequest;

public final class DialogCancelListener extends TradeRequest {

	public DialogCancelListener() {
		super(403);
	}

	public DialogCancelListener(byte[] buf) {
		super(buf);
		// The buffer goes to TradeRequest first, and the return code is then set to the same 403
		// the no-argument constructor uses.
		setReturnCode(403);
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
			// The key is SessionNo in mixed case, unlike the snake_case keys of the other setters,
			// so readers must match that spelling exactly.
			dataSet.addColumn("SessionNo");
			if (dataSet.getRowCount() == 0)
				dataSet.appendRow();
			dataSet.putString("SessionNo", sessionNo);
		}
	}

	/**
	 * 定位串
	 */
	public final void setPositionStr(String positionStr) {
		if (dataSet != null) {
			dataSet.addColumn("position_str");
			// position_str is written like the other fields. Its content is passed through
			// unchanged by this setter.
			if (dataSet.getRowCount() == 0)
				dataSet.appendRow();
			dataSet.putString("position_str", positionStr);
		}
	}

	/**
	 * 股东帐号
	 */
	public final void setStockAccount(String stockAccount) {
		if (dataSet != null) {
			dataSet.addColumn("stock_account");
			if (dataSet.getRowCount() == 0)
				dataSet.appendRow();
			dataSet.putString("stock_account", stockAccount);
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
	 * 证券代码
	 */
	public final void setStockCode(String stockCode) {
		if (dataSet != null) {
			dataSet.addColumn("stock_code");
			// addColumn runs on every call before the write, and the row is appended only if the
			// set is empty.
			if (dataSet.getRowCount() == 0)
				dataSet.appendRow();
			dataSet.putString("stock_code", stockCode);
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
	 * 证券代码
	 */
	public final String getStockCode() {
		// Reads stock_code, the same key setStockCode writes.
		if (dataSet != null) {
			return dataSet.getString("stock_code");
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
	 * 可用数量
	 */
	public final String getEnableAmount() {
		// No setter here writes enable_amount, seat or stock_name. These getters read values
		// already present in the data set, for example from a buffer given to the byte-array
		// constructor.
		if (dataSet != null) {
			return dataSet.getString("enable_amount");
		}
		return "";
	}

	/**
	 * 席位代码
	 */
	public final String getSeat() {
		if (dataSet != null) {
			return dataSet.getString("seat");
		}
		return "";
	}

	/**
	 * 证券名称
	 */
	public final String getStockName() {
		if (dataSet != null) {
			return dataSet.getString("stock_name");
		}
		return "";
	}
}
