/*
 * Builds message 28414 for a fund-flow history query over a date range, using setters that add
 * their column, append a row only if the table is empty, and store the string. getFundAccount and
 * getClientId read back the same columns that setFundAccount and setClientId write, returning ""
 * when dataSet is null. Only a no-arg constructor exists, so there is no byte-buffer form.
 */
package com.wellebex.trade.request4;

import com.wellebex.trade.message2.TradeRequest;

/**
 * 交易类请求消息（FundFlow 28414 资金流水历史查询）<br>
 * 
 */
public final class FundFlowRequest extends TradeRequest {

	public FundFlowRequest() {
		// This is the only constructor; return code 28414 is never set from a buffer here.
		super(28414);
	}

	// SessionNo
	@Override
	public final void setSessionNo(String value) {
		if (dataSet != null) {
			dataSet.addColumn("SessionNo");
			// 如果结果集中没有数据
			if (dataSet.getRowCount() == 0) {
				dataSet.appendRow();
			}

			dataSet.putString("SessionNo", value);
		}

	}

	// fund_account
	@Override
	public final String getFundAccount() {
		// Reads the fund_account column that setFundAccount below writes, so a value set earlier
		// on the same object is what this looks up.
		String temp = "";
		if (dataSet != null) {
			temp = dataSet.getString("fund_account");
		}

		return temp;
	}

	// begin_date
	public final void setBeginDate(String value) {
		if (dataSet != null) {
			// begin_date and end_date are stored as the strings given; this class does no date
			// parsing or range check.
			dataSet.addColumn("begin_date");
			// 如果结果集中没有数据
			if (dataSet.getRowCount() == 0) {
				// Trace: setBeginDate then setEndDate on an empty table gives one appended row
				// holding both dates.
				dataSet.appendRow();
			}

			dataSet.putString("begin_date", value);
		}

	}

	// end_date
	public final void setEndDate(String value) {
		if (dataSet != null) {
			dataSet.addColumn("end_date");
			// 如果结果集中没有数据
			if (dataSet.getRowCount() == 0) {
				dataSet.appendRow();
			}

			dataSet.putString("end_date", value);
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

	// client_id
	@Override
	public final String getClientId() {
		// Pairs with setClientId on the client_id column and returns "" when dataSet is null.
		String temp = "";
		if (dataSet != null) {
			temp = dataSet.getString("client_id");
		}

		return temp;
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
