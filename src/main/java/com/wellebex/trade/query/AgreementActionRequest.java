/*
 * Builds the request for code 28523 from five string fields: exchange type, action, agreement
 * type, reserve balance and stock account. Each setter adds its column to the inherited dataSet,
 * appends a row if there are none yet, and then stores the value. Because every setter makes sure
 * its column and a row exist, callers may set the fields in any order. No getters are defined, so
 * this class only fills the outgoing table.
 */
package com.wellebex.trade.query;

import com.wellebex.trade.message2.TradeRequest;

public final class AgreementActionRequest extends TradeRequest {

	public AgreementActionRequest() {
        super(28523);
    }
    
    @Override
    public final void setExchangeType(String value) {
        if(dataSet != null) {
            dataSet.addColumn("exchange_type");
            // The row count is checked on each call rather than once in the constructor, because
            // dataSet is inherited and the constructor here creates no row.
            int i = dataSet.getRowCount();
            if(i == 0) {
                dataSet.appendRow();
            }
            
            dataSet.putString("exchange_type", value);
        }
            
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

    public final void setAgreementType(String value) {
        if(dataSet != null) {
            dataSet.addColumn("agreement_type");
            int i = dataSet.getRowCount();
            if(i == 0) {
                dataSet.appendRow();
            }
            
            dataSet.putString("agreement_type", value);
        }
            
    }

    /**
     * The balance arrives as a String and is stored exactly as given, with no numeric parsing or
     * rounding here, so callers must supply it already formatted.
     */
    public final void setReserveBalance(String value) {
        if(dataSet != null) {
            dataSet.addColumn("reserve_balance");
            int i = dataSet.getRowCount();
            if(i == 0) {
                dataSet.appendRow();
            }
            
            dataSet.putString("reserve_balance", value);
        }
            
    }

    public final void setStockAccount(String value) {
        if(dataSet != null) {
            dataSet.addColumn("stock_account");
            int i = dataSet.getRowCount();
            if(i == 0) {
                dataSet.appendRow();
            }
            
            dataSet.putString("stock_account", value);
        }
            
    }
}
