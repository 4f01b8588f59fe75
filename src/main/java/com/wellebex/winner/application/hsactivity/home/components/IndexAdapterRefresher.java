/*
 * Reattaches the settings list's adapter and tells it the data changed, once IndexDataHandler has
 * renamed the quotes; it is posted to the UI thread.
 */
package com.wellebex.winner.application.hsactivity.home.components;

final class IndexAdapterRefresher implements Runnable {

    final IndexDataHandler owner;

    IndexAdapterRefresher(IndexDataHandler indexDataHandler) {
        this.owner = indexDataHandler;
    }

    @Override
    public final void run() {
        owner.owner.stockListView.setAdapter(owner.owner.adapter);
        owner.owner.adapter.notifyDataSetChanged();
    }
}
