/*
 * Builds message 28340 for a corporate risk evaluation and reads back the level, advice and score
 * from the same dataSet table. Setters add their column, append a row only if the table is empty,
 * then store the value. Getters return "" while dataSet is null. Two setters here write keys that
 * differ from the naming their method names suggest, so the column names in the code are what
 * count.
 */
package com.wellebex.trade.request4;

import com.wellebex.trade.message2.TradeRequest;

/**
 * 交易类请求消息（CorpRiskEval 28340 机构风险测评）<br>
 * 
 */
public final class CorpRiskEvalRequest extends TradeRequest {

	public CorpRiskEvalRequest() {
		super(28340);
	}

	public CorpRiskEvalRequest(byte[] sBuffer) {
		// Setting the return code after super gives a buffer-built instance 28340, matching the
		// no-arg constructor.
		super(sBuffer);
		// 设置通信消息类型
		setReturnCode(28340);
	}

	// entrust_way
	@Override
	public final void setOpEntrustWayLegacy(String value) {
		if (dataSet != null) {
			// This override writes the column entrust_way, not op_entrust_way. That is the key a
			// reader of this table must use.
			dataSet.addColumn("entrust_way");
			// 如果结果集中没有数据
			if (dataSet.getRowCount() == 0) {
				dataSet.appendRow();
			}

			dataSet.putString("entrust_way", value);
		}

	}
	
	// session_no
	@Override
	public final void setSessionNo(String value) {
		if (dataSet != null) {
			// This class writes session_no in lowercase with an underscore, where the other
			// request classes here write SessionNo. The two keys are distinct strings.
			dataSet.addColumn("session_no");
			// 如果结果集中没有数据
			if (dataSet.getRowCount() == 0) {
				dataSet.appendRow();
			}

			dataSet.putString("session_no", value);
		}

	}

	// batch_entrust_info
	public final void setBatchEntrustInfo(String value) {
		// The batch_entrust_info value is stored as one string; no structure is imposed on it
		// here.
		if (dataSet != null) {
			dataSet.addColumn("batch_entrust_info");
			// 如果结果集中没有数据
			if (dataSet.getRowCount() == 0) {
				dataSet.appendRow();
			}

			dataSet.putString("batch_entrust_info", value);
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

	// corp_risk_level
	public final String getCorpRiskLevel() {
		// corp_risk_level, invest_advice and total_score are all read as strings; total_score is
		// not parsed into a number.
		String temp = "";
		if (dataSet != null) {
			temp = dataSet.getString("corp_risk_level");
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

	// invest_advice
	public final String getInvestAdvice() {
		String temp = "";
		if (dataSet != null) {
			temp = dataSet.getString("invest_advice");
		}

		return temp;
	}

	// total_score
	public final String getTotalScore() {
		String temp = "";
		if (dataSet != null) {
			temp = dataSet.getString("total_score");
		}

		return temp;
	}

}
