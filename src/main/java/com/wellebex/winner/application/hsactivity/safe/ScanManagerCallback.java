/*
 * Receives the scanner engine's events and writes them into ScanManager's fields before passing
 * them on to its ScanListener, if one is set.
 */
package com.wellebex.winner.application.hsactivity.safe;

import com.wellebex.winner.cache.ConsumableEntry;
import com.pelsavio.scanner.ScanListener;
import com.pelsavio.scanner.ScanEntry;

final class ScanManagerCallback implements ScanListener {
    final ScanManager manager;
    ScanManagerCallback(ScanManager manager) {
        this.manager = manager;
    }

    @Override
	public final void onStart() {
        manager.scanning = true;
        manager.maxProgress = 100;
        if (manager.listener != null) {
            manager.listener.onStart(manager.maxProgress);
            // Right after onStart the listener also gets the current state, which binds its
            // adapter to scanResults.
            manager.listener.onRestore(manager.percent, manager.maxProgress,
                    manager.remainPercent, manager.scanResults);
        }
    }

    @Override
	public final void onProgress(ScanEntry result, int index,
            int total) {
        if (result.result == 1) {
            manager.foundCount++;
            if (manager.listener != null) {
                ConsumableEntry og = new ConsumableEntry(result.label,
                        result.packageName);
                
                manager.listener.onItemFound(og);
                // 去重
                if(!manager.scanResults.contains(og)){
                    manager.scanResults.add(og);
                }
            }
        }
        
        // Example: index 30 of total 120 with 3 flagged gives percent 25 and remainPercent
        // 27*100/120 = 22. total must be nonzero.
        manager.percent = index * 100 / total;
        manager.remainPercent = (index - manager.foundCount) * 100 / total;

        if (manager.listener != null) {
            manager.listener.onProgress(manager.percent,
                    manager.remainPercent);
        }
    }

    @Override
	public final void onDone() {
        manager.scanning = false;
        if (manager.listener != null) {
            manager.listener.onStopped();
        }
    }

    @Override
	public final void onFinish() {
        // Only finished is set here; the scanning flag is cleared by onDone.
        manager.finished = true;
        if (manager.listener != null) {
            manager.listener.onFinished();
        }
    }

    @Override
	public final void onCancel() {
        // Only the flag is cleared; the listener is not told.
        manager.scanning = false;
    }

}
