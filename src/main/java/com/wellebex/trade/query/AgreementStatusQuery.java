/*
 * Carries the request and result fields for code 28524. It can be built empty, or from a byte
 * array handed to the superclass. Setters for exchange type, agreement type and stock account
 * write string columns into the inherited dataSet. Getters read fund_account, account_status and
 * reserve_balance back from it. A null dataSet turns setters into no-ops and makes getters return
 * an empty string.
 */
package com.wellebex.trade.query;

import com.wellebex.trade.message2.TradeRequest;

public final class AgreementStatusQuery extends TradeRequest {
	
	public AgreementStatusQuery() {
        super(28524);
    }
    
    /**
     * After the superclass rebuilds the message from the bytes, the return code is set to the same
     * 28524 that the other constructor passes to super, so both ways of building the object carry
     * this code.
     */
    public AgreementStatusQuery(byte[] bytes) {
        super(bytes);
        super.setReturnCode(28524);
    }
    
    @Override
    public final void setExchangeType(String value) {
        if(dataSet != null) {
            dataSet.addColumn("exchange_type");
            int i = dataSet.getRowCount();
            if(i == 0) {
                dataSet.appendRow();
            }
            
            dataSet.putString("exchange_type", value);
        }
            
    }

    @Override
    public final String getFundAccount() {
         return dataSet != null?dataSet.getString("fund_account"):"";
    }

    public final void setAgreementType(String value) {
        if(dataSet != null) {
            dataSet.addColumn("agreement_type");
            int i = dataSet.getRowCount();
            if(i == 0) {
                dataSet.appendRow();
            }
            
            dataSet.putString("agreement_type", value);
        }
            
    }

    public final void setStockAccount(String value) {
        if(dataSet != null) {
            dataSet.addColumn("stock_account");
            int i = dataSet.getRowCount();
            if(i == 0) {
                dataSet.appendRow();
            }
            
            dataSet.putString("stock_account", value);
        }
            
    }

    /**
     * Like the other getters, this falls back to an empty string when there is no dataSet. A
     * caller cannot use the empty result to tell a missing table apart from a real empty value.
     */
    public final String getAccountStatus() {
         return dataSet != null?dataSet.getString("account_status"):"";
    }

    public final String getReserveBalance() {
         return dataSet != null?dataSet.getString("reserve_balance"):"";
    }
}
