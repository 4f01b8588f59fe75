/*
 * Request passed to TradeRequest with code 7721 that fills its dataSet with session, branch,
 * client, account, safety, station, password and advance_buy_flag strings, and reads fund_account
 * and client_id back. Each setter skips everything when dataSet is null; otherwise it registers
 * its column, appends a row if the dataset has none, and then puts the value. Because a row is
 * appended only when the count is zero, the first setter call creates the row and later calls add
 * no more.
 */
package com.wellebex.trade.packet.stock;

import com.wellebex.trade.message2.TradeRequest;

public final class AdvanceBuyRequest extends TradeRequest {

    public AdvanceBuyRequest() {
        // Uses the one-argument TradeRequest constructor, unlike the option messages, which also
        // pass function id 18.
        super(7721);
    }

    @Override
    public final void setExchangeType(String value) {
        // Example: on a fresh request, setExchangeType and then setPassword are called. The first
        // call finds zero rows and appends one, and the second finds one row and appends nothing,
        // so both puts run against a dataset holding one row.
        if (dataSet != null) {
            dataSet.addColumn("exchange_type");
            if (dataSet.getRowCount() == 0) {
                dataSet.appendRow();
            }
            dataSet.putString("exchange_type", value);
        }
    }

    @Override
    public final void setSessionNo(String value) {
        if (dataSet != null) {
            dataSet.addColumn("SessionNo");
            if (dataSet.getRowCount() == 0) {
                dataSet.appendRow();
            }
            dataSet.putString("SessionNo", value);
        }
    }

    /**
     * Reads back the fund_account column that setFundAccount writes, or an empty string when there
     * is no dataset.
     */
    @Override
    public final String getFundAccount() {
        if (dataSet != null) {
            return dataSet.getString("fund_account");
        } else {
            return "";
        }
    }

    public final void setAdvanceBuyFlag(String value) {
        if (dataSet != null) {
            dataSet.addColumn("advance_buy_flag");
            if (dataSet.getRowCount() == 0) {
                dataSet.appendRow();
            }
            dataSet.putString("advance_buy_flag", value);
        }
    }

    @Override
    public final void setBranchNo(String value) {
        if (dataSet != null) {
            dataSet.addColumn("branch_no");
            if (dataSet.getRowCount() == 0) {
                dataSet.appendRow();
            }
            dataSet.putString("branch_no", value);
        }
    }

    @Override
    public final void setClientId(String value) {
        if (dataSet != null) {
            dataSet.addColumn("client_id");
            if (dataSet.getRowCount() == 0) {
                dataSet.appendRow();
            }
            dataSet.putString("client_id", value);
        }
    }
    
    @Override
    public final void setEntrustSafety(String value) {
        if (dataSet != null) {
            dataSet.addColumn("entrust_safety");
            if (dataSet.getRowCount() == 0) {
                dataSet.appendRow();
            }
            dataSet.putString("entrust_safety", value);
        }
    }
    
    @Override
    public final void setFundAccount(String value) {
        if (dataSet != null) {
            dataSet.addColumn("fund_account");
            if (dataSet.getRowCount() == 0) {
                dataSet.appendRow();
            }
            dataSet.putString("fund_account", value);
        }
    }
    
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
            if (dataSet.getRowCount() == 0) {
                dataSet.appendRow();
            }
            dataSet.putString("op_entrust_way", value);
        }
    }

    @Override
    public final void setOpStation(String value) {
        if (dataSet != null) {
            dataSet.addColumn("op_station");
            if (dataSet.getRowCount() == 0) {
                dataSet.appendRow();
            }
            dataSet.putString("op_station", value);
        }
    }

    /**
     * The password is stored as a plain String column like every other field here, and no encoding
     * is applied in this class.
     */
    @Override
    public final void setPassword(String value) {
        if (dataSet != null) {
            dataSet.addColumn("password");
            if (dataSet.getRowCount() == 0) {
                dataSet.appendRow();
            }
            dataSet.putString("password", value);
        }
    }
}
