/*
 * Sends code 28413 with a stock code and the usual session and login fields, then reads valid_date
 * back from the same inherited dataSet. Setters add their column and append a row only when none
 * exists, so the fields share one row in any call order. On a null dataSet the setters do nothing
 * and getValidDate returns an empty string.
 */
package com.wellebex.trade.request4;

import com.wellebex.trade.message2.TradeRequest;

/**
 * 取账户有效期 请求
 */
public final class ValidDateRequest extends TradeRequest {

	/**
	 * 构造 请求对象
	 */
	public ValidDateRequest() {
		super(28413);
	}

	/**
	 * 使用原始通讯电文构造 请求对象
	 */
	public ValidDateRequest(byte[] buf) {
		// The superclass parses the raw bytes, then return code 28413 is set to match the no-arg
		// constructor.
		super(buf);
		// 28413
		setReturnCode(28413);
	}

    /**
	 * 设置 会话号
	 */
	@Override
	public final void setSessionNo(String sessionNo) {
		if (dataSet != null) {
			dataSet.addColumn("SessionNo");
			// SessionNo keeps its mixed-case spelling, unlike the other columns.
			if (dataSet.getRowCount() == 0) {
				dataSet.appendRow();
			}
			dataSet.putString("SessionNo", sessionNo);
		}
	}

	/**
	 * 设置 证券代码
	 */
	public final void setStockCode(String stockCode) {
		// Apart from the session and login fields, the stock code is the only field this class
		// sets.
		if (dataSet != null) {
			dataSet.addColumn("stock_code");
			if (dataSet.getRowCount() == 0) {
				dataSet.appendRow();
			}
			dataSet.putString("stock_code", stockCode);
		}
	}

	/**
	 * 设置 营业部代码
	 */
	@Override
	public final void setBranchNo(String branchNo) {
		if (dataSet != null) {
			dataSet.addColumn("branch_no");
			if (dataSet.getRowCount() == 0) {
				dataSet.appendRow();
			}
			dataSet.putString("branch_no", branchNo);
		}
	}

	/**
	 * 设置 客户号
	 */
	@Override
	public final void setClientId(String clientId) {
		if (dataSet != null) {
			dataSet.addColumn("client_id");
			if (dataSet.getRowCount() == 0) {
				dataSet.appendRow();
			}
			dataSet.putString("client_id", clientId);
		}
	}

	/**
	 * 设置 委托安全方式
	 */
	@Override
	public final void setEntrustSafety(String entrustSafety) {
		if (dataSet != null) {
			dataSet.addColumn("entrust_safety");
			if (dataSet.getRowCount() == 0) {
				dataSet.appendRow();
			}
			dataSet.putString("entrust_safety", entrustSafety);
		}
	}

	/**
	 * 设置 资金账号
	 */
	@Override
	public final void setFundAccount(String fundAccount) {
		if (dataSet != null) {
			dataSet.addColumn("fund_account");
			if (dataSet.getRowCount() == 0) {
				dataSet.appendRow();
			}
			dataSet.putString("fund_account", fundAccount);
		}
	}

	/**
	 * 设置 委托方式
	 */
	@Override
	public final void setOpEntrustWay(String opEntrustWay) {
		if (dataSet != null) {
			dataSet.addColumn("op_entrust_way");
			if (dataSet.getRowCount() == 0) {
				dataSet.appendRow();
			}
			dataSet.putString("op_entrust_way", opEntrustWay);
		}
	}

	/**
	 * 获取 有效期
	 */
	public final String getValidDate() {
		if (dataSet != null) {
			// valid_date is the same column that ReserveBalanceRequest writes through
			// setValidDate; here it is only read.
			return dataSet.getString("valid_date");
		} else {
			return "";
		}
	}

	/**
	 * 设置 站点地址
	 */
	@Override
	public final void setOpStation(String opStation) {
		if (dataSet != null) {
			dataSet.addColumn("op_station");
			if (dataSet.getRowCount() == 0) {
				dataSet.appendRow();
			}
			dataSet.putString("op_station", opStation);
		}
	}

	/**
	 * 设置 密码
	 */
	@Override
	public final void setPassword(String password) {
		if (dataSet != null) {
			dataSet.addColumn("password");
			if (dataSet.getRowCount() == 0) {
				dataSet.appendRow();
			}
			dataSet.putString("password", password);
		}
	}

}
