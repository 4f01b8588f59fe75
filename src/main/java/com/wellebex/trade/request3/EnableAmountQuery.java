/*
 * Builds a query under code 9050 that sends exchange_type, stock_account and stock_code and reads
 * enable_amount from the same dataSet. Each setter declares its column before writing, and each is
 * skipped when dataSet is null.
 */
package com.wellebex.trade.request3;

import com.wellebex.trade.message2.TradeRequest;

public final class EnableAmountQuery extends TradeRequest {
    public EnableAmountQuery() {
        super(9050);
    }

    /**
     * After the superclass takes bArr, the return code is set to 9050 to match the no-argument
     * constructor.
     */
    public EnableAmountQuery(byte[] bArr) {
        super(bArr);
        setReturnCode(9050);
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

    /**
     * Yields an empty string when dataSet is null, and otherwise the stored string, without
     * parsing it.
     */
    public final String getEnableAmount() {
        return this.dataSet != null ? this.dataSet.getString("enable_amount") : "";
    }

    public final void setStockAccount(String str) {
        if (this.dataSet != null) {
            this.dataSet.addColumn("stock_account");
            if (this.dataSet.getRowCount() == 0) {
                this.dataSet.getRowCount();
            }
            this.dataSet.putString("stock_account", str);
        }
    }

    public final void setStockCode(String str) {
        if (this.dataSet != null) {
            this.dataSet.addColumn("stock_code");
            if (this.dataSet.getRowCount() == 0) {
                this.dataSet.getRowCount();
            }
            this.dataSet.putString("stock_code", str);
        }
    }
}
