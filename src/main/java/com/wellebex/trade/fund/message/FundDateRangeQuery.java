/*
 * Query under code 10940 that sets begin_date and end_date and reads fund_account and client_id
 * from the inherited dataSet. Both setters append a row only when dataSet has none, so they share
 * one row. The overridden getters return an empty string instead of reading when dataSet is null.
 */
package com.wellebex.trade.fund.message;

import com.wellebex.trade.message2.TradeRequest;

public final class FundDateRangeQuery extends TradeRequest{
    public FundDateRangeQuery() {
        super(10940);        
    }

    @Override
    public final String getFundAccount() {
        if (dataSet != null)
            return dataSet.getString("fund_account");
        return "";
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

    /**
     * Like getFundAccount, this override reads its column from dataSet rather than using the
     * inherited behaviour.
     */
    @Override
    public final String getClientId() {
        if (dataSet != null)
            return dataSet.getString("client_id");
        return "";
    }
}
