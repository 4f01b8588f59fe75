/*
 * Builds a request that writes expiry_date, fund_code and ofcash_balance, plus the shared session,
 * branch, client, account, safety and operator columns. The object is bound to 28503, either
 * through the TradeRequest constructor or through setReturnCode when it is built from bytes. Every
 * setter ensures its column, creates a single row if the set has none, and stores the text value.
 * When dataSet is null, each setter does nothing.
 */
package com.wellebex.trade.request4;

import com.wellebex.trade.message2.TradeRequest;

public final class FundExpiryRequest extends TradeRequest {
    public FundExpiryRequest() {
        // This matches the value applied in the byte-array constructor, so both construction paths
        // agree on 28503.
        super(28503);
    }

    public FundExpiryRequest(byte[] bytes) {
        super(bytes);
        // This is applied after the superclass has consumed the bytes, so the fixed code is in
        // place once construction ends.
        this.setReturnCode(28503);
    }

    @Override
    public final void setSessionNo(String sessionNo) {
        if(this.dataSet != null) {
            this.dataSet.addColumn("SessionNo");
            // The row check keeps this set at one row, whichever setter runs first.
            if(this.dataSet.getRowCount() == 0) {
                this.dataSet.appendRow();
            }

            this.dataSet.putString("SessionNo", sessionNo);
        }
    }

    /**
     * The value is stored verbatim, with no date format or validity check, so any string is
     * accepted.
     */
    public final void setExpiryDate(String expiryDate) {
        if(this.dataSet != null) {
            this.dataSet.addColumn("expiry_date");
            if(this.dataSet.getRowCount() == 0) {
                this.dataSet.appendRow();
            }

            this.dataSet.putString("expiry_date", expiryDate);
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
     * The balance goes in as text. Nothing here parses it, so a malformed number fails only
     * wherever the value is later read, if at all.
     */
    public final void setOfcashBalance(String ofcashBalance) {
        if(this.dataSet != null) {
            this.dataSet.addColumn("ofcash_balance");
            if(this.dataSet.getRowCount() == 0) {
                this.dataSet.appendRow();
            }

            this.dataSet.putString("ofcash_balance", ofcashBalance);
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
        // The same null guard applies as in the other setters, so the password is silently dropped
        // when dataSet is null.
        if(this.dataSet != null) {
            this.dataSet.addColumn("password");
            if(this.dataSet.getRowCount() == 0) {
                this.dataSet.appendRow();
            }

            this.dataSet.putString("password", password);
        }
    }
}
