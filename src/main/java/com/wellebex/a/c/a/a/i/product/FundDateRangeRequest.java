/*
 * Request with function number 10930 that combines date-range setters with fund_account and
 * client_id getters, all backed by the inherited dataSet. The setters write begin_date and
 * end_date, appending a row only when the set is empty, so either may be called first.
 */
package com.wellebex.a.c.a.a.i.product;

import com.wellebex.trade.message2.TradeRequest;

public final class FundDateRangeRequest extends TradeRequest
{
    public FundDateRangeRequest()
    {
        super(10930);
    }

    /**
    * 获取 : 资金帐号
    */
    @Override
    public final String getFundAccount()
    {
        // Returns whatever the data set holds under fund_account, or an empty string when there is
        // no data set.
        return dataSet != null ? dataSet.getValue("fund_account") : "";
    }

    /**
    * 设置 : 开始日期
    */
    public final void setBeginDate(String begin_date)
    {
        if(dataSet != null)
        {
            dataSet.addColumn("begin_date");
            if (dataSet.getRowCount() == 0)
            {
                dataSet.appendRow();
            }
            dataSet.putString("begin_date", begin_date);
        }
    }

    /**
    * 设置 : 结束日期
    */
    public final void setEndDate(String end_date)
    {
        if(dataSet != null)
        {
            dataSet.addColumn("end_date");
            if (dataSet.getRowCount() == 0)
            {
                dataSet.appendRow();
            }
            dataSet.putString("end_date", end_date);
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
}
