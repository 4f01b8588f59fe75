/*
 * Date-range request under code 10943 with begin_date and end_date setters. Each setter adds its
 * column, appends a row only if dataSet has none yet, then stores the value; both setters skip all
 * work when dataSet is null.
 */
package com.wellebex.trade.fund.message;

import com.wellebex.trade.message2.TradeRequest;

public final class DateRangeRequest extends TradeRequest {
    public DateRangeRequest() {
        super(10943);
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
