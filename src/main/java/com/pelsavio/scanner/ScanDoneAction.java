package com.pelsavio.scanner;

/**
 * 完成扫描操作
 * 
 */
final class ScanDoneAction implements Runnable {
	
    final ScanTask task;
	
	/** The counts. */
	private ScanCounts counts;

	/**
	 * Instantiates a new scan done action.
	 * 
	 * @param counts
	 *            the counts
	 */
	public ScanDoneAction(ScanTask task, ScanCounts counts) {
        this.task = task;        
		this.counts = counts;
	}

	@Override
	public final void run() {
		task.listener.onDone();
		// Cleared after onDone, on the handler thread, so startScan can run again.
		task.scanner.scanTask = null;
	}
}
