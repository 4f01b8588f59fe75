/*
 * Request 10012, built only through the no-argument constructor, that writes allot_no and
 * prod_code into the inherited dataSet.
 */
package com.wellebex.a.c.a.a.i.product2;

import com.wellebex.trade.message2.TradeRequest;

public final class AllotProdRequest extends TradeRequest {

    /**
     * 拆分合并信息
     */
    public AllotProdRequest() {
        super(10012);
    }

    /**
     * Skipped silently if dataSet is null; the column is registered before the string is put under
     * it.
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

}
