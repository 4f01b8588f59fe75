/*
 * Builds the request for code 28515 from an exchange type and a date range. Each value is written
 * as a string column into the inherited dataSet. This class defines no getters and no byte-array
 * constructor. It only fills the outgoing table.
 */
package com.wellebex.trade.query;

import com.wellebex.trade.message2.TradeRequest;

public final class DateRangeQuery extends TradeRequest {

	public DateRangeQuery() {
        super(28515);
    }
    
    
    @Override
    public final void setExchangeType(String value) {
        if(dataSet != null) {
            dataSet.addColumn("exchange_type");
            int i = dataSet.getRowCount();
            if(i == 0) {
                dataSet.appendRow();
            }
            
            dataSet.putString("exchange_type", value);
        }
            
    }

    /**
     * The date is stored as given, so its format is whatever the caller supplies. No comparison
     * with the end date is made.
     */
    public final void setBeginDate(String value) {
        if(dataSet != null) {
            dataSet.addColumn("begin_date");
            int i = dataSet.getRowCount();
            if(i == 0) {
                dataSet.appendRow();
            }
            
            dataSet.putString("begin_date", value);
        }
            
    }

    public final void setEndDate(String value) {
        if(dataSet != null) {
            dataSet.addColumn("end_date");
            int i = dataSet.getRowCount();
            if(i == 0) {
                dataSet.appendRow();
            }
            
            dataSet.putString("end_date", value);
        }
            
    }
}
