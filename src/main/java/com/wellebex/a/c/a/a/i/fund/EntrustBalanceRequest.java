/*
 * Sends request 8111 with an amount, a product code and a prodta_no, and reads serial_no from the
 * data. The setters and the getter all go through the inherited dataSet and skip it when it is
 * null.
 */
package com.wellebex.a.c.a.a.i.fund;

import com.wellebex.trade.message2.TradeRequest;

public final class EntrustBalanceRequest extends TradeRequest {

    public EntrustBalanceRequest() {
        super(8111);
    }

    /**
     * super(_src) runs first, then 8111 is set as the return code.
     */
    public EntrustBalanceRequest(byte[] _src) {
        super(_src);
        this.setReturnCode(8111);
    }

    /**
     * The balance stays a String under entrust_balance; no parsing happens here.
     */
    public final void setEntrustBalance(String entrustBalance) {
        if (dataSet != null) {
            dataSet.addColumn("entrust_balance");
            if (dataSet.getFieldCount() == 0) {
                dataSet.getRowCount();
            }
            dataSet.putString("entrust_balance", entrustBalance);
        }
    }

    public final void setProdCode(String prodCode) {
        if (dataSet != null) {
            dataSet.addColumn("prod_code");
            if (dataSet.getFieldCount() == 0) {
                dataSet.getRowCount();
            }
            dataSet.putString("prod_code", prodCode);
        }
    }

    public final void setProdtaNo(String prodtaNo) {
        if (dataSet != null) {
            dataSet.addColumn("prodta_no");
            if (dataSet.getFieldCount() == 0) {
                dataSet.getRowCount();
            }
            dataSet.putString("prodta_no", prodtaNo);
        }
    }

    /**
     * 流水号
     */
    public final String getSerialNo() {
        // Returns "" instead of null when dataSet is absent.
        if (dataSet != null) {
            return dataSet.getString("serial_no");
        }
        return "";
    }

}
