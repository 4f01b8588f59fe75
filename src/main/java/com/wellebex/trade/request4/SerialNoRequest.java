/*
 * Builds message 502 with session, account and operator fields written through setters. It reads
 * serial_no and error_info back from the same dataSet table. Each setter adds its column, appends
 * a row only if the table is empty, then stores the string. The getters return "" while dataSet is
 * null.
 */
package com.wellebex.trade.request4;

import com.wellebex.trade.message2.TradeRequest;

/**
 * 交易类请求消息（SerialNo 502 流水号）<br>
 * 
 */
public final class SerialNoRequest extends TradeRequest {

	public SerialNoRequest() {
		super(502);
	}

	public SerialNoRequest(byte[] sBuffer) {
		// Setting the return code after super gives both construction paths 502.
		super(sBuffer);
		// 设置通信消息类型
		setReturnCode(502);
	}

	// SessionNo
	@Override
	public final void setSessionNo(String value) {
		if (dataSet != null) {
			// Uses the literal SessionNo for both addColumn and putString.
			dataSet.addColumn("SessionNo");
			// 如果结果集中没有数据
			if (dataSet.getRowCount() == 0) {
				dataSet.appendRow();
			}

			dataSet.putString("SessionNo", value);
		}

	}

	// error_info
	@Override
	public final String getErrorInfo() {
		String temp = "";
		if (dataSet != null) {
			temp = dataSet.getString("error_info");
		}

		return temp;
	}

	// branch_no
	@Override
	public final void setBranchNo(String value) {
		if (dataSet != null) {
			dataSet.addColumn("branch_no");
			// 如果结果集中没有数据
			if (dataSet.getRowCount() == 0) {
				// On an empty table this appends the first row; every later setter sees a count of
				// 1 and leaves the row count unchanged.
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

	// serial_no
	public final String getSerialNo() {
		// serial_no is returned as a string; this class does no numeric conversion.
		String temp = "";
		if (dataSet != null) {
			temp = dataSet.getString("serial_no");
		}

		return temp;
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
