/*
 * Builds the request for code 28522 from an exchange type and a begin and end date. It reads
 * fund_account and client_id back from the inherited dataSet. Dates are passed and stored as plain
 * strings. Nothing here checks their format or that the begin date comes before the end date. Null
 * dataSet means setters skip and getters yield an empty string.
 */
package com.wellebex.trade.query;

import com.wellebex.trade.message2.TradeRequest;

public final class DateRangeClientQuery extends TradeRequest {

	public DateRangeClientQuery() {
        super(28522);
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

    @Override
    public final String getFundAccount() {
         return dataSet != null?dataSet.getString("fund_account"):"";
    }

    /**
     * The begin and end dates go into separate columns of the same table. The two setters can be
     * called in either order, because each one adds its own column and creates the row if it is
     * missing.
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

    /**
     * Returns client_id as stored; no setter in this class writes that column.
     */
    @Override
    public final String getClientId() {
         return dataSet != null?dataSet.getString("client_id"):"";
    }
}
