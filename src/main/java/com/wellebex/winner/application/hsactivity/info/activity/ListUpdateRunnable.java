/*
 * Gives the expand view the item list stored at construction when run. The reference is held, not
 * copied, so the list's state at run time is what gets set.
 */
package com.wellebex.winner.application.hsactivity.info.activity;

import java.util.ArrayList;

final class ListUpdateRunnable implements Runnable {

    final InfoExpandMainActivity activity;

    final ArrayList items;

    ListUpdateRunnable(InfoExpandMainActivity activity, ArrayList items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public final void run() {
        activity.expandView.setItems(items);
    }

}
