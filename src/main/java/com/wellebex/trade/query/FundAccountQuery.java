/*
 * Requests code 28514 and reads fund_account from the inherited dataSet, or returns an empty
 * string.
 */
package com.wellebex.trade.query;

import com.wellebex.trade.message2.TradeRequest;

public final class FundAccountQuery extends TradeRequest {

	public FundAccountQuery() {
        super(28514);
    }

    @Override
    public final String getFundAccount() {
         return dataSet != null?dataSet.getString("fund_account"):"";
    }
}
