/*
 * Runnable, queued by InfoServiceMainResponseHandler on the UI thread for replies 20526 and 20527,
 * that detaches the adapter from the activity's list view.
 */
package com.wellebex.winner.application.hsactivity.info.activity;

final class InfoServiceMainClearAdapterRunnable implements Runnable {
     InfoServiceMainClearAdapterRunnable(InfoServiceMainResponseHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void run() {
        handler.activity.listView.setAdapter(null);
    }

    final InfoServiceMainResponseHandler handler;
}
