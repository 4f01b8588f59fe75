/*
 * Runnable bound to an UpdateTask; when run it reads the task's listener and selects
 * UpdateResult.NO_UPDATE as its result.
 */
package com.pelsavio.scanner;

/**
 * UI 回调之无更新类
 * 
 */
final class ResultNoUpdateAction implements Runnable {
    final UpdateTask task;

    ResultNoUpdateAction(UpdateTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        UpdateListener listener = task.listener;
        UpdateResult result = UpdateResult.NO_UPDATE;
    }
}
