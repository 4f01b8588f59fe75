/*
 * Wraps request 7417. Identity and channel fields go in through setters, while fund_company and
 * exchange_name come out through getters. All of them work on the inherited dataSet by column
 * name. Setters skip the write and getters return "" when dataSet is null. The byte-array
 * constructor hands the bytes to TradeRequest and then sets 7417 as the return code.
 */
package com.wellebex.a.c.a.a.i.entrust;

import com.wellebex.trade.message2.TradeRequest;

public final class ExchangeQueryRequest extends TradeRequest {

    /**
     * 基金公司配置
     */
    public ExchangeQueryRequest() {
        // 7417 is repeated in the byte-array constructor below; both must stay equal.
        super(7417);
    }

    /**
     * 基金公司配置
     */
    public ExchangeQueryRequest(byte[] _src) {
        // Java forces super(_src) to run first, which is why 7417 is applied afterwards through
        // setReturnCode.
        super(_src);
        this.setReturnCode(7417);
    }

    /**
     * 会话号
     */
    @Override
    public final void setSessionNo(String sessionNo) {
        // The session number goes under SessionNo, the only column here not written in lower snake
        // case.
        if (dataSet != null) {
            dataSet.addColumn("SessionNo");
            if (dataSet.getFieldCount() == 0) {
                dataSet.getRowCount();
            }
            dataSet.putString("SessionNo", sessionNo);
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
     * 基金公司
     */
    public final String getFundCompany() {
        // Returns fund_company from dataSet, or the empty string when there is none; this class
        // declares no setter for it.
        if (dataSet != null) {
            return dataSet.getString("fund_company");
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
        // Stored as an ordinary string column, like the station and account fields.
        if (dataSet != null) {
            dataSet.addColumn("password");
            if (dataSet.getFieldCount() == 0) {
                dataSet.getRowCount();
            }
            dataSet.putString("password", password);
        }
    }

    /**
     * 交易所昵称
     */
    public final String getExchangeName() {
        // Follows the same null rule as getFundCompany: no dataSet gives "".
        if (dataSet != null) {
            return dataSet.getString("exchange_name");
        }
        return "";
    }

}
