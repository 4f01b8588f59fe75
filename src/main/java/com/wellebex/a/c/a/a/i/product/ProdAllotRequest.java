/*
 * Request with function number 10313 that writes allot_no, amount, prod_code and prodta_no into
 * the inherited dataSet and reads serial_no from that same data set. It can be built empty or from
 * a byte array; the setters share one append-row-if-empty pattern, so their call order does not
 * matter.
 */
package com.wellebex.a.c.a.a.i.product;

import com.wellebex.trade.message2.TradeRequest;

public final class ProdAllotRequest extends TradeRequest
{
    public ProdAllotRequest()
    {
        super(10313);
    }

    /**
     * Lets the superclass build its state from the bytes, then sets the function number to 10313
     * so this path agrees with the no-argument constructor.
     */
    public ProdAllotRequest(byte[] bytes)
    {
        super(bytes);
        setFunctionId(10313);
    }

    /**
    * 设置 : 分配编号
    */
    public final void setAllotNo(String allot_no)
    {
        if(dataSet != null)
        {
            dataSet.addColumn("allot_no");
            if (dataSet.getRowCount() == 0)
            {
                dataSet.appendRow();
            }
            dataSet.putString("allot_no", allot_no);
        }
    }

    /**
    * 设置 : 数量
    */
    public final void setAmount(String amount)
    {
        // The amount is stored as a string exactly as passed; no numeric parsing or range check
        // happens here.
        if(dataSet != null)
        {
            dataSet.addColumn("amount");
            if (dataSet.getRowCount() == 0)
            {
                dataSet.appendRow();
            }
            dataSet.putString("amount", amount);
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
        return dataSet != null ? dataSet.getValue("serial_no") : "";
    }
}
