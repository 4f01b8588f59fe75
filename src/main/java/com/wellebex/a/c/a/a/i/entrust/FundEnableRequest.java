/*
 * Wraps a TradeRequest for message code 7423. Setters write account, session and fund fields into
 * the inherited dataSet, and getters read enable_flag, risk_flag and error_info from that same
 * dataSet. All setters follow one pattern: skip when dataSet is null, add the column, then put the
 * string under the same key. All getters return "" when dataSet is null. So neither side throws
 * when no dataSet exists; values are simply lost or read as empty.
 */
package com.wellebex.a.c.a.a.i.entrust;

import com.wellebex.trade.message2.TradeRequest;

public final class FundEnableRequest extends TradeRequest {
    /**
     * Building path: 7423 goes to the superclass constructor, and setters fill the dataSet
     * afterwards.
     */
    public FundEnableRequest() {
        super(7423);
    }

    /**
     * Byte path: the superclass gets only the bytes, so setReturnCode(7423) is called to give this
     * object the same code as the building path.
     */
    public FundEnableRequest(byte[] data) {
        super(data);
        this.setReturnCode(7423);
    }

    /**
     * The key "SessionNo" differs in case style from the underscored keys used elsewhere in this
     * class. The exact spelling must be kept.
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
     * The business_flag value goes in unchanged, so callers choose its text. The same key is
     * passed to addColumn and putString.
     */
    public final void setBusinessFlag(String value) {
        if (this.dataSet != null) {
            this.dataSet.addColumn("business_flag");
            if (this.dataSet.getRowCount() == 0) {
                this.dataSet.getRowCount();
            }

            this.dataSet.putString("business_flag", value);
        }

    }

    /**
     * A null dataSet yields "", the same as an empty error text, so the two cases look alike to
     * callers.
     */
    @Override
    public final String getErrorInfo() {
        return this.dataSet != null ? this.dataSet.getString("error_info"): "";
    }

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
     * Stores the fund company text under "fund_company". Nothing here checks it against fund_code.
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

    /**
     * Reads enable_flag, which no setter in this class writes. It only returns something other
     * than "" when the dataSet already holds that column.
     */
    public final String getEnableFlag() {
        return this.dataSet != null ? this.dataSet.getString("enable_flag"): "";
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
     * The password string is written as given. Like the other setters, it stores nothing when
     * dataSet is null.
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
     * Reads risk_flag from the dataSet. This class has no matching setter, so the value comes only
     * from data already in the dataSet.
     */
    public final String getRiskFlag() {
        return this.dataSet != null ? this.dataSet.getString("risk_flag"): "";
    }
}
