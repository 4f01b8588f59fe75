package com.wellebex.winner.application.hsactivity.base.spec;

/**
 * Asked by a chart for more data once it has shown the given number of points.
 */
public interface ChartCallback {
	void requestMoreData(int count);
}
