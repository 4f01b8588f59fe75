package com.pelsavio.scanner;

/**
 * 完成扫描操作
 * 
 */
final class ScanFinishAction implements Runnable {
	
    final ScanTask task;
	
	/** The counts. */
	private ScanCounts counts;

	/**
	 * Instantiates a new scan finish action.
	 * 
	 * @param counts
	 *            the counts
	 */
	public ScanFinishAction(ScanTask task, ScanCounts counts) {
        this.task = task;        
		this.counts = counts;
	}

	@Override
	public final void run() {
		// Posted only when the scan was not cancelled. ScanDoneAction always follows.
		task.listener.onFinish();
	}
}
