/*
 * Wraps a TradeRequest for message code 7402. It writes named string fields into the inherited
 * dataSet and reads back its error_info text. Each setter takes the same steps: it does nothing
 * when dataSet is null, registers the column by its key, then stores the value under that same
 * key. Callers building a message use the no-argument constructor and then the setters. Callers
 * holding raw bytes use the byte-array constructor. No setter checks or converts its value, so the
 * caller decides the text form of amounts, flags and codes.
 */
package com.wellebex.a.c.a.a.i.entrust;

import com.wellebex.trade.message2.TradeRequest;

public final class FundDividendRequest extends TradeRequest {
    /**
     * Building path: the superclass constructor receives 7402, and the dataSet gets no fields
     * until a setter runs.
     */
    public FundDividendRequest() {
        super(7402);
    }

    /**
     * Byte path: only the bytes reach the superclass, so 7402 is applied afterwards with
     * setReturnCode. Both construction paths then carry the same code.
     */
    public FundDividendRequest(byte[] data) {
        super(data);
        this.setReturnCode(7402);
    }

    /**
     * Stores under the key "SessionNo", which is mixed case, unlike the lowercase underscored keys
     * of the other setters here. A reader of this field must use that exact spelling.
     */
    @Override
    public final void setSessionNo(String value) {
        // With no dataSet the call returns without storing anything and without raising an error.
        // A dropped value shows up only as a missing column later.
        if (this.dataSet != null) {
            this.dataSet.addColumn("SessionNo");
            if (this.dataSet.getRowCount() == 0) {
                this.dataSet.getRowCount();
            }

            this.dataSet.putString("SessionNo", value);
        }

    }

    /**
     * The balance is stored exactly as the string given. A value such as "1000.00" is not parsed
     * or range-checked here.
     */
    public final void setBalance(String value) {
        if (this.dataSet != null) {
            this.dataSet.addColumn("balance");
            if (this.dataSet.getRowCount() == 0) {
                this.dataSet.getRowCount();
            }

            this.dataSet.putString("balance", value);
        }

    }

    /**
     * Yields "" when dataSet is null. An empty result may therefore mean there is no dataSet at
     * all, not only an empty error_info.
     */
    @Override
    public final String getErrorInfo() {
        return this.dataSet != null ? this.dataSet.getString("error_info") : "";
    }

    /**
     * The charge_type text is passed through unchanged, so its allowed values are set by whoever
     * reads the message, not by this class.
     */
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

    /**
     * Overrides the TradeRequest version so the account goes into the dataSet under the key
     * "fund_account".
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

    /**
     * The flag is written as a string, not a boolean or number. Callers must pass the exact text
     * the receiver expects.
     */
    public final void setDividendFlag(String value) {
        if (this.dataSet != null) {
            this.dataSet.addColumn("dividend_flag");
            if (this.dataSet.getRowCount() == 0) {
                this.dataSet.getRowCount();
            }

            this.dataSet.putString("dividend_flag", value);
        }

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
     * The password string is put into the dataSet as given. Nothing in this method transforms or
     * clears it.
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

    public final void setFundCompany(String value) {
        if (this.dataSet != null) {
            this.dataSet.addColumn("fund_company");
            if (this.dataSet.getRowCount() == 0) {
                this.dataSet.getRowCount();
            }

            this.dataSet.putString("fund_company", value);
        }

    }

    /**
     * Like every setter here, it writes nothing when dataSet is null. The key "risk_flag" must
     * match the key used wherever the field is read.
     */
    public final void setRiskFlag(String value) {
        if (this.dataSet != null) {
            this.dataSet.addColumn("risk_flag");
            if (this.dataSet.getRowCount() == 0) {
                this.dataSet.getRowCount();
            }

            this.dataSet.putString("risk_flag", value);
        }

    }
}
