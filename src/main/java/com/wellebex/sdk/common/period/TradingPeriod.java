package com.wellebex.sdk.common.period;

/**
 * A trading session of a market, in minutes since midnight (9:30 is 570).
 */
public final class TradingPeriod {
	private final short start;
	private final short end;

	public TradingPeriod(short start, short end) {
		this.start = start;
		this.end = end;
	}

	public short getStart() {
		return start;
	}

	public short getEnd() {
		return end;
	}
}
