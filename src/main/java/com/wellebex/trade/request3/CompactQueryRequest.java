/*
 * Builds a query under code 9056 whose inputs are exchange_type and compact_id. Its getters read
 * fund_account, client_id, compact_amount, compact_id, exchange_type, init_date and stock_account
 * from the same dataSet. Setters add the column and then write the value, and getters fall back to
 * an empty string when dataSet is null.
 */
package com.wellebex.trade.request3;

import com.wellebex.trade.message2.TradeRequest;

public final class CompactQueryRequest extends TradeRequest {
    public CompactQueryRequest() {
        super(9056);
    }

    /**
     * Gives bArr to the superclass and then sets the return code to 9056, the same number the
     * no-argument constructor passes to super.
     */
    public CompactQueryRequest(byte[] bArr) {
        super(bArr);
        setReturnCode(9056);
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

    public final void setCompactId(String str) {
        if (this.dataSet != null) {
            this.dataSet.addColumn("compact_id");
            if (this.dataSet.getRowCount() == 0) {
                this.dataSet.getRowCount();
            }
            this.dataSet.putString("compact_id", str);
        }
    }

    @Override
    public final String getClientId() {
        return this.dataSet != null ? this.dataSet.getString("client_id") : "";
    }

    public final String getCompactAmount() {
        return this.dataSet != null ? this.dataSet.getString("compact_amount") : "";
    }

    /**
     * Reads back compact_id, the same column that setCompactId writes.
     */
    public final String getCompactId() {
        return this.dataSet != null ? this.dataSet.getString("compact_id") : "";
    }

    public final String getExchangeType() {
        return this.dataSet != null ? this.dataSet.getString("exchange_type") : "";
    }

    public final String getInitDate() {
        return this.dataSet != null ? this.dataSet.getString("init_date") : "";
    }

    public final String getStockAccount() {
        return this.dataSet != null ? this.dataSet.getString("stock_account") : "";
    }
}
