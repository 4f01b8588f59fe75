/*
 * Holds one pie slice for PieChartView, a resource color and an amount, built by FlowUpdateTask.
 */
package com.wellebex.winner.application.hsactivity.quote.dde;

public final class InFlowEntry {

	private double value;
	private int color;
	/**
	 * Not set by the constructor, so it stays 0 unless other code assigns it.
	 */
	float share;

	public InFlowEntry(int color, double value) {
		this.color = color;
		this.value = value;
	}

	public final int getColor() {
		return this.color;
	}

	public final double getValue() {
		return this.value;
	}
}
