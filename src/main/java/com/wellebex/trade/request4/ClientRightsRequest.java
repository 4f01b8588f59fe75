/*
 * Wraps code 207 with a class-specific client-rights setter, the shared branch, account and login
 * setters, and an error-info getter, all on the inherited dataSet. Each setter registers its
 * column and appends a row only while the set is empty, so all fields land in one shared row
 * whatever the call order. With a null dataSet the setters do nothing and the getter returns an
 * empty string.
 */
package com.wellebex.trade.request4;

import com.wellebex.trade.message2.TradeRequest;

/**
 * 客户权限 请求
 */
public final class ClientRightsRequest extends TradeRequest {

	/**
	 * 构造 请求对象
	 */
	public ClientRightsRequest() {
		super(207);
	}

	/**
	 * 使用原始通讯电文构造 请求对象
	 */
	public ClientRightsRequest(byte[] buf) {
		// The superclass parses the raw bytes, then return code 207 is set, the same code the
		// no-arg constructor uses.
		super(buf);
		// 207
		setReturnCode(207);
	}

    /**
	 * 设置 客户权限
	 */
	public final void setClientRights(String clientRights) {
		// This is the only setter here without @Override, so it exists on this class alone.
		if (dataSet != null) {
			dataSet.addColumn("client_rights");
			if (dataSet.getRowCount() == 0) {
				dataSet.appendRow();
			}
			dataSet.putString("client_rights", clientRights);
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

}
