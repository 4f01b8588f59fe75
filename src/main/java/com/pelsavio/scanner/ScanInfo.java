/*
 * Holds a name and a version string, both package-private.
 */
package com.pelsavio.scanner;

/**
 * 扫描的APK名称
 * 
 */
public final class ScanInfo {

    /** 名称. */
    String name;

    /** 病毒库版本名称. */
    String version;

    ScanInfo() {
    }

}
