/*
 * Sets begin_date and end_date as string columns of the inherited dataSet, under code 10941 passed
 * to TradeRequest. Whichever setter runs first appends the single row when dataSet has none, and
 * the other appends no second row.
 */
package com.wellebex.trade.fund.message;

import com.wellebex.trade.message2.TradeRequest;

public final class DateRangeQuery extends TradeRequest {
    public DateRangeQuery() {
        super(10941);        
    }

    public final void setBeginDate(String begin_date) {
        if (dataSet != null) {
            dataSet.addColumn("begin_date");
            if(dataSet.getRowCount()==0)
            	dataSet.appendRow();
            dataSet.putString("begin_date", begin_date);
        }
    }

    public final void setEndDate(String end_date) {
        if (dataSet != null) {
            dataSet.addColumn("end_date");
            if(dataSet.getRowCount()==0)
            	dataSet.appendRow();
            dataSet.putString("end_date", end_date);
        }
    }
}
