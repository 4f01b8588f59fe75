/*
 * Message with code 606 that only reads variety_code and variety_name from the inherited dataSet,
 * with no setters.
 */
package com.wellebex.a.c.a.a.trade.message.request;

import com.wellebex.a.c.a.a.i.futures.FuturesBaseRequest;

/**
 * 品种集合查询
 * 
 */
public final class VarietyQueryResponse extends FuturesBaseRequest {

	public VarietyQueryResponse() {
		super(606);
	}

	public VarietyQueryResponse(byte[] src) {
		super(src);
		setReturnCode(606);
	}

	public final String getVarietyCode() {
		if (dataSet == null) {
			return "";
		}
		String str = dataSet.getString("variety_code");
		// Null, empty or a missing dataSet all give "", and a non-empty code is read a second time
		// and returned.
		if (str == null || str.length() <= 0) {
			return "";
		}
		return dataSet.getString("variety_code");
	}

	public final String getVarietyName() {
		if (dataSet == null) {
			return "";
		}
		String str = dataSet.getString("variety_name");
		if (str == null || str.length() <= 0) {
			return "";
		}
		return dataSet.getString("variety_name");
	}
}
