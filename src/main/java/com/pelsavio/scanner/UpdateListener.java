package com.pelsavio.scanner;

/**
 * 更新回调
 * 
 */
public interface UpdateListener {

    /**
     * 调用该方法标志开始更新.
     */
    void onStart();

    /**
     * 更新成功、新的病毒库已加载时被调用.
     */
    void onUpdateSuccess();

    /**
     * 此方法被调用当更新完成时被调用.
     */
    void onComplete();

    /**
     * 此方法被调用当更新出错误时.
     */
    void onError();
}
