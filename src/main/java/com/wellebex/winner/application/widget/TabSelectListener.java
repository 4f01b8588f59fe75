package com.wellebex.winner.application.widget;

/**
 * Notified with the position of a newly selected tab.
 */
public abstract interface TabSelectListener {
    public abstract void onTabSelected(int position);
}
