/*
 * Builds a request with function id 28530 that carries exchange_type and query_type, and reads
 * fund_account and client_id back. Setters add their column, append a row only when the data set
 * has no rows, then put the string. Getters return "" for a null dataSet.
 */
package com.wellebex.a.c.a.a.i.trade;

import com.wellebex.trade.message2.TradeRequest;

//按查询类型查询
public final class QueryTypeFundQuery extends TradeRequest
{

    /**
     * Function: 按查询类型查询
     */
    public QueryTypeFundQuery()
    {
        // Shares its query_type field with ActionQueryRequest but not its id; the id is what the
        // request is identified by.
        super(28530);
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
     * @Description:资金账户获取
     * @return fund_account - 资金账户
     */
    @Override
    public final String getFundAccount()
    {
        String value = "";
        if (null != this.dataSet)
            value = this.dataSet.getString("fund_account");
        return value;
    }

    /**
     * @Description:查询类型设置
     * @parameter query_type - 查询类型
     */
    public final void setQueryType(String s)
    {
        if (null != this.dataSet)
        {
            // The query type is passed through as given; nothing checks it against known codes.
            this.dataSet.addColumn("query_type");
            int recordCnt = this.dataSet.getRowCount();
            if (recordCnt == 0)
                this.dataSet.appendRow();
            this.dataSet.putString("query_type", s);
        }
    }

    /**
     * @Description:客户代码获取
     * @return client_id - 客户代码
     */
    @Override
    public final String getClientId()
    {
        // client_id is read but never written here, so its value comes from the data set's
        // existing contents.
        String value = "";
        if (null != this.dataSet)
            value = this.dataSet.getString("client_id");
        return value;
    }

}
