/*
 * Builds a request under code 28364 that writes exchange_type into the inherited dataSet and reads
 * client_id from it. The setter is skipped and the getter returns an empty string when dataSet is
 * null.
 */
package com.wellebex.trade.request3;

import com.wellebex.trade.message2.TradeRequest;

public final class ClientExchangeRequest extends TradeRequest {
    public ClientExchangeRequest() {
        super(28364);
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
    public final String getClientId() {
        return this.dataSet != null ? this.dataSet.getString("client_id") : "";
    }
}
