/*
 * Sets the listener's activity adapter on its expand view when run. CategorySelectListener builds
 * a fresh adapter and then queues this through runOnUiThread.
 */
package com.wellebex.winner.application.hsactivity.info.activity;

final class ApplyAdapterRunnable implements Runnable {

    final CategorySelectListener owner;

    ApplyAdapterRunnable(CategorySelectListener listener) {
        owner = listener;
    }

    @Override
    public final void run() {
        owner.activity.expandView.setAdapter(owner.activity.adapter);
    }

}
