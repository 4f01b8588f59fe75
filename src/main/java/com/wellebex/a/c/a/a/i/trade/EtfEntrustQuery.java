/*
 * Builds a request with function id 28430 that carries exchange_type, entrust_amount,
 * entrust_date, etfcode_type, stock_account, stock_code and entrust_no, and reads error_info back.
 * Its fields match EtfComponentEntrustRequest minus component_code; the function id is what tells
 * them apart. Each setter adds its column, appends a row only when the data set is empty, and puts
 * the string. A null dataSet turns setters into no-ops and makes getErrorInfo return "".
 */
package com.wellebex.a.c.a.a.i.trade;

import com.wellebex.trade.message2.TradeRequest;

//ETF委托
public final class EtfEntrustQuery extends TradeRequest
{

    /**
     * Function: ETF委托
     */
    public EtfEntrustQuery()
    {
        // There is no byte-array constructor here, so an instance starts empty under this id.
        super(28430);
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
            // When this is the first setter called on an empty data set, it is the one that
            // appends the row.
            this.dataSet.addColumn("exchange_type");
            int recordCnt = this.dataSet.getRowCount();
            if (recordCnt == 0)
                this.dataSet.appendRow();
            this.dataSet.putString("exchange_type", s);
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
            // The amount is kept as text, so "100" and "100.0" are stored as different strings.
            this.dataSet.addColumn("entrust_amount");
            int recordCnt = this.dataSet.getRowCount();
            if (recordCnt == 0)
                this.dataSet.appendRow();
            this.dataSet.putString("entrust_amount", s);
        }
    }

    /**
     * @Description:获取错误信息
     * @return error_info - 错误信息
     */
    @Override
    public final String getErrorInfo()
    {
        // Gives "" for a null dataSet; otherwise whatever getString returns for error_info.
        String value = "";
        if (null != this.dataSet)
            value = this.dataSet.getString("error_info");
        return value;
    }

    /**
     * @Description:委托日期设置
     * @parameter entrust_date - 委托日期
     */
    public final void setEntrustDate(String s)
    {
        if (null != this.dataSet)
        {
            // No date parsing or validation is done here; the receiver interprets the string.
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
            // The value is written as given, without checking it against known ETF type codes.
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
            // Adds the column only by name, so its spelling has to match what the receiving side
            // reads.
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

    /**
     * @Description:委托编号设置
     * @parameter entrust_no - 委托编号
     */
    public final void setEntrustNo(String s)
    {
        if (null != this.dataSet)
        {
            // The entrust number is stored as a string next to the other fields in the same data
            // set.
            this.dataSet.addColumn("entrust_no");
            int recordCnt = this.dataSet.getRowCount();
            if (recordCnt == 0)
                this.dataSet.appendRow();
            this.dataSet.putString("entrust_no", s);
        }
    }

}
