/*
 * Builds the request sent under code 28519 and keeps its fields as named string columns in the
 * inherited dataSet. setExchangeType and setActionIn write into that table. getFundAccount and
 * getClientId read values back. While dataSet is null, each method does nothing or returns an
 * empty string.
 */
package com.wellebex.trade.query;

import com.wellebex.trade.message2.TradeRequest;

public final class ActionClientQuery extends TradeRequest {

	public ActionClientQuery() {
        super(28519);
    }
    
    @Override
    public final void setExchangeType(String value) {
        if(dataSet != null) {
            dataSet.addColumn("exchange_type");
            // A row is appended only when the table is empty, so whichever setter runs first
            // creates the row and later setters add no more rows.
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

    public final void setActionIn(String value) {
        if(dataSet != null) {
            dataSet.addColumn("action_in");
            int i = dataSet.getRowCount();
            if(i == 0) {
                dataSet.appendRow();
            }
            
            dataSet.putString("action_in", value);
        }
            
    }

    @Override
    public final String getClientId() {
         return dataSet != null?dataSet.getString("client_id"):"";
    }
}
