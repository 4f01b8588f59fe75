/*
 * Builds a request under code 10414, handed to the TradeRequest constructor, that carries
 * allot_no, prod_code and prodta_no as string columns of the inherited dataSet. Each setter adds
 * its column, makes sure a row exists and stores its value there; with no dataSet, every setter
 * does nothing.
 */
package com.wellebex.trade.fund.message;

import com.wellebex.trade.message2.TradeRequest;

public final class AllotNoMessage extends TradeRequest {
    public AllotNoMessage() {
        super(10414);        
    }

    public final void setAllotNo(String allot_no) {
        if (dataSet != null) {
            dataSet.addColumn("allot_no");
            // Only the first setter call on an empty dataSet appends a row, whatever the order of
            // the calls, so the three setters never append a second row.
            if(dataSet.getRowCount()==0)
            	dataSet.appendRow();
            dataSet.putString("allot_no", allot_no);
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
}
