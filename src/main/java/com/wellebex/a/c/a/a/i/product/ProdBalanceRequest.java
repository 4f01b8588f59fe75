/*
 * Request with function number 10312 that writes entrust_balance, prod_code and prodta_no into the
 * inherited dataSet and reads serial_no back from it. Both constructors end with the same function
 * number; the setters append a row only when the data set is empty, then store into it.
 */
package com.wellebex.a.c.a.a.i.product;

import com.wellebex.trade.message2.TradeRequest;

public final class ProdBalanceRequest extends TradeRequest
{
    public ProdBalanceRequest()
    {
        super(10312);
    }

    /**
     * After super(bytes) fills the request, the function number is set explicitly to 10312,
     * matching the other constructor.
     */
    public ProdBalanceRequest(byte[] bytes)
    {
        super(bytes);
        setFunctionId(10312);
    }

    /**
    * 设置 : 委托金额
    */
    public final void setEntrustBalance(String entrust_balance)
    {
        if(dataSet != null)
        {
            dataSet.addColumn("entrust_balance");
            if (dataSet.getRowCount() == 0)
            {
                dataSet.appendRow();
            }
            dataSet.putString("entrust_balance", entrust_balance);
        }
    }

    /**
    * 设置 : 产品代码
    */
    public final void setProdCode(String prod_code)
    {
        if(dataSet != null)
        {
            dataSet.addColumn("prod_code");
            if (dataSet.getRowCount() == 0)
            {
                dataSet.appendRow();
            }
            dataSet.putString("prod_code", prod_code);
        }
    }

    /**
    * 设置 : 产品TA编号
    */
    public final void setProdtaNo(String prodta_no)
    {
        if(dataSet != null)
        {
            dataSet.addColumn("prodta_no");
            if (dataSet.getRowCount() == 0)
            {
                dataSet.appendRow();
            }
            dataSet.putString("prodta_no", prodta_no);
        }
    }

    /**
    * 获取 : 流水号
    */
    public final String getSerialNo()
    {
        // Reads serial_no from the same data set the setters write, yielding an empty string if
        // dataSet is null.
        return dataSet != null ? dataSet.getValue("serial_no") : "";
    }
}
