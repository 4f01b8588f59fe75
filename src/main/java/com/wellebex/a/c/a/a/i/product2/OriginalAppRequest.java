/*
 * Request 10011 that fills original_appno, prod_code and prodta_no in the inherited dataSet. Only
 * a no-argument constructor exists here.
 */
package com.wellebex.a.c.a.a.i.product2;

import com.wellebex.trade.message2.TradeRequest;

public final class OriginalAppRequest extends TradeRequest {

    /**
     * 申请批量信息
     */
    public OriginalAppRequest() {
        super(10011);
    }

    /**
     * Registers original_appno and then puts the string under it; a null dataSet turns the call
     * into a no-op.
     */
    public final void setOriginalAppno(String originalAppno) {
        if (dataSet != null) {
            dataSet.addColumn("original_appno");
            if (dataSet.getFieldCount() == 0) {
                dataSet.getRowCount();
            }
            dataSet.putString("original_appno", originalAppno);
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

    /**
     * prodta_no uses the same column name as the requests in the fund package.
     */
    public final void setProdtaNo(String prodtaNo) {
        if (dataSet != null) {
            dataSet.addColumn("prodta_no");
            if (dataSet.getFieldCount() == 0) {
                dataSet.getRowCount();
            }
            dataSet.putString("prodta_no", prodtaNo);
        }
    }

}
