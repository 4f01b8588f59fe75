/*
 * Told when a paged list reaches either end or stops scrolling.
 */
package com.wellebex.winner.application.widget;

public interface MovePageListener {
    void onReachBottom();
    void onReachTop();
    void onVisibleRangeChanged(int firstVisiblePosition, int lastVisiblePosition);
}
