/*
 * Request with function number 10351 whose one setter writes prod_code and whose getters read
 * fund_account, client_id and enable_amount from the inherited dataSet. It can be built empty or
 * from bytes, and each getter returns an empty string when dataSet is null.
 */
package com.wellebex.a.c.a.a.i.product;

import com.wellebex.trade.message2.TradeRequest;

public final class ProdEnableAmountRequest extends TradeRequest
{
    public ProdEnableAmountRequest()
    {
        super(10351);
    }

    public ProdEnableAmountRequest(byte[] bytes)
    {
        super(bytes);
        setFunctionId(10351);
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
    * 设置 : 产品代码
    */
    public final void setProdCode(String prod_code)
    {
        if(dataSet != null)
        {
            dataSet.addColumn("prod_code");
            if (dataSet.getRowCount() == 0)
            {
                dataSet.appendRow();
            }
            dataSet.putString("prod_code", prod_code);
        }
    }

    /**
    * 获取 : 客户号
    */
    @Override
    public final String getClientId()
    {
        return dataSet != null ? dataSet.getValue("client_id") : "";
    }

    /**
    * 获取 : 可用数量
    */
    public final String getEnableAmount()
    {
        // enable_amount is returned as the raw string the data set holds, without numeric
        // conversion.
        return dataSet != null ? dataSet.getValue("enable_amount") : "";
    }
}
