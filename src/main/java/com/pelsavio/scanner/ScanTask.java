/*
 * Scans packages on a background thread and reports each stage to the listener by posting actions
 * to a Handler. scan loads the engine through the scanner, builds the package list, posts a start
 * action, then for each package posts label and progress actions plus an infected-entry action
 * when the result is 1. It ends with a cancel or finish action and then a done action, whose run
 * clears the scanner's scanTask.
 */
package com.pelsavio.scanner;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Handler;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 扫描异步任务
 * 
 */
final class ScanTask extends AsyncTask<Void, Void, Void> {

    final ScannerBase scanner;

    // 只扫描运行中的应用
    public static final int TYPE_SCAN_RUNNING = 1;
    // 扫描所有已安装的应用
    public static final int TYPE_SCAN_ALL = 2;

    /** The type. */
    private int type = TYPE_SCAN_RUNNING;

    /** The handler. */
    private Handler handler = new Handler();

    /** The pause. */
    private boolean paused = false;

    /** The listener. */
    ScanListener listener;

    /**
     * The Handler field binds to the thread that creates this task, so construct it on a thread
     * with a Looper; every listener callback runs there.
     */
    public ScanTask(ScannerBase scanner, int type, ScanListener listener) {
        this.scanner = scanner;
        this.type = type;
        this.listener = listener;
    }

    @Override
    protected final void onPreExecute() {
    }

    @Override
    protected final Void doInBackground(Void... params) {
        return scan();
    }
    

    private Void scan() {
        boolean cancelled = false;

        // 初始化扫描引擎
        if (!scanner.runScan()) {
            // A failed engine load marks the scan as cancelled, and the package loop below stops
            // before scanning.
            Logger.logWarn();
            cancelled = true;
        }

        // 获取所有的应用程序和运行中的程序
        PackageManager pm = scanner.context.getPackageManager();
        List<PackageInfo> allPkgList = pm.getInstalledPackages(0);
        List<PackageInfo> scanList;
        if (type != TYPE_SCAN_RUNNING) {
            scanList = allPkgList;
        } else {
            // 只扫描运行中的应用时过滤掉未运行的程序
            ActivityManager am = (ActivityManager) scanner.context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> apps = am.getRunningAppProcesses();
            List<String> runningList = new ArrayList<String>();
            for (int i = 0; i < apps.size(); i++) {
                // Process names are compared with package names exactly, so a process named
                // com.example.app:remote alone does not keep com.example.app in the list.
                runningList.add(apps.get(i).processName);
            }
            Iterator<PackageInfo> iter = allPkgList.iterator();
            while (iter.hasNext()) {
                if (!runningList.contains(iter.next().packageName)) {
                    iter.remove();
                }
            }
            scanList = allPkgList;
        }

        final int totalCount = scanList.size();
        handler.post(new ScanStartAction(this, totalCount));
        int doneCount = 0;
        int infectedCount = 0;
        for (PackageInfo pinfo : scanList) {
            // Checked before each package, so cancel(true) from ScannerBase takes effect at the
            // next package rather than during an engine call.
            if (cancelled || isCancelled()) {
                cancelled = true;
                break;
            }

            // 暂停，恢复后跳过当前应用
            if (paused) {
                Logger.logInfo();
                synchronized (this) {
                    try {
                        wait();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    paused = false;
                    // Skipping here leaves doneCount unchanged, so a paused run can end with done
                    // below total.
                    continue;
                }
            }

            ScanEntry entry = new ScanEntry(pinfo.packageName, pinfo.applicationInfo.loadLabel(
                    scanner.context.getPackageManager()).toString());

            handler.post(new ScanLabelAction(this, entry.packageName, entry.label));

            // 扫描非系统应用程序
            if ((pinfo.applicationInfo.flags & android.content.pm.ApplicationInfo.FLAG_SYSTEM) == 0) {
                int result = 0;
                String sourcePath = pinfo.applicationInfo.sourceDir;
                if (sourcePath != null) {
                    String name = new File(sourcePath).getName();
                    // Reached only after runScan returned true, since a failed load breaks the
                    // loop first; e.g. path /x/base.apk is passed with name base.apk.
                    result = ScannerBase.engine.scanFile(ScannerBase.engine.lastScanTime, sourcePath, name);
                }
                entry.result = result;
            } else {
            	entry.result = 0;
            }

            doneCount++;
            handler.post(new ScanProgressAction(this, entry, doneCount, totalCount));

            // Only a result of exactly 1 counts; any other non-zero value is not counted as
            // infected.
            if (entry.result == 1) {
                infectedCount++;
                handler.post(new ScanEntryInfoAction(this, entry, infectedCount));
            }
        }

        ScanCounts cnts = new ScanCounts();
        cnts.total = totalCount;
        cnts.done = doneCount;
        cnts.infected = infectedCount;

        if (cancelled) {
            handler.post(new ScanCancelAction(this, cnts, ScanCancelReason.CANCELLED_BY_USER));
        } else {
            handler.post(new ScanFinishAction(this, cnts));
        }
        // The Handler runs posts in order, so onDone always follows onCancel or onFinish.
        handler.post(new ScanDoneAction(this, cnts));
        return null;
    }
}
