package com.wellebex.winner.application.widget.pulllist;

/**
 * Listener of a pull-to-refresh list that is told when the last row comes into view.
 */
public interface RefreshListener2 {
}
