/*
 * Builds the request for code 28517. It fills exchange type, component code, entrust balance,
 * stock account and stock code as string columns in the inherited dataSet. It reads end_date and
 * entrust_no back from the same table. Each setter adds its column, ensures at least one row
 * exists and then writes the value, so the setters work in any order. With a null dataSet the
 * setters silently skip and the getters return an empty string.
 */
package com.wellebex.trade.query;

import com.wellebex.trade.message2.TradeRequest;

public final class ComponentEntrustQuery extends TradeRequest {
	
	public ComponentEntrustQuery() {
        super(28517);
    }
    
    /**
     * Passing the bytes up first and then forcing return code 28517 keeps objects built from bytes
     * tagged with the same code as new ones.
     */
    public ComponentEntrustQuery(byte[] bytes) {
        super(bytes);
        super.setReturnCode(28517);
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

    public final void setComponentCode(String value) {
        if(dataSet != null) {
            dataSet.addColumn("component_code");
            // Checking the row count before every write means a fresh table gets exactly one row
            // from whichever setter runs first.
            int i = dataSet.getRowCount();
            if(i == 0) {
                dataSet.appendRow();
            }
            
            dataSet.putString("component_code", value);
        }
            
    }

    public final void setEntrustBalance(String value) {
        if(dataSet != null) {
            dataSet.addColumn("entrust_balance");
            int i = dataSet.getRowCount();
            if(i == 0) {
                dataSet.appendRow();
            }
            
            dataSet.putString("entrust_balance", value);
        }
            
    }

    /**
     * Neither end_date nor entrust_no is written by any setter here; both are only read back, for
     * example after construction from bytes.
     */
    public final String getEndDate() {
         return dataSet != null?dataSet.getString("end_date"):"";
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

    public final void setStockCode(String value) {
        if(dataSet != null) {
            dataSet.addColumn("stock_code");
            int i = dataSet.getRowCount();
            if(i == 0) {
                dataSet.appendRow();
            }
            
            dataSet.putString("stock_code", value);
        }
            
    }

    public final String getEntrustNo() {
         return dataSet != null?dataSet.getString("entrust_no"):"";
    }
}
