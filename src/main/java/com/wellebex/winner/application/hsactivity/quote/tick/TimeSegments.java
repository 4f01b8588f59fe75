package com.wellebex.winner.application.hsactivity.quote.tick;

import java.util.List;

/**
 * The trading segments of the tick page's market as minutes of the day: segment i runs from
 * starts[i] to ends[i].
 */
final class TimeSegments {
	final ChengjiaomingxiActivity activity;
	final Integer[] starts;
	final Integer[] ends;
	final int count;

	TimeSegments(ChengjiaomingxiActivity activity, List<Integer> starts, List<Integer> ends) {
		this.activity = activity;
		this.starts = starts.toArray(new Integer[0]);
		this.ends = ends.toArray(new Integer[0]);
		this.count = this.starts.length;
	}
}
