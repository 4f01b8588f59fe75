/*
 * Builds a request under code 9092 that writes exchange_type, begin_date and end_date into the
 * inherited dataSet and reads fund_account and client_id from it. Its methods match
 * FundDateRangeQuery's one for one, so the constructor's number is the only difference between the
 * two. Setters skip a null dataSet, and in that case getters return an empty string.
 */
package com.wellebex.trade.request3;

import com.wellebex.trade.message2.TradeRequest;

public final class FundHistoryRequest extends TradeRequest {
    public FundHistoryRequest() {
        super(9092);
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

    /**
     * Dates go in as strings with no parsing, so their format is whatever the caller passes.
     */
    public final void setBeginDate(String str) {
        if (this.dataSet != null) {
            this.dataSet.addColumn("begin_date");
            if (this.dataSet.getRowCount() == 0) {
                this.dataSet.getRowCount();
            }
            this.dataSet.putString("begin_date", str);
        }
    }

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
