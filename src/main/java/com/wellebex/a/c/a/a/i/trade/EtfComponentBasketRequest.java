/*
 * Builds a request with function id 9837 that describes an ETF order together with one component
 * security. It can be built empty or from received bytes, and the id is reapplied after parsing.
 * The component fields (component_code, component_exchange_type, component_stock_account) sit
 * alongside the ETF-level fields exchange_type, stock_account, stock_code, etfcode_type and
 * entrust_amount. Every setter adds its column, appends a row only when the data set has no rows,
 * and stores the string. error_info is the only field read back. With a null dataSet, setters do
 * nothing and getErrorInfo returns "".
 */
package com.wellebex.a.c.a.a.i.trade;

import com.wellebex.trade.message2.TradeRequest;

//申赎成分股委托
public final class EtfComponentBasketRequest extends TradeRequest
{

    /**
     * Function: 申赎成分股委托
     */
    public EtfComponentBasketRequest()
    {
        // This id must match the one the byte-array constructor sets, so both paths yield the same
        // request type.
        super(9837);
    }

    /**
     * The message bytes are handed to the superclass first; this class adds only the id
     * afterwards.
     */
    public EtfComponentBasketRequest(byte[] i_message)
    {
        super(i_message);
        // Overwriting the id after parsing keeps it at 9837 even if the bytes carried another
        // value.
        super.setFunctionId(9837);
    }

    /**
     * @Description:交易市场代码设置
     * @parameter exchange_type - 交易市场代码
     */
    @Override
    public final void setExchangeType(String s)
    {
        if (null != this.dataSet)
        {
            // This is the exchange of the ETF itself; the component's exchange is kept in its own
            // column, component_exchange_type.
            this.dataSet.addColumn("exchange_type");
            int recordCnt = this.dataSet.getRowCount();
            if (recordCnt == 0)
                this.dataSet.appendRow();
            this.dataSet.putString("exchange_type", s);
        }
    }

    /**
     * @Description:成分券代码设置
     * @parameter component_code - 成分券代码
     */
    public final void setComponentCode(String s)
    {
        if (null != this.dataSet)
        {
            // component_code is a separate column from stock_code, so setting one never overwrites
            // the other.
            this.dataSet.addColumn("component_code");
            int recordCnt = this.dataSet.getRowCount();
            if (recordCnt == 0)
                this.dataSet.appendRow();
            this.dataSet.putString("component_code", s);
        }
    }

    /**
     * @Description:获取错误信息
     * @return error_info - 错误信息
     */
    @Override
    public final String getErrorInfo()
    {
        // The empty string is the result both when dataSet is null and when getString returns "".
        // Callers cannot tell "no data set" from "no error text" by this value alone.
        String value = "";
        if (null != this.dataSet)
            value = this.dataSet.getString("error_info");
        return value;
    }

    /**
     * @Description:成分券交易市场代码设置
     * @parameter component_exchange_type - 成分券交易市场代码
     */
    public final void setComponentExchangeType(String s)
    {
        if (null != this.dataSet)
        {
            // Kept apart from exchange_type, so an ETF and its component can be on different
            // markets within the same row.
            this.dataSet.addColumn("component_exchange_type");
            int recordCnt = this.dataSet.getRowCount();
            if (recordCnt == 0)
                this.dataSet.appendRow();
            this.dataSet.putString("component_exchange_type", s);
        }
    }

    /**
     * @Description:成分券股东账户设置
     * @parameter component_stock_account - 成分券股东账户
     */
    public final void setComponentStockAccount(String s)
    {
        if (null != this.dataSet)
        {
            // Paired with setStockAccount; the two columns are independent and may hold different
            // accounts.
            this.dataSet.addColumn("component_stock_account");
            int recordCnt = this.dataSet.getRowCount();
            if (recordCnt == 0)
                this.dataSet.appendRow();
            this.dataSet.putString("component_stock_account", s);
        }
    }

    /**
     * @Description:委托数量设置
     * @parameter entrust_amount - 委托数量
     */
    public final void setEntrustAmount(String s)
    {
        if (null != this.dataSet)
        {
            // Stored as text without parsing; "0" or a blank amount goes through unchanged.
            this.dataSet.addColumn("entrust_amount");
            int recordCnt = this.dataSet.getRowCount();
            if (recordCnt == 0)
                this.dataSet.appendRow();
            this.dataSet.putString("entrust_amount", s);
        }
    }

    /**
     * @Description:ETF类型设置
     * @parameter etfcode_type - ETF类型
     */
    public final void setEtfcodeType(String s)
    {
        if (null != this.dataSet)
        {
            // The type value is passed through without any check against a known set of codes.
            this.dataSet.addColumn("etfcode_type");
            int recordCnt = this.dataSet.getRowCount();
            if (recordCnt == 0)
                this.dataSet.appendRow();
            this.dataSet.putString("etfcode_type", s);
        }
    }

    /**
     * @Description:股东账户设置
     * @parameter stock_account - 股东账户
     */
    public final void setStockAccount(String s)
    {
        if (null != this.dataSet)
        {
            // The append depends on the row count, so calling this after other setters puts the
            // value into the existing data set without adding a row first.
            this.dataSet.addColumn("stock_account");
            int recordCnt = this.dataSet.getRowCount();
            if (recordCnt == 0)
                this.dataSet.appendRow();
            this.dataSet.putString("stock_account", s);
        }
    }

    /**
     * @Description:证券代码设置
     * @parameter stock_code - 证券代码
     */
    public final void setStockCode(String s)
    {
        if (null != this.dataSet)
        {
            this.dataSet.addColumn("stock_code");
            int recordCnt = this.dataSet.getRowCount();
            if (recordCnt == 0)
                this.dataSet.appendRow();
            this.dataSet.putString("stock_code", s);
        }
    }

}
