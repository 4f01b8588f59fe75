/*
 * Runnable that sets a prepared InfoServiceAdapter on InfoServiceListActivity's list view. Being a
 * Runnable, it can be handed to runOnUiThread so the view is touched on the UI thread.
 */
package com.wellebex.winner.application.hsactivity.info.activity;

import com.wellebex.winner.application.hsactivity.info.adapter.InfoServiceAdapter;

final class InfoServiceListSetAdapterTask implements Runnable {
     InfoServiceListSetAdapterTask(InfoServiceListActivity activity, InfoServiceAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public final void run() {
        activity.listView.setAdapter(adapter);
    }

    final InfoServiceListActivity activity;
    final InfoServiceAdapter adapter;
}
