/*
 * Builds a request with function id 28529 that carries exchange_type, action_in and query_type as
 * string fields, and reads fund_account back. Each setter adds its column to the inherited
 * dataSet, appends a row only when the row count is zero, and then stores the value. Setters can
 * therefore be called in any order. When dataSet is null, setters do nothing and the getter
 * returns the empty string.
 */
package com.wellebex.a.c.a.a.i.trade;

import com.wellebex.trade.message2.TradeRequest;

//按action_in查询
public final class ActionQueryRequest extends TradeRequest
{

    /**
     * Function: 按action_in查询
     */
    public ActionQueryRequest()
    {
        // The function id passed to the superclass is the only constant that sets this class
        // apart; changing it leaves the fields as they are.
        super(28529);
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
            // The append depends on this count, so a row is added only while the data set is
            // empty, not once for each setter call.
            int recordCnt = this.dataSet.getRowCount();
            if (recordCnt == 0)
                this.dataSet.appendRow();
            this.dataSet.putString("exchange_type", s);
        }
    }

    /**
     * @Description:资金账户获取
     * @return fund_account - 资金账户
     */
    @Override
    public final String getFundAccount()
    {
        // Starting from "" means a null dataSet gives an empty string instead of null. This class
        // has no fund_account setter, so any value comes from whatever already filled the data
        // set.
        String value = "";
        if (null != this.dataSet)
            value = this.dataSet.getString("fund_account");
        return value;
    }

    /**
     * @Description:action_in设置
     * @parameter action_in
     */
    public final void setActionIn(String s)
    {
        if (null != this.dataSet)
        {
            // The column name must match exactly what the receiving side expects; it is passed as
            // written, with no mapping.
            this.dataSet.addColumn("action_in");
            int recordCnt = this.dataSet.getRowCount();
            if (recordCnt == 0)
                this.dataSet.appendRow();
            this.dataSet.putString("action_in", s);
        }
    }

    /**
     * @Description:查询类型设置
     * @parameter query_type - 查询类型
     */
    public final void setQueryType(String s)
    {
        if (null != this.dataSet)
        {
            // Same guarded-append pattern as setExchangeType: add the column, add a row only if
            // there is none, then put the value.
            this.dataSet.addColumn("query_type");
            int recordCnt = this.dataSet.getRowCount();
            if (recordCnt == 0)
                this.dataSet.appendRow();
            this.dataSet.putString("query_type", s);
        }
    }

}
