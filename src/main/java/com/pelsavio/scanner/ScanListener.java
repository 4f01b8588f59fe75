package com.pelsavio.scanner;

/**
 * 扫描回调
 * 
 */
public interface ScanListener {

    /**
     * 发出通知，调用此方法时开始扫描 .
     */
    void onStart();

    /**
     * 扫描回调项目.
     * 
     * @param info:项目详细描述 <BR>
     * @param doneCount:到目前为止扫描项目总数. <BR>
     * @param totalCount:被扫描项目的总数. <BR>
     */
    void onProgress(ScanEntry info, int doneCount, int totalCount);

    /**
     * 此方法被调用当扫描完成时.
     */
    void onDone();

    /**
     * 调用此方法是当已扫描的确认.
     */
    void onFinish();

    /**
     * 当扫描取消时调用此方法.
     */
    void onCancel();

}
