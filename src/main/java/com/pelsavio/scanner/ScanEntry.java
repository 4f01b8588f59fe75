/*
 * One scanned package: package name, display label, and the engine result, which ScanTask counts
 * as infected only when it equals 1.
 */
package com.pelsavio.scanner;

/**
 * 扫描项目的描述类
 * 
 */
public final class ScanEntry {

    /** 包名（例如： com.example.app1）. */
    public String packageName;
    
    /** 应用名称（例如： App1）. */
    public String label;

    
    /** 扫描结果（为1即是感染病毒）. */
    public int result;

    
    ScanEntry(String packageName, String label) {
        this.packageName = packageName;
        this.label = label;
    }

}
