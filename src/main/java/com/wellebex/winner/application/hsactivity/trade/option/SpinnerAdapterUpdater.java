/*
 * Sets a given adapter on the contract spinner when run, so OptionExercise can post the swap to
 * the UI thread.
 */
package com.wellebex.winner.application.hsactivity.trade.option;

import android.widget.SimpleAdapter;

import com.wellebex.winner.application.hsactivity.trade.base.common.TradeColumn;

/**
 * Holds the page owner and the adapter to install, which may be null when no position matched.
 */
final class SpinnerAdapterUpdater implements Runnable {
    final OptionExercise exercise;
    final SimpleAdapter adapter;

    SpinnerAdapterUpdater(OptionExercise optionExercise, SimpleAdapter simpleadapter) {
        exercise = optionExercise;
        adapter = simpleadapter;
    }

    public final void run() {
        exercise.getEntrustPage()
                .setSpinnerAdapter(TradeColumn.contract, adapter);
    }
}
