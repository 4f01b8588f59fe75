/*
 * Builds an outgoing function 28384 request for a product's risk notice or the client's risk
 * confirmation, selected by product code, prodta_no and sub_risk_flag. Each setter adds its
 * column, appends a row only if the dataset is empty, and writes the value. Nothing is written
 * when there is no dataset.
 */
package com.wellebex.a.c.a.a.i.stocktrade;

import com.wellebex.trade.message2.TradeRequest;

/**
 * 理财风险申明
 * 	功能：获取产品的风险警示声明或客户风险确认信息
 * 	功能号：28384
 */
public final class ProductRiskRequest extends TradeRequest {
	
	public ProductRiskRequest() {
		super(28384);
	}

	/**
	 * 字段名称:产品代码
	 * 字段标识:prod_code
	 */
	public final void setProdCode(String prodCode) {
		if (dataSet != null) {
			dataSet.addColumn("prod_code");
			if (dataSet.getRowCount() == 0) {
				dataSet.appendRow();
			}
			dataSet.putString("prod_code", prodCode);
		}
	}
	
	/**
	 * 字段名称:产品TA单位代码
	 * 字段标识:prodta_no
	 */
	public final void setProdtaNo(String prodTaNo) {
		if (dataSet != null) {
			dataSet.addColumn("prodta_no");
			if (dataSet.getRowCount() == 0) {
				dataSet.appendRow();
			}
			dataSet.putString("prodta_no", prodTaNo);
		}
	}
	
	/**
	 * 字段名称:子风险标识
	 * 字段标识:sub_risk_flag
	 */
	public final void setSubRiskFlag(String subRiskFlag) {
		if (dataSet != null) {
			dataSet.addColumn("sub_risk_flag");
			if (dataSet.getRowCount() == 0) {
				dataSet.appendRow();
			}
			dataSet.putString("sub_risk_flag", subRiskFlag);
		}
	}

}
