/*
 * Carries a batch information payload along with session, branch, client, fund-account, safety,
 * entrust-way, station and password fields, and reads back an error code and an error result. The
 * superclass receives 264, and a buffer-built instance sets 264 as its return code. Every setter
 * follows one pattern: add the column, append a row only if the data set is empty, then write the
 * string. Setters do nothing when the data set is null, and getters then return an empty string.
 */
package com.wellebex.trade.request4;

import com.wellebex.trade.message2.TradeRequest;

/**
 * 批量信息传输请求
 */
public final class BatchInfoRequest extends TradeRequest {
    public BatchInfoRequest() {
        super(264);
    }

    public BatchInfoRequest(byte[] data) {
        super(data);
        setReturnCode(264);
    }

    /**
     * SessionNo is the only mixed-case key among these setters, so any code reading it back must
     * use the same spelling.
     */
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
     * Stores the whole batch as one string in one column; no splitting, length check or validation
     * happens here.
     */
    public final void setBatchInfo(String batchInfo) {
        if (dataSet != null) {
            dataSet.addColumn("batch_info");
            if (dataSet.getRowCount() == 0) {
                dataSet.appendRow();
            }

            dataSet.putString("batch_info", batchInfo);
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
     * getErrorCode and getErrorResult read the error_code and error_result columns. A missing data
     * set yields an empty string, which callers cannot tell apart from an empty stored value.
     */
    public final String getErrorCode() {
        if (dataSet != null) {
            return dataSet.getString("error_code");
        }
        return "";
    }

    public final String getErrorResult() {
        if (dataSet != null) {
            return dataSet.getString("error_result");
        }
        return "";
    }

}
