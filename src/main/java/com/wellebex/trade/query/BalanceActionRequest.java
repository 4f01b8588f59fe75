/*
 * Builds the request for code 28513 from an action and an entrust balance, and exposes serial_no
 * read from the inherited dataSet. The byte-array constructor lets the same type wrap incoming
 * bytes while keeping code 28513.
 */
package com.wellebex.trade.query;

import com.wellebex.trade.message2.TradeRequest;

public final class BalanceActionRequest extends TradeRequest {
	
	public BalanceActionRequest() {
        super(28513);
    }
    
    /**
     * The superclass handles the bytes first, and the return code is set only afterwards.
     */
    public BalanceActionRequest(byte[] bytes) {
        super(bytes);
        super.setReturnCode(28513);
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

    /**
     * The balance is stored as caller-supplied text with no conversion.
     */
    public final void setEntrustBalance(String value) {
        if(dataSet != null) {
            dataSet.addColumn("entrust_balance");
            int i = dataSet.getRowCount();
            if(i == 0) {
                dataSet.appendRow();
            }
            
            dataSet.putString("entrust_balance", value);
        }
            
    }

    /**
     * This reads serial_no, which no setter in this class writes, so the value must come from the
     * table as built from bytes or filled elsewhere.
     */
    public final String getSerialNo() {
         return dataSet != null?dataSet.getString("serial_no"):"";
    }
}
