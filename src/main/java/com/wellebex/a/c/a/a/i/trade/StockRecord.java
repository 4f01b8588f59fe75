/*
 * Builds a request with function id 6304 that writes exchange_type, stock_code and stock_code_3.
 * It reads back exchange_type, stock_code, stock_name, cash_max and cash_min. It can be built
 * empty or from message bytes, and the byte path re-sets the same id after parsing. Setters add
 * their column, append a row only when the data set has no rows, and put the string. Getters
 * return "" when dataSet is null. exchange_type and stock_code can be written and read through the
 * same column names.
 */
package com.wellebex.a.c.a.a.i.trade;

import com.wellebex.trade.message2.TradeRequest;

//申赎列表
public final class StockRecord extends TradeRequest
{

    /**
     * Function: 申赎列表
     */
    public StockRecord()
    {
        // This must match the id the byte-array constructor sets.
        super(6304);
    }

    /**
     * Parses incoming bytes through the superclass and then forces the id, so any readable fields
     * come from that message.
     */
    public StockRecord(byte[] i_message)
    {
        super(i_message);
        super.setFunctionId(6304);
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
            this.dataSet.addColumn("exchange_type");
            int recordCnt = this.dataSet.getRowCount();
            if (recordCnt == 0)
                this.dataSet.appendRow();
            this.dataSet.putString("exchange_type", s);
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
     * @Description:证券代码设置
     * @parameter stock_code_3 - 证券代码
     */
    public final void setStockCode3(String s)
    {
        if (null != this.dataSet)
        {
            // stock_code_3 is a separate column; getStockCode does not read it back.
            this.dataSet.addColumn("stock_code_3");
            int recordCnt = this.dataSet.getRowCount();
            if (recordCnt == 0)
                this.dataSet.appendRow();
            this.dataSet.putString("stock_code_3", s);
        }
    }

    /**
     * @Description:交易市场代码获取
     * @return exchange_type - 交易市场代码
     */
    public final String getExchangeType()
    {
        // Reads the column setExchangeType writes, so a set-then-get returns whatever getString
        // gives for the stored value. It is not marked @Override, unlike the setter.
        String value = "";
        if (null != this.dataSet)
            value = this.dataSet.getString("exchange_type");
        return value;
    }

    /**
     * @Description:证券代码获取
     * @return stock_code - 证券代码
     */
    public final String getStockCode()
    {
        // Reads only stock_code, never stock_code_3; it gives "" when dataSet is null.
        String value = "";
        if (null != this.dataSet)
            value = this.dataSet.getString("stock_code");
        return value;
    }

    /**
     * @Description:最大现金获取
     * @return cash_max - 最大现金
     */
    public final String getCashMax()
    {
        // The value stays a string; no numeric conversion happens, so callers must parse it
        // themselves.
        String value = "";
        if (null != this.dataSet)
            value = this.dataSet.getString("cash_max");
        return value;
    }

    /**
     * @Description:最小现金获取
     * @return cash_min - 最小现金
     */
    public final String getCashMin()
    {
        String value = "";
        if (null != this.dataSet)
            value = this.dataSet.getString("cash_min");
        return value;
    }

    /**
     * @Description:证券名称获取
     * @return stock_name - 证券名称
     */
    public final String getStockName()
    {
        String value = "";
        if (null != this.dataSet)
            value = this.dataSet.getString("stock_name");
        return value;
    }

}
