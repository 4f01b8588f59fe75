/*
 * Request 10000 that sends a prod_code and reads back the contract text and flag, issue price,
 * product name, prodta_no and term. Each getter looks up its column in the inherited dataSet and
 * returns "" when dataSet is null. The byte-array constructor hands the bytes to TradeRequest and
 * then sets 10000.
 */
package com.wellebex.a.c.a.a.i.product2;

import com.wellebex.trade.message2.TradeRequest;

public final class ProdInfoRequest extends TradeRequest {

    /**
     * 产品查询信息
     */
    public ProdInfoRequest() {
        super(10000);
    }

    /**
     * 产品查询信息
     */
    public ProdInfoRequest(byte[] _src) {
        // super(_src) has to come first, so 10000 is applied afterwards.
        super(_src);
        this.setReturnCode(10000);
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
     * 合同内容
     */
    public final String getEcontractContent() {
        if (dataSet != null) {
            return dataSet.getString("econtract_content");
        }
        return "";
    }

    /**
     * 合同标志
     */
    public final String getEcontractFlag() {
        if (dataSet != null) {
            return dataSet.getString("econtract_flag");
        }
        return "";
    }

    /**
     * 基准单位净值
     */
    public final String getIssuePrice() {
        // The net value comes back as a String, not a number, so callers parse it themselves if
        // they need arithmetic.
        if (dataSet != null) {
            return dataSet.getString("issue_price");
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
     * 产品TA编号
     */
    public final String getProdtaNo() {
        if (dataSet != null) {
            return dataSet.getString("prodta_no");
        }
        return "";
    }

    /**
     * 产品期限
     */
    public final String getProdTerm() {
        // prod_term is likewise returned as raw text.
        if (dataSet != null) {
            return dataSet.getString("prod_term");
        }
        return "";
    }

}
