/*
 * Assembles an order message under code 302. Callers fill the market, stock, direction, quantity,
 * price and order-attribute fields along with the session and login fields, then read the entrust
 * number and error info back. Every setter follows one pattern on the inherited dataSet: add the
 * column, append a row only if none exists yet, then store the string. As a result, the first
 * setter called, whichever it is, creates the single row that every other field joins. Values are
 * stored as strings with no parsing, so quantity and price get no format or range check here. A
 * null dataSet makes setters no-ops and getters return an empty string.
 */
package com.wellebex.trade.request4;

import com.wellebex.trade.message2.TradeRequest;

/**
 * 普通下单 请求
 */
public final class EntrustOrderRequest extends TradeRequest {

	/**
	 * 构造 请求对象
	 */
	public EntrustOrderRequest() {
		super(302);
	}

	/**
	 * 使用原始通讯电文构造 请求对象
	 */
	public EntrustOrderRequest(byte[] buf) {
		// The superclass handles the parsing of the raw bytes, then return code 302 is set,
		// matching the code the no-arg constructor passes up.
		super(buf);
		// 302
		setReturnCode(302);
	}

    /**
	 * 设置 交易市场
	 */
	@Override
	public final void setExchangeType(String exchangeType) {
		if (dataSet != null) {
			dataSet.addColumn("exchange_type");
			// Because a row is appended only when the count is zero, a second setter sees a count
			// of 1 and writes into the existing row instead of starting another.
			if (dataSet.getRowCount() == 0) {
				dataSet.appendRow();
			}
			dataSet.putString("exchange_type", exchangeType);
		}
	}

	/**
	 * 设置 会话号
	 */
	@Override
	public final void setSessionNo(String sessionNo) {
		if (dataSet != null) {
			// The column name SessionNo is mixed case, unlike the lower-case underscore names of
			// every other column in this class.
			dataSet.addColumn("SessionNo");
			if (dataSet.getRowCount() == 0) {
				dataSet.appendRow();
			}
			dataSet.putString("SessionNo", sessionNo);
		}
	}

	/**
	 * 设置 确认标志
	 */
	public final void setConfirmFlag(String confirmFlag) {
		if (dataSet != null) {
			dataSet.addColumn("confirm_flag");
			if (dataSet.getRowCount() == 0) {
				dataSet.appendRow();
			}
			dataSet.putString("confirm_flag", confirmFlag);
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
	 * 设置 合格投资者及产品风险评级匹配标志
	 */
	public final void setEligRiskmatchFlag(String eligRiskmatchFlag) {
		if (dataSet != null) {
			dataSet.addColumn("elig_riskmatch_flag");
			if (dataSet.getRowCount() == 0) {
				dataSet.appendRow();
			}
			dataSet.putString("elig_riskmatch_flag", eligRiskmatchFlag);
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
	 * 设置 委托数量
	 */
	public final void setEntrustAmount(String entrustAmount) {
		// The amount passes through as a string, so a value such as "100" is stored exactly as
		// given, with no numeric check.
		if (dataSet != null) {
			dataSet.addColumn("entrust_amount");
			if (dataSet.getRowCount() == 0) {
				dataSet.appendRow();
			}
			dataSet.putString("entrust_amount", entrustAmount);
		}
	}

	/**
	 * 设置 委托买卖
	 */
	public final void setEntrustBs(String entrustBs) {
		if (dataSet != null) {
			dataSet.addColumn("entrust_bs");
			if (dataSet.getRowCount() == 0) {
				dataSet.appendRow();
			}
			dataSet.putString("entrust_bs", entrustBs);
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
	 * 获取 委托编号
	 */
	public final String getEntrustNo() {
		// Reads entrust_no from the data set; apart from error info, this is the only value the
		// class reads back rather than sets.
		if (dataSet != null) {
			return dataSet.getString("entrust_no");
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
	 * 设置 委托价格
	 */
	public final void setEntrustPrice(String entrustPrice) {
		// Like the amount, the price is stored verbatim, so formatting such as the number of
		// decimal places is left to the caller.
		if (dataSet != null) {
			dataSet.addColumn("entrust_price");
			if (dataSet.getRowCount() == 0) {
				dataSet.appendRow();
			}
			dataSet.putString("entrust_price", entrustPrice);
		}
	}

	/**
	 * 设置 委托属性
	 */
	public final void setEntrustProp(String entrustProp) {
		if (dataSet != null) {
			dataSet.addColumn("entrust_prop");
			if (dataSet.getRowCount() == 0) {
				dataSet.appendRow();
			}
			dataSet.putString("entrust_prop", entrustProp);
		}
	}

	/**
	 * 设置 委托类别
	 */
	public final void setEntrustType(String entrustType) {
		if (dataSet != null) {
			dataSet.addColumn("entrust_type");
			if (dataSet.getRowCount() == 0) {
				dataSet.appendRow();
			}
			dataSet.putString("entrust_type", entrustType);
		}
	}

	/**
	 * 设置 座位号
	 */
	public final void setSeatNo(String seatNo) {
		// Within this package, only this order class sets the seat number.
		if (dataSet != null) {
			dataSet.addColumn("seat_no");
			if (dataSet.getRowCount() == 0) {
				dataSet.appendRow();
			}
			dataSet.putString("seat_no", seatNo);
		}
	}

	/**
	 * 设置 股东账号
	 */
	public final void setStockAccount(String stockAccount) {
		if (dataSet != null) {
			dataSet.addColumn("stock_account");
			if (dataSet.getRowCount() == 0) {
				dataSet.appendRow();
			}
			dataSet.putString("stock_account", stockAccount);
		}
	}

	/**
	 * 设置 证券代码
	 */
	public final void setStockCode(String stockCode) {
		if (dataSet != null) {
			dataSet.addColumn("stock_code");
			if (dataSet.getRowCount() == 0) {
				dataSet.appendRow();
			}
			dataSet.putString("stock_code", stockCode);
		}
	}

}
