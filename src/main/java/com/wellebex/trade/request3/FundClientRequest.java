/*
 * Builds a request under code 9057 that writes exchange_type into the inherited dataSet and reads
 * fund_account and client_id from it. With a null dataSet the setter does nothing and both getters
 * return an empty string.
 */
package com.wellebex.trade.request3;

import com.wellebex.trade.message2.TradeRequest;

public final class FundClientRequest extends TradeRequest {
    public FundClientRequest() {
        super(9057);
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

    @Override
    public final String getClientId() {
        return this.dataSet != null ? this.dataSet.getString("client_id") : "";
    }
}
