package com.wellebex.winner.application.widget;

/**
 * Told each time a dragged row of a ListViewInterceptor passes onto another position.
 */
public interface DragListener {
	void drag(int from, int to);
}
