/*
 * Request under code 10491 that sets prod_code, prod_prop and prodta_no as string columns of the
 * inherited dataSet. None of its methods reads anything back, and every setter does nothing when
 * dataSet is null.
 */
package com.wellebex.trade.fund.message;

import com.wellebex.trade.message2.TradeRequest;

public final class ProdPropertyMessage extends TradeRequest {
    public ProdPropertyMessage() {
        super(10491);        
    }

    /**
     * Appends a row only while dataSet is empty, so the setters in this class, called in any
     * order, share one row.
     */
    public final void setProdCode(String prod_code) {
        if (dataSet != null) {
            dataSet.addColumn("prod_code");
            if(dataSet.getRowCount()==0)
            	dataSet.appendRow();
            dataSet.putString("prod_code", prod_code);
        }
    }

    public final void setProdProp(String prod_prop) {
        if (dataSet != null) {
            dataSet.addColumn("prod_prop");
            if(dataSet.getRowCount()==0)
            	dataSet.appendRow();
            dataSet.putString("prod_prop", prod_prop);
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
}
