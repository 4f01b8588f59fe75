/*
 * Builds the request for code 28520, storing exchange_type and action_in as string columns in the
 * inherited dataSet and reading fund_account back. A null dataSet makes the setters no-ops and
 * makes the getter return an empty string.
 */
package com.wellebex.trade.query;

import com.wellebex.trade.message2.TradeRequest;

public final class ActionInQuery extends TradeRequest {

	public ActionInQuery() {
        super(28520);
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

    public final void setActionIn(String value) {
        if(dataSet != null) {
            dataSet.addColumn("action_in");
            // The row check lets setActionIn be called before or after setExchangeType, because
            // either one can create the first row.
            int i = dataSet.getRowCount();
            if(i == 0) {
                dataSet.appendRow();
            }
            
            dataSet.putString("action_in", value);
        }
            
    }
}
