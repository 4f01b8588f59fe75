/*
 * Builds the request for code 28512 from an exchange type, a deal status and a query type. It
 * reads fund_account and client_id back from the inherited dataSet. The setters add their column,
 * create a first row when the table is empty and store the string. With a null dataSet they do
 * nothing, and the getters return an empty string.
 */
package com.wellebex.trade.query;

import com.wellebex.trade.message2.TradeRequest;

public final class DealStatusQuery extends TradeRequest {

	public DealStatusQuery() {
        super(28512);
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
     * deal_status and query_type are stored as raw strings; no set of allowed values is enforced
     * here.
     */
    public final void setDealStatus(String value) {
        if(dataSet != null) {
            dataSet.addColumn("deal_status");
            int i = dataSet.getRowCount();
            if(i == 0) {
                dataSet.appendRow();
            }
            
            dataSet.putString("deal_status", value);
        }
            
    }

    public final void setQueryType(String value) {
        if(dataSet != null) {
            dataSet.addColumn("query_type");
            int i = dataSet.getRowCount();
            if(i == 0) {
                dataSet.appendRow();
            }
            
            dataSet.putString("query_type", value);
        }
            
    }

    /**
     * Reads client_id even though no setter here writes it, so the value depends on what the table
     * already holds.
     */
    @Override
    public final String getClientId() {
         return dataSet != null?dataSet.getString("client_id"):"";
    }
}
