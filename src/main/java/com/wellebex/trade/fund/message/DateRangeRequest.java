package com.wellebex.trade.fund.message;

import com.wellebex.trade.message2.TradeRequest;

public final class DateRangeRequest extends TradeRequest {
    public DateRangeRequest() {
        super(10943);
    }

    /**
     * Does nothing while dataSet is null. Both date setters share one record: the first appends
     * it, and the second never appends another.
     */
    public final void setBeginDate(String begin_date) {
        if (dataSet != null) {
            dataSet.selectField("begin_date");
            if(dataSet.getRecordCount()==0)
            	dataSet.appendRecord();
            dataSet.putField("begin_date", begin_date);
        }
    }

    public final void setEndDate(String end_date) {
        if (dataSet != null) {
            dataSet.selectField("end_date");
            if(dataSet.getRecordCount()==0)
            	dataSet.appendRecord();
            dataSet.putField("end_date", end_date);
        }
    }
}
