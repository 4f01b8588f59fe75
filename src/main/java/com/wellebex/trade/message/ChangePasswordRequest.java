/*
 * Builds a function-id 201 message for changing a password: callers set the old password, the new
 * password twice, the password type and the usual account fields. Each setter adds its column and
 * makes sure one row exists before writing. The byte[] constructor instead passes raw data to
 * TradeMessage and then sets the id to 201. getErrorNo and getErrorInfo read result columns back
 * from the same dataSet and return "" when none is attached.
 */
package com.wellebex.trade.message;

public final class ChangePasswordRequest extends TradeMessage
{

    /**
     * 构造方法
     * 
     */
    public ChangePasswordRequest()
    {
        super(201);
    }
    
    /**
     * 构造方法
     * 
     * @param data 二进制传入值
     */
    public ChangePasswordRequest(byte[] data)
    {
        super(data);
        // This runs after super(data) has handled the bytes, so 201 is the last id set on the
        // object.
        this.setFunctionId(201);
    }
    
    // 原密码
    public final void setOldPassword(String oldPassword)
    {
        if (dataSet != null)
        {
            dataSet.addColumn("old_password");
            // The row check makes the first setter called create the row, and later setters add
            // only their column and value. Setting new_password, new_password_check and
            // old_password in any order therefore adds just one row.
            if(dataSet.getRowCount()==0)
            {
                dataSet.appendRow();
            }
            dataSet.putString("old_password",oldPassword);
        }
    }
    
    // 新密码
    public final void setNewPassword(String newPassword)
    {
        if (dataSet != null)
        {
            dataSet.addColumn("new_password");
            if(dataSet.getRowCount()==0)
            {
                dataSet.appendRow();
            }
            dataSet.putString("new_password",newPassword);
        }
    }
    
    // 新密码确认
    public final void setNewPasswordCheck(String newPasswordCheck)
    {
        if (dataSet != null)
        {
            // The confirmation is kept in its own column, new_password_check; nothing in this
            // class compares it with new_password.
            dataSet.addColumn("new_password_check");
            if(dataSet.getRowCount()==0)
            {
                dataSet.appendRow();
            }
            dataSet.putString("new_password_check",newPasswordCheck);
        }
    }
    
    // 密码类型
    public final void setPasswordType(String passwordType)
    {
        if (dataSet != null)
        {
            dataSet.addColumn("password_type");
            if(dataSet.getRowCount()==0)
            {
                dataSet.appendRow();
            }
            dataSet.putString("password_type",passwordType);
        }
    }
    
    // 错误号
    public final String getErrorNo()
    {
        // Reads error_no from the same dataSet that the setters write to; with no dataSet the
        // result is "" rather than null.
        if (dataSet != null)
        {
            return dataSet.getString("error_no");
        }
        return "";
    }

    /**
     * Follows the same rule for error_info, replacing the TradeMessage version with a direct read
     * from the dataSet.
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

    /**
     * 设置
     * @param branchNo
     */
    @Override
    public final void setBranchNo(String branchNo)
    {
        if (dataSet != null)
        {
            // The column is added before putString so the value has a column to be stored under;
            // the row is appended only when the dataSet is still empty.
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
     * @param clientId
     */
    @Override
    public final void setClientId(String clientId)
    {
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
     * @param password
     */
    @Override
    public final void setPassword(String password)
    {
        if (dataSet != null)
        {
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
     * @param sessionNo
     */
    @Override
    public final void setSessionNo(String sessionNo)
    {
        if (dataSet != null)
        {
            // The key "SessionNo" differs in case style from the other columns and must be spelled
            // exactly as written.
            dataSet.addColumn("SessionNo");
            if(dataSet.getRowCount()==0)
            {
                dataSet.appendRow();
            }
            dataSet.putString("SessionNo",sessionNo);
        }
    }
    
}
