/*
 * Wraps a TradeRequest for message code 7403. Setters write account, session, fund and amount
 * fields as strings into the inherited dataSet, and the dataSet's error_info text can be read
 * back. Each setter checks dataSet for null, registers the column, then puts the value under the
 * same key. A null dataSet makes every setter a silent no-op and makes getErrorInfo return "".
 * Values are not validated or converted, so amount and flag formats are the caller's
 * responsibility.
 */
package com.wellebex.a.c.a.a.i.entrust;

import com.wellebex.trade.message2.TradeRequest;

public final class FundOrderRequest extends TradeRequest {
    /**
     * Building path: the superclass receives 7403 and the dataSet starts without any of these
     * fields.
     */
    public FundOrderRequest() {
        super(7403);
    }

    /**
     * Byte path: only the bytes go to the superclass, so setReturnCode(7403) gives this object the
     * same code as the building path.
     */
    public FundOrderRequest(byte[] data) {
        super(data);
        this.setReturnCode(7403);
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
     * The amount is a string, so "100" and "100.00" are stored as different texts. No rounding or
     * range check happens here.
     */
    public final void setAmount(String value) {
        if (this.dataSet != null) {
            this.dataSet.addColumn("amount");
            if (this.dataSet.getRowCount() == 0) {
                this.dataSet.getRowCount();
            }

            this.dataSet.putString("amount", value);
        }

    }

    /**
     * Returns "" when there is no dataSet, which cannot be told apart from an empty error_info by
     * the result alone.
     */
    @Override
    public final String getErrorInfo() {
        return this.dataSet != null ? this.dataSet.getString("error_info"): "";
    }

    public final void setChargeType(String value) {
        if (this.dataSet != null) {
            this.dataSet.addColumn("charge_type");
            if (this.dataSet.getRowCount() == 0) {
                this.dataSet.getRowCount();
            }

            this.dataSet.putString("charge_type", value);
        }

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

    /**
     * Uses the key "exceedflag", with no underscore, unlike keys such as "fund_code". Both calls
     * below must keep this exact spelling.
     */
    public final void setExceedFlag(String value) {
        if (this.dataSet != null) {
            this.dataSet.addColumn("exceedflag");
            if (this.dataSet.getRowCount() == 0) {
                this.dataSet.getRowCount();
            }

            this.dataSet.putString("exceedflag", value);
        }

    }

    /**
     * Stores the fund code text. Nothing here checks it against fund_company or fund_account.
     */
    public final void setFundCode(String value) {
        if (this.dataSet != null) {
            this.dataSet.addColumn("fund_code");
            if (this.dataSet.getRowCount() == 0) {
                this.dataSet.getRowCount();
            }

            this.dataSet.putString("fund_code", value);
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
     * Writes the password string unchanged into the dataSet, and only when the dataSet is
     * non-null.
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

    /**
     * The last field setter. Like the others, it depends on dataSet being non-null, and otherwise
     * drops the value without error.
     */
    public final void setFundCompany(String value) {
        if (this.dataSet != null) {
            this.dataSet.addColumn("fund_company");
            if (this.dataSet.getRowCount() == 0) {
                this.dataSet.getRowCount();
            }

            this.dataSet.putString("fund_company", value);
        }

    }
}
