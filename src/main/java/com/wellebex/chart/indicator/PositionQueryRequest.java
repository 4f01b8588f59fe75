/*
 * Builds 0x411 requests with enableAdjust called, or parses 0x411 replies through StockIndicator.
 */
package com.wellebex.chart.indicator;

public final class PositionQueryRequest extends StockIndicator {

	public PositionQueryRequest() {
		super(0x411, 0x411);
		enableAdjust();
	}

	public PositionQueryRequest(byte abyte0[]) {
		super(abyte0, 0x411, true);
	}
}
