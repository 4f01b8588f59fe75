/*
 * Builds a request with function number 7709 that fills the inherited dataSet with order details
 * (amount, balance, price, stock account and code) plus exchange, session, branch, client, account
 * and operator fields, and reads error_info back. It can be made empty or from a byte array, and
 * both paths end with the same function number. Nine setters and getErrorInfo are final overrides
 * that read or write dataSet directly. All setters follow one pattern, so call order is free: the
 * first one on an empty data set appends the row, and later ones find a row present.
 */
package com.wellebex.a.c.a.a.i.trade;

import com.wellebex.trade.message2.TradeRequest;

public final class EtfEntrustRequest extends TradeRequest
{
    public EtfEntrustRequest()
    {
        // Passes 7709 as the function number; the data set starts with whatever rows the
        // superclass gives it, so the first setter call appends a row only if that count is zero.
        super(7709);
    }

    /**
     * super(bytes) runs before setFunctionId, so the number 7709 set here is the one the request
     * ends up with.
     */
    public EtfEntrustRequest(byte[] bytes)
    {
        super(bytes);
        setFunctionId(7709);
    }

    /**
    * 设置 : 交易类别
    */
    @Override
    public final void setExchangeType(String exchange_type)
    {
        // A null dataSet turns this setter into a no-op; the same holds for each setter in the
        // class.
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
            // Stored under the mixed-case key SessionNo rather than a snake_case name, so any
            // reader of this column must match that spelling.
            dataSet.addColumn("SessionNo");
            if (dataSet.getRowCount() == 0)
            {
                dataSet.appendRow();
            }
            dataSet.putString("SessionNo", sessionNo);
        }
    }

    /**
    * 设置 : 委托数量
    */
    public final void setEntrustAmount(String entrust_amount)
    {
        // Amount, balance and price are separate columns, each stored as the raw string given;
        // this class neither parses them nor checks them against each other.
        if(dataSet != null)
        {
            dataSet.addColumn("entrust_amount");
            if (dataSet.getRowCount() == 0)
            {
                dataSet.appendRow();
            }
            dataSet.putString("entrust_amount", entrust_amount);
        }
    }

    /**
    * 获取 : 错误信息
    */
    @Override
    public final String getErrorInfo()
    {
        // Returns the error_info column from the same data set the setters write, or an empty
        // string if dataSet is null.
        return dataSet != null ? dataSet.getValue("error_info") : "";
    }

    /**
    * 设置 : 委托金额
    */
    public final void setEntrustBalance(String entrust_balance)
    {
        if(dataSet != null)
        {
            dataSet.addColumn("entrust_balance");
            if (dataSet.getRowCount() == 0)
            {
                dataSet.appendRow();
            }
            dataSet.putString("entrust_balance", entrust_balance);
        }
    }

    /**
    * 设置 : 委托价格
    */
    public final void setEntrustPrice(String entrust_price)
    {
        if(dataSet != null)
        {
            dataSet.addColumn("entrust_price");
            if (dataSet.getRowCount() == 0)
            {
                dataSet.appendRow();
            }
            dataSet.putString("entrust_price", entrust_price);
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
    * 设置 : 证券帐号
    */
    public final void setStockAccount(String stock_account)
    {
        // stock_account is a distinct column from fund_account; each is written only by its own
        // setter.
        if(dataSet != null)
        {
            dataSet.addColumn("stock_account");
            if (dataSet.getRowCount() == 0)
            {
                dataSet.appendRow();
            }
            dataSet.putString("stock_account", stock_account);
        }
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
        // The password goes into the data set unchanged; nothing here hides or transforms it.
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
