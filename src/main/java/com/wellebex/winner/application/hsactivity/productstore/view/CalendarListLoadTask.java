/*
 * Runnable that attaches a calendar list view's current adapter to the view when run.
 */
package com.wellebex.winner.application.hsactivity.productstore.view;

final class CalendarListLoadTask implements Runnable {
    final CalendarListView view;

    CalendarListLoadTask(CalendarListView view) {
        super();
        this.view = view;
    }

    @Override
    public final void run() {
        this.view.setAdapter(this.view.adapter);
    }
}
