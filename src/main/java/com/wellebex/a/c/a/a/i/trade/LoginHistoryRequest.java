/*
 * Builds a request with function id 7752 that carries login-style fields: exchange_type,
 * SessionNo, branch_no, entrust_safety, fund_account, op_entrust_way, op_station and password,
 * plus begin_date and end_date. fund_account and client_id can be read back. Because fund_account
 * has both a setter and a getter on the same column, a value set here can be read again from the
 * same data set. Every setter adds its column, appends a row only when the row count is zero, and
 * then stores the string. A null dataSet makes setters no-ops and getters return "".
 */
package com.wellebex.a.c.a.a.i.trade;

import com.wellebex.trade.message2.TradeRequest;

//按日期范围查询（含登录字段）
public final class LoginHistoryRequest extends TradeRequest
{

    /**
     * Function: 按日期范围查询
     */
    public LoginHistoryRequest()
    {
        // This is the only constructor, so every instance starts with this id.
        super(7752);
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
            // This is the first of many guarded setters; whichever runs first on an empty data set
            // appends the row that the rest then fill.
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
            // Column names are matched exactly as written. This one is spelled SessionNo, in mixed
            // case, unlike the snake_case names used elsewhere.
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
        // Reads the same fund_account column that setFundAccount writes, so after
        // setFundAccount("x") this returns whatever getString gives for that stored "x".
        String value = "";
        if (null != this.dataSet)
            value = this.dataSet.getString("fund_account");
        return value;
    }

    /**
     * @Description:起始日期设置
     * @parameter begin_date - 起始日期
     */
    public final void setBeginDate(String s)
    {
        if (null != this.dataSet)
        {
            // Dates pass through as strings; nothing here checks their format or that begin_date
            // comes before end_date.
            this.dataSet.addColumn("begin_date");
            int recordCnt = this.dataSet.getRowCount();
            if (recordCnt == 0)
                this.dataSet.appendRow();
            this.dataSet.putString("begin_date", s);
        }
    }

    /**
     * @Description:截止日期设置
     * @parameter end_date - 截止日期
     */
    public final void setEndDate(String s)
    {
        if (null != this.dataSet)
        {
            this.dataSet.addColumn("end_date");
            int recordCnt = this.dataSet.getRowCount();
            if (recordCnt == 0)
                this.dataSet.appendRow();
            this.dataSet.putString("end_date", s);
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
            // Overrides the superclass setter with the same guarded pattern, so calls through a
            // TradeRequest reference come here.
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
            // The value is stored unchanged; this method gives it no meaning of its own.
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
            // The setter half of the fund_account pair; a null dataSet drops the value, and
            // getFundAccount then returns "".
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
        // No setter for client_id exists here, so the result relies on data already in the set.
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
            // The way code is passed through as given, with no check against allowed values.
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
            // The string goes into the password column exactly as passed; this method does no
            // encoding of its own.
            this.dataSet.addColumn("password");
            int recordCnt = this.dataSet.getRowCount();
            if (recordCnt == 0)
                this.dataSet.appendRow();
            this.dataSet.putString("password", s);
        }
    }

}
