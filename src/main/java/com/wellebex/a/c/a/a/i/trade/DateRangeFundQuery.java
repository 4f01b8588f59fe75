/*
 * Builds a request with function id 28531 that carries begin_date and end_date, and reads
 * fund_account and client_id back. Setters add their column, append a row only when the data set
 * has none, and then store the string. Dates are stored as given, with no format check or
 * begin-before-end check here.
 */
package com.wellebex.a.c.a.a.i.trade;

import com.wellebex.trade.message2.TradeRequest;

//按日期范围查询
public final class DateRangeFundQuery extends TradeRequest
{

    /**
     * Function: 按日期范围查询
     */
    public DateRangeFundQuery()
    {
        // The id is fixed for every instance built through this constructor; no byte-array
        // constructor is declared in this class.
        super(28531);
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
     * @Description:起始日期设置
     * @parameter begin_date - 起始日期
     */
    public final void setBeginDate(String s)
    {
        if (null != this.dataSet)
        {
            // The string is stored unparsed; any date format is up to the caller and the receiver.
            this.dataSet.addColumn("begin_date");
            int recordCnt = this.dataSet.getRowCount();
            if (recordCnt == 0)
                this.dataSet.appendRow();
            this.dataSet.putString("begin_date", s);
        }
    }

    /**
     * @Description:截止日期设置
     * @parameter end_date - 截止日期
     */
    public final void setEndDate(String s)
    {
        if (null != this.dataSet)
        {
            this.dataSet.addColumn("end_date");
            // Nothing here compares end_date with begin_date, so a reversed range is passed
            // through unchanged.
            int recordCnt = this.dataSet.getRowCount();
            if (recordCnt == 0)
                this.dataSet.appendRow();
            this.dataSet.putString("end_date", s);
        }
    }

    /**
     * @Description:客户代码获取
     * @return client_id - 客户代码
     */
    @Override
    public final String getClientId()
    {
        // Returns "" when dataSet is null; otherwise it returns what getString yields for
        // client_id.
        String value = "";
        if (null != this.dataSet)
            value = this.dataSet.getString("client_id");
        return value;
    }

}
