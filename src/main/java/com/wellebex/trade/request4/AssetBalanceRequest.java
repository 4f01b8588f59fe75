/*
 * Builds message 405 and reads balance fields back from the same inherited dataSet table. The
 * setters each add their column, append the first row only when the table is empty, then store the
 * string value. The getters return the stored string, or "" when dataSet is null. Nothing here
 * converts the balances to numbers; they stay strings.
 */
package com.wellebex.trade.request4;

import com.wellebex.trade.message2.TradeRequest;

/**
 * 交易类请求消息（AssetBalance 405 提取客户总资产）<br>
 * 
 */
public final class AssetBalanceRequest extends TradeRequest {

	public AssetBalanceRequest() {
		super(405);
	}

	public AssetBalanceRequest(byte[] sBuffer) {
		// Setting the return code after super gives a buffer-built instance the same 405 that the
		// no-arg constructor passes.
		super(sBuffer);
		// 设置通信消息类型
		setReturnCode(405);
	}

	// SessionNo
	@Override
	public final void setSessionNo(String value) {
		if (dataSet != null) {
			// Both addColumn and putString use the literal SessionNo. Any reader of this column
			// must match that mixed-case spelling, unlike the snake_case keys elsewhere in this
			// class.
			dataSet.addColumn("SessionNo");
			// 如果结果集中没有数据
			if (dataSet.getRowCount() == 0) {
				dataSet.appendRow();
			}

			dataSet.putString("SessionNo", value);
		}

	}

	// money_type
	public final void setMoneyType(String value) {
		if (dataSet != null) {
			dataSet.addColumn("money_type");
			// 如果结果集中没有数据
			if (dataSet.getRowCount() == 0) {
				// Trace: setSessionNo on an empty table adds SessionNo and appends row one. A
				// following setMoneyType adds money_type, sees a count of 1, skips appendRow, and
				// the table still has one row.
				dataSet.appendRow();
			}

			dataSet.putString("money_type", value);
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

	// money_type
	public final String getMoneyType() {
		// Reads the same money_type column that setMoneyType writes.
		String temp = "";
		if (dataSet != null) {
			temp = dataSet.getString("money_type");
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

	// asset_balance
	public final String getAssetBalance() {
		// The value comes back as a string, not a number, and is "" when dataSet is null. The
		// other three balance getters below follow the same rule.
		String temp = "";
		if (dataSet != null) {
			temp = dataSet.getString("asset_balance");
		}

		return temp;
	}

	// current_balance
	public final String getCurrentBalance() {
		String temp = "";
		if (dataSet != null) {
			temp = dataSet.getString("current_balance");
		}

		return temp;
	}

	// enable_balance
	public final String getEnableBalance() {
		String temp = "";
		if (dataSet != null) {
			temp = dataSet.getString("enable_balance");
		}

		return temp;
	}

	// market_value
	public final String getMarketValue() {
		String temp = "";
		if (dataSet != null) {
			temp = dataSet.getString("market_value");
		}

		return temp;
	}

}
