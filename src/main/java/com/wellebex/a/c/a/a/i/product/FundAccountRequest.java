/*
 * Request with function number 10352 that only reads fund_account and client_id from the inherited
 * dataSet; each getter returns an empty string instead of failing when dataSet is null.
 */
package com.wellebex.a.c.a.a.i.product;

import com.wellebex.trade.message2.TradeRequest;

public final class FundAccountRequest extends TradeRequest
{
    public FundAccountRequest()
    {
        super(10352);
    }

    /**
    * 获取 : 资金帐号
    */
    @Override
    public final String getFundAccount()
    {
        return dataSet != null ? dataSet.getValue("fund_account") : "";
    }

    /**
    * 获取 : 客户号
    */
    @Override
    public final String getClientId()
    {
        return dataSet != null ? dataSet.getValue("client_id") : "";
    }
}
