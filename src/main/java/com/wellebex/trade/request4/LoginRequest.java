/*
 * Builds a login message and exposes the reply. Callers fill in account content and its type,
 * branch, several kinds of password, dynamic and mobile check codes, and safety and station
 * fields. After the exchange, getters read client identity, rights, risk level, last-login traces,
 * session data and error fields from the same data set. The superclass receives 200, and a
 * buffer-built instance sets 200 as its return code. Setters add the column, append a row only
 * when the data set is empty, then write; with a null data set they do nothing.
 */
package com.wellebex.trade.request4;

import com.wellebex.trade.message2.TradeRequest;

/**
 * 登录请求
 */
public final class LoginRequest extends TradeRequest {
    public LoginRequest() {
        super(200);
    }

    public LoginRequest(byte[] data) {
        super(data);
        setReturnCode(200);
    }

    /**
     * Stored as given; nothing here checks it against the value passed to setContentType.
     */
    public final void setAccountContent(String accountContent) {
        if (dataSet != null) {
            dataSet.addColumn("account_content");
            // A row is appended only while the data set is empty, so however many setters run,
            // together they add at most one row.
            if (dataSet.getRowCount() == 0) {
                dataSet.appendRow();
            }

            dataSet.putString("account_content", accountContent);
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

    /**
     * This writes the key commpassword, while setCommPwd writes the separate key comm_pwd, so the
     * two setters never overwrite each other.
     */
    public final void setCommPassword(String commPassword) {
        if (dataSet != null) {
            dataSet.addColumn("commpassword");
            if (dataSet.getRowCount() == 0) {
                dataSet.appendRow();
            }

            dataSet.putString("commpassword", commPassword);
        }
    }

    public final void setContentType(String contentType) {
        if (dataSet != null) {
            dataSet.addColumn("content_type");
            if (dataSet.getRowCount() == 0) {
                dataSet.appendRow();
            }

            dataSet.putString("content_type", contentType);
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
     * The dynamic password goes to dyn_pwd, using the same add-column, row-if-empty, write steps
     * as the other login fields.
     */
    public final void setDynPwd(String dynPwd) {
        if (dataSet != null) {
            dataSet.addColumn("dyn_pwd");
            if (dataSet.getRowCount() == 0) {
                dataSet.appendRow();
            }

            dataSet.putString("dyn_pwd", dynPwd);
        }
    }

    public final void setInputContent(String inputContent) {
        if (dataSet != null) {
            dataSet.addColumn("input_content");
            if (dataSet.getRowCount() == 0) {
                dataSet.appendRow();
            }

            dataSet.putString("input_content", inputContent);
        }
    }

    public final void setMobCkCode(String mobCkCode) {
        if (dataSet != null) {
            dataSet.addColumn("mob_ck_code");
            if (dataSet.getRowCount() == 0) {
                dataSet.appendRow();
            }

            dataSet.putString("mob_ck_code", mobCkCode);
        }
    }

    /**
     * Writes comm_pwd; see setCommPassword for the separate commpassword key.
     */
    public final void setCommPwd(String commPwd) {
        if (dataSet != null) {
            dataSet.addColumn("comm_pwd");
            if (dataSet.getRowCount() == 0) {
                dataSet.appendRow();
            }

            dataSet.putString("comm_pwd", commPwd);
        }
    }

    /**
     * The reply getters from here on return an empty string when there is no data set. The
     * exceptions are getSessionId and getLoginStatus near the end, which return null.
     */
    public final String getAssetType() {
        if (dataSet != null) {
            return dataSet.getString("asset_type");
        }
        return "";
    }

    /**
     * Reads the same branch_no key that setBranchNo writes.
     */
    public final String getBranchNo() {
        if (dataSet != null) {
            return dataSet.getString("branch_no");
        }
        return "";
    }

    @Override
    public final String getClientId() {
        if (dataSet != null) {
            return dataSet.getString("client_id");
        }
        return "";
    }

    public final String getClientRights() {
        if (dataSet != null) {
            return dataSet.getString("client_rights");
        }
        return "";
    }

    /**
     * Corporate end date, risk level and its name are returned as raw strings; no date parsing or
     * level mapping happens here.
     */
    public final String getCorpEndDate() {
        if (dataSet != null) {
            return dataSet.getString("corp_end_date");
        }
        return "";
    }

    public final String getCorpRiskLevel() {
        if (dataSet != null) {
            return dataSet.getString("corp_risk_level");
        }
        return "";
    }

    public final String getCorpRisklevelName() {
        if (dataSet != null) {
            return dataSet.getString("corp_risklevel_name");
        }
        return "";
    }

    @Override
    public final String getErrorInfo() {
        if (dataSet != null) {
            return dataSet.getString("error_info");
        }
        return "";
    }

    /**
     * Returns an empty string when there is no data set. Otherwise it returns whatever getString
     * gives for error_no.
     */
    public final String getErrorNoOrEmpty() {
        if (dataSet != null) {
            return dataSet.getString("error_no");
        }
        return "";
    }

    @Override
    public final String getFundAccount() {
        if (dataSet != null) {
            return dataSet.getString("fund_account");
        }
        return "";
    }

    /**
     * The last-login getters read last_login_region, last_mac_addr and last_op_station as stored,
     * and return an empty string without a data set.
     */
    public final String getLastLoginRegion() {
        if (dataSet != null) {
            return dataSet.getString("last_login_region");
        }
        return "";
    }

    public final String getLastMacAddr() {
        if (dataSet != null) {
            return dataSet.getString("last_mac_addr");
        }
        return "";
    }

    public final String getLastOpStation() {
        if (dataSet != null) {
            return dataSet.getString("last_op_station");
        }
        return "";
    }

    /**
     * Login date and login time are separate string columns; combining them into one timestamp is
     * left to the caller.
     */
    public final String getLoginDate() {
        if (dataSet != null) {
            return dataSet.getString("login_date");
        }
        return "";
    }

    public final String getLoginTime() {
        if (dataSet != null) {
            return dataSet.getString("login_time");
        }
        return "";
    }

    public final String getAlertInfo() {
        if (dataSet != null) {
            return dataSet.getString("alert_info");
        }
        return "";
    }

    /**
     * Reads the mixed-case key UserCode. This getter and the three UserParam getters keep
     * mixed-case keys, unlike the snake_case fields around them.
     */
    @Override
    public final String getUserCode() {
        if (dataSet != null) {
            return dataSet.getString("UserCode");
        }
        return "";
    }

    @Override
    public final String getUserParam1() {
        if (dataSet != null) {
            return dataSet.getString("UserParam1");
        }
        return "";
    }

    @Override
    public final String getUserParam2() {
        if (dataSet != null) {
            return dataSet.getString("UserParam2");
        }
        return "";
    }

    @Override
    public final String getUserParam3() {
        if (dataSet != null) {
            return dataSet.getString("UserParam3");
        }
        return "";
    }

    public final String getUserReserveMesg() {
        if (dataSet != null) {
            return dataSet.getString("user_reserve_mesg");
        }
        return "";
    }

    /**
     * valid_flag comes back as a string; this class does not interpret it.
     */
    public final String getValidFlag() {
        if (dataSet != null) {
            return dataSet.getString("valid_flag");
        }
        return "";
    }

    /**
     * Reads SessionNo, whereas getSessionId further down reads the separate session_id column; the
     * two are distinct fields.
     */
    @Override
    public final String getSessionNo() {
        if (dataSet != null) {
            return dataSet.getString("SessionNo");
        }

        return "";
    }

    /**
     * The three setters below follow the same add-column, row-if-empty, write steps as those
     * above.
     */
    public final void setSafetyPassword(String value) {
        if (dataSet != null) {
            dataSet.addColumn("safety_password");
            if (dataSet.getRowCount() == 0) {
                dataSet.appendRow();
            }
            dataSet.putString("safety_password", value);
        }
    }

    public final void setLevelName(String value) {
        if (dataSet != null) {
            dataSet.addColumn("level_name");
            if (dataSet.getRowCount() == 0) {
                dataSet.appendRow();
            }
            dataSet.putString("level_name", value);
        }
    }

    public final void setProductId(String value) {
        if (dataSet != null) {
            dataSet.addColumn("product_id");
            if (dataSet.getRowCount() == 0) {
                dataSet.appendRow();
            }
            dataSet.putString("product_id", value);
        }
    }

    /**
     * Returns null rather than an empty string when there is no data set, as getLoginStatus does.
     * Callers should check for null before using either value.
     */
    public final String getSessionId() {
        return dataSet != null ? dataSet.getString("session_id") : null;
    }

    public final String getLoginStatus() {
        return dataSet != null ? dataSet.getString("login_status") : null;
    }

    /**
     * Falls back to an empty string, matching the earlier getters rather than the two
     * null-returning ones just above.
     */
    public final String getClientName() {
        return dataSet != null ? dataSet.getString("client_name") : "";
    }

    public final String getFullName() {
        return dataSet != null ? dataSet.getString("full_name") : "";
    }

    public final String getClientStatus() {
        return dataSet != null ? dataSet.getString("client_status") : "";
    }
}
