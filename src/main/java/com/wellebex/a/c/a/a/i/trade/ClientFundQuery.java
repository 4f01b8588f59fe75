/*
 * Builds a request with function id 7726 that sets only exchange_type and reads fund_account and
 * client_id back from the inherited dataSet. Each getter returns "" when dataSet is null.
 */
package com.wellebex.a.c.a.a.i.trade;

import com.wellebex.trade.message2.TradeRequest;

//客户资金查询
public final class ClientFundQuery extends TradeRequest
{

    /**
     * Function: 客户资金查询
     */
    public ClientFundQuery()
    {
        // Only this id sets the request apart from other subclasses that share the same field
        // helpers.
        super(7726);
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
            // If the data set holds no rows, one is appended before putString; otherwise the value
            // goes in without adding a row.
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
     * @Description:客户代码获取
     * @return client_id - 客户代码
     */
    @Override
    public final String getClientId()
    {
        // This class writes no client_id column, so the result depends on what the data set
        // already holds; with a null dataSet it is "".
        String value = "";
        if (null != this.dataSet)
            value = this.dataSet.getString("client_id");
        return value;
    }

}
