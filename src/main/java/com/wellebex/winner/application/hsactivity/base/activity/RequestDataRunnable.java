package com.wellebex.winner.application.hsactivity.base.activity;

final class RequestDataRunnable implements Runnable {
    final AbstractSinglePageHListActivity activity;
    
    RequestDataRunnable(AbstractSinglePageHListActivity activity) {
        this.activity = activity;
    }

    /**
     * Posted from onWellebexCreate so the first request is sent after creation has finished.
     */
    @Override
    public final void run() {
        activity.requestData();
    }

}
