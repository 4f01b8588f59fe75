package com.pelsavio.scanner;

/**
 * 开始扫描操作
 * 
 */
final class ScanStartAction implements Runnable {
	
    final ScanTask task;
	
    /** The total. */
	private int total;

	/**
	 * Instantiates a new scan start action.
	 * 
	 * @param total
	 *            the total
	 */
	public ScanStartAction(ScanTask task, int total) {
        this.task = task;
		this.total = total;
	}

	@Override
	public final void run() {
		// Posted once before any progress. total is the size of the filtered list.
		task.listener.onStart();
	}

}
