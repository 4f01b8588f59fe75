/*
 * Builds a request holding a begin date and an end date as string columns of the inherited
 * dataSet, tagged with function number 10933 through the superclass constructor. The setters may
 * run in either order: the first one called on an empty data set appends the row, and the other
 * then reuses it.
 */
package com.wellebex.a.c.a.a.i.product;

import com.wellebex.trade.message2.TradeRequest;

public final class DateRangeQueryOne extends TradeRequest
{
    public DateRangeQueryOne()
    {
        super(10933);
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
}
