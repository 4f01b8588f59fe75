/*
 * Builds a request with function id 9838 that sets exchange_type and reads fund_account back; it
 * has the same fields as FundAccountQuery but a different id. The setter appends a row only when
 * the data set has none, and the getter returns "" for a null dataSet.
 */
package com.wellebex.a.c.a.a.i.trade;

import com.wellebex.trade.message2.TradeRequest;

//资金账号信息查询
public final class FundAccountInfoQuery extends TradeRequest
{

    /**
     * Function: 资金账号信息查询
     */
    public FundAccountInfoQuery()
    {
        // This id is the only difference from FundAccountQuery.
        super(9838);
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
        // fund_account is never written by this class, so the value comes from elsewhere in the
        // data set's life.
        String value = "";
        if (null != this.dataSet)
            value = this.dataSet.getString("fund_account");
        return value;
    }

}
