/*
 * Does the same query and reply handling as DdxQuery, fixed to pattern 5012.
 */
package com.wellebex.chart.indicator;

public final class DdxQueryExt extends DdxQuery {
	public DdxQueryExt() {
		super(5012);
	}

	public DdxQueryExt(byte[] raw) {
		super(raw, 5012);
	}
}
