/*
 * Request 10050 offering only getters for fund_account and client_id, each falling back to "" when
 * the inherited dataSet is null.
 */
package com.wellebex.a.c.a.a.i.product2;

import com.wellebex.trade.message2.TradeRequest;

public final class FundAccountQuery extends TradeRequest {

    /**
     * 资金账号查询
     */
    public FundAccountQuery() {
        // 10050 goes directly to the superclass constructor.
        super(10050);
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
