/*
 * Runnable that attaches a service list view's listAdapter to the view when run.
 */
package com.wellebex.winner.application.hsactivity.productstore.view;

final class ServiceListLoadTask implements Runnable {
    final ServiceListView view;

    ServiceListLoadTask(ServiceListView view) {
        super();
        this.view = view;
    }

    @Override
    public final void run() {
        this.view.setAdapter(this.view.listAdapter);
    }
}
