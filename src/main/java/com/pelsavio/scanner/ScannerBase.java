/*
 * Base of the public scanner API: holds the context, listener and at most one ScanTask, and leaves
 * engine loading to runScan, which ScanTask calls on its worker thread. startScan and startUpdate
 * do nothing while scanTask is set; the task's done action clears it, and cancel clears it at
 * once.
 */
package com.pelsavio.scanner;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;

import com.c.a.a.a.AvEngine;

/**
 * 扫描器对外功能提供基本类.
 * 
 */
public abstract class ScannerBase {

    /* 设置存放引擎调用类 */
    static AvEngine engine;

    /* 默认保存调用类上下文 */
    Context context;

    /* 监听器类 */
    ScanListener listener;

    /* 扫描异步任务 */
    AsyncTask<Void, Void, Void> scanTask = null;

    /**
     * 开始扫描正在运行的应用，扫描结果在线程中通过监听器{@link ScanListener} 告知用户.
     */
    public final void startScan() {
        if (scanTask != null) {
            Logger.logWarn();
            return;
        }
        // The listener is copied into the task here, so later changes to the field do not reach a
        // running scan.
        scanTask = new ScanTask(this, ScanTask.TYPE_SCAN_RUNNING, listener);
        scanTask.execute();
    }

    /**
     * 开始扫描所有已安装的应用，扫描结果在线程中通过监听器{@link ScanListener}告知用户.
     */
    public final void startUpdate() {
        if (scanTask != null) {
            Logger.logWarn();
            return;
        }
        scanTask = new ScanTask(this, ScanTask.TYPE_SCAN_ALL, listener);
        scanTask.execute();
    }

    /**
     * 终止异步扫描任务.
     */
    public final void cancel() {
        if (scanTask != null) {
            scanTask.cancel(true);
            scanTask = null;
        }
    }

    protected abstract boolean runScan();

    /**
     * 终止正在运行的应用.
     *
     * 需要权限: {@code android.permission.KILL_BACKGROUND_PROCESSES}.
     *
     * @param context 上下文.
     * @param packageName 应用包名.
     */
    @SuppressLint("NewApi")
    public static void killProcesses(Context context, String packageName) {
        // killBackgroundProcesses needs API 8 (FROYO); on older releases nothing happens.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
            final ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE); // 获取系统服务
            am.killBackgroundProcesses(packageName);
        }
    }
}
