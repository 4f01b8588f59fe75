/*
 * Request 8151 that writes fund_account and reads client_id through the inherited dataSet.
 */
package com.wellebex.a.c.a.a.i.fund;

import com.wellebex.trade.message2.TradeRequest;

public final class FundAccountSetRequest extends TradeRequest {

    /**
     * 资金帐户设置
     */
    public FundAccountSetRequest() {
        super(8151);
    }

    @Override
    public final void setFundAccount(String fundAccount) {
        // Appends a row only when the set has none, so the first write has a row to land in and
        // repeated calls add no extra rows.
        if (dataSet != null) {
            dataSet.addColumn("fund_account");
            if (dataSet.getRowCount() == 0) {
                dataSet.appendRow();
            }
            dataSet.putString("fund_account", fundAccount);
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
