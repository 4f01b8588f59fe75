/*
 * Combines setters with getters on one data set. The setters write exchange_type and the shared
 * session, branch, client, account, safety and operator columns. The getters read fund_account,
 * client_id, fund_code, expiry_date, ofcash_balance, ofcash_status and pause_expiry_date. Only
 * fund_account and client_id are both written and read here. The other read columns must be filled
 * by something other than these setters. The object is bound to 7470 by either constructor.
 */
package com.wellebex.trade.request4;

import com.wellebex.trade.message2.TradeRequest;

public final class FundInfoResponse extends TradeRequest {
    public FundInfoResponse() {
        super(7470);
    }

    public FundInfoResponse(byte[] bytes) {
        super(bytes);
        // This is set after super(bytes), so an instance built from bytes carries 7470 just as the
        // no-argument one does.
        this.setReturnCode(7470);
    }

    @Override
    public final void setExchangeType(String exchangeType) {
        if(this.dataSet != null) {
            this.dataSet.addColumn("exchange_type");
            // The row is created only when the set is empty, so setters and getters here all work
            // against the data set that holds at most the one row these setters add.
            if(this.dataSet.getRowCount() == 0) {
                this.dataSet.appendRow();
            }

            this.dataSet.putString("exchange_type", exchangeType);
        }
    }

    @Override
    public final void setSessionNo(String sessionNo) {
        if(this.dataSet != null) {
            this.dataSet.addColumn("SessionNo");
            if(this.dataSet.getRowCount() == 0) {
                this.dataSet.appendRow();
            }

            this.dataSet.putString("SessionNo", sessionNo);
        }
    }

    @Override
    public final String getFundAccount() {
        // When dataSet is null this returns "" rather than null, so a caller cannot tell a missing
        // data set from an empty field. Otherwise it returns whatever getString yields for
        // fund_account, which includes a value stored earlier by setFundAccount.
        return this.dataSet != null?this.dataSet.getString("fund_account"):"";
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
    public final String getClientId() {
        // This reads the column that setClientId writes, so a set-then-get round trip goes through
        // the data set.
        return this.dataSet != null?this.dataSet.getString("client_id"):"";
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

    /**
     * No setter in this class writes fund_code, so this returns only what was already in dataSet.
     */
    public final String getFundCode() {
        return this.dataSet != null?this.dataSet.getString("fund_code"):"";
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
        if(this.dataSet != null) {
            this.dataSet.addColumn("password");
            if(this.dataSet.getRowCount() == 0) {
                this.dataSet.appendRow();
            }

            this.dataSet.putString("password", password);
        }
    }

    /**
     * This uses the same empty-string fallback as the other getters. expiry_date is the column
     * that FundExpiryRequest writes.
     */
    public final String getExpiryDate() {
        return this.dataSet != null?this.dataSet.getString("expiry_date"):"";
    }

    public final String getOfcashBalance() {
        return this.dataSet != null?this.dataSet.getString("ofcash_balance"):"";
    }

    /**
     * ofcash_status and pause_expiry_date match column names that FundOperationRequest writes.
     */
    public final String getOfcashStatus() {
        return this.dataSet != null?this.dataSet.getString("ofcash_status"):"";
    }

    public final String getPauseExpiryDate() {
        return this.dataSet != null?this.dataSet.getString("pause_expiry_date"):"";
    }
}
