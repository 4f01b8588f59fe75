/*
 * Builds a request with function id 262 whose fields are filled by string setters. When the
 * inherited dataSet exists, each setter adds its column, appends a row only if none exists yet,
 * and writes the value under that column. The setters can be called in any order: whichever runs
 * first creates the row, and later ones add no further rows. With no dataSet, every setter returns
 * without effect.
 */
package com.wellebex.trade.message;

public final class BatchInfoRequest extends TradeMessage {
    /**
     * 构造方法
     *
     */
    public BatchInfoRequest()
    {
        // The id 262 goes to TradeMessage's constructor. This class has no byte[] constructor, so
        // it starts without raw data and is filled only through the setters.
        super(262);
    }

    // 批量信息
    public final void setBatchInfo(String batchInfo)
    {
        // A null dataSet makes this a no-op, so the caller gets no error if the value is not
        // recorded.
        if (dataSet != null)
        {
            dataSet.addColumn("batch_info");
            // Because of the row-count check, only the first setter to run appends a row; without
            // it, each field would append its own row.
            if(dataSet.getRowCount()==0)
            {
                dataSet.appendRow();
            }
            dataSet.putString("batch_info",batchInfo);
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
            // The column key here is "SessionNo", not snake_case like the other keys, so anything
            // reading this value must use exactly this spelling.
            dataSet.addColumn("SessionNo");
            if(dataSet.getRowCount()==0)
            {
                dataSet.appendRow();
            }
            dataSet.putString("SessionNo",sessionNo);
        }
    }
}
