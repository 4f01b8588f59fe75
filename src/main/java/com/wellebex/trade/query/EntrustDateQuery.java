/*
 * Builds the request for code 28518 from an exchange type, entrust balance, entrust date and
 * serial number, and reads entrust_no back. It can also be created from bytes, in which case the
 * superclass processes them and the return code is then set to 28518. Every field is stored in the
 * inherited dataSet as a string column in its first row. That row is created on demand.
 */
package com.wellebex.trade.query;

import com.wellebex.trade.message2.TradeRequest;

public final class EntrustDateQuery extends TradeRequest {
	
	public EntrustDateQuery() {
        super(28518);
    }
    
    public EntrustDateQuery(byte[] bytes) {
        super(bytes);
        super.setReturnCode(28518);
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
     * The balance is written as text, unchanged, so formatting and precision are the caller's
     * concern.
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

    public final void setEntrustDate(String value) {
        if(dataSet != null) {
            dataSet.addColumn("entrust_date");
            int i = dataSet.getRowCount();
            if(i == 0) {
                dataSet.appendRow();
            }
            
            dataSet.putString("entrust_date", value);
        }
            
    }

    /**
     * serial_no is set here but never read back by this class. Only entrust_no has a getter.
     */
    public final void setSerialNo(String value) {
        if(dataSet != null) {
            dataSet.addColumn("serial_no");
            int i = dataSet.getRowCount();
            if(i == 0) {
                dataSet.appendRow();
            }
            
            dataSet.putString("serial_no", value);
        }
            
    }

    public final String getEntrustNo() {
         return dataSet != null?dataSet.getString("entrust_no"):"";
    }
}
