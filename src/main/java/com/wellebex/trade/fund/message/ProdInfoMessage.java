/*
 * Product request that is sent with a prod_code and answered with prod_end_date, prod_name,
 * prodpre_ratio and prodta_no. The no-argument constructor passes code 10400 to TradeRequest, and
 * the byte[] constructor wraps received data and sets 10400 as the return code.
 */
package com.wellebex.trade.fund.message;

import com.wellebex.trade.message2.TradeRequest;

public final class ProdInfoMessage extends TradeRequest {
    public ProdInfoMessage() {
        super(10400);        
    }

    public ProdInfoMessage(byte[] messdata) {
        super(messdata);
        setReturnCode(10400);
    }

    public final void setProdCode(String prod_code) {
        if (dataSet != null) {
            dataSet.addColumn("prod_code");
            if(dataSet.getRowCount()==0)
            	dataSet.appendRow();
            dataSet.putString("prod_code", prod_code);
        }
    }

    /**
     * Each getter reads its own column, and all four return an empty string when dataSet is null.
     */
    public final String getProdEndDate() {
        if (dataSet != null)
            return dataSet.getString("prod_end_date");
        return "";
    }

    public final String getProdName() {
        if (dataSet != null)
            return dataSet.getString("prod_name");
        return "";
    }

    public final String getProdpreRatio() {
        if (dataSet != null)
            return dataSet.getString("prodpre_ratio");
        return "";
    }

    public final String getProdtaNo() {
        if (dataSet != null)
            return dataSet.getString("prodta_no");
        return "";
    }
}
