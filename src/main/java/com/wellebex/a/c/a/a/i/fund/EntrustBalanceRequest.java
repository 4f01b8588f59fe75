package com.wellebex.a.c.a.a.i.fund;

import com.wellebex.trade.message2.TradeRequest;

/**
 * Request number 8111 is used by both constructors, so keep them equal.
 */
public final class EntrustBalanceRequest extends TradeRequest {

    public EntrustBalanceRequest() {
        super(8111);
    }

    public EntrustBalanceRequest(byte[] _src) {
        super(_src);
        this.setReturnCode(8111);
    }

    public final void setEntrustBalance(String entrustBalance) {
        if (dataSet != null) {
            // entrust_balance is sent as the given string, with no numeric check.
            dataSet.selectField("entrust_balance");
            if (dataSet.getFieldCount() == 0) {
                dataSet.getRecordCount();
            }
            dataSet.putString("entrust_balance", entrustBalance);
        }
    }

    public final void setProdCode(String prodCode) {
        if (dataSet != null) {
            dataSet.selectField("prod_code");
            if (dataSet.getFieldCount() == 0) {
                dataSet.getRecordCount();
            }
            dataSet.putString("prod_code", prodCode);
        }
    }

    public final void setProdtaNo(String prodtaNo) {
        if (dataSet != null) {
            dataSet.selectField("prodta_no");
            if (dataSet.getFieldCount() == 0) {
                dataSet.getRecordCount();
            }
            dataSet.putString("prodta_no", prodtaNo);
        }
    }

    /**
     * 流水号
     */
    public final String getSerialNo() {
        // Reads serial_no and returns "" when there is no data set.
        if (dataSet != null) {
            return dataSet.fetchString("serial_no");
        }
        return "";
    }

}
