/*
 * Request 8152 that exposes only readers: fund_account and client_id are looked up in the
 * inherited dataSet, with "" when it is null.
 */
package com.wellebex.a.c.a.a.i.fund;

import com.wellebex.trade.message2.TradeRequest;

public final class FundAccountInfoQuery extends TradeRequest {

    /**
     * 资金帐号资料查询
     */
    public FundAccountInfoQuery() {
        // 8152 is the only code this class passes up.
        super(8152);
    }

    /**
     * 资金帐户
     */
    @Override
    public final String getFundAccount() {
        if (dataSet != null) {
            return dataSet.getString("fund_account");
        }
        return "";
    }

    /**
     * 客户编号
     */
    @Override
    public final String getClientId() {
        if (dataSet != null) {
            return dataSet.getString("client_id");
        }
        return "";
    }

}
