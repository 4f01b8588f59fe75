/*
 * Query under code 10452 with no setters; it overrides the TradeRequest accessors for fund_account
 * and client_id so that both read from dataSet, and each returns an empty string when dataSet is
 * null.
 */
package com.wellebex.trade.fund.message;

import com.wellebex.trade.message2.TradeRequest;

public final class FundAccountQuery extends TradeRequest {
    public FundAccountQuery() {
        super(10452);        
    }

    @Override
    public final String getFundAccount() {
        if (dataSet != null)
            return dataSet.getString("fund_account");
        return "";
    }

    @Override
    public final String getClientId() {
        if (dataSet != null)
            return dataSet.getString("client_id");
        return "";
    }
}
