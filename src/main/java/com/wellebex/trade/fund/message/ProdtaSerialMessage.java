/*
 * Request under code 10420 that sends prodta_no and reads serial_no. The byte[] constructor wraps
 * received data and sets the same code as return code. The getter returns an empty string when
 * dataSet is null.
 */
package com.wellebex.trade.fund.message;

import com.wellebex.trade.message2.TradeRequest;

public final class ProdtaSerialMessage extends TradeRequest {
    public ProdtaSerialMessage() {
        super(10420);        
    }

    public ProdtaSerialMessage(byte[] messdata) {
        super(messdata);
        setReturnCode(10420);
    }

    public final void setProdtaNo(String prodta_no) {
        if (dataSet != null) {
            dataSet.addColumn("prodta_no");
            if(dataSet.getRowCount()==0)
            	dataSet.appendRow();
            dataSet.putString("prodta_no", prodta_no);
        }
    }

    public final String getSerialNo() {
        if (dataSet != null)
            return dataSet.getString("serial_no");
        return "";
    }
}
