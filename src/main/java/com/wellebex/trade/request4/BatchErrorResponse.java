/*
 * Carries code 262: callers set the session, the batch data and the login and account fields, then
 * read the error code, error number, error info and batch result back out. Setters and getters all
 * work on the single inherited dataSet, and whichever setter runs first creates the one row that
 * later fields join. With a null dataSet each setter does nothing and each getter returns an empty
 * string rather than null, so callers can test a result with isEmpty without a null check.
 */
package com.wellebex.trade.request4;

import com.wellebex.trade.message2.TradeRequest;

/**
 * 错单退货 应答
 */
public final class  BatchErrorResponse extends TradeRequest {

	/**
	 * 构造 应答对象
	 */
	public BatchErrorResponse() {
		super(262);
	}

	/**
	 * 使用原始通讯电文构造 应答对象
	 */
	public BatchErrorResponse(byte[] buf) {
		// After the superclass parses the raw bytes, the return code is set to 262 to match the
		// no-arg constructor.
		super(buf);
		// 262
		setReturnCode(262);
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
	 * 设置 批量数据
	 */
	public final void setBatchInfo(String batchInfo) {
		// Of the setters here, batch_info is the only one not marked @Override, so it belongs to
		// this class alone. It follows the same pattern as the rest: add the column, append a row
		// if the set is empty, then put the value.
		if (dataSet != null) {
			dataSet.addColumn("batch_info");
			if (dataSet.getRowCount() == 0) {
				dataSet.appendRow();
			}
			dataSet.putString("batch_info", batchInfo);
		}
	}

	/**
	 * 获取 错误信息
	 */
	@Override
	public final String getErrorInfo() {
		if (dataSet != null) {
			return dataSet.getString("error_info");
		} else {
			return "";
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
	 * 获取 系统响应码
	 */
	public final String getErrorCode() {
		if (dataSet != null) {
			return dataSet.getString("error_code");
		} else {
			return "";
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

	/**
	 * 获取 错误码
	 */
	public final String getErrorNoOrEmpty() {
		// Reads error_no, which is a separate column from the error_code that getErrorCode reads;
		// neither value is converted to a number here.
		if (dataSet != null) {
			return dataSet.getString("error_no");
		} else {
			return "";
		}
	}

	/**
	 * 获取 批量返回数据
	 */
	public final String getErrorResult() {
		if (dataSet != null) {
			return dataSet.getString("error_result");
		} else {
			return "";
		}
	}

}
