/*
 * Builds request 10010 from a date range, a consume_balance amount, a pay_kind and the product
 * identifiers, and reads batch_no back. Each setter adds its column to the inherited dataSet and
 * puts the string there, or does nothing when dataSet is null. The byte-array constructor lets
 * TradeRequest take the bytes and then sets 10010.
 */
package com.wellebex.a.c.a.a.i.product2;

import com.wellebex.trade.message2.TradeRequest;

public final class BatchPaymentRequest extends TradeRequest {

    /**
     * 产品批次缴款查询
     */
    public BatchPaymentRequest() {
        // Same 10010 as the byte-array constructor below.
        super(10010);
    }

    /**
     * 产品批次缴款查询
     */
    public BatchPaymentRequest(byte[] _src) {
        super(_src);
        this.setReturnCode(10010);
    }

    /**
     * This request names its start column begin_date, while FundDateRangeQuery uses start_date;
     * the names are not interchangeable.
     */
    public final void setBeginDate(String beginDate) {
        if (dataSet != null) {
            dataSet.addColumn("begin_date");
            if (dataSet.getFieldCount() == 0) {
                dataSet.getRowCount();
            }
            dataSet.putString("begin_date", beginDate);
        }
    }

    /**
     * The amount is kept as a String; no numeric check is made.
     */
    public final void setConsumeBalance(String consumeBalance) {
        if (dataSet != null) {
            dataSet.addColumn("consume_balance");
            if (dataSet.getFieldCount() == 0) {
                dataSet.getRowCount();
            }
            dataSet.putString("consume_balance", consumeBalance);
        }
    }

    public final void setEndDate(String endDate) {
        if (dataSet != null) {
            dataSet.addColumn("end_date");
            if (dataSet.getFieldCount() == 0) {
                dataSet.getRowCount();
            }
            dataSet.putString("end_date", endDate);
        }
    }

    /**
     * pay_kind is passed through as given.
     */
    public final void setPayKind(String payKind) {
        if (dataSet != null) {
            dataSet.addColumn("pay_kind");
            if (dataSet.getFieldCount() == 0) {
                dataSet.getRowCount();
            }
            dataSet.putString("pay_kind", payKind);
        }
    }

    /**
     * 批次号
     */
    public final String getBatchNo() {
        // Returns "" rather than null when there is no dataSet.
        if (dataSet != null) {
            return dataSet.getString("batch_no");
        }
        return "";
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
