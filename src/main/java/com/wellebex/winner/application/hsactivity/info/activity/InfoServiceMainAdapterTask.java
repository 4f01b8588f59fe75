/*
 * Runnable that sets a prepared ColligateInfoTitleAdapter on InfoServiceMainActivity's list view.
 * Being a Runnable, it can be handed to runOnUiThread so the view is touched on the UI thread.
 */
package com.wellebex.winner.application.hsactivity.info.activity;

import com.wellebex.winner.application.hsactivity.base.adapter2.ColligateInfoTitleAdapter;

final class InfoServiceMainAdapterTask implements Runnable {
     InfoServiceMainAdapterTask(InfoServiceMainActivity activity, ColligateInfoTitleAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public final void run() {
        activity.listView.setAdapter(adapter);
    }

    final InfoServiceMainActivity activity;
    final ColligateInfoTitleAdapter adapter;
}
