/*
 * Builds an outgoing function 28385 request that looks up a fund product by product code,
 * prodta_no and product type. fund_account and client_id are overridden as getters that read the
 * dataset, while the other members are setters. All members use the inherited dataSet, and there
 * is no byte-array constructor.
 */
package com.wellebex.a.c.a.a.i.stocktrade;

import com.wellebex.trade.message2.TradeRequest;

/**
 * 基金交易-根据基金编号查询交易产品信息
 * 		功能：获取基金的交易产品的基本信息
 * 		功能号：28385
 */
public final class FundProductRequest extends TradeRequest {
	
	public FundProductRequest() {
		super(28385);
	}

	/**
	 * 字段名称:资金帐号
	 * 字段标识:fund_account
	 */
	@Override
	public final String getFundAccount() {
		// Reads fund_account from the dataset in place of the inherited getter, and returns an
		// empty string without a dataset.
		if (dataSet != null) {
            return dataSet.getString("fund_account");
        }
		return "";
	}
	
	/**
	 * 字段名称:基金产品代码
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
	 * 字段名称:产品类型
	 * 字段标识:prod_type
	 */
	public final void setProdType(String prodType) {
		if (dataSet != null) {
			dataSet.addColumn("prod_type");
			if (dataSet.getRowCount() == 0) {
				dataSet.appendRow();
			}
			dataSet.putString("prod_type", prodType);
		}
	}
	
	/**
	 * 字段名称:客户编号
	 * 字段标识:client_id
	 */
	@Override
	public final String getClientId() {
		if (dataSet != null) {
            return dataSet.getString("client_id");
        }
		return "";
	}

}
