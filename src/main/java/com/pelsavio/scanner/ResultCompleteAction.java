/*
 * Runnable that, when run, calls onComplete on its UpdateTask's listener.
 */
package com.pelsavio.scanner;

/**
 * 更新完成回调类
 * 
 */
final class ResultCompleteAction implements Runnable {
    final UpdateTask task;

    ResultCompleteAction(UpdateTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        task.listener.onComplete();
    }
}
