/*
 * Builds a request whose data set carries the columns entrust_amount, fund_code and fund_company,
 * along with the session, branch, client, account, safety, operator and password columns that the
 * other requests here also write. Both constructors tie the object to 7473. The no-argument one
 * passes it to TradeRequest, and the byte-array one applies it through setReturnCode after the
 * superclass has taken the bytes. Every setter works on the inherited dataSet in the same way:
 * ensure the column, create a first row if the set is empty, then store the string. When dataSet
 * is null, each setter does nothing.
 */
package com.wellebex.trade.request4;

import com.wellebex.trade.message2.TradeRequest;

public final class FundEntrustRequest extends TradeRequest {
    public FundEntrustRequest() {
        // This is the same number the byte-array constructor applies, so both ways of building the
        // object end up carrying 7473.
        super(7473);
    }

    public FundEntrustRequest(byte[] bytes) {
        super(bytes);
        // This runs after super(bytes), so the fixed code is set once the superclass has handled
        // the raw input.
        this.setReturnCode(7473);
    }

    @Override
    public final void setSessionNo(String sessionNo) {
        // A null dataSet turns this setter into a silent no-op, and the value is dropped without
        // any error.
        if(this.dataSet != null) {
            this.dataSet.addColumn("SessionNo");
            // A row is appended only when the set is empty, so a whole series of setters adds at
            // most one row. Because every setter does this check itself, callers may invoke the
            // setters in any order.
            if(this.dataSet.getRowCount() == 0) {
                this.dataSet.appendRow();
            }

            this.dataSet.putString("SessionNo", sessionNo);
        }
    }

    /**
     * This method does not override TradeRequest, so callers must hold the concrete type to reach
     * it. The amount is stored as text with no parsing or range check, so "100.00" and "abc" are
     * accepted alike.
     */
    public final void setEntrustAmount(String entrustAmount) {
        if(this.dataSet != null) {
            this.dataSet.addColumn("entrust_amount");
            if(this.dataSet.getRowCount() == 0) {
                this.dataSet.appendRow();
            }

            this.dataSet.putString("entrust_amount", entrustAmount);
        }
    }

    public final void setFundCode(String fundCode) {
        if(this.dataSet != null) {
            this.dataSet.addColumn("fund_code");
            if(this.dataSet.getRowCount() == 0) {
                this.dataSet.appendRow();
            }

            this.dataSet.putString("fund_code", fundCode);
        }
    }

    @Override
    public final void setBranchNo(String branchNo) {
        if(this.dataSet != null) {
            this.dataSet.addColumn("branch_no");
            if(this.dataSet.getRowCount() == 0) {
                this.dataSet.appendRow();
            }

            this.dataSet.putString("branch_no", branchNo);
        }
    }

    @Override
    public final void setClientId(String clientId) {
        if(this.dataSet != null) {
            this.dataSet.addColumn("client_id");
            if(this.dataSet.getRowCount() == 0) {
                this.dataSet.appendRow();
            }

            this.dataSet.putString("client_id", clientId);
        }
    }

    @Override
    public final void setEntrustSafety(String entrustSafety) {
        if(this.dataSet != null) {
            this.dataSet.addColumn("entrust_safety");
            if(this.dataSet.getRowCount() == 0) {
                this.dataSet.appendRow();
            }

            this.dataSet.putString("entrust_safety", entrustSafety);
        }
    }

    @Override
    public final void setFundAccount(String fundAccount) {
        if(this.dataSet != null) {
            this.dataSet.addColumn("fund_account");
            if(this.dataSet.getRowCount() == 0) {
                this.dataSet.appendRow();
            }

            this.dataSet.putString("fund_account", fundAccount);
        }
    }

    /**
     * Like setFundCode, this is specific to this class rather than inherited.
     */
    public final void setFundCompany(String fundCompany) {
        if(this.dataSet != null) {
            this.dataSet.addColumn("fund_company");
            if(this.dataSet.getRowCount() == 0) {
                this.dataSet.appendRow();
            }

            this.dataSet.putString("fund_company", fundCompany);
        }
    }

    @Override
    public final void setOpEntrustWay(String opEntrustWay) {
        if(this.dataSet != null) {
            this.dataSet.addColumn("op_entrust_way");
            if(this.dataSet.getRowCount() == 0) {
                this.dataSet.appendRow();
            }

            this.dataSet.putString("op_entrust_way", opEntrustWay);
        }
    }

    @Override
    public final void setOpStation(String opStation) {
        if(this.dataSet != null) {
            this.dataSet.addColumn("op_station");
            if(this.dataSet.getRowCount() == 0) {
                this.dataSet.appendRow();
            }

            this.dataSet.putString("op_station", opStation);
        }
    }

    @Override
    public final void setPassword(String password) {
        // The password is stored as an ordinary string column, with no transformation applied
        // here.
        if(this.dataSet != null) {
            this.dataSet.addColumn("password");
            if(this.dataSet.getRowCount() == 0) {
                this.dataSet.appendRow();
            }

            this.dataSet.putString("password", password);
        }
    }
}
