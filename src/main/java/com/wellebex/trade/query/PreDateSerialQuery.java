/*
 * Builds the request for code 28521 with seven settable string fields, including entrust date, pre
 * date, qrp_pre_type and serial number. It can also wrap raw bytes through the superclass and then
 * set return code 28521. Every setter adds its column to the inherited dataSet, appends a row when
 * none exist and writes the value. The setters may therefore run in any order, and repeated calls
 * keep the table at one row once a row exists. serial_no is the one field with both a setter and a
 * getter.
 */
package com.wellebex.trade.query;

import com.wellebex.trade.message2.TradeRequest;

public final class PreDateSerialQuery extends TradeRequest {

	public PreDateSerialQuery() {
        super(28521);
    }
    
    public PreDateSerialQuery(byte[] bytes) {
        super(bytes);
        super.setReturnCode(28521);
    }

    @Override
    public final void setExchangeType(String value) {
        if(dataSet != null) {
            dataSet.addColumn("exchange_type");
            int i = dataSet.getRowCount();
            // Without this check, putString would run on an empty table. Appending here guarantees
            // a row for the value.
            if(i == 0) {
                dataSet.appendRow();
            }
            
            dataSet.putString("exchange_type", value);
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

    public final void setEntrustDate(String value) {
        if(dataSet != null) {
            dataSet.addColumn("entrust_date");
            int i = dataSet.getRowCount();
            if(i == 0) {
                dataSet.appendRow();
            }
            
            dataSet.putString("entrust_date", value);
        }
            
    }

    /**
     * pre_date is stored as the caller gives it. No date parsing or range check takes place.
     */
    public final void setPreDate(String value) {
        if(dataSet != null) {
            dataSet.addColumn("pre_date");
            int i = dataSet.getRowCount();
            if(i == 0) {
                dataSet.appendRow();
            }
            
            dataSet.putString("pre_date", value);
        }
            
    }

    public final void setQrpPreType(String value) {
        if(dataSet != null) {
            dataSet.addColumn("qrp_pre_type");
            int i = dataSet.getRowCount();
            if(i == 0) {
                dataSet.appendRow();
            }
            
            dataSet.putString("qrp_pre_type", value);
        }
            
    }

    /**
     * After setSerialNo("5"), this returns whatever dataSet.getString yields for serial_no. With a
     * null dataSet it returns an empty string, not the value that was set, because the setter
     * skipped the write.
     */
    public final String getSerialNo() {
         return dataSet != null?dataSet.getString("serial_no"):"";
    }

    /**
     * This shares the serial_no column with getSerialNo, so a value read from bytes can be
     * overwritten by calling this setter.
     */
    public final void setSerialNo(String value) {
        if(dataSet != null) {
            dataSet.addColumn("serial_no");
            int i = dataSet.getRowCount();
            if(i == 0) {
                dataSet.appendRow();
            }
            
            dataSet.putString("serial_no", value);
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
}
