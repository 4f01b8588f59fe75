/*
 * Request that sends amount, prod_code and prodta_no and reads its answer through getSerialNo. The
 * no-argument constructor builds an outgoing message under code 10413, and the byte[] constructor
 * wraps raw message data instead.
 */
package com.wellebex.trade.fund.message;

import com.wellebex.trade.message2.TradeRequest;

public final class AmountSerialMessage extends TradeRequest {
    public AmountSerialMessage() {
        super(10413);        
    }

    public AmountSerialMessage(byte[] messdata) {
        super(messdata);
        // The byte[] path gives TradeRequest only the data, so the return code is set afterwards
        // to the same 10413 that the no-argument constructor passes.
        setReturnCode(10413);
    }

    public final void setAmount(String amount) {
        if (dataSet != null) {
            dataSet.addColumn("amount");
            if(dataSet.getRowCount()==0)
            	dataSet.appendRow();
            dataSet.putString("amount", amount);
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
     * Reads the serial_no column; a missing dataSet yields an empty string rather than null.
     */
    public final String getSerialNo() {
        if (dataSet != null)
            return dataSet.getString("serial_no");
        return "";
    }
}
