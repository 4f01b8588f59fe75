/*
 * Builds the order request for code 300 and fills it with account, session, branch, pricing and
 * station fields. Each field is written as a string column into the inherited dataSet. Most
 * setters override superclass versions and follow the same steps: add the column, create the first
 * row if the table is empty, then store the value. Getters read fund_account, error_info and
 * enable_amount back from the same table. A null dataSet makes every setter a no-op and every
 * getter return an empty string. Since each setter makes sure its own column and a row exist,
 * callers can set the fields in any order.
 */
package com.wellebex.trade.request4;

import com.wellebex.trade.message2.TradeRequest;

public final class EntrustOrderRequest2 extends TradeRequest {
	
	public EntrustOrderRequest2() {
        super(300);
    }
    
    /**
     * The superclass works on the bytes before the return code is set to 300, the same value the
     * no-argument constructor passes to super.
     */
    public EntrustOrderRequest2(byte[] bytes) {
        super(bytes);
        super.setReturnCode(300);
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

    /**
     * Unlike the other columns here, which use lower-case names with underscores, this column is
     * named "SessionNo" exactly. Code reading it back must use the same spelling and case.
     */
    @Override
    public final void setSessionNo(String value) {
        if(dataSet != null) {
            dataSet.addColumn("SessionNo");
            int i = dataSet.getRowCount();
            if(i == 0) {
                dataSet.appendRow();
            }
            
            dataSet.putString("SessionNo", value);
        }
            
    }

    @Override
    public final String getFundAccount() {
         return dataSet != null?dataSet.getString("fund_account"):"";
    }

    public final void setEntrustBs(String value) {
        if(dataSet != null) {
            dataSet.addColumn("entrust_bs");
            int i = dataSet.getRowCount();
            if(i == 0) {
                dataSet.appendRow();
            }
            
            dataSet.putString("entrust_bs", value);
        }
            
    }

    /**
     * Reads error_info, which no setter in this class writes, so any text comes from the table as
     * received or filled elsewhere.
     */
    @Override
    public final String getErrorInfo() {
         return dataSet != null?dataSet.getString("error_info"):"";
    }

    /**
     * The price is stored as text with no numeric parsing, so decimal places and rounding are
     * decided by the caller.
     */
    public final void setEntrustPrice(String value) {
        if(dataSet != null) {
            dataSet.addColumn("entrust_price");
            int i = dataSet.getRowCount();
            if(i == 0) {
                dataSet.appendRow();
            }
            
            dataSet.putString("entrust_price", value);
        }
            
    }

    @Override
    public final void setBranchNo(String value) {
        if(dataSet != null) {
            dataSet.addColumn("branch_no");
            int i = dataSet.getRowCount();
            if(i == 0) {
                dataSet.appendRow();
            }
            
            dataSet.putString("branch_no", value);
        }
            
    }

    /**
     * Overrides the inherited setter so that client_id is written into this class's dataSet row by
     * the same add-column and ensure-row steps as the other fields.
     */
    @Override
    public final void setClientId(String value) {
        if(dataSet != null) {
            dataSet.addColumn("client_id");
            int i = dataSet.getRowCount();
            if(i == 0) {
                dataSet.appendRow();
            }
            
            dataSet.putString("client_id", value);
        }
            
    }

    @Override
    public final void setEntrustSafety(String value) {
        if(dataSet != null) {
            dataSet.addColumn("entrust_safety");
            int i = dataSet.getRowCount();
            if(i == 0) {
                dataSet.appendRow();
            }
            
            dataSet.putString("entrust_safety", value);
        }
            
    }

    /**
     * The fund_account written here is the same column getFundAccount reads, so a later getter
     * call sees this value if the write happened.
     */
    @Override
    public final void setFundAccount(String value) {
        if(dataSet != null) {
            dataSet.addColumn("fund_account");
            int i = dataSet.getRowCount();
            if(i == 0) {
                dataSet.appendRow();
            }
            
            dataSet.putString("fund_account", value);
        }
            
    }

    public final void setEntrustProp(String value) {
        if(dataSet != null) {
            dataSet.addColumn("entrust_prop");
            int i = dataSet.getRowCount();
            if(i == 0) {
                dataSet.appendRow();
            }
            
            dataSet.putString("entrust_prop", value);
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

    @Override
    public final void setOpEntrustWay(String value) {
        if(dataSet != null) {
            dataSet.addColumn("op_entrust_way");
            int i = dataSet.getRowCount();
            if(i == 0) {
                dataSet.appendRow();
            }
            
            dataSet.putString("op_entrust_way", value);
        }
            
    }

    /**
     * enable_amount has no setter in this class; it is only read back, returned as a string or as
     * empty when there is no dataSet.
     */
    public final String getEnableAmount() {
         return dataSet != null?dataSet.getString("enable_amount"):"";
    }

    @Override
    public final void setOpStation(String value) {
        if(dataSet != null) {
            dataSet.addColumn("op_station");
            int i = dataSet.getRowCount();
            if(i == 0) {
                dataSet.appendRow();
            }
            
            dataSet.putString("op_station", value);
        }
            
    }

    /**
     * The password is stored as a plain string column like every other field.
     */
    @Override
    public final void setPassword(String value) {
        if(dataSet != null) {
            dataSet.addColumn("password");
            int i = dataSet.getRowCount();
            if(i == 0) {
                dataSet.appendRow();
            }
            
            dataSet.putString("password", value);
        }
            
    }

    /**
     * stock_code is the last field setter. Its column and the shared row are created on first use,
     * like the others.
     */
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
}
