/*
 * Builds a request with function id 9835 that carries exchange_type, entrust_amount, etfcode_type,
 * stock_account and stock_code, and reads error_info back. It can be built empty or from message
 * bytes; the byte path re-sets the same id after parsing. Each setter adds its column, appends a
 * row only when the row count is zero, then stores the value. A null dataSet makes setters silent
 * no-ops and the getter return "".
 */
package com.wellebex.a.c.a.a.i.trade;

import com.wellebex.trade.message2.TradeRequest;

//ETF申赎委托
public final class EtfRedemptionRequest extends TradeRequest
{

    /**
     * Function: ETF申赎委托
     */
    public EtfRedemptionRequest()
    {
        // This matches the id set in the byte-array constructor; the two must be changed together.
        super(9835);
    }

    /**
     * The superclass turns the bytes into a request; this class adds only the id fix-up.
     */
    public EtfRedemptionRequest(byte[] i_message)
    {
        super(i_message);
        // Placed after parsing so that 9835 replaces any id read from the bytes.
        super.setFunctionId(9835);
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
            // The guarded append means that setting fields on a parsed message with existing rows
            // adds no row.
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
            // No numeric checks are made; the receiver must deal with zero or malformed amounts.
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
        // The empty default cannot be told apart from an empty error_info value coming back from
        // the data set.
        String value = "";
        if (null != this.dataSet)
            value = this.dataSet.getString("error_info");
        return value;
    }

    /**
     * @Description:ETF类型设置
     * @parameter etfcode_type - ETF类型
     */
    public final void setEtfcodeType(String s)
    {
        if (null != this.dataSet)
        {
            // The type code is passed through as given, with no mapping.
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
            // Writes to the same data set as every other setter, under the stock_account column.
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
