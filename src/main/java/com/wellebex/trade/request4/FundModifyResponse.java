/*
 * Carries the shared session, branch, client, account, safety and operator columns, bound to
 * 28504. It reads back client_id, modify_time, money_type and ofcash_balance. Setters ensure the
 * column, add a first row only when none exists, and store the string. Getters return "" when
 * dataSet is null. Of the read columns, only client_id is written by a setter in this class.
 */
package com.wellebex.trade.request4;

import com.wellebex.trade.message2.TradeRequest;

public final class FundModifyResponse extends TradeRequest {
    public FundModifyResponse() {
        // The byte-array constructor reapplies this same value through setReturnCode, keeping both
        // paths on 28504.
        super(28504);
    }

    public FundModifyResponse(byte[] bytes) {
        super(bytes);
        this.setReturnCode(28504);
    }

    @Override
    public final void setSessionNo(String sessionNo) {
        if(this.dataSet != null) {
            this.dataSet.addColumn("SessionNo");
            // Checking the row count before every write means the first setter called creates the
            // row and later ones reuse the existing count.
            if(this.dataSet.getRowCount() == 0) {
                this.dataSet.appendRow();
            }

            this.dataSet.putString("SessionNo", sessionNo);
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
    public final String getClientId() {
        // This reads the same column setClientId writes. A null dataSet yields "" instead of an
        // exception.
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

    public final String getModifyTime() {
        // No setter here writes modify_time, so a value appears only if dataSet already holds that
        // column.
        return this.dataSet != null?this.dataSet.getString("modify_time"):"";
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

    public final String getMoneyType() {
        // money_type and ofcash_balance are likewise never written by this class.
        return this.dataSet != null?this.dataSet.getString("money_type"):"";
    }

    public final String getOfcashBalance() {
        return this.dataSet != null?this.dataSet.getString("ofcash_balance"):"";
    }
}
