/*
 * Builds request 8112 from three string fields, allot_no, prod_code and prodta_no, each added to
 * the inherited dataSet as a column. The class has only a no-argument constructor, so it can't be
 * built from a byte array.
 */
package com.wellebex.a.c.a.a.i.fund;

import com.wellebex.trade.message2.TradeRequest;

public final class AllotOrderRequest extends TradeRequest {

    public AllotOrderRequest() {
        // 8112 goes straight to the superclass constructor.
        super(8112);
    }

    /**
     * Nothing is written if dataSet is null.
     */
    public final void setAllotNo(String allotNo) {
        if (dataSet != null) {
            dataSet.addColumn("allot_no");
            if (dataSet.getFieldCount() == 0) {
                dataSet.getRowCount();
            }
            dataSet.putString("allot_no", allotNo);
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

}
