/*
 * Builds request 7405. Besides the session, branch, client, safety, account, way, station and
 * password fields, it writes charge_type, fund_code, fund_company, trans_amount and trans_code.
 * Every setter adds its column to the inherited dataSet before putting the string, and skips the
 * write when dataSet is null. getErrorInfo and getSerialNo read results back and fall back to "".
 * Both constructors leave 7405 as the code.
 */
package com.wellebex.a.c.a.a.i.entrust;

import com.wellebex.trade.message2.TradeRequest;

public final class FundTransferRequest extends TradeRequest {

    /**
     * 转托管委托
     */
    public FundTransferRequest() {
        // 7405 here must match the code set in the byte-array constructor.
        super(7405);
    }

    /**
     * 转托管委托
     */
    public FundTransferRequest(byte[] _src) {
        // The byte array goes to TradeRequest first, as Java requires, and only then is 7405
        // applied with setReturnCode.
        super(_src);
        this.setReturnCode(7405);
    }

    /**
     * 会话号
     */
    @Override
    public final void setSessionNo(String sessionNo) {
        if (dataSet != null) {
            dataSet.addColumn("SessionNo");
            if (dataSet.getFieldCount() == 0) {
                dataSet.getRowCount();
            }
            dataSet.putString("SessionNo", sessionNo);
        }
    }

    /**
     * 转托管方式
     */
    public final void setChargeType(String chargeType) {
        // Writes charge_type; a null dataSet makes this a silent no-op.
        if (dataSet != null) {
            dataSet.addColumn("charge_type");
            if (dataSet.getFieldCount() == 0) {
                dataSet.getRowCount();
            }
            dataSet.putString("charge_type", chargeType);
        }
    }

    /**
     * 成功标志或错误信息
     */
    @Override
    public final String getErrorInfo() {
        // Returns error_info from dataSet, or "" when there is no dataSet.
        if (dataSet != null) {
            return dataSet.getString("error_info");
        }
        return "";
    }

    /**
     * 转托管业务代码
     */
    public final void setFundCode(String fundCode) {
        // Puts the code under fund_code, which is a separate column from trans_code set further
        // down; the two names must not be swapped.
        if (dataSet != null) {
            dataSet.addColumn("fund_code");
            if (dataSet.getFieldCount() == 0) {
                dataSet.getRowCount();
            }
            dataSet.putString("fund_code", fundCode);
        }
    }

    /**
     * 网点编号
     */
    @Override
    public final void setBranchNo(String branchNo) {
        if (dataSet != null) {
            dataSet.addColumn("branch_no");
            if (dataSet.getFieldCount() == 0) {
                dataSet.getRowCount();
            }
            dataSet.putString("branch_no", branchNo);
        }
    }

    /**
     * 客户编号
     */
    @Override
    public final void setClientId(String clientId) {
        if (dataSet != null) {
            dataSet.addColumn("client_id");
            if (dataSet.getFieldCount() == 0) {
                dataSet.getRowCount();
            }
            dataSet.putString("client_id", clientId);
        }
    }

    /**
     * 二次委托
     */
    @Override
    public final void setEntrustSafety(String entrustSafety) {
        if (dataSet != null) {
            dataSet.addColumn("entrust_safety");
            if (dataSet.getFieldCount() == 0) {
                dataSet.getRowCount();
            }
            dataSet.putString("entrust_safety", entrustSafety);
        }
    }

    /**
     * 资金帐号
     */
    @Override
    public final void setFundAccount(String fundAccount) {
        if (dataSet != null) {
            dataSet.addColumn("fund_account");
            if (dataSet.getFieldCount() == 0) {
                dataSet.getRowCount();
            }
            dataSet.putString("fund_account", fundAccount);
        }
    }

    /**
     * Uses the same fund_company column name as the session request, written the same way.
     */
    public final void setFundCompany(String fundCompany) {
        if (dataSet != null) {
            dataSet.addColumn("fund_company");
            if (dataSet.getFieldCount() == 0) {
                dataSet.getRowCount();
            }
            dataSet.putString("fund_company", fundCompany);
        }
    }

    /**
     * The amount is passed as a String and stored unparsed under trans_amount, so the number
     * format is whatever the caller supplies.
     */
    public final void setTransAmount(String transAmount) {
        if (dataSet != null) {
            dataSet.addColumn("trans_amount");
            if (dataSet.getFieldCount() == 0) {
                dataSet.getRowCount();
            }
            dataSet.putString("trans_amount", transAmount);
        }
    }

    /**
     * 委托方式
     */
    @Override
    public final void setOpEntrustWay(String opEntrustWay) {
        if (dataSet != null) {
            dataSet.addColumn("op_entrust_way");
            if (dataSet.getFieldCount() == 0) {
                dataSet.getRowCount();
            }
            dataSet.putString("op_entrust_way", opEntrustWay);
        }
    }

    /**
     * 串号
     */
    public final String getSerialNo() {
        // Reads serial_no back; with no dataSet the caller gets the empty string, not null.
        if (dataSet != null) {
            return dataSet.getString("serial_no");
        }
        return "";
    }

    /**
     * 操作站点
     */
    @Override
    public final void setOpStation(String opStation) {
        if (dataSet != null) {
            dataSet.addColumn("op_station");
            if (dataSet.getFieldCount() == 0) {
                dataSet.getRowCount();
            }
            dataSet.putString("op_station", opStation);
        }
    }

    /**
     * 密码
     */
    @Override
    public final void setPassword(String password) {
        // The password is written like any other field, as a string column named password.
        if (dataSet != null) {
            dataSet.addColumn("password");
            if (dataSet.getFieldCount() == 0) {
                dataSet.getRowCount();
            }
            dataSet.putString("password", password);
        }
    }

    public final void setTransCode(String transCode) {
        if (dataSet != null) {
            dataSet.addColumn("trans_code");
            if (dataSet.getFieldCount() == 0) {
                dataSet.getRowCount();
            }
            dataSet.putString("trans_code", transCode);
        }
    }

}
