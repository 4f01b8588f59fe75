/*
 * Request 8120 that writes prodta_no and reads serial_no through the inherited dataSet.
 */
package com.wellebex.a.c.a.a.i.fund;

import com.wellebex.trade.message2.TradeRequest;

public final class ProdtaSerialRequest extends TradeRequest {

    public ProdtaSerialRequest() {
        super(8120);
    }

    /**
     * The bytes go to the superclass first; 8120 is then set as the return code.
     */
    public ProdtaSerialRequest(byte[] _src) {
        super(_src);
        this.setReturnCode(8120);
    }

    public final void setProdtaNo(String prodtaNo) {
        if (dataSet != null) {
            dataSet.addColumn("prodta_no");
            // Appends a row when the set is empty, so the value has somewhere to go.
            if (dataSet.getRowCount() == 0) {
                dataSet.appendRow();
            }
            dataSet.putString("prodta_no", prodtaNo);
        }
    }

    /**
     * 流水号
     */
    public final String getSerialNo() {
        if (dataSet != null) {
            return dataSet.getString("serial_no");
        }
        return "";
    }

}
