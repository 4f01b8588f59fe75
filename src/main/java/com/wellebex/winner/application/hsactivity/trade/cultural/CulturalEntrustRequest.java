/*
 * Builds and reads the data set of a trade request tied to code 307. The no-argument constructor
 * passes 307 to TradeRequest, while the byte-array constructor hands the bytes to TradeRequest and
 * then sets the return code to 307. Each setter stores one named string column in the inherited
 * dataSet, and the two getters read error_info and entrust_no back from it. Setters can be called
 * in any order, since the first one to find the data set empty creates the row that later ones
 * reuse.
 */
package com.wellebex.winner.application.hsactivity.trade.cultural;

import com.wellebex.trade.message2.TradeRequest;

public final class CulturalEntrustRequest extends TradeRequest {

	public CulturalEntrustRequest() {
		super(307);
	}

	public CulturalEntrustRequest(byte[] data) {
		super(data);
		setReturnCode(307);
	}
	
	@Override
	public final void setExchangeType(String exchangeType) {
		// With no data set the value is dropped silently and nothing is written; every setter and
		// both getters in this class share this null check, and the getters return an empty string
		// instead.
		if (this.dataSet == null)
			return;
		this.dataSet.addColumn("exchange_type");
		// Only an empty data set gets a row appended, so putString has a row to write into; a
		// second setter, or a request built from bytes that already hold rows, reuses what is
		// there rather than adding another.
		if (this.dataSet.getRowCount() == 0) {
			this.dataSet.appendRow();
		}
		this.dataSet.putString("exchange_type", exchangeType);
	}
	
	public final void setEntrustAmount(String entrustAmount) {
		if (this.dataSet == null)
			return;
		this.dataSet.addColumn("entrust_amount");
		if (this.dataSet.getRowCount() == 0) {
			this.dataSet.appendRow();
		}
		this.dataSet.putString("entrust_amount", entrustAmount);
	}
	
	@Override
	public final String getErrorInfo(){
		if(this.dataSet==null)
				return "";
		return this.dataSet.getString("error_info");
	}
	
	public final void setEntrustPrice(String entrustPrice) {
		if (this.dataSet == null)
			return;
		this.dataSet.addColumn("entrust_price");
		if (this.dataSet.getRowCount() == 0) {
			this.dataSet.appendRow();
		}
		this.dataSet.putString("entrust_price", entrustPrice);
	}
	
	@Override
	public final void setBranchNo(String branch_no)
	{
		if (this.dataSet == null)
			return;
		this.dataSet.addColumn("branch_no");
		if (this.dataSet.getRowCount() == 0) {
			this.dataSet.appendRow();
		}
		this.dataSet.putString("branch_no", branch_no);
	}
	
	@Override
	public final void setFundAccount(String fund_account)
	{
		if (this.dataSet == null)
			return;
		this.dataSet.addColumn("fund_account");
		if (this.dataSet.getRowCount() == 0) {
			this.dataSet.appendRow();
		}
		this.dataSet.putString("fund_account", fund_account);
	}
	
	
	
	/**
	 * 订单类型
	 * @param entrustProp
	 */
	public final void setEntrustProp(String entrustProp)
	{
		if (this.dataSet == null)
			return;
		this.dataSet.addColumn("entrust_prop");
		if (this.dataSet.getRowCount() == 0) {
			this.dataSet.appendRow();
		}
		this.dataSet.putString("entrust_prop", entrustProp);
	}
	
	
	public final void setStockAccount(String StockAccount)
	{
		if (this.dataSet == null)
			return;
		this.dataSet.addColumn("stock_account");
		if (this.dataSet.getRowCount() == 0) {
			this.dataSet.appendRow();
		}
		this.dataSet.putString("stock_account", StockAccount);
	}	
	
	
	/**
	 * 委托方式
	 * @param opEntruseWay
	 */
	@Override
	public final void setOpEntrustWay(String opEntruseWay)
	{
		if (this.dataSet == null)
			return;
		this.dataSet.addColumn("op_entrust_way");
		if (this.dataSet.getRowCount() == 0) {
			this.dataSet.appendRow();
		}
		this.dataSet.putString("op_entrust_way", opEntruseWay);
	}
	
	public final String getEntrustNo() {
		if (this.dataSet == null)
			return "";
		return this.dataSet.getString("entrust_no");
	}
	
	@Override
	public final void setOpStation(String opStation) {
		if (this.dataSet == null)
			return;
		this.dataSet.addColumn("op_station");
		if (this.dataSet.getRowCount() == 0) {
			this.dataSet.appendRow();
		}
		this.dataSet.putString("op_station", opStation);
	}
	/**
	 * 设置交易密码
	 * @param password
	 */
	@Override
	public final void setPassword(String password) {
		if (this.dataSet == null)
			return;
		this.dataSet.addColumn("password");
		if (this.dataSet.getRowCount() == 0) {
			this.dataSet.appendRow();
		}
		this.dataSet.putString("password", password);
	}
	
	public final void setStockCode(String stockCode) {
		if (this.dataSet == null)
			return;
		this.dataSet.addColumn("stock_code");
		if (this.dataSet.getRowCount() == 0) {
			this.dataSet.appendRow();
		}
		this.dataSet.putString("stock_code", stockCode);
	}
	
}
