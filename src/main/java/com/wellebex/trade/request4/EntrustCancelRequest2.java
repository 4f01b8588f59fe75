/*
 * Builds message 304 to cancel an entrust, identified by entrust_no together with account, session
 * and exchange fields, all stored in the inherited dataSet. Each setter adds its column, appends
 * the first row only when the table is empty, then writes the value. The only constructor is the
 * no-arg one, so this class has no byte-buffer form. error_info is the only field read back, as ""
 * when dataSet is null.
 */
package com.wellebex.trade.request4;

import com.wellebex.trade.message2.TradeRequest;

/**
 * 交易类请求消息（EntrustCancel2 304 撤单委托）<br>
 * 
 */
public final class EntrustCancelRequest2 extends TradeRequest {

	public EntrustCancelRequest2() {
		// This is the sole constructor, so return code 304 is never set here from a buffer.
		super(304);
	}

	// exchange_type
	@Override
	public final void setExchangeType(String value) {
		if (dataSet != null) {
			dataSet.addColumn("exchange_type");
			// 如果结果集中没有数据
			if (dataSet.getRowCount() == 0) {
				dataSet.appendRow();
			}

			dataSet.putString("exchange_type", value);
		}

	}

	// SessionNo
	@Override
	public final void setSessionNo(String value) {
		if (dataSet != null) {
			// Uses the mixed-case key SessionNo for both the column and the value.
			dataSet.addColumn("SessionNo");
			// 如果结果集中没有数据
			if (dataSet.getRowCount() == 0) {
				dataSet.appendRow();
			}

			dataSet.putString("SessionNo", value);
		}

	}

	// stock_account
	public final void setStockAccount(String value) {
		if (dataSet != null) {
			dataSet.addColumn("stock_account");
			// 如果结果集中没有数据
			if (dataSet.getRowCount() == 0) {
				dataSet.appendRow();
			}

			dataSet.putString("stock_account", value);
		}

	}

	// error_info
	@Override
	public final String getErrorInfo() {
		// Defaults to "" so callers never see null when dataSet is null.
		String temp = "";
		if (dataSet != null) {
			temp = dataSet.getString("error_info");
		}

		return temp;
	}

	// entrust_no
	public final void setEntrustNo(String value) {
		if (dataSet != null) {
			// The entrust number is stored as a string exactly as passed; no format check happens
			// here.
			dataSet.addColumn("entrust_no");
			// 如果结果集中没有数据
			if (dataSet.getRowCount() == 0) {
				dataSet.appendRow();
			}

			dataSet.putString("entrust_no", value);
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
				// The first setter to run on an empty table appends the row; the order of setter
				// calls does not change the single-row result.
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
			dataSet.addColumn("password");
			// 如果结果集中没有数据
			if (dataSet.getRowCount() == 0) {
				dataSet.appendRow();
			}

			dataSet.putString("password", value);
		}

	}

}
