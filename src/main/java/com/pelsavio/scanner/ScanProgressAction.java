package com.pelsavio.scanner;

/**
 * 返回当前执行程序任务
 * 
 */
final class ScanProgressAction implements Runnable {

    final ScanTask task;

    /** The done. */
    int done;

    /** The entry. */
    ScanEntry entry;

    /** The total. */
    int total;

    /**
     * Instantiates a new scan progress action.
     * 
     * @param entry
     *        the entry
     * @param done
     *        the done
     * @param total
     *        the total
     */
    ScanProgressAction(ScanTask task, ScanEntry entry, int done, int total) {
        this.task = task;
        this.entry = entry;
        // done includes system apps, so it reaches total unless the scan is cancelled or apps are
        // skipped on pause.
        this.done = done;
        this.total = total;
    }

    @Override
    public final void run() {
        task.listener.onProgress(entry, done, total);
    }
}
