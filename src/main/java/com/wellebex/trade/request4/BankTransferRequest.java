/*
 * Builds a message whose no-argument form passes 452 to the superclass; a buffer-built instance
 * sets 452 as its return code. Each setter makes sure its named column exists and that the data
 * set holds a row before writing. Whichever setter runs first on an empty set therefore creates
 * the row, and the later ones append none. With a null data set, setters do nothing. Getters read
 * the bank number, money type, account, name, password-requirement and show-password fields, and
 * return an empty string when there is no data set.
 */
package com.wellebex.trade.request4;

import com.wellebex.trade.message2.TradeRequest;

public final class BankTransferRequest extends TradeRequest {
    public BankTransferRequest() {
        super(452);
    }

    /**
     * The return code can only be set after super(data), because Java requires the superclass
     * constructor call to come first.
     */
    public BankTransferRequest(byte[] data) {
        super(data);
        setReturnCode(452);
    }

    @Override
    public final void setSessionNo(String sessionNo) {
        if (dataSet != null) {
            // Every setter in this class takes the same three steps in the same order: add the
            // column, add a row if the set is empty, then write the value.
            dataSet.addColumn("SessionNo");
            // A row is appended only when none exists. After the first setter call the row count
            // is one, and later setters add no further rows.
            if (dataSet.getRowCount() == 0) {
                dataSet.appendRow();
            }

            dataSet.putString("SessionNo", sessionNo);
        }
    }

    @Override
    public final void setBranchNo(String branchNo) {
        if (dataSet != null) {
            dataSet.addColumn("branch_no");
            if (dataSet.getRowCount() == 0) {
                dataSet.appendRow();
            }

            dataSet.putString("branch_no", branchNo);
        }
    }

    @Override
    public final void setClientId(String clientId) {
        if (dataSet != null) {
            dataSet.addColumn("client_id");
            if (dataSet.getRowCount() == 0) {
                dataSet.appendRow();
            }

            dataSet.putString("client_id", clientId);
        }
    }

    @Override
    public final void setEntrustSafety(String entrustSafety) {
        if (dataSet != null) {
            dataSet.addColumn("entrust_safety");
            if (dataSet.getRowCount() == 0) {
                dataSet.appendRow();
            }

            dataSet.putString("entrust_safety", entrustSafety);
        }
    }

    @Override
    public final void setFundAccount(String fundAccount) {
        if (dataSet != null) {
            dataSet.addColumn("fund_account");
            if (dataSet.getRowCount() == 0) {
                dataSet.appendRow();
            }

            dataSet.putString("fund_account", fundAccount);
        }
    }

    @Override
    public final void setOpEntrustWay(String opEntrustWay) {
        if (dataSet != null) {
            dataSet.addColumn("op_entrust_way");
            if (dataSet.getRowCount() == 0) {
                dataSet.appendRow();
            }

            dataSet.putString("op_entrust_way", opEntrustWay);
        }
    }

    @Override
    public final void setOpStation(String opStation) {
        if (dataSet != null) {
            dataSet.addColumn("op_station");
            if (dataSet.getRowCount() == 0) {
                dataSet.appendRow();
            }

            dataSet.putString("op_station", opStation);
        }
    }

    @Override
    public final void setPassword(String password) {
        if (dataSet != null) {
            dataSet.addColumn("password");
            if (dataSet.getRowCount() == 0) {
                dataSet.appendRow();
            }

            dataSet.putString("password", password);
        }
    }

    /**
     * Reply getters return an empty string, not null, when there is no data set. When the data set
     * exists, the result is whatever getString gives for the field.
     */
    public final String getBankNo() {
        if (dataSet != null) {
            return dataSet.getString("bank_no");
        }
        return "";
    }

    public final String getMoneyType() {
        if (dataSet != null) {
            return dataSet.getString("money_type");
        }
        return "";
    }

    public final String getBankAccount() {
        if (dataSet != null) {
            return dataSet.getString("bank_account");
        }
        return "";
    }

    public final String getBankName() {
        if (dataSet != null) {
            return dataSet.getString("bank_name");
        }
        return "";
    }

    public final String getBankPasswordRequire() {
        if (dataSet != null) {
            return dataSet.getString("bank_password_require");
        }
        return "";
    }

    /**
     * Reads the key showpassword, which has no underscore, unlike the snake_case keys the other
     * getters use.
     */
    public final String getShowPassword() {
        if (dataSet != null) {
            return dataSet.getString("showpassword");
        }
        return "";
    }

}
