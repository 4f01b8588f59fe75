/*
 * Query sent with a prod_code whose answer supplies fund_account, client_id and enable_amount,
 * each read from the inherited dataSet. The byte[] constructor wraps received data and sets return
 * code 10451, the same number that the no-argument constructor passes to TradeRequest.
 */
package com.wellebex.trade.fund.message;

import com.wellebex.trade.message2.TradeRequest;

public final class EnableAmountQuery extends TradeRequest {
    public EnableAmountQuery() {
        super(10451);        
    }

    public EnableAmountQuery(byte[] messdata) {
        super(messdata);
        setReturnCode(10451);
    }

    /**
     * Overrides the inherited accessor to read the fund_account column, returning an empty string
     * when dataSet is null.
     */
    @Override
    public final String getFundAccount() {
        if (dataSet != null)
            return dataSet.getString("fund_account");
        return "";
    }

    public final void setProdCode(String prod_code) {
        if (dataSet != null) {
            dataSet.addColumn("prod_code");
            if(dataSet.getRowCount()==0)
            	dataSet.appendRow();
            dataSet.putString("prod_code", prod_code);
        }
    }

    @Override
    public final String getClientId() {
        if (dataSet != null)
            return dataSet.getString("client_id");
        return "";
    }

    public final String getEnableAmount() {
        if (dataSet != null)
            return dataSet.getString("enable_amount");
        return "";
    }
}
