/*
 * Builds and reads a single-row futures order message on top of FuturesBaseRequest. The
 * no-argument constructor starts a message with code 28398, and the byte-array constructor wraps
 * received bytes and then sets that same code as the return code. Each setter adds its column to
 * the inherited dataSet and writes one string into it. The getters read reply fields such as
 * entrust_no, error_no and error_info.
 */
package com.wellebex.a.c.a.a.i.futures;

public final class FuturesEntrustRequest2 extends FuturesBaseRequest {
	/**
	 * 期货委托下单请求
	 */
	public FuturesEntrustRequest2() {
		super(28398);
	}

	/**
	 * For received bytes, the superclass parses src first and the return code is set afterwards,
	 * so both constructors end up reporting 28398.
	 */
	public FuturesEntrustRequest2(byte[] src) {
		super(src);
		setReturnCode(28398);
	}

	public final void setContractCode(String contract_code) {
		// With no dataSet the value is dropped silently and no exception is raised.
		if (dataSet == null)
			return;
		dataSet.addColumn("contract_code");
		// A row is appended only when the set is empty, so the first setter called creates the row
		// and every later setter writes into that same row.
		if (dataSet.getRowCount() == 0)
			dataSet.appendRow();
		dataSet.putString("contract_code", contract_code);
	}

	public final void setEntrustAmount(String entrust_amount) {
		if (dataSet == null)
			return;
		dataSet.addColumn("entrust_amount");
		if (dataSet.getRowCount() == 0)
			dataSet.appendRow();
		dataSet.putString("entrust_amount", entrust_amount);
	}

	public final void setEntrustBs(String entrust_bs) {
		if (dataSet == null)
			return;
		dataSet.addColumn("entrust_bs");
		if (dataSet.getRowCount() == 0)
			dataSet.appendRow();
		dataSet.putString("entrust_bs", entrust_bs);
	}

	@Override
	public final String getErrorInfo() {
		// Unlike the other getters in these messages, the value from getString is returned as is,
		// without turning null into an empty string.
		if (dataSet != null) {
			return dataSet.getString("error_info");
		}
		return "";
	}

	public final void setEntrustPrice(String entrust_price) {
		if (dataSet == null)
			return;
		dataSet.addColumn("entrust_price");
		if (dataSet.getRowCount() == 0)
			dataSet.appendRow();
		dataSet.putString("entrust_price", entrust_price);
	}

	public final void setFuturesAccount(String futures_account) {
		if (dataSet == null)
			return;
		dataSet.addColumn("futures_account");
		if (dataSet.getRowCount() == 0)
			dataSet.appendRow();
		dataSet.putString("futures_account", futures_account);
	}

	public final void setPositionDetailNo(String position_detail_no) {
		if (dataSet == null)
			return;
		dataSet.addColumn("position_detail_no");
		if (dataSet.getRowCount() == 0)
			dataSet.appendRow();
		dataSet.putString("position_detail_no", position_detail_no);
	}

	public final String getEntrustNo() {
		if (dataSet != null) {
			return dataSet.getString("entrust_no");
		}
		return "";
	}

	public final String getErrorNo() {
		if (dataSet != null) {
			return dataSet.getString("error_no");
		}
		return "";
	}

}
