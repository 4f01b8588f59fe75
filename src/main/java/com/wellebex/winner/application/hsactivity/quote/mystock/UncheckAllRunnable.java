/*
 * Runnable that clears the edit activity's select-all checkbox, so that this step can be run as a
 * task.
 */
package com.wellebex.winner.application.hsactivity.quote.mystock;

final class UncheckAllRunnable implements Runnable {
    
    final EditMyStockActivity activity;

    UncheckAllRunnable(EditMyStockActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        this.activity.allCheckBox.setChecked(false);
    }
}
