/*
 * Builds the function 1005 request that cancels a futures order, identified by entrust number and
 * futures exchange type, and reads back error_info and error_no from a reply. Both setters write
 * to the inherited dataSet, and whichever runs first appends its row. The byte constructor parses
 * a reply and sets return code 1005.
 */
package com.wellebex.a.c.a.a.i.futures;

/**
 * 期货委托撤单
 * 		功能号：1005
 */
public final class FuturesEntrustCancelRequest extends FuturesBaseRequest {
	
	public FuturesEntrustCancelRequest() {
		super(1005);
	}
	
	public FuturesEntrustCancelRequest(byte[] data) {
		super(data);
		setReturnCode(1005);
	}

	/**
	 * 字段名称:委托编号
	 * 字段标识:entrust_no
	 */
	public final void setEntrustNo(String entrustNo) {
		if (dataSet != null) {
			dataSet.addColumn("entrust_no");
			if (dataSet.getRowCount() == 0) {
				dataSet.appendRow();
			}
			dataSet.putString("entrust_no", entrustNo);
		}
	}
	
	/**
	 * 字段名称:期货交易所类型
	 * 字段标识:futu_exch_type
	 */
	public final void setFutuExchType(String futuExchType) {
		if (dataSet != null) {
			dataSet.addColumn("futu_exch_type");
			if (dataSet.getRowCount() == 0) {
				dataSet.appendRow();
			}
			dataSet.putString("futu_exch_type", futuExchType);
		}
	}
	
	/**
	 * 字段名称:错误信息
	 * 字段标识:error_info
	 */
	@Override
	public final String getErrorInfo() {
		// Without a dataset this override returns an empty string, not the superclass value.
		if (dataSet != null) {
            return dataSet.getString("error_info");
        }
		return "";
	}
	
	/**
	 * 字段名称:错误代码
	 * 字段标识:error_no
	 */
	public final String getErrorNo() {
		if (dataSet != null) {
            return dataSet.getString("error_no");
        }
		return "";
	}

}
