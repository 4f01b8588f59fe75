package com.pelsavio.scanner;

/**
 * 扫描信息返回项目
 * 
 */
final class ScanEntryInfoAction implements Runnable {
    
    final ScanTask task;

    /** The count. */
    private int count;

    /** The entry. */
    private ScanEntry entry;

    /**
     * Instantiates a new scan entry info action.
     * 
     * @param entry
     *        the entry
     * @param count
     *        the count
     */
    public ScanEntryInfoAction(ScanTask task, ScanEntry entry, int count) {
        this.task = task;
        this.entry = entry;
        // count is the running infected total when this is posted; for example, the second hit
        // carries 2.
        this.count = count;
    }

    @Override
    public final void run() {
        ScanListener listener = task.listener;
    }
}
