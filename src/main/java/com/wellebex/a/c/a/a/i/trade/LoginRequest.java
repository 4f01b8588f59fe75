/*
 * Builds a request with function id 7723 that carries exchange_type, SessionNo, action_in,
 * branch_no, entrust_safety, fund_account, op_entrust_way, op_station and password. It reads
 * fund_account and client_id back. Its fields match LoginHistoryRequest, except that action_in
 * replaces the begin and end dates. Each setter adds its column, appends a row only when the data
 * set is empty, and puts the value. A null dataSet leaves setters doing nothing and getters
 * returning "".
 */
package com.wellebex.a.c.a.a.i.trade;

import com.wellebex.trade.message2.TradeRequest;

//登录
public final class LoginRequest extends TradeRequest
{

    /**
     * Function: 登录
     */
    public LoginRequest()
    {
        // This id is set once here; no byte-array constructor exists to replace it.
        super(7723);
    }

    /**
     * @Description:交易市场代码设置
     * @parameter exchange_type - 交易市场代码
     */
    @Override
    public final void setExchangeType(String s)
    {
        if (null != this.dataSet)
        {
            this.dataSet.addColumn("exchange_type");
            int recordCnt = this.dataSet.getRowCount();
            if (recordCnt == 0)
                this.dataSet.appendRow();
            this.dataSet.putString("exchange_type", s);
        }
    }

    /**
     * @Description:会话号设置
     * @parameter SessionNo - 会话号
     */
    @Override
    public final void setSessionNo(String s)
    {
        if (null != this.dataSet)
        {
            // The mixed-case name SessionNo is written as it stands; changing its case would
            // create a different column.
            this.dataSet.addColumn("SessionNo");
            int recordCnt = this.dataSet.getRowCount();
            if (recordCnt == 0)
                this.dataSet.appendRow();
            this.dataSet.putString("SessionNo", s);
        }
    }

    /**
     * @Description:资金账户获取
     * @return fund_account - 资金账户
     */
    @Override
    public final String getFundAccount()
    {
        // Because setFundAccount writes this same column, a value set earlier in the data set can
        // be read back here.
        String value = "";
        if (null != this.dataSet)
            value = this.dataSet.getString("fund_account");
        return value;
    }

    /**
     * @Description:action_in设置
     * @parameter action_in
     */
    public final void setActionIn(String s)
    {
        if (null != this.dataSet)
        {
            // This column sits alongside the other login fields in the same guarded row.
            this.dataSet.addColumn("action_in");
            int recordCnt = this.dataSet.getRowCount();
            if (recordCnt == 0)
                this.dataSet.appendRow();
            this.dataSet.putString("action_in", s);
        }
    }

    /**
     * @Description:营业部编号设置
     * @parameter branch_no - 营业部编号
     */
    @Override
    public final void setBranchNo(String s)
    {
        if (null != this.dataSet)
        {
            // Like every setter, it skips silently when dataSet is null, so a missing data set
            // surfaces only later, when fields turn out to be absent.
            this.dataSet.addColumn("branch_no");
            int recordCnt = this.dataSet.getRowCount();
            if (recordCnt == 0)
                this.dataSet.appendRow();
            this.dataSet.putString("branch_no", s);
        }
    }

    /**
     * @Description:委托安全设置
     * @parameter entrust_safety
     */
    @Override
    public final void setEntrustSafety(String s)
    {
        if (null != this.dataSet)
        {
            this.dataSet.addColumn("entrust_safety");
            int recordCnt = this.dataSet.getRowCount();
            if (recordCnt == 0)
                this.dataSet.appendRow();
            this.dataSet.putString("entrust_safety", s);
        }
    }

    /**
     * @Description:资金账户设置
     * @parameter fund_account - 资金账户
     */
    @Override
    public final void setFundAccount(String s)
    {
        if (null != this.dataSet)
        {
            // This writes the column that getFundAccount reads; both sides use the literal
            // "fund_account".
            this.dataSet.addColumn("fund_account");
            int recordCnt = this.dataSet.getRowCount();
            if (recordCnt == 0)
                this.dataSet.appendRow();
            this.dataSet.putString("fund_account", s);
        }
    }

    /**
     * @Description:客户代码获取
     * @return client_id - 客户代码
     */
    @Override
    public final String getClientId()
    {
        // Gives "" when dataSet is null; client_id is never set by this class.
        String value = "";
        if (null != this.dataSet)
            value = this.dataSet.getString("client_id");
        return value;
    }

    /**
     * @Description:委托方式设置
     * @parameter op_entrust_way - 委托方式
     */
    @Override
    public final void setOpEntrustWay(String s)
    {
        if (null != this.dataSet)
        {
            this.dataSet.addColumn("op_entrust_way");
            int recordCnt = this.dataSet.getRowCount();
            if (recordCnt == 0)
                this.dataSet.appendRow();
            this.dataSet.putString("op_entrust_way", s);
        }
    }

    /**
     * @Description:站点地址设置
     * @parameter op_station - 站点地址
     */
    @Override
    public final void setOpStation(String s)
    {
        if (null != this.dataSet)
        {
            // The station string is stored exactly as passed, with no formatting.
            this.dataSet.addColumn("op_station");
            int recordCnt = this.dataSet.getRowCount();
            if (recordCnt == 0)
                this.dataSet.appendRow();
            this.dataSet.putString("op_station", s);
        }
    }

    /**
     * @Description:密码设置
     * @parameter password - 密码
     */
    @Override
    public final void setPassword(String s)
    {
        if (null != this.dataSet)
        {
            // The value goes in unchanged; this method does no encoding.
            this.dataSet.addColumn("password");
            int recordCnt = this.dataSet.getRowCount();
            if (recordCnt == 0)
                this.dataSet.appendRow();
            this.dataSet.putString("password", s);
        }
    }

}
