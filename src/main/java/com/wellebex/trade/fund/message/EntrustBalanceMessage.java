/*
 * Request under code 10412 that sends entrust_balance, prod_code and prodta_no and reads back
 * serial_no. Setters append a row only when dataSet is empty, so they share one row in any call
 * order. The byte[] constructor wraps existing message data and then applies the same code as the
 * return code.
 */
package com.wellebex.trade.fund.message;

import com.wellebex.trade.message2.TradeRequest;

public final class EntrustBalanceMessage extends TradeRequest {
    public EntrustBalanceMessage() {
        super(10412);        
    }

    /**
     * TradeRequest receives only the raw bytes here, so setReturnCode supplies the 10412 that the
     * other constructor passes directly.
     */
    public EntrustBalanceMessage(byte[] messdata) {
        super(messdata);
        setReturnCode(10412);
    }

    public final void setEntrustBalance(String entrust_balance) {
        if (dataSet != null) {
            dataSet.addColumn("entrust_balance");
            if(dataSet.getRowCount()==0)
            	dataSet.appendRow();
            dataSet.putString("entrust_balance", entrust_balance);
        }
    }

    public final void setProdCode(String prod_code) {
        if (dataSet != null) {
            dataSet.addColumn("prod_code");
            if(dataSet.getRowCount()==0)
            	dataSet.appendRow();
            dataSet.putString("prod_code", prod_code);
        }
    }

    public final void setProdtaNo(String prodta_no) {
        if (dataSet != null) {
            dataSet.addColumn("prodta_no");
            if(dataSet.getRowCount()==0)
            	dataSet.appendRow();
            dataSet.putString("prodta_no", prodta_no);
        }
    }

    /**
     * Empty string stands in for serial_no when there is no dataSet.
     */
    public final String getSerialNo() {
        if (dataSet != null)
            return dataSet.getString("serial_no");
        return "";
    }
}
