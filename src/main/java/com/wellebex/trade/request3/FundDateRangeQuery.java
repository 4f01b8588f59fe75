/*
 * Builds a query under code 9093 that writes exchange_type, begin_date and end_date and reads
 * fund_account and client_id, all through the inherited dataSet. Setters declare the column and
 * then write the string; getters return an empty string when dataSet is null. Its members match
 * those of FundHistoryRequest, so only the number passed to super tells the two apart.
 */
package com.wellebex.trade.request3;

import com.wellebex.trade.message2.TradeRequest;

public final class FundDateRangeQuery extends TradeRequest {
    public FundDateRangeQuery() {
        super(9093);
    }

    @Override
    public final void setExchangeType(String str) {
        if (this.dataSet != null) {
            this.dataSet.addColumn("exchange_type");
            if (this.dataSet.getRowCount() == 0) {
                this.dataSet.getRowCount();
            }
            this.dataSet.putString("exchange_type", str);
        }
    }

    @Override
    public final String getFundAccount() {
        return this.dataSet != null ? this.dataSet.getString("fund_account") : "";
    }

    public final void setBeginDate(String str) {
        if (this.dataSet != null) {
            this.dataSet.addColumn("begin_date");
            if (this.dataSet.getRowCount() == 0) {
                this.dataSet.getRowCount();
            }
            this.dataSet.putString("begin_date", str);
        }
    }

    /**
     * end_date is written independently of begin_date, so the two setters can be called in either
     * order.
     */
    public final void setEndDate(String str) {
        if (this.dataSet != null) {
            this.dataSet.addColumn("end_date");
            if (this.dataSet.getRowCount() == 0) {
                this.dataSet.getRowCount();
            }
            this.dataSet.putString("end_date", str);
        }
    }

    @Override
    public final String getClientId() {
        return this.dataSet != null ? this.dataSet.getString("client_id") : "";
    }
}
