/*
 * Builds a request with function id 28431 that carries an ETF component order. The fields are
 * exchange_type, component_code, entrust_amount, entrust_date, etfcode_type, stock_account,
 * stock_code and entrust_no, and error_info is read back. There is no component exchange or
 * component account column, which sets it apart from EtfComponentBasketRequest. Each setter adds
 * its column, appends a row only when the data set has none, and puts the value. A null dataSet
 * makes setters no-ops and the getter return "".
 */
package com.wellebex.a.c.a.a.i.trade;

import com.wellebex.trade.message2.TradeRequest;

//ETF成分股委托
public final class EtfComponentEntrustRequest extends TradeRequest
{

    /**
     * Function: ETF成分股委托
     */
    public EtfComponentEntrustRequest()
    {
        // Only this no-argument constructor exists, so the id cannot come from message bytes.
        super(28431);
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
            // This is the only exchange column this request writes; the component shares it.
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
            // component_code and stock_code are different columns, so both can be set on the same
            // row.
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
        // Returns "" rather than null when dataSet is absent, so callers may call string methods
        // on the result without a null check.
        String value = "";
        if (null != this.dataSet)
            value = this.dataSet.getString("error_info");
        return value;
    }

    /**
     * @Description:委托数量设置
     * @parameter entrust_amount - 委托数量
     */
    public final void setEntrustAmount(String s)
    {
        if (null != this.dataSet)
        {
            // The quantity stays a string; no range or numeric check happens here.
            this.dataSet.addColumn("entrust_amount");
            int recordCnt = this.dataSet.getRowCount();
            if (recordCnt == 0)
                this.dataSet.appendRow();
            this.dataSet.putString("entrust_amount", s);
        }
    }

    /**
     * @Description:委托日期设置
     * @parameter entrust_date - 委托日期
     */
    public final void setEntrustDate(String s)
    {
        if (null != this.dataSet)
        {
            // The date is stored exactly as passed, with no format conversion.
            this.dataSet.addColumn("entrust_date");
            int recordCnt = this.dataSet.getRowCount();
            if (recordCnt == 0)
                this.dataSet.appendRow();
            this.dataSet.putString("entrust_date", s);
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
            // Uses the same guarded-append pattern: add the column, add a row only at count zero,
            // then put the value.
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
            // A null dataSet skips this call without any signal to the caller.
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
            // Setting this after setComponentCode fills a second code column rather than replacing
            // the first.
            this.dataSet.addColumn("stock_code");
            int recordCnt = this.dataSet.getRowCount();
            if (recordCnt == 0)
                this.dataSet.appendRow();
            this.dataSet.putString("stock_code", s);
        }
    }

    /**
     * @Description:委托编号设置
     * @parameter entrust_no - 委托编号
     */
    public final void setEntrustNo(String s)
    {
        if (null != this.dataSet)
        {
            // Stored as text; an empty string is written as a value, not treated as "unset".
            this.dataSet.addColumn("entrust_no");
            int recordCnt = this.dataSet.getRowCount();
            if (recordCnt == 0)
                this.dataSet.appendRow();
            this.dataSet.putString("entrust_no", s);
        }
    }

}
