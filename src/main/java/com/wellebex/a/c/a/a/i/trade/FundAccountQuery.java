/*
 * Builds a request with function id 9836 that sets exchange_type and reads fund_account back. The
 * setter follows the add-column, guarded-append, put pattern, and the getter returns "" when
 * dataSet is null.
 */
package com.wellebex.a.c.a.a.i.trade;

import com.wellebex.trade.message2.TradeRequest;

//资金账户查询
public final class FundAccountQuery extends TradeRequest
{

    /**
     * Function: 资金账户查询
     */
    public FundAccountQuery()
    {
        // This id is the only thing that sets this class apart from FundAccountInfoQuery.
        super(9836);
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
        // Returns the empty string, not null, when there is no data set.
        String value = "";
        if (null != this.dataSet)
            value = this.dataSet.getString("fund_account");
        return value;
    }

}
