/*
 * Runnable bound to an UpdateTask; when run it reads the task's listener and selects
 * UpdateResult.ERR_UNKNOWN.
 */
package com.pelsavio.scanner;

/**
 * 更新错误回调
 * 
 */
final class ResultErrorAction implements Runnable {
    final UpdateTask task;

    ResultErrorAction(UpdateTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        UpdateListener listener = task.listener;
        UpdateResult result = UpdateResult.ERR_UNKNOWN;
    }
}
