/*
 * Request with function number 10300 that takes a product code as input and exposes seven string
 * getters for contract and product details kept in the inherited dataSet. The only setter writes
 * prod_code; every getter reads one column by name and returns an empty string when dataSet is
 * null.
 */
package com.wellebex.a.c.a.a.i.product;

import com.wellebex.trade.message2.TradeRequest;

public final class ProductInfoRequest extends TradeRequest
{
    public ProductInfoRequest()
    {
        super(10300);
    }

    /**
     * Builds from bytes via the superclass, then sets function number 10300 so both constructors
     * produce the same number.
     */
    public ProductInfoRequest(byte[] bytes)
    {
        super(bytes);
        setFunctionId(10300);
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
    * 获取 : 电子合同内容
    */
    public final String getEcontractContent()
    {
        return dataSet != null ? dataSet.getValue("econtract_content") : "";
    }

    /**
    * 获取 : 电子合同标志
    */
    public final String getEcontractFlag()
    {
        return dataSet != null ? dataSet.getValue("econtract_flag") : "";
    }

    /**
    * 获取 : 产品结束日期
    */
    public final String getProdEndDate()
    {
        // Dates, ratios and risk levels all come back as raw strings; no parsing or conversion
        // happens in this class.
        return dataSet != null ? dataSet.getValue("prod_end_date") : "";
    }

    /**
    * 获取 : 产品名称
    */
    public final String getProdName()
    {
        return dataSet != null ? dataSet.getValue("prod_name") : "";
    }

    /**
    * 获取 : 产品预期比率
    */
    public final String getProdpreRatio()
    {
        return dataSet != null ? dataSet.getValue("prodpre_ratio") : "";
    }

    /**
    * 获取 : 产品风险等级
    */
    public final String getProdriskLevel()
    {
        return dataSet != null ? dataSet.getValue("prodrisk_level") : "";
    }

    /**
    * 获取 : 产品TA编号
    */
    public final String getProdtaNo()
    {
        return dataSet != null ? dataSet.getValue("prodta_no") : "";
    }
}
