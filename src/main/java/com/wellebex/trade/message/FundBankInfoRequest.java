/*
 * Builds a function-id 452 message, marked @Deprecated. It pairs setters for money_type, bank_no
 * and the account fields with getters for bank name, account, password requirement, money type and
 * show-password flag, all backed by one dataSet. Setters add their column, append a row only if
 * none exists, then write; getters read a column or return "" when no dataSet is attached.
 * money_type and bank_no each have a setter and a getter on the same column. The byte[]
 * constructor lets TradeMessage take raw data and then sets the id to 452.
 */
package com.wellebex.trade.message;

@Deprecated
public final class FundBankInfoRequest extends TradeMessage
{

    /**
     * 构造方法
     * 
     */
    public FundBankInfoRequest()
    {
        super(452);
    }
    
    /**
     * 构造方法
     * 
     * @param data 二进制传入值
     */
    public FundBankInfoRequest(byte[] data)
    {
        super(data);
        // This is applied after super(data), so 452 is the id left on the object.
        this.setFunctionId(452);
    }
    
    public final String getMoneyType()
    {
        if (dataSet != null)
        {
            return dataSet.getString("money_type");
        }
        return "";
    }
    
    public final String getShowPassword()
    {
        if (dataSet != null)
        {
            // The key is "showpassword", all lower case with no underscore, unlike the snake_case
            // keys elsewhere; it must be used exactly as written.
            return dataSet.getString("showpassword");
        }
        return "";
    }
    
    public final void setMoneyType(String moneyType)
    {
        if (dataSet != null)
        {
            dataSet.addColumn("money_type");
            if(dataSet.getRowCount()==0)
            {
                dataSet.appendRow();
            }
            dataSet.putString("money_type",moneyType);
        }
    }
    
    /**
     * bank_no is the same column that getBankNo reads, so the value set here is what getBankNo
     * returns unless the dataSet changes.
     */
    public final void setBankNo(String bankNo)
    {
        if (dataSet != null)
        {
            dataSet.addColumn("bank_no");
            if(dataSet.getRowCount()==0)
            {
                dataSet.appendRow();
            }
            dataSet.putString("bank_no",bankNo);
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

    public final String getBankNo()
    {
        if (dataSet != null)
        {
            return dataSet.getString("bank_no");
        }
        return "";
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

    public final String getBankName()
    {
        if (dataSet != null)
        {
            return dataSet.getString("bank_name");
        }
        return "";
    }

    public final String getBankAccount()// ( bank_account )
    {
        if (dataSet != null)
        {
            return dataSet.getString("bank_account");
        }
        return "";

    }

    /**
     * Returns bank_password_require as text without interpreting it, so the caller decides what
     * its value means.
     */
    public final String getBankPasswordRequire()
    {
        if (dataSet != null)
        {
            return dataSet.getString("bank_password_require");
        }
        return "";
    }
    
}
