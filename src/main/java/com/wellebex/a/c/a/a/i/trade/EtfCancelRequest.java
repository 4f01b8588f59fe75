/*
 * Builds a request with function number 7711 that fills the inherited dataSet with exchange,
 * session, ETF, stock, branch, client, account, entrust and operator fields, and reads error_info
 * back from it. Nine setters and getErrorInfo are final overrides, so the data set writes and
 * reads below replace the superclass versions for this type. Every setter adds its column, appends
 * a row only while the data set is empty and then stores the string, so they may be called in any
 * order. It has only a no-argument constructor.
 */
package com.wellebex.a.c.a.a.i.trade;

import com.wellebex.trade.message2.TradeRequest;

public final class EtfCancelRequest extends TradeRequest
{
	public EtfCancelRequest()
	{
		// 7711 is passed as the function number; with no byte-array constructor, this is the only
		// way to create the request.
		super(7711);
	}

	/**
	 * 设置 : 交易类别
	 */
	@Override
	public final void setExchangeType(String exchange_type)
	{
		// With a null dataSet the value is dropped silently; no exception or return value signals
		// it.
		if(dataSet != null)
		{
			dataSet.addColumn("exchange_type");
			if (dataSet.getRowCount() == 0) 
			{
				dataSet.appendRow();
			}
			dataSet.putString("exchange_type", exchange_type);
		}
	}

	/**
	 * 设置 : 会话编号
	 */
	@Override
	public final void setSessionNo(String sessionNo)
	{
		if(dataSet != null)
		{
			// The key is the mixed-case SessionNo, not a snake_case name like the other columns,
			// so code reading this field must use that exact spelling.
			dataSet.addColumn("SessionNo");
			if (dataSet.getRowCount() == 0) 
			{
				dataSet.appendRow();
			}
			dataSet.putString("SessionNo", sessionNo);
		}
	}

	/**
	 * 设置 : ETF代码类型
	 */
	public final void setEtfcodeType(String etfcode_type)
	{
		if(dataSet != null)
		{
			dataSet.addColumn("etfcode_type");
			if (dataSet.getRowCount() == 0) 
			{
				dataSet.appendRow();
			}
			dataSet.putString("etfcode_type", etfcode_type);
		}
	}

	/**
	 * 获取 : 错误信息
	 */
	@Override
	public final String getErrorInfo()
	{
		// Reads error_info from the same data set the setters fill, or returns an empty string
		// when dataSet is null.
		return dataSet != null ? dataSet.getValue("error_info") : "";
	}

	/**
	 * 设置 : 证券代码
	 */
	public final void setStockCode(String stock_code)
	{
		if(dataSet != null)
		{
			dataSet.addColumn("stock_code");
			if (dataSet.getRowCount() == 0) 
			{
				dataSet.appendRow();
			}
			dataSet.putString("stock_code", stock_code);
		}
	}

	/**
	 * 设置 : 营业部代码
	 */
	@Override
	public final void setBranchNo(String branch_no)
	{
		if(dataSet != null)
		{
			dataSet.addColumn("branch_no");
			if (dataSet.getRowCount() == 0) 
			{
				dataSet.appendRow();
			}
			dataSet.putString("branch_no", branch_no);
		}
	}

	/**
	 * 设置 : 客户号
	 */
	@Override
	public final void setClientId(String client_id)
	{
		if(dataSet != null)
		{
			dataSet.addColumn("client_id");
			if (dataSet.getRowCount() == 0) 
			{
				dataSet.appendRow();
			}
			dataSet.putString("client_id", client_id);
		}
	}

	/**
	 * 设置 : 委托安全
	 */
	@Override
	public final void setEntrustSafety(String entrust_safety)
	{
		if(dataSet != null)
		{
			dataSet.addColumn("entrust_safety");
			if (dataSet.getRowCount() == 0) 
			{
				dataSet.appendRow();
			}
			dataSet.putString("entrust_safety", entrust_safety);
		}
	}

	/**
	 * 设置 : 资金帐号
	 */
	@Override
	public final void setFundAccount(String fund_account)
	{
		if(dataSet != null)
		{
			dataSet.addColumn("fund_account");
			if (dataSet.getRowCount() == 0) 
			{
				dataSet.appendRow();
			}
			dataSet.putString("fund_account", fund_account);
		}
	}

	/**
	 * 设置 : 委托编号
	 */
	public final void setEntrustNo(String entrust_no)
	{
		// entrust_no is the only entrust field this request sets; it has no price or amount
		// setter.
		if(dataSet != null)
		{
			dataSet.addColumn("entrust_no");
			if (dataSet.getRowCount() == 0) 
			{
				dataSet.appendRow();
			}
			dataSet.putString("entrust_no", entrust_no);
		}
	}

	/**
	 * 设置 : 委托方式
	 */
	@Override
	public final void setOpEntrustWay(String op_entrust_way)
	{
		if(dataSet != null)
		{
			dataSet.addColumn("op_entrust_way");
			if (dataSet.getRowCount() == 0) 
			{
				dataSet.appendRow();
			}
			dataSet.putString("op_entrust_way", op_entrust_way);
		}
	}

	/**
	 * 设置 : 操作站点
	 */
	@Override
	public final void setOpStation(String op_station)
	{
		if(dataSet != null)
		{
			dataSet.addColumn("op_station");
			if (dataSet.getRowCount() == 0) 
			{
				dataSet.appendRow();
			}
			dataSet.putString("op_station", op_station);
		}
	}

	/**
	 * 设置 : 密码
	 */
	@Override
	public final void setPassword(String password)
	{
		// The password string is stored as passed, with no transformation in this method.
		if(dataSet != null)
		{
			dataSet.addColumn("password");
			if (dataSet.getRowCount() == 0) 
			{
				dataSet.appendRow();
			}
			dataSet.putString("password", password);
		}
	}
}
