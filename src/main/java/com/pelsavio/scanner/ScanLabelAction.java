package com.pelsavio.scanner;

/**
 * 名称操作类
 * 
 */
final class ScanLabelAction implements Runnable {
	
    final ScanTask task;


    /**
     * Instantiates a new scan label action.
     * 
     * @param packageName
     *        the package name
     * @param label
     *        the label
     */
    ScanLabelAction(ScanTask task, String packageName, String label) {
        // Posted before the entry is scanned, carrying its package name and label.
        this.task = task;
        this.packageName = packageName;
        this.label = label;
    }

    @Override
    public final void run() {
        ScanListener listener = task.listener;
    }

    /** The label. */
    private String label;

    /** The package name. */
    private String packageName;
}
