/*
 * Builds a request bound to 7472 that writes fund_code, fund_company and the shared session,
 * branch, client, account, safety and operator columns. It exposes one read, enable_sell. Setters
 * ensure the column, create a first row only for an empty set, and then store the text. When
 * dataSet is null, they do nothing. No setter writes enable_sell, so its getter returns only what
 * dataSet already holds, or "" when there is no data set.
 */
package com.wellebex.trade.request4;

import com.wellebex.trade.message2.TradeRequest;

public final class FundSellCheckRequest extends TradeRequest {
    public FundSellCheckRequest() {
        // Both constructors settle on 7472: this one through super, the byte-array one through
        // setReturnCode.
        super(7472);
    }

    public FundSellCheckRequest(byte[] bytes) {
        super(bytes);
        // This comes after super(bytes), so the code is applied once the superclass has handled
        // the input.
        this.setReturnCode(7472);
    }

    @Override
    public final void setSessionNo(String sessionNo) {
        if(this.dataSet != null) {
            this.dataSet.addColumn("SessionNo");
            // A row is added only when none exists, so however many setters run, they append one
            // row at most.
            if(this.dataSet.getRowCount() == 0) {
                this.dataSet.appendRow();
            }

            this.dataSet.putString("SessionNo", sessionNo);
        }
    }

    /**
     * This is not an override, so callers need the concrete type. The code is stored as given,
     * with no length or format check.
     */
    public final void setFundCode(String fundCode) {
        if(this.dataSet != null) {
            this.dataSet.addColumn("fund_code");
            if(this.dataSet.getRowCount() == 0) {
                this.dataSet.appendRow();
            }

            this.dataSet.putString("fund_code", fundCode);
        }
    }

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

    public final String getEnableSell() {
        // This returns the stored string as-is, with no conversion to a boolean or a number. A
        // null dataSet gives "".
        return this.dataSet != null?this.dataSet.getString("enable_sell"):"";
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
        // This follows the same guard, column and row steps as every other setter, so a null
        // dataSet silently drops the password.
        if(this.dataSet != null) {
            this.dataSet.addColumn("password");
            if(this.dataSet.getRowCount() == 0) {
                this.dataSet.appendRow();
            }

            this.dataSet.putString("password", password);
        }
    }
}
