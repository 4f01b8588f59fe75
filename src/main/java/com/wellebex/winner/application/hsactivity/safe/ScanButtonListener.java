/*
 * Handles the scanner screen's stop and restart buttons. Stop resets the shared ScanManager's
 * results and cancels the engine; restart begins a new run of the manager's current scan type.
 */
package com.wellebex.winner.application.hsactivity.safe;

import android.view.View;

import com.wellebex.stockwinner.hbtjs.R;

final class ScanButtonListener implements View.OnClickListener {
    final SafeScannerActivity activity;
    ScanButtonListener(SafeScannerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (view.getId() == R.id.safe_scanner_stop) {
            ScanManager.getInstance(activity).clearResults();
        } else if (view.getId() == R.id.safe_scanner_restart) {
            ScanManager.getInstance(activity).startScan();
        }
    }
};
