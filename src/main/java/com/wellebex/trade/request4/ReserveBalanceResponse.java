/*
 * Fills a message for code 511 with the same setters and column names as ReserveBalanceRequest.
 * Only setters and a no-arg constructor exist, so nothing is read back through this class and it
 * cannot be built from raw bytes. On a null dataSet each setter does nothing. Otherwise a setter
 * adds its column, appends a row only if there are none yet, and puts the value, so all fields
 * share one row.
 */
package com.wellebex.trade.request4;

import com.wellebex.trade.message2.TradeRequest;

/**
 * 预留款 应答
 */
public final class ReserveBalanceResponse extends TradeRequest {

	/**
	 * 构造 应答对象
	 */
	public ReserveBalanceResponse() {
		// The no-arg constructor passes 511 to the superclass, and with no byte[] constructor,
		// this is the only code that construction supplies.
		super(511);
	}

    /**
	 * 设置 会话号
	 */
	@Override
	public final void setSessionNo(String sessionNo) {
		if (dataSet != null) {
			dataSet.addColumn("SessionNo");
			if (dataSet.getRowCount() == 0) {
				dataSet.appendRow();
			}
			dataSet.putString("SessionNo", sessionNo);
		}
	}

	/**
	 * 设置 预留款金额
	 */
	public final void setReserveBalance(String reserveBalance) {
		// The value is stored verbatim as a string, so "500" and "500.00" reach the data set as
		// different values.
		if (dataSet != null) {
			dataSet.addColumn("reserve_balance");
			// Only the first setter called finds zero rows and appends one; the rest reuse that
			// row.
			if (dataSet.getRowCount() == 0) {
				dataSet.appendRow();
			}
			dataSet.putString("reserve_balance", reserveBalance);
		}
	}

	/**
	 * 设置 证券代码
	 */
	public final void setStockCode(String stockCode) {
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
	 * 设置 有效期
	 */
	public final void setValidDate(String validDate) {
		if (dataSet != null) {
			dataSet.addColumn("valid_date");
			if (dataSet.getRowCount() == 0) {
				dataSet.appendRow();
			}
			dataSet.putString("valid_date", validDate);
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
