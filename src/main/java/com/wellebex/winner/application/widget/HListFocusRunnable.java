/*
 * When run, focuses the inner list of an HListView and selects the stored position. A position of
 * 0 or below does nothing.
 */
package com.wellebex.winner.application.widget;

final class HListFocusRunnable implements Runnable {

    final HListView listView;
    final int position;

    HListFocusRunnable(HListView listView, int seletedPosition) {
        this.listView = listView;
        this.position = seletedPosition;
    }

    @Override
    public final void run() {
        if (position > 0) {
            listView.listView.requestFocusFromTouch();
            listView.listView.setSelection(position);
        }
    }
}
