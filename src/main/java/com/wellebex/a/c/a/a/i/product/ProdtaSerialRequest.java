/*
 * Request with function number 10320, built empty or from bytes, that writes only prodta_no into
 * the inherited dataSet and reads serial_no back. The setter appends a row only when the data set
 * has none, and a null dataSet makes it a no-op.
 */
package com.wellebex.a.c.a.a.i.product;

import com.wellebex.trade.message2.TradeRequest;

public final class ProdtaSerialRequest extends TradeRequest
{
    public ProdtaSerialRequest()
    {
        super(10320);
    }

    public ProdtaSerialRequest(byte[] bytes)
    {
        super(bytes);
        setFunctionId(10320);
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
