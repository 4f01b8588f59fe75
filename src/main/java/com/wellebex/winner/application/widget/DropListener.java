package com.wellebex.winner.application.widget;

/**
 * Told where a dragged row of a ListViewInterceptor started and where it was let go.
 */
public interface DropListener {
	void drop(int from, int to);
}
