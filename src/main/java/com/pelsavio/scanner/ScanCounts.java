/*
 * Totals for one scan run, filled by ScanTask and handed to its end-of-scan actions.
 */
package com.pelsavio.scanner;

/**
 * 扫描统计
 * 
 */
public final class ScanCounts {

    /** 扫描的总次数. */
    public int total;

    /** 扫描的次数. */
    public int done;

    /** 扫描感染的次数（安全内容为0）. */
    public int infected;

    ScanCounts() {
    }

}
