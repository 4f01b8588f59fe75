/*
 * Wraps a TradeRequest for message code 7413. Setters supply account, session and operator fields,
 * and getters read fund_code, fund_company, charge_type and fund_name back out. Setters and
 * getters share the inherited dataSet. Setters store nothing, and getters return "", whenever that
 * dataSet is null.
 */
package com.wellebex.a.c.a.a.i.entrust;

import com.wellebex.trade.message2.TradeRequest;

public final class FundNameQueryRequest extends TradeRequest {
    /**
     * Building path: 7413 is handed to the superclass constructor.
     */
    public FundNameQueryRequest() {
        super(7413);
    }

    /**
     * Byte path: the code is not part of the super call, so setReturnCode(7413) is applied after
     * it to match the building path.
     */
    public FundNameQueryRequest(byte[] data) {
        super(data);
        this.setReturnCode(7413);
    }

    /**
     * Writes under "SessionNo", a mixed-case key, while the other keys here are lowercase with
     * underscores.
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
     * The branch number is kept as a string, so leading zeros such as "001" survive unchanged.
     */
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
     * fund_code is only read in this class, never written. The result depends entirely on data
     * already in the dataSet, and is "" when dataSet is null.
     */
    public final String getFundCode() {
        return this.dataSet != null ? this.dataSet.getString("fund_code"): "";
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
     * The password text is stored unchanged, and only when dataSet is non-null.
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
     * Returns "" when dataSet is null. Otherwise it returns whatever the dataSet's getString gives
     * for "fund_company".
     */
    public final String getFundCompany() {
        return this.dataSet != null ? this.dataSet.getString("fund_company"): "";
    }

    public final String getChargeType() {
        return this.dataSet != null ? this.dataSet.getString("charge_type"): "";
    }

    /**
     * fund_name has no setter here, so the value comes only from data already present in the
     * dataSet.
     */
    public final String getFundName() {
        return this.dataSet != null ? this.dataSet.getString("fund_name"): "";
    }
}
