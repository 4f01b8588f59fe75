/*
 * Under code 10454, overrides the inherited accessor to read fund_account from dataSet, falling
 * back to an empty string when dataSet is null.
 */
package com.wellebex.trade.fund.message;

import com.wellebex.trade.message2.TradeRequest;

public final class FundAccountMessage extends TradeRequest {
    public FundAccountMessage() {
        super(10454);        
    }

    @Override
    public final String getFundAccount() {
        if (dataSet != null)
            return dataSet.getString("fund_account");
        return "";
    }
}
