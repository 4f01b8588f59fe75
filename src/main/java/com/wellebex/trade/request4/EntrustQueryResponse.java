/*
 * Prepares a query under code 301. It takes the market, stock, direction, price and property
 * fields together with the session and login fields, and reads back the available amount, the
 * eligibility/risk-match flag and the error info. Setters and getters share the inherited dataSet.
 * Each setter adds its column, appends a row only when there are no rows, then stores its value,
 * so all fields share one row and may be set in any order. With a null dataSet every setter
 * returns without effect and every getter returns an empty string.
 */
package com.wellebex.trade.request4;

import com.wellebex.trade.message2.TradeRequest;

/**
 * 可委托数量查询 请求
 */
public final class EntrustQueryResponse extends TradeRequest {

	/**
	 * 构造 请求对象
	 */
	public EntrustQueryResponse() {
		super(301);
	}

	/**
	 * 使用原始通讯电文构造 请求对象
	 */
	public EntrustQueryResponse(byte[] buf) {
		// After the superclass parses the raw bytes, the return code is set to 301 to agree with
		// the no-arg constructor.
		super(buf);
		// 301
		setReturnCode(301);
	}

    /**
	 * 设置 交易市场
	 */
	@Override
	public final void setExchangeType(String exchangeType) {
		if (dataSet != null) {
			dataSet.addColumn("exchange_type");
			// The zero-row check means only the first setter to run appends a row; later setters
			// find a count of 1 and go straight to the put.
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
			dataSet.addColumn("SessionNo");
			if (dataSet.getRowCount() == 0) {
				dataSet.appendRow();
			}
			dataSet.putString("SessionNo", sessionNo);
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
	 * 设置 委托价格
	 */
	public final void setEntrustPrice(String entrustPrice) {
		// The price is kept as the caller's string. Unlike EntrustOrderRequest, which shares most
		// of these fields, this class sets no quantity.
		if (dataSet != null) {
			dataSet.addColumn("entrust_price");
			if (dataSet.getRowCount() == 0) {
				dataSet.appendRow();
			}
			dataSet.putString("entrust_price", entrustPrice);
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
	 * 获取 合格投资者和风险匹配
	 */
	public final String getEligRiskmatchFlag() {
		// This reads the same column, elig_riskmatch_flag, that EntrustOrderRequest writes through
		// setEligRiskmatchFlag.
		if (dataSet != null) {
			return dataSet.getString("elig_riskmatch_flag");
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

	/**
	 * 获取 股份可用
	 */
	public final String getEnableAmount() {
		// Reads enable_amount as a string, so callers who need a number must parse it themselves
		// and handle the empty string returned when dataSet is null.
		if (dataSet != null) {
			return dataSet.getString("enable_amount");
		} else {
			return "";
		}
	}

}
