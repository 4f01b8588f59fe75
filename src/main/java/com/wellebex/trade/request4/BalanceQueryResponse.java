/*
 * Builds and reads a single-row message for code 513 on top of the dataSet inherited from
 * TradeRequest. Setters store login, account and session fields. Getters read back the client id
 * and the reserve balance, stock code and valid date columns. Each setter adds its named column,
 * appends a row only while the set is empty, then stores the string, so setters may run in any
 * order and still share one row. Every member checks dataSet for null first: a setter then does
 * nothing and a getter returns an empty string.
 */
package com.wellebex.trade.request4;

import com.wellebex.trade.message2.TradeRequest;

/**
 * 预留款查询 请求
 */
public final class BalanceQueryResponse extends TradeRequest {

	/**
	 * 构造 请求对象
	 */
	public BalanceQueryResponse() {
		super(513);
	}

	/**
	 * 使用原始通讯电文构造 请求对象
	 */
	public BalanceQueryResponse(byte[] buf) {
		// The raw bytes are parsed by the superclass, then the return code is set to 513, the same
		// value the no-arg constructor passes up, so both ways of building the object carry the
		// same code.
		super(buf);
		// 513
		setReturnCode(513);
	}

    /**
	 * 设置 会话号
	 */
	@Override
	public final void setSessionNo(String sessionNo) {
		if (dataSet != null) {
			dataSet.addColumn("SessionNo");
			// A row is appended only when the count is zero, which keeps every setter on one row:
			// the first setter called creates it, and later ones see a count of 1 and skip
			// straight to the put.
			if (dataSet.getRowCount() == 0) {
				dataSet.appendRow();
			}
			dataSet.putString("SessionNo", sessionNo);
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
	 * 获取 客户号
	 */
	@Override
	public final String getClientId() {
		if (dataSet != null) {
			return dataSet.getString("client_id");
		} else {
			return "";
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
	 * 获取 预留款可用余额
	 */
	public final String getReserveBalance() {
		if (dataSet != null) {
			return dataSet.getString("reserve_balance");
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

	/**
	 * 获取 股票代码
	 */
	public final String getStockCode() {
		if (dataSet != null) {
			return dataSet.getString("stock_code");
		} else {
			return "";
		}
	}

	/**
	 * 获取 有效期
	 */
	public final String getValidDate() {
		if (dataSet != null) {
			return dataSet.getString("valid_date");
		} else {
			return "";
		}
	}

}
