/*
 * Handles code 28516, where exchange_type is the only field a caller sets. Seven getters read back
 * bond_term, buy_unit, component_code, component_name, expire_year_rate, low_balance and
 * preend_year_rate. All of these read from the inherited dataSet. Any getter returns an empty
 * string when dataSet is null.
 */
package com.wellebex.trade.query;

import com.wellebex.trade.message2.TradeRequest;

public final class BondInfoQuery extends TradeRequest {
	
	public BondInfoQuery() {
        super(28516);
    }
    
    public BondInfoQuery(byte[] bytes) {
        super(bytes);
        super.setReturnCode(28516);
    }
    
    /**
     * This is the only setter, so exchange_type is the one column this class adds.
     */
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

    public final String getBondTerm() {
         return dataSet != null?dataSet.getString("bond_term"):"";
    }

    public final String getBuyUnit() {
         return dataSet != null?dataSet.getString("buy_unit"):"";
    }

    public final String getComponentCode() {
         return dataSet != null?dataSet.getString("component_code"):"";
    }

    public final String getComponentName() {
         return dataSet != null?dataSet.getString("component_name"):"";
    }

    /**
     * Rates are returned as raw strings; any numeric conversion is up to the caller.
     */
    public final String getExpireYearRate() {
         return dataSet != null?dataSet.getString("expire_year_rate"):"";
    }

    public final String getLowBalance() {
         return dataSet != null?dataSet.getString("low_balance"):"";
    }

    public final String getPreendYearRate() {
         return dataSet != null?dataSet.getString("preend_year_rate"):"";
    }
}
