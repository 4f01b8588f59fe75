/*
 * Request 8100 that sends a prod_code and reads back prod_end_date, prod_name, prodpre_ratio and
 * prodta_no. Getters return "" when the inherited dataSet is null.
 */
package com.wellebex.a.c.a.a.i.fund;

import com.wellebex.trade.message2.TradeRequest;

public final class ProdPreRatioQuery extends TradeRequest {

    /**
     * 产品申购费率查询
     */
    public ProdPreRatioQuery() {
        super(8100);
    }

    /**
     * 产品申购费率查询
     */
    public ProdPreRatioQuery(byte[] _src) {
        // 8100 is applied only after super(_src) has taken the bytes.
        super(_src);
        this.setReturnCode(8100);
    }

    public final void setProdCode(String prodCode) {
        if (dataSet != null) {
            dataSet.addColumn("prod_code");
            // The first write into an empty set appends a row for the value to go into.
            if (dataSet.getRowCount() == 0) {
                dataSet.appendRow();
            }
            dataSet.putString("prod_code", prodCode);
        }
    }

    /**
     * 产品到期日
     */
    public final String getProdEndDate() {
        if (dataSet != null) {
            return dataSet.getString("prod_end_date");
        }
        return "";
    }

    /**
     * 产品名称
     */
    public final String getProdName() {
        if (dataSet != null) {
            return dataSet.getString("prod_name");
        }
        return "";
    }

    /**
     * 认购费率
     */
    public final String getProdpreRatio() {
        // The ratio comes back as a String; converting it is left to the caller.
        if (dataSet != null) {
            return dataSet.getString("prodpre_ratio");
        }
        return "";
    }

    /**
     * 产品账号
     */
    public final String getProdtaNo() {
        if (dataSet != null) {
            return dataSet.getString("prodta_no");
        }
        return "";
    }

}
