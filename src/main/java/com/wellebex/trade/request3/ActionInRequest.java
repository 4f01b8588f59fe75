/*
 * Builds a request under code 9055 by writing exchange_type and action_in as string columns into
 * the inherited dataSet, and reads fund_account and client_id back from it. Each setter does
 * nothing and each getter returns an empty string when dataSet is null.
 */
package com.wellebex.trade.request3;

import com.wellebex.trade.message2.TradeRequest;

public final class ActionInRequest extends TradeRequest {
    public ActionInRequest() {
        super(9055);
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
     * Declares the action_in column and then writes str under it. Nothing is written when dataSet
     * is null.
     */
    public final void setActionIn(String str) {
        if (this.dataSet != null) {
            this.dataSet.addColumn("action_in");
            if (this.dataSet.getRowCount() == 0) {
                this.dataSet.getRowCount();
            }
            this.dataSet.putString("action_in", str);
        }
    }

    @Override
    public final String getClientId() {
        return this.dataSet != null ? this.dataSet.getString("client_id") : "";
    }
}
