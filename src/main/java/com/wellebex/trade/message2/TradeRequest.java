/*
 * Base request packet that the trade request classes extend. It holds a dataset that setters fill
 * and getters read by column name. The int constructor passes 103 and the function id into the
 * slots the two-int constructor fills with packetFlag and packetType. The byte-array constructor
 * parses a received packet and then sets the function id to 103. The non-deprecated setters add
 * the column, append a row when the dataset is empty, and write the value; the legacy variants
 * only write. Most getters give an empty string without a dataset, but getErrorNo, getErrorInfo
 * and the deprecated getters give null.
 */
package com.wellebex.trade.message2;

import com.wellebex.protocol.message.DatasetPacket;

/**
 * 交易请求数据包
 */
public class TradeRequest extends DatasetPacket {

	/**
	 * @param functionId 功能号
	 */
	public TradeRequest(int functionId) {
		super(103, functionId);
	}

	public TradeRequest(int packetFlag, int packetType) {
		super(packetFlag, packetType);
	}

	/**
	 * 根据Byte[]生成DataSetPacket
	 * 
	 * @param packet 原包
	 */
	public TradeRequest(byte[] packet) {
		super(packet);
		// Subclasses built from bytes then call setReturnCode with their own number, for example
		// 28602.
		setFunctionId(103);
	}

	/**
	 * @param sessionNo 会话号
	 */
	public void setSessionNo(String sessionNo) {
		if (this.dataSet != null) {
			// The key is SessionNo, a different column from the session_no written by
			// setSessionNoLegacy; getSessionNo reads only SessionNo.
			dataSet.addColumn("SessionNo");
			// A row is appended only for an empty dataset, so several setters, here and in
			// subclasses, add one row in total.
			if (dataSet.getRowCount() == 0) {
				dataSet.appendRow();
			}
			dataSet.putString("SessionNo", sessionNo);
		}
	}

	/**
	 * @param custNo 客户号码
	 */
	public void setClientId(String custNo) {
		if (this.dataSet != null) {
			dataSet.addColumn("client_id");
			if (dataSet.getRowCount() == 0) {
				dataSet.appendRow();
			}
			// The custNo argument is stored under client_id and read back by getClientId.
			dataSet.putString("client_id", custNo);
		}
	}

	/**
	 * @param fundAccount 资金帐号
	 */
	public void setFundAccount(String fundAccount) {
		if (this.dataSet != null) {
			dataSet.addColumn("fund_account");
			if (dataSet.getRowCount() == 0) {
				dataSet.appendRow();
			}
			dataSet.putString("fund_account", fundAccount);
		}
	}

	/**
	 * @param exchangeType 交易类别
	 * @deprecated
	 */
	@Deprecated
	public void setExchangeType(String exchangeType) {
		// Writes exchange_type without the null check or the column and row steps of the other
		// setters; EntrustRequest and ExchangeTypeRequest override it with the full pattern.
		dataSet.putString("exchange_type", exchangeType);
	}

	/**
	 * @param branchNo 营业部
	 */
	public void setBranchNo(String branchNo) {
		if (this.dataSet != null) {
			dataSet.addColumn("branch_no");
			if (dataSet.getRowCount() == 0) {
				dataSet.appendRow();
			}
			dataSet.putString("branch_no", branchNo);
		}
	}

	/**
	 * @param password 密码
	 */
	public void setPassword(String password) {

		if (this.dataSet != null) {
			dataSet.addColumn("password");
			if (dataSet.getRowCount() == 0) {
				dataSet.appendRow();
			}
			dataSet.putString("password", password);
		}
	}

	/**
	 * @param opEntrustWay 委托方式
	 */
	public void setOpEntrustWay(String opEntrustWay) {
		if (this.dataSet != null) {
			dataSet.addColumn("op_entrust_way");
			if (dataSet.getRowCount() == 0) {
				dataSet.appendRow();
			}
			dataSet.putString("op_entrust_way", opEntrustWay);
		}
	}

	/**
	 * @deprecated 请使用setOpEntrustWay
	 */
	@Deprecated
	public void setOpEntrustWayLegacy(String opEntrustWay) {
		if (this.dataSet != null) {
			// Unlike setOpEntrustWay, it adds neither the column nor a row before writing; the
			// other Legacy setters and setMobileCode write in the same way.
			dataSet.putString("op_entrust_way", opEntrustWay);
		}
	}

	/**
	 * @param opStation 站点地址
	 */
	public void setOpStation(String opStation) {
		if (this.dataSet != null) {
			dataSet.addColumn("op_station");
			if (dataSet.getRowCount() == 0) {
				dataSet.appendRow();
			}
			dataSet.putString("op_station", opStation);
		}
	}

	/**
	 * @deprecated 请使用setOpStation
	 */
	@Deprecated
	public final void setOpStationLegacy(String opStation) {
		if (this.dataSet != null) {
			dataSet.putString("op_station", opStation);
		}
	}

	/**
	 * @deprecated 请使用setBranchNo
	 */
	@Deprecated
	public final void setBranchNoLegacy(String branchNo) {
		if (this.dataSet != null) {
			dataSet.putString("branch_no", branchNo);
		}
	}

	/**
	 * @param entrustSafety 风险级别
	 */
	public void setEntrustSafety(String entrustSafety) {
		if (this.dataSet != null) {
			dataSet.addColumn("entrust_safety");
			if (dataSet.getRowCount() == 0) {
				dataSet.appendRow();
			}
			dataSet.putString("entrust_safety", entrustSafety);
		}
	}

	/**
	 * @deprecated 请使用setEntrustSafety
	 */
	@Deprecated
	public final void setEntrustSafetyLegacy(String entrustSafety) {
		if (this.dataSet != null) {
			dataSet.putString("entrust_safety", entrustSafety);
		}
	}

	/**
	 * @param userData 用户数据
	 * @deprecated
	 */
	@Deprecated
	public final void setUserDataLegacy(String userData) {
		if (this.dataSet != null) {
			dataSet.putString("user_data", userData);
		}
	}

	/**
	 * @deprecated
	 */
	@Deprecated
	public final String getUserData() {
		if (this.dataSet != null) {
			return dataSet.getString("user_data");
		}
		// Gives null without a dataset, unlike the non-deprecated getters, which give an empty
		// string.
		return null;
	}

	/**
	 * @param mobileCode 终端机号
	 * @deprecated
	 */
	@Deprecated
	public final void setMobileCode(String mobileCode) {
		if (this.dataSet != null) {
			dataSet.putString("mobile_code", mobileCode);
		}
	}

	/**
	 * @param sessionNo session_no字段
	 * @deprecated
	 */
	@Deprecated
	public final void setSessionNoLegacy(String sessionNo) {
		if (this.dataSet != null) {
			// Writes session_no, which is not the SessionNo column used by setSessionNo and
			// getSessionNo.
			dataSet.putString("session_no", sessionNo);
		}
	}

	/**
	 * @deprecated
	 */
	@Deprecated
	public final String getSessionNoLegacy() {
		if (this.dataSet != null) {
			// Reads session_no, so it does not see a value set through setSessionNo.
			return dataSet.getString("session_no");
		}
		return null;
	}

	/**
	 * @return 资金帐号 资金帐号
	 */
	public String getFundAccount() {
		if (this.dataSet != null) {
			return dataSet.getString("fund_account");
		} else {
			return "";
		}
	}

	/**
	 * @return 客户号码 客户号码
	 */
	public String getClientId() {
		if (this.dataSet != null) {
			return dataSet.getString("client_id");
		} else {
			return "";
		}
	}

	/**
	 * @return 会话号 会话号
	 */
	public String getSessionNo() {
		if (this.dataSet != null) {
			return dataSet.getString("SessionNo");
		} else {
			return "";
		}
	}

	/**
	 * @return USERPARAM1 USERPARAM1
	 */
	public String getUserParam1() {
		if (this.dataSet != null) {
			// UserParam1 to UserParam3 and UserCode have getters but no setters in this class, so
			// their values come from the dataset as built or received.
			return dataSet.getString("UserParam1");
		} else {
			return "";
		}
	}

	/**
	 * @return USERPARAM2 USERPARAM2
	 */
	public String getUserParam2() {
		if (this.dataSet != null) {
			return dataSet.getString("UserParam2");
		} else {
			return "";
		}
	}

	/**
	 * @return USERPARAM3 USERPARAM3
	 */
	public String getUserParam3() {
		if (this.dataSet != null) {
			return dataSet.getString("UserParam3");
		} else {
			return "";
		}
	}

	/**
	 * @return USERCODE USERCODE
	 */
	public String getUserCode() {
		if (this.dataSet != null) {
			return dataSet.getString("UserCode");
		} else {
			return "";
		}
	}

	/**
	 * @return error_no 错误号
	 */
	public String getErrorNo() {
		// Returns null when there is no dataset, not "".
		if (this.dataSet != null) {
			return dataSet.getString("error_no");
		} else {
			return null;
		}
	}

	/**
	 * @return error_info 错误信息
	 */
	@Override
	public String getErrorInfo() {
		if (this.dataSet != null) {
			return dataSet.getString("error_info");
		} else {
			// DeliverRequest overrides this to give an empty string instead of null.
			return null;
		}
	}
}
