/*
 * Wraps a TradeRequest for message code 28307. Setters write account, operator and batch fields
 * into the inherited dataSet, and getters read client_risklevel, client_risklevel_name,
 * fund_account and error_info. setFundAccount and getFundAccount use the same key, so once dataSet
 * exists a value written by one can be read by the other. Setters store nothing, and getters
 * return "", when dataSet is null.
 */
package com.wellebex.a.c.a.a.i.entrust;

import com.wellebex.trade.message2.TradeRequest;

public final class RiskLevelRequest extends TradeRequest {
    /**
     * Building path: 28307 is handed to the superclass constructor.
     */
    public RiskLevelRequest() {
        super(28307);
    }

    /**
     * Byte path: the code is applied with setReturnCode after super(data), matching the building
     * path.
     */
    public RiskLevelRequest(byte[] data) {
        super(data);
        this.setReturnCode(28307);
    }

    /**
     * Reads the same "fund_account" key that setFundAccount writes, giving a round trip within
     * this object.
     */
    @Override
    public final String getFundAccount() {
        return this.dataSet != null ? this.dataSet.getString("fund_account") : "";
    }

    /**
     * Uses the mixed-case key "CommBatchEntrustInfo", unlike the underscored keys. Both calls
     * below must keep that exact spelling.
     */
    public final void setCommBatchEntrustInfo(String value) {
        if (this.dataSet != null) {
            this.dataSet.addColumn("CommBatchEntrustInfo");
            if (this.dataSet.getRowCount() == 0) {
                this.dataSet.getRowCount();
            }

            this.dataSet.putString("CommBatchEntrustInfo", value);
        }

    }

    /**
     * Returns "" without a dataSet, so an empty result does not prove an empty error_info.
     */
    @Override
    public final String getErrorInfo() {
        return this.dataSet != null ? this.dataSet.getString("error_info") : "";
    }

    public final void setOrganFlag(String value) {
        if (this.dataSet != null) {
            this.dataSet.addColumn("organ_flag");
            if (this.dataSet.getRowCount() == 0) {
                this.dataSet.getRowCount();
            }

            this.dataSet.putString("organ_flag", value);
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
     * Reads client_risklevel, which no setter in this class writes. The value comes only from data
     * already in the dataSet.
     */
    public final String getClientRisklevel() {
        return this.dataSet != null ? this.dataSet.getString("client_risklevel") : "";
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
     * Stores the password text unchanged when a dataSet exists.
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
     * Reads the level's name column, which is separate from client_risklevel. Either may be "" on
     * its own.
     */
    public final String getClientRisklevelName() {
        return this.dataSet != null ? this.dataSet.getString("client_risklevel_name") : "";
    }
}
