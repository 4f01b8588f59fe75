/*
 * Builds and reads the message for trade request 7404 on top of TradeRequest. Either constructor
 * leaves 7404 in place. The no-argument one passes it to the superclass. The byte-array one hands
 * the bytes up first and then sets 7404 as the return code. Each setter writes one named string
 * column into the inherited dataSet, and getErrorInfo reads the error_info column back.
 */
package com.wellebex.a.c.a.a.i.entrust;

import com.wellebex.trade.message2.TradeRequest;

public final class EntrustCancelRequest extends TradeRequest {

    /**
     * 委托撤单
     */
    public EntrustCancelRequest() {
        // Code 7404 must match the one set in the byte-array constructor, so both ways of building
        // the object carry the same request code.
        super(7404);
    }

    /**
     * 委托撤单
     */
    public EntrustCancelRequest(byte[] _src) {
        // Java requires super(_src) to run first, so setReturnCode can only apply 7404 after the
        // superclass has taken the bytes.
        super(_src);
        this.setReturnCode(7404);
    }

    /**
     * 会话号
     */
    @Override
    public final void setSessionNo(String sessionNo) {
        // When dataSet is null the session number is dropped without error; otherwise the
        // SessionNo column is added before a string is put under that same name.
        if (dataSet != null) {
            dataSet.addColumn("SessionNo");
            if (dataSet.getFieldCount() == 0) {
                dataSet.getRowCount();
            }
            dataSet.putString("SessionNo", sessionNo);
        }
    }

    /**
     * Puts the given string under entrust_no; a null dataSet makes the call a no-op.
     */
    public final void setEntrustNo(String entrustNo) {
        if (dataSet != null) {
            dataSet.addColumn("entrust_no");
            if (dataSet.getFieldCount() == 0) {
                dataSet.getRowCount();
            }
            dataSet.putString("entrust_no", entrustNo);
        }
    }

    /**
     * 成功标志或错误信息
     */
    @Override
    public final String getErrorInfo() {
        // With no dataSet this yields "" rather than null; otherwise the value comes straight from
        // the error_info column.
        if (dataSet != null) {
            return dataSet.getString("error_info");
        }
        return "";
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
        // The password goes into the dataSet as an ordinary string column, by the same path as
        // every other field here.
        if (dataSet != null) {
            dataSet.addColumn("password");
            if (dataSet.getFieldCount() == 0) {
                dataSet.getRowCount();
            }
            dataSet.putString("password", password);
        }
    }

}
