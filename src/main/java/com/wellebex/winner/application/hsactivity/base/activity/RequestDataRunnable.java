package com.wellebex.winner.application.hsactivity.base.activity;

final class RequestDataRunnable implements Runnable {
    final AbstractSinglePageHListActivity activity;
    
    RequestDataRunnable(AbstractSinglePageHListActivity abstractsinglepagehlistactivity) {
        this.activity = abstractsinglepagehlistactivity;
    }

    /**
     * Posted from onWellebexCreate so the first request is sent after creation has finished.
     */
    @Override
    public final void run() {
        activity.requestData();
    }

}
