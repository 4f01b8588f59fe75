/*
 * Request 10051 that writes action_in and reads fund_account and client_id, all keyed by column
 * name in the inherited dataSet.
 */
package com.wellebex.a.c.a.a.i.product2;

import com.wellebex.trade.message2.TradeRequest;

public final class FundActionRequest extends TradeRequest {

    /**
     * 审核账户
     */
    public FundActionRequest() {
        // 10051 is handed to TradeRequest at construction.
        super(10051);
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
     * The action value goes in as an unchecked string under action_in; nothing happens when
     * dataSet is null.
     */
    public final void setActionIn(String actionIn) {
        if (dataSet != null) {
            dataSet.addColumn("action_in");
            if (dataSet.getFieldCount() == 0) {
                dataSet.getRowCount();
            }
            dataSet.putString("action_in", actionIn);
        }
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
