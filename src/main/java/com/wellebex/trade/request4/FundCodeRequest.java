/*
 * Builds message 7476 from fund code, fund company, several account fields and session and
 * operator details, all as columns of one dataSet row. Each setter adds its column, appends a row
 * only if the table is empty, and stores the value. The class has setters only and never reads a
 * field back. Every setter does nothing while dataSet is null.
 */
package com.wellebex.trade.request4;

import com.wellebex.trade.message2.TradeRequest;

/**
 * 交易类请求消息（FundCode 7476 提取基金交易代码）<br>
 * 
 */
public final class FundCodeRequest extends TradeRequest {

	public FundCodeRequest() {
		super(7476);
	}

	public FundCodeRequest(byte[] sBuffer) {
		// The return code is set after super so that buffer-built instances also carry 7476.
		super(sBuffer);
		// 设置通信消息类型
		setReturnCode(7476);
	}

	// SessionNo
	@Override
	public final void setSessionNo(String value) {
		if (dataSet != null) {
			// Column and value both use the literal SessionNo, which differs in style from the
			// snake_case keys in this class.
			dataSet.addColumn("SessionNo");
			// 如果结果集中没有数据
			if (dataSet.getRowCount() == 0) {
				dataSet.appendRow();
			}

			dataSet.putString("SessionNo", value);
		}

	}

	// fund_code
	public final void setFundCode(String value) {
		if (dataSet != null) {
			dataSet.addColumn("fund_code");
			// 如果结果集中没有数据
			if (dataSet.getRowCount() == 0) {
				// appendRow runs only on a count of 0. Trace: setFundCode then setFundCompany on
				// an empty table gives one row holding both columns, not two rows.
				dataSet.appendRow();
			}

			dataSet.putString("fund_code", value);
		}

	}

	// fund_company
	public final void setFundCompany(String value) {
		if (dataSet != null) {
			dataSet.addColumn("fund_company");
			// 如果结果集中没有数据
			if (dataSet.getRowCount() == 0) {
				dataSet.appendRow();
			}

			dataSet.putString("fund_company", value);
		}

	}

	// branch_no
	@Override
	public final void setBranchNo(String value) {
		if (dataSet != null) {
			dataSet.addColumn("branch_no");
			// 如果结果集中没有数据
			if (dataSet.getRowCount() == 0) {
				dataSet.appendRow();
			}

			dataSet.putString("branch_no", value);
		}

	}

	// client_id
	@Override
	public final void setClientId(String value) {
		if (dataSet != null) {
			dataSet.addColumn("client_id");
			// 如果结果集中没有数据
			if (dataSet.getRowCount() == 0) {
				dataSet.appendRow();
			}

			dataSet.putString("client_id", value);
		}

	}

	// entrust_safety
	@Override
	public final void setEntrustSafety(String value) {
		if (dataSet != null) {
			dataSet.addColumn("entrust_safety");
			// 如果结果集中没有数据
			if (dataSet.getRowCount() == 0) {
				dataSet.appendRow();
			}

			dataSet.putString("entrust_safety", value);
		}

	}

	// fund_account
	@Override
	public final void setFundAccount(String value) {
		if (dataSet != null) {
			dataSet.addColumn("fund_account");
			// 如果结果集中没有数据
			if (dataSet.getRowCount() == 0) {
				dataSet.appendRow();
			}

			dataSet.putString("fund_account", value);
		}

	}

	// stock_account
	public final void setStockAccount(String value) {
		// stock_account and trans_account are separate columns; each setter adds only its own.
		if (dataSet != null) {
			dataSet.addColumn("stock_account");
			// 如果结果集中没有数据
			if (dataSet.getRowCount() == 0) {
				dataSet.appendRow();
			}

			dataSet.putString("stock_account", value);
		}

	}

	// trans_account
	public final void setTransAccount(String value) {
		if (dataSet != null) {
			dataSet.addColumn("trans_account");
			// 如果结果集中没有数据
			if (dataSet.getRowCount() == 0) {
				dataSet.appendRow();
			}

			dataSet.putString("trans_account", value);
		}

	}

	// op_entrust_way
	@Override
	public final void setOpEntrustWay(String value) {
		if (dataSet != null) {
			dataSet.addColumn("op_entrust_way");
			// 如果结果集中没有数据
			if (dataSet.getRowCount() == 0) {
				dataSet.appendRow();
			}

			dataSet.putString("op_entrust_way", value);
		}

	}

	// op_station
	@Override
	public final void setOpStation(String value) {
		if (dataSet != null) {
			dataSet.addColumn("op_station");
			// 如果结果集中没有数据
			if (dataSet.getRowCount() == 0) {
				dataSet.appendRow();
			}

			dataSet.putString("op_station", value);
		}

	}

	// password
	@Override
	public final void setPassword(String value) {
		if (dataSet != null) {
			// Each call repeats addColumn for password. Calling a setter twice therefore runs
			// addColumn again before the new value is written.
			dataSet.addColumn("password");
			// 如果结果集中没有数据
			if (dataSet.getRowCount() == 0) {
				dataSet.appendRow();
			}

			dataSet.putString("password", value);
		}

	}

}
