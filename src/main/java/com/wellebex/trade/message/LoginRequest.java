/*
 * Builds a function-id 415 login message. Setters for client id, password, branch, entrust safety,
 * fund account, op entrust way, op station and session number each add their column, append a row
 * only if the dataSet has none, then write the value, so none of them adds a second row.
 * getErrorInfo reads error_info back and returns "" when no dataSet exists. The byte[] constructor
 * passes raw data to TradeMessage and then sets the id to 415.
 */
package com.wellebex.trade.message;

/**
 * 登录
 * 
 */
public final class LoginRequest extends TradeMessage
{
    /**
     * 构造方法
     * 
     */
    public LoginRequest()
    {
        super(415);
    }

    /**
     * 构造方法
     * 
     * @param data
     *            二进制传入值
     */
    public LoginRequest(byte[] data)
    {
        super(data);
        // This runs after super(data), so 415 is set after the base class has handled the bytes.
        this.setFunctionId(415);
    }

    /**
     * 设置
     * 
     * @param clientId
     */
    @Override
    public final void setClientId(String clientId)
    {
        // With no dataSet the value is dropped, and the caller gets no signal that this login
        // field was not recorded.
        if (dataSet != null)
        {
            dataSet.addColumn("client_id");
            if(dataSet.getRowCount()==0)
            {
                dataSet.appendRow();
            }
            dataSet.putString("client_id",clientId);
        }
    }

    /**
     * 设置
     * 
     * @param password
     */
    @Override
    public final void setPassword(String password)
    {
        if (dataSet != null)
        {
            // The password is stored as a String column value; nothing in this class changes it
            // before putString.
            dataSet.addColumn("password");
            if(dataSet.getRowCount()==0)
            {
                dataSet.appendRow();
            }
            dataSet.putString("password",password);
        }
    }

    /**
     * 设置
     * @param branchNo
     */
    @Override
    public final void setBranchNo(String branchNo)
    {
        if (dataSet != null)
        {
            dataSet.addColumn("branch_no");
            if(dataSet.getRowCount()==0)
            {
                dataSet.appendRow();
            }
            dataSet.putString("branch_no",branchNo);
        }
    }

    /**
     * 设置
     * @param entrustSafety
     */
    @Override
    public final void setEntrustSafety(String entrustSafety)
    {
        if (dataSet != null)
        {
            dataSet.addColumn("entrust_safety");
            if(dataSet.getRowCount()==0)
            {
                dataSet.appendRow();
            }
            dataSet.putString("entrust_safety",entrustSafety);
        }
    }

    /**
     * 设置
     * @param fundAccount
     */
    @Override
    public final void setFundAccount(String fundAccount)
    {
        if (dataSet != null)
        {
            dataSet.addColumn("fund_account");
            if(dataSet.getRowCount()==0)
            {
                dataSet.appendRow();
            }
            dataSet.putString("fund_account",fundAccount);
        }
    }

    /**
     * 设置
     * @param opEntrustWay
     */
    @Override
    public final void setOpEntrustWay(String opEntrustWay)
    {
        if (dataSet != null)
        {
            dataSet.addColumn("op_entrust_way");
            if(dataSet.getRowCount()==0)
            {
                dataSet.appendRow();
            }
            dataSet.putString("op_entrust_way",opEntrustWay);
        }
    }

    /**
     * 设置
     * @param opStation
     */
    @Override
    public final void setOpStation(String opStation)
    {
        if (dataSet != null)
        {
            dataSet.addColumn("op_station");
            if(dataSet.getRowCount()==0)
            {
                dataSet.appendRow();
            }
            dataSet.putString("op_station",opStation);
        }
    }

    /**
     * 设置
     * @param sessionNo
     */
    @Override
    public final void setSessionNo(String sessionNo)
    {
        if (dataSet != null)
        {
            // "SessionNo" is the only key here that is not snake_case, and it must be written
            // exactly like this.
            dataSet.addColumn("SessionNo");
            if(dataSet.getRowCount()==0)
            {
                dataSet.appendRow();
            }
            dataSet.putString("SessionNo",sessionNo);
        }
    }

    /**
     * Replaces TradeMessage's getErrorInfo with a direct read of error_info.
     */
    @Override
    public final String getErrorInfo()
    {
        if (dataSet != null)
        {
            return dataSet.getString("error_info");
        }
        return "";
    }

}
