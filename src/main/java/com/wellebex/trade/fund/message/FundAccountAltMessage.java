/*
 * Message under code 10453 that only reads fund_account, overriding the TradeRequest accessor and
 * returning an empty string when dataSet is null.
 */
package com.wellebex.trade.fund.message;

import com.wellebex.trade.message2.TradeRequest;

public final class FundAccountAltMessage extends TradeRequest {
    public FundAccountAltMessage() {
        super(10453);        
    }

    @Override
    public final String getFundAccount() {
        if (dataSet != null)
            return dataSet.getString("fund_account");
        return "";
    }
}
