package com.pelsavio.scanner;

/**
 * 取消扫描操作
 * 
 */
final class ScanCancelAction implements Runnable {
	
    final ScanTask task;
	
	/** The counts. */
	private ScanCounts counts;

	/** The reason. */
	private ScanCancelReason reason;

	/**
	 * Instantiates a new scan cancel action.
	 * 
	 * @param counts
	 *            the counts
	 * @param reason
	 *            the reason
	 */
	public ScanCancelAction(ScanTask task, ScanCounts counts,
			ScanCancelReason reason) {
        this.task = task;
		this.counts = counts;
		this.reason = reason;
	}

	@Override
	public final void run() {
		// The listener receives onCancel with no arguments. ScanDoneAction is posted right after.
		task.listener.onCancel();
	}
}
