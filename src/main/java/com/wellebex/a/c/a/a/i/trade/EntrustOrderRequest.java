/*
 * Builds a request with function id 28527 that carries exchange_type, entrust_amount,
 * stock_account and stock_code. It has the same shape as EntrustBalanceRequest, but writes an
 * entrust_amount column instead of entrust_balance and uses a different id. It can be built empty
 * or from message bytes. Each setter adds its column, appends a row only at row count zero, and
 * puts the value.
 */
package com.wellebex.a.c.a.a.i.trade;

import com.wellebex.trade.message2.TradeRequest;

//entrust委托，发委托
public final class EntrustOrderRequest extends TradeRequest
{

    /**
     * Function: 发委托
     */
    public EntrustOrderRequest()
    {
        // This id is repeated in the byte-array constructor, so the two must be kept in step if it
        // changes.
        super(28527);
    }

    /**
     * Parses the incoming bytes through the superclass and then sets the function id, so the id
     * does not depend on the message contents.
     */
    public EntrustOrderRequest(byte[] i_message)
    {
        super(i_message);
        // This runs after super(i_message) because Java requires the superclass constructor to
        // come first; setting the id earlier is not possible.
        super.setFunctionId(28527);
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
     * @Description:委托数量设置
     * @parameter entrust_amount - 委托数量
     */
    public final void setEntrustAmount(String s)
    {
        if (null != this.dataSet)
        {
            // The quantity is stored as an unparsed string; zero, negative or non-numeric text is
            // not rejected here.
            this.dataSet.addColumn("entrust_amount");
            int recordCnt = this.dataSet.getRowCount();
            if (recordCnt == 0)
                this.dataSet.appendRow();
            this.dataSet.putString("entrust_amount", s);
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
            // A null dataSet makes this method return silently without raising an error.
            int recordCnt = this.dataSet.getRowCount();
            if (recordCnt == 0)
                this.dataSet.appendRow();
            this.dataSet.putString("stock_code", s);
        }
    }

}
