/*
 * Wraps a TradeRequest for message code 7425. It fills only session, account and operator
 * identification fields in the inherited dataSet and reads back error_info. Each setter skips all
 * work when dataSet is null, otherwise adds the column and puts the string under the same key. No
 * business fields are written, so a message built here carries only these identification values.
 */
package com.wellebex.a.c.a.a.i.entrust;

import com.wellebex.trade.message2.TradeRequest;

public final class SessionOnlyRequest extends TradeRequest {
    /**
     * Building path: 7425 goes to the superclass constructor.
     */
    public SessionOnlyRequest() {
        super(7425);
    }

    /**
     * Byte path: setReturnCode(7425) after super(data) gives the same code as the building path.
     */
    public SessionOnlyRequest(byte[] data) {
        super(data);
        this.setReturnCode(7425);
    }

    /**
     * The key "SessionNo" is mixed case, unlike the underscored keys of the other setters.
     */
    @Override
    public final void setSessionNo(String value) {
        if (this.dataSet != null) {
            this.dataSet.addColumn("SessionNo");
            if (this.dataSet.getRowCount() == 0) {
                this.dataSet.getRowCount();
            }

            this.dataSet.putString("SessionNo", value);
        }

    }

    /**
     * Yields "" when dataSet is null, the same as an empty error_info.
     */
    @Override
    public final String getErrorInfo() {
        return this.dataSet != null ? this.dataSet.getString("error_info"): "";
    }

    @Override
    public final void setBranchNo(String value) {
        if (this.dataSet != null) {
            this.dataSet.addColumn("branch_no");
            if (this.dataSet.getRowCount() == 0) {
                this.dataSet.getRowCount();
            }

            this.dataSet.putString("branch_no", value);
        }

    }

    /**
     * Writes client_id as given, with no format check.
     */
    @Override
    public final void setClientId(String value) {
        if (this.dataSet != null) {
            this.dataSet.addColumn("client_id");
            if (this.dataSet.getRowCount() == 0) {
                this.dataSet.getRowCount();
            }

            this.dataSet.putString("client_id", value);
        }

    }

    @Override
    public final void setEntrustSafety(String value) {
        if (this.dataSet != null) {
            this.dataSet.addColumn("entrust_safety");
            if (this.dataSet.getRowCount() == 0) {
                this.dataSet.getRowCount();
            }

            this.dataSet.putString("entrust_safety", value);
        }

    }

    /**
     * Stores the account under "fund_account", the same key the other wrappers use.
     */
    @Override
    public final void setFundAccount(String value) {
        if (this.dataSet != null) {
            this.dataSet.addColumn("fund_account");
            if (this.dataSet.getRowCount() == 0) {
                this.dataSet.getRowCount();
            }

            this.dataSet.putString("fund_account", value);
        }

    }

    @Override
    public final void setOpEntrustWay(String value) {
        if (this.dataSet != null) {
            this.dataSet.addColumn("op_entrust_way");
            if (this.dataSet.getRowCount() == 0) {
                this.dataSet.getRowCount();
            }

            this.dataSet.putString("op_entrust_way", value);
        }

    }

    @Override
    public final void setOpStation(String value) {
        if (this.dataSet != null) {
            this.dataSet.addColumn("op_station");
            if (this.dataSet.getRowCount() == 0) {
                this.dataSet.getRowCount();
            }

            this.dataSet.putString("op_station", value);
        }

    }

    /**
     * The password is stored as given, and only when the dataSet is non-null.
     */
    @Override
    public final void setPassword(String value) {
        if (this.dataSet != null) {
            this.dataSet.addColumn("password");
            if (this.dataSet.getRowCount() == 0) {
                this.dataSet.getRowCount();
            }

            this.dataSet.putString("password", value);
        }

    }
}
