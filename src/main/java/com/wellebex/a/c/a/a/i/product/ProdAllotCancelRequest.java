/*
 * Request with function number 10314 that fills allot_no, prod_code and prodta_no string columns
 * in the inherited dataSet. Every setter adds its column, appends a row only if none exists yet,
 * and then stores the value, so they can be called in any order.
 */
package com.wellebex.a.c.a.a.i.product;

import com.wellebex.trade.message2.TradeRequest;

public final class ProdAllotCancelRequest extends TradeRequest
{
    public ProdAllotCancelRequest()
    {
        super(10314);
    }

    /**
    * 设置 : 分配编号
    */
    public final void setAllotNo(String allot_no)
    {
        // A null dataSet makes this and the other setters return without storing anything and
        // without reporting it.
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
}
