/*
 * Uses code 28339 both for a new request and when built from a byte buffer. Setters put session,
 * organ flag, query type and login fields into one row: each adds its column, appends a row if the
 * set is empty, and writes its value. Getters read question and choice columns (question_no,
 * question_kind, question_text, question_choice, choice_text, choice_score) that no setter here
 * writes. Each getter returns an empty string when dataSet is null.
 */
package com.wellebex.trade.request4;

import com.wellebex.trade.message2.TradeRequest;

public final class PriceStepClickListener extends TradeRequest {

	public PriceStepClickListener() {
		super(28339);
	}

	public PriceStepClickListener(byte[] buf) {
		super(buf);
		// Applies return code 28339, the same value the no-argument constructor passes.
		setReturnCode(28339);
	}

	/**
	 * 会话序号
	 */
	@Override
	public final void setSessionNo(String sessionNo) {
		if (dataSet != null) {
			// Writes the snake_case key session_no.
			dataSet.addColumn("session_no");
			if (dataSet.getRowCount() == 0)
				dataSet.appendRow();
			dataSet.putString("session_no", sessionNo);
		}
	}

	/**
	 * Writes organ_flag with the same guard and single-row rule as the documented setters.
	 */
	public final void setOrganFlag(String organFlag) {
		if (dataSet != null) {
			dataSet.addColumn("organ_flag");
			// Calling this as the first setter on an empty set creates the row that later setters
			// reuse.
			if (dataSet.getRowCount() == 0)
				dataSet.appendRow();
			dataSet.putString("organ_flag", organFlag);
		}
	}

	@Override
	public final void setBranchNo(String branchNo) {
		if (dataSet != null) {
			dataSet.addColumn("branch_no");
			if (dataSet.getRowCount() == 0)
				dataSet.appendRow();
			dataSet.putString("branch_no", branchNo);
		}
	}

	/**
	 * 客户代码
	 */
	@Override
	public final void setClientId(String clientId) {
		if (dataSet != null) {
			dataSet.addColumn("client_id");
			if (dataSet.getRowCount() == 0)
				dataSet.appendRow();
			dataSet.putString("client_id", clientId);
		}
	}

	/**
	 * 委托安全级信息
	 */
	@Override
	public final void setEntrustSafety(String entrustSafety) {
		if (dataSet != null) {
			dataSet.addColumn("entrust_safety");
			if (dataSet.getRowCount() == 0)
				dataSet.appendRow();
			dataSet.putString("entrust_safety", entrustSafety);
		}
	}

	/**
	 * 资金账户
	 */
	@Override
	public final void setFundAccount(String fundAccount) {
		if (dataSet != null) {
			dataSet.addColumn("fund_account");
			if (dataSet.getRowCount() == 0)
				dataSet.appendRow();
			dataSet.putString("fund_account", fundAccount);
		}
	}

	/**
	 * 操作方式
	 */
	@Override
	public final void setOpEntrustWay(String opEntrustWay) {
		if (dataSet != null) {
			dataSet.addColumn("op_entrust_way");
			if (dataSet.getRowCount() == 0)
				dataSet.appendRow();
			dataSet.putString("op_entrust_way", opEntrustWay);
		}
	}

	/**
	 * 分值
	 */
	public final String getChoiceScore() {
		if (dataSet != null) {
			// choice_score is only read in this class; its value comes from data already in the
			// set, such as a decoded buffer.
			return dataSet.getString("choice_score");
		}
		return "";
	}

	/**
	 * 操作站点
	 */
	@Override
	public final void setOpStation(String opStation) {
		if (dataSet != null) {
			dataSet.addColumn("op_station");
			if (dataSet.getRowCount() == 0)
				dataSet.appendRow();
			dataSet.putString("op_station", opStation);
		}
	}

	/**
	 * 密码
	 */
	@Override
	public final void setPassword(String password) {
		if (dataSet != null) {
			dataSet.addColumn("password");
			if (dataSet.getRowCount() == 0)
				dataSet.appendRow();
			dataSet.putString("password", password);
		}
	}

	/**
	 * 选项值
	 */
	public final String getChoiceText() {
		// Like choice_score, choice_text has no setter here and yields an empty string when
		// dataSet is null.
		if (dataSet != null) {
			return dataSet.getString("choice_text");
		}
		return "";
	}

	/**
	 * 题目选项
	 */
	public final String getQuestionChoice() {
		// The question getters read one field each from the data set's current contents.
		if (dataSet != null) {
			return dataSet.getString("question_choice");
		}
		return "";
	}

	/**
	 * 题目类型
	 */
	public final String getQuestionKind() {
		if (dataSet != null) {
			return dataSet.getString("question_kind");
		}
		return "";
	}

	/**
	 * 题目编号
	 */
	public final String getQuestionNo() {
		if (dataSet != null) {
			return dataSet.getString("question_no");
		}
		return "";
	}

	/**
	 * 题目内容
	 */
	public final String getQuestionText() {
		if (dataSet != null) {
			return dataSet.getString("question_text");
		}
		return "";
	}

	/**
	 * 查询类别
	 */
	public final void setQueryType(String queryType) {
		// Writes query_type into the shared row.
		if (dataSet != null) {
			dataSet.addColumn("query_type");
			if (dataSet.getRowCount() == 0)
				dataSet.appendRow();
			dataSet.putString("query_type", queryType);
		}
	}
}
