/*
 * Builds a request with function id 28528 that carries exchange_type, entrust_no and stock_code.
 * Each setter adds its column, appends a row only when the data set is empty, and stores the
 * string. Nothing is read back, and a null dataSet turns every setter into a no-op.
 */
package com.wellebex.a.c.a.a.i.trade;

import com.wellebex.trade.message2.TradeRequest;

//撤消委托
public final class EntrustCancelRequest extends TradeRequest
{

    /**
     * Function: 撤消委托
     */
    public EntrustCancelRequest()
    {
        // No byte-array constructor is declared here, so instances always start from this id.
        super(28528);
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
     * @Description:委托号设置
     * @parameter entrust_no - 委托号
     */
    public final void setEntrustNo(String s)
    {
        if (null != this.dataSet)
        {
            // The entrust number is stored as a string, with no validation or trimming.
            this.dataSet.addColumn("entrust_no");
            int recordCnt = this.dataSet.getRowCount();
            if (recordCnt == 0)
                this.dataSet.appendRow();
            this.dataSet.putString("entrust_no", s);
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
            // Along with entrust_no and exchange_type, this fills out the columns of the single
            // guarded row.
            int recordCnt = this.dataSet.getRowCount();
            if (recordCnt == 0)
                this.dataSet.appendRow();
            this.dataSet.putString("stock_code", s);
        }
    }

}
