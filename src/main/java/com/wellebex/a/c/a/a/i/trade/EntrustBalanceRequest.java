/*
 * Builds a request with function id 28526 that carries exchange_type, entrust_balance,
 * stock_account and stock_code as strings. It can start empty or from a received byte message;
 * both constructors end with the same function id. Every setter follows one pattern: add the
 * column, append a row if the row count is zero, then put the value. A null dataSet makes every
 * setter a no-op.
 */
package com.wellebex.a.c.a.a.i.trade;

import com.wellebex.trade.message2.TradeRequest;

//entrust委托，发委托
public final class EntrustBalanceRequest extends TradeRequest
{

    /**
     * Function: 发委托
     */
    public EntrustBalanceRequest()
    {
        // This is the same id that the byte-array constructor sets after parsing.
        super(28526);
    }

    /**
     * Lets the superclass build the request from raw message bytes, then forces the function id.
     */
    public EntrustBalanceRequest(byte[] i_message)
    {
        super(i_message);
        // Calling setFunctionId after super(i_message) means the id ends up as 28526 whatever id
        // the bytes carried, as long as setFunctionId overwrites it.
        super.setFunctionId(28526);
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
     * @Description:委托金额设置
     * @parameter entrust_balance - 委托金额
     */
    public final void setEntrustBalance(String s)
    {
        if (null != this.dataSet)
        {
            // The amount is stored as a string with no numeric parsing, so something like
            // "1000.50" passes through unchanged.
            this.dataSet.addColumn("entrust_balance");
            int recordCnt = this.dataSet.getRowCount();
            if (recordCnt == 0)
                this.dataSet.appendRow();
            this.dataSet.putString("entrust_balance", s);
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
            // Guarding on a zero row count means a request built from bytes that already contain
            // rows gets no extra row before the value is put.
            int recordCnt = this.dataSet.getRowCount();
            if (recordCnt == 0)
                this.dataSet.appendRow();
            this.dataSet.putString("stock_code", s);
        }
    }

}
