/*
 * Assembles request 7414 from the inherited TradeRequest and its dataSet. Both constructors end
 * with 7414 in place, one through the superclass constructor and one by calling setReturnCode
 * after the byte array is handed up. Setters put named string columns into dataSet and do nothing
 * when it is null. getFundAccount is the single reader and returns "" in that case.
 */
package com.wellebex.a.c.a.a.i.entrust;

import com.wellebex.trade.message2.TradeRequest;

public final class EntrustSessionRequest extends TradeRequest {

    /**
     * 撤单冲正
     */
    public EntrustSessionRequest() {
        // The same 7414 appears in the byte-array constructor; change both together.
        super(7414);
    }

    /**
     * 撤单冲正
     */
    public EntrustSessionRequest(byte[] _src) {
        // super(_src) must come first by Java rules, so the request code is applied afterwards
        // with setReturnCode.
        super(_src);
        this.setReturnCode(7414);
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
     * 资金帐户
     */
    @Override
    public final String getFundAccount() {
        // Reads fund_account back from dataSet; with no dataSet it yields the empty string rather
        // than null.
        if (dataSet != null) {
            return dataSet.getString("fund_account");
        }
        return "";
    }

    /**
     * Stores the fund company under fund_company, with the same null guard as the other setters.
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
        // Writes fund_account, the same column name that getFundAccount reads.
        if (dataSet != null) {
            dataSet.addColumn("fund_account");
            if (dataSet.getFieldCount() == 0) {
                dataSet.getRowCount();
            }
            dataSet.putString("fund_account", fundAccount);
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
        // The password travels as a plain string column, like every other field.
        if (dataSet != null) {
            dataSet.addColumn("password");
            if (dataSet.getFieldCount() == 0) {
                dataSet.getRowCount();
            }
            dataSet.putString("password", password);
        }
    }

}
