/*
 * Request passed to TradeRequest with code 7722 that takes begin_date and end_date along with the
 * session, branch, client, account, safety, station and password fields, all stored as strings in
 * its dataSet, and reads fund_account and client_id back. Every setter returns at once when
 * dataSet is null; otherwise it registers its column and puts the value. The getters return an
 * empty string when there is no dataset.
 */
package com.wellebex.trade.packet.stock;

import com.wellebex.trade.message2.TradeRequest;

public final class HistoryQueryRequest extends TradeRequest {

    public HistoryQueryRequest() {
        // Uses the single-argument TradeRequest constructor like the other stock packets, passing
        // 7722.
        super(7722);
    }

    @Override
    public final void setExchangeType(String value) {
        if (dataSet != null) {
            dataSet.addColumn("exchange_type");
            if (dataSet.getFieldCount() == 0) {
                dataSet.getRowCount();
            }
            dataSet.putString("exchange_type", value);
        }
    }

    /**
     * SessionNo keeps the same mixed-case column name used by the other stock requests.
     */
    @Override
    public final void setSessionNo(String value) {
        if (dataSet != null) {
            dataSet.addColumn("SessionNo");
            if (dataSet.getFieldCount() == 0) {
                dataSet.getRowCount();
            }
            dataSet.putString("SessionNo", value);
        }
    }

    /**
     * Reads the fund_account column that setFundAccount below registers, so the pair share one
     * column name.
     */
    @Override
    public final String getFundAccount() {
        if (dataSet != null) {
            return dataSet.getString("fund_account");
        } else {
            return "";
        }
    }

    /**
     * begin_date and end_date are independent Strings; nothing here checks that begin_date comes
     * before end_date or that either is well formed.
     */
    public final void setBeginDate(String value) {
        if (dataSet != null) {
            dataSet.addColumn("begin_date");
            if (dataSet.getFieldCount() == 0) {
                dataSet.getRowCount();
            }
            dataSet.putString("begin_date", value);
        }
    }

    /**
     * An empty or null end_date is passed straight to putString, and no default is substituted in
     * this class.
     */
    public final void setEndDate(String value) {
        if (dataSet != null) {
            dataSet.addColumn("end_date");
            if (dataSet.getFieldCount() == 0) {
                dataSet.getRowCount();
            }
            dataSet.putString("end_date", value);
        }
    }

    @Override
    public final void setBranchNo(String value) {
        if (dataSet != null) {
            dataSet.addColumn("branch_no");
            if (dataSet.getFieldCount() == 0) {
                dataSet.getRowCount();
            }
            dataSet.putString("branch_no", value);
        }
    }

    @Override
    public final void setClientId(String value) {
        if (dataSet != null) {
            dataSet.addColumn("client_id");
            if (dataSet.getFieldCount() == 0) {
                dataSet.getRowCount();
            }
            dataSet.putString("client_id", value);
        }
    }
    
    /**
     * entrust_safety is passed through as given, and the setter does not inspect its value.
     */
    @Override
    public final void setEntrustSafety(String value) {
        if (dataSet != null) {
            dataSet.addColumn("entrust_safety");
            if (dataSet.getFieldCount() == 0) {
                dataSet.getRowCount();
            }
            dataSet.putString("entrust_safety", value);
        }
    }
    
    @Override
    public final void setFundAccount(String value) {
        if (dataSet != null) {
            dataSet.addColumn("fund_account");
            if (dataSet.getFieldCount() == 0) {
                dataSet.getRowCount();
            }
            dataSet.putString("fund_account", value);
        }
    }
    
    /**
     * Mirrors setClientId by reading client_id from the dataSet, and an empty string comes back
     * when dataSet is null.
     */
    @Override
    public final String getClientId() {
        if (dataSet != null) {
            return dataSet.getString("client_id");
        } else {
            return "";
        }
    }

    @Override
    public final void setOpEntrustWay(String value) {
        if (dataSet != null) {
            dataSet.addColumn("op_entrust_way");
            if (dataSet.getFieldCount() == 0) {
                dataSet.getRowCount();
            }
            dataSet.putString("op_entrust_way", value);
        }
    }

    @Override
    public final void setOpStation(String value) {
        if (dataSet != null) {
            dataSet.addColumn("op_station");
            if (dataSet.getFieldCount() == 0) {
                dataSet.getRowCount();
            }
            dataSet.putString("op_station", value);
        }
    }

    /**
     * The password is stored like any other String column here, with no transformation.
     */
    @Override
    public final void setPassword(String value) {
        if (dataSet != null) {
            dataSet.addColumn("password");
            if (dataSet.getFieldCount() == 0) {
                dataSet.getRowCount();
            }
            dataSet.putString("password", value);
        }
    }
    
}
