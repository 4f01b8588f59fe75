/*
 * Builds trade message 28363 as a one-row table in the inherited dataSet. Each setter adds its
 * column, appends a row only if the table has none, then stores the string under that column name.
 * The getters read error_info, id_kind and mobiletelephone back from the same table. Every method
 * is a no-op, or returns "", while dataSet is null.
 */
package com.wellebex.trade.request4;

import com.wellebex.trade.message2.TradeRequest;

/**
 * 交易类请求消息（AccountContent 28363）<br>
 * 
 */
public final class AccountContentRequest extends TradeRequest {

	public AccountContentRequest() {
		super(28363);
	}

	public AccountContentRequest(byte[] sBuffer) {
		// The buffer goes to the superclass first. Setting the return code afterwards leaves it at
		// 28363, the same number the no-arg constructor passes up.
		super(sBuffer);
		// 设置通信消息类型
		setReturnCode(28363);
	}

	// account_content
	public final void setAccountContent(String value) {
		if (dataSet != null) {
			dataSet.addColumn("account_content");
			// 如果结果集中没有数据
			if (dataSet.getRowCount() == 0) {
				// appendRow runs only when the row count is 0. On an empty table the first setter
				// creates row one and later setters skip this step, so this code never builds more
				// than one row.
				dataSet.appendRow();
			}

			dataSet.putString("account_content", value);
		}

	}

	// error_info
	@Override
	public final String getErrorInfo() {
		// Starts as "" so a null dataSet yields an empty string rather than null; otherwise the
		// result is what getString returns for error_info.
		String temp = "";
		if (dataSet != null) {
			temp = dataSet.getString("error_info");
		}

		return temp;
	}

	// content_type
	public final void setContentType(String value) {
		if (dataSet != null) {
			dataSet.addColumn("content_type");
			// 如果结果集中没有数据
			if (dataSet.getRowCount() == 0) {
				dataSet.appendRow();
			}

			dataSet.putString("content_type", value);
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

	// input_content
	public final void setInputContent(String value) {
		if (dataSet != null) {
			dataSet.addColumn("input_content");
			// 如果结果集中没有数据
			if (dataSet.getRowCount() == 0) {
				dataSet.appendRow();
			}

			dataSet.putString("input_content", value);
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

	// id_kind
	public final String getIdKind() {
		String temp = "";
		if (dataSet != null) {
			temp = dataSet.getString("id_kind");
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

	// mobiletelephone
	public final String getMobiletelephone() {
		String temp = "";
		if (dataSet != null) {
			temp = dataSet.getString("mobiletelephone");
		}

		return temp;
	}

}
