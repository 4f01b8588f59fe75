/*
 * Builds or parses a message with code 284 that carries approve, oppose and waive amounts plus
 * motion, placard, account and code fields, all stored as strings in the inherited dataSet. The
 * byte-array constructor parses through the base class and then sets the return code to 284, the
 * same value the empty constructor passes up. Every setter adds its column, appends a row only
 * when the data set is empty and stores the value, so the calls never add more than one row.
 * getRequestId reads request_id back.
 */
package com.wellebex.trade.request2;

import com.wellebex.trade.message2.TradeRequest;

public final class ShareholderVoteRequest extends TradeRequest {
	public ShareholderVoteRequest() {
		super(284);
	}

	public ShareholderVoteRequest(byte[] data) {
		super(data);
		setReturnCode(284);
	}

	public final void setApproveAmount(String value)	{
		// 赞成数量
		if (dataSet != null) {
			dataSet.addColumn("approve_amount");
			if (dataSet.getRowCount() == 0) {
				dataSet.appendRow();
			}
			dataSet.putString("approve_amount", value);
		}
	}

	public final void setMotionId(String value) {
		// 议案序号
		if (dataSet != null) {
			dataSet.addColumn("motion_id");
			if (dataSet.getRowCount() == 0) {
				dataSet.appendRow();
			}
			dataSet.putString("motion_id", value);
		}
	}

	public final void setOpposeAmount(String value) {
		// 反对数量
		if (dataSet != null) {
			dataSet.addColumn("oppose_amount");
			if (dataSet.getRowCount() == 0) {
				dataSet.appendRow();
			}
			dataSet.putString("oppose_amount", value);
		}
	}

	public final void setPlacardId(String value) {
		// 股东会议序号
		if (dataSet != null) {
			dataSet.addColumn("placard_id");
			if (dataSet.getRowCount() == 0) {
				dataSet.appendRow();
			}
			dataSet.putString("placard_id", value);
		}
	}

	public final String getRequestId() {
		// 请求号
		if (dataSet != null) {
			return dataSet.getString("request_id");
		} else {
			return "";
		}
	}

	public final void setStockAccount(String value) {
		// 股东代码
		if (dataSet != null) {
			dataSet.addColumn("stock_account");
			if (dataSet.getRowCount() == 0) {
				dataSet.appendRow();
			}
			dataSet.putString("stock_account", value);
		}
	}

	public final void setStockCode(String value) {
		// 证券代码
		if (dataSet != null) {
			dataSet.addColumn("stock_code");
			if (dataSet.getRowCount() == 0) {
				dataSet.appendRow();
			}
			dataSet.putString("stock_code", value);
		}
	}

	/**
	 * Like the other setters, this one does nothing when dataSet is null, so in that case the
	 * value is dropped without any error.
	 */
	public final void setWaiveAmount(String value) {
		// 弃权数量
		if (dataSet != null) {
			dataSet.addColumn("waive_amount");
			if (dataSet.getRowCount() == 0) {
				dataSet.appendRow();
			}
			dataSet.putString("waive_amount", value);
		}
	}

}
