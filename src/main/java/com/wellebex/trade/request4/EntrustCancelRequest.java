/*
 * Fills a cancel message and reads its reply. Callers set session, branch, client, fund-account,
 * safety, entrust-way, station and password fields, plus a serial number, a cancel amount and an
 * occurrence date. They then read back a serial number, enable and current amounts, and error
 * text. The superclass receives 718, and a buffer-built instance sets 718 as its return code. Each
 * setter adds its column, appends a row only when the data set is empty, then writes the string. A
 * null data set makes setters do nothing and getters return an empty string.
 */
package com.wellebex.trade.request4;

import com.wellebex.trade.message2.TradeRequest;

/**
 * 委托撤销请求
 */
public final class EntrustCancelRequest extends TradeRequest {
    public EntrustCancelRequest() {
        super(718);
    }

    /**
     * Java requires super(data) to run first, so the return code is set only once the superclass
     * has taken the buffer.
     */
    public EntrustCancelRequest(byte[] data) {
        super(data);
        setReturnCode(718);
    }

    @Override
    public final void setSessionNo(String sessionNo) {
        if (dataSet != null) {
            dataSet.addColumn("SessionNo");
            if (dataSet.getRowCount() == 0) {
                dataSet.appendRow();
            }

            dataSet.putString("SessionNo", sessionNo);
        }
    }

    /**
     * The amount is passed and stored as text with no numeric check or conversion, so a value such
     * as "100" is written exactly as given.
     */
    public final void setCancelAmount(String cancelAmount) {
        if (dataSet != null) {
            dataSet.addColumn("cancel_amount");
            if (dataSet.getRowCount() == 0) {
                dataSet.appendRow();
            }

            dataSet.putString("cancel_amount", cancelAmount);
        }
    }

    /**
     * The date string is written unchanged; its format is whatever the caller supplies.
     */
    public final void setOccurDate(String occurDate) {
        if (dataSet != null) {
            dataSet.addColumn("occur_date");
            if (dataSet.getRowCount() == 0) {
                dataSet.appendRow();
            }

            dataSet.putString("occur_date", occurDate);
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

    /**
     * serial_no is written here and read by getSerialNo under the same field name.
     */
    public final void setSerialNo(String serialNo) {
        if (dataSet != null) {
            dataSet.addColumn("serial_no");
            if (dataSet.getRowCount() == 0) {
                dataSet.appendRow();
            }

            dataSet.putString("serial_no", serialNo);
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

    public final String getSerialNo() {
        if (dataSet != null) {
            return dataSet.getString("serial_no");
        }
        return "";
    }

    /**
     * Amounts come back as strings for callers to parse. An empty string here means there was no
     * data set, not a zero amount.
     */
    public final String getEnableAmount() {
        if (dataSet != null) {
            return dataSet.getString("enable_amount");
        }
        return "";
    }

    public final String getCurrentAmount() {
        if (dataSet != null) {
            return dataSet.getString("current_amount");
        }
        return "";
    }

    /**
     * Replaces the superclass error-text getter with a read of the error_info column, returning an
     * empty string when the data set is null.
     */
    @Override
    public final String getErrorInfo() {
        if (dataSet != null) {
            return dataSet.getString("error_info");
        }
        return "";
    }
}
