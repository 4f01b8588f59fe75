/*
 * Keeps one scan's state for the whole process, so scanner screens can leave and rejoin a run.
 * scanByType decides whether to refuse, to replay the stored state through onRestore, or to start
 * a fresh run. ScanManagerCallback updates the counters, flags and result list as the engine
 * reports, and forwards each event to the current ScanListener.
 */
package com.wellebex.winner.application.hsactivity.safe;

import android.content.Context;
import android.widget.Toast;

import com.wellebex.winner.cache.ConsumableEntry;
import com.pelsavio.scanner.ScannerBase;
import com.pelsavio.scanner.ScannerEngine;

import java.util.ArrayList;
import java.util.List;

public final class ScanManager {
    private static ScanManager instance;
    private int scanType = 0;
    private ScanManager(Context appContext) {
        this.appContext = appContext;
        scanner = ScannerEngine.getInstance(appContext, scanCallback);
    }
    /**
     * The first caller's context is kept for the engine and for toasts; later calls return the
     * same instance whatever context they pass.
     */
    public static ScanManager getInstance(Context appContext) {
        if (instance == null) {
            instance = new ScanManager(appContext);
        }
        return instance;
    }
    
    /**
     * Leaves scanning as it is; the engine's onCancel callback clears it.
     */
    public final void clearResults() {
        percent = remainPercent = maxProgress = foundCount = 0;
        finished = false;
        scanResults = new ArrayList<ConsumableEntry>();
        scanner.cancel();
    }
    
    private Context appContext;
    private ScannerBase scanner;
    boolean scanning = false;
    int maxProgress, remainPercent, foundCount=0, percent;
    boolean finished;
    
    ScanListener listener;
    public final void setListener(ScanListener listener) {
        this.listener = listener;
    }
    public final void scanByType(int scanType) {
        // Example: with a type 0 run in progress, a request for type 1 shows the toast and changes
        // nothing.
        if (this.scanType != scanType && scanning) {
            String prompt = (this.scanType == 1 ? "安全扫描" : "快速扫描")
                    + "正在扫描, 请先停止.";
            Toast.makeText(appContext, prompt, Toast.LENGTH_SHORT).show();
            return;
        }
        // 如果正在扫描或同类扫描已完毕,只刷新
        if (scanning || (this.scanType == scanType && finished)) {
            if (listener != null) {
                listener.onRestore(percent, maxProgress, remainPercent,
                        scanResults);
            }
            if (finished) {
                listener.onStopped();
            }
        } else {
            this.scanType = scanType;
            startScan();
        }
    }
    public final void startScan() {
        // Counters and the list are reset before the engine starts, so callbacks from the new run
        // never mix with the old list.
        percent = remainPercent = maxProgress = foundCount = 0;
        scanning = true;
        finished = false;
        scanResults = new ArrayList<ConsumableEntry>();
        // 根据设置的模式: the quick scan covers the running apps, the full scan every installed one
        if (scanType == 0) {
            scanner.startScan();
        } else {
            scanner.startUpdate();
        }
    }
    private com.pelsavio.scanner.ScanListener scanCallback = new ScanManagerCallback(this);
    List<ConsumableEntry> scanResults;
    public final boolean isScanning(int type) {
        return scanType == type && scanning;
    }
    public final int getScanType() {
        return scanType;
    }
}
