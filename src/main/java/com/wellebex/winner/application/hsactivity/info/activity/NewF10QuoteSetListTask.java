/*
 * Runnable that passes a raw list to setItems on NewF10QuoteActivity's directory view.
 */
package com.wellebex.winner.application.hsactivity.info.activity;

import java.util.ArrayList;

final class NewF10QuoteSetListTask implements Runnable {
     NewF10QuoteSetListTask(NewF10QuoteActivity activity, ArrayList list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public final void run() {
        activity.directoryView.setItems(list);
    }

    final NewF10QuoteActivity activity;
    final ArrayList list;
}
