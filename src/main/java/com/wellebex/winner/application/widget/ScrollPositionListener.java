/*
 * Receives the first and last visible scroll positions whenever that range changes.
 */
package com.wellebex.winner.application.widget;

public interface ScrollPositionListener {
    void onRangeChanged(int firstVIsibleScrollPosition, int lastVisibleScrollPosition);
}
