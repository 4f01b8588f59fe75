/*
 * Request tagged with function number 10353 whose only member reads the fund_account column from
 * the inherited dataSet, returning an empty string when dataSet is null.
 */
package com.wellebex.a.c.a.a.i.product;

import com.wellebex.trade.message2.TradeRequest;

public final class FundAccountQueryRequest extends TradeRequest
{
    public FundAccountQueryRequest()
    {
        super(10353);
    }

    /**
    * 获取 : 资金帐号
    */
    @Override
    public final String getFundAccount()
    {
        return dataSet != null ? dataSet.getValue("fund_account") : "";
    }
}
