/*
 * Runnable run through runOnUiThread by InfoSerialsResponseHandler to set the prepared
 * FundInfoSource adapter on the activity's list view, reaching the activity through the handler.
 */
package com.wellebex.winner.application.hsactivity.info.activity;

import com.wellebex.winner.application.hsactivity.info.adapter.FundInfoSource;

final class InfoSerialsSetAdapterTask implements Runnable {
     InfoSerialsSetAdapterTask(InfoSerialsResponseHandler handler, FundInfoSource adapter) {
        this.handler = handler;
        this.adapter = adapter;
    }

    @Override
    public final void run() {
        handler.activity.listView.setAdapter(adapter);
    }

    final InfoSerialsResponseHandler handler;
    final FundInfoSource adapter;
}
