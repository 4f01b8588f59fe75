/*
 * Carries begin_date and end_date under code 10942, given to the TradeRequest constructor. Both
 * setters write into the inherited dataSet, and a row is appended only while its row count is
 * zero, so calling both setters leaves a single row.
 */
package com.wellebex.trade.fund.message;

import com.wellebex.trade.message2.TradeRequest;

public final class DateRangeSpan extends TradeRequest {
    public DateRangeSpan() {
        super(10942);        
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
