/*
 * Holds an int version and formats it as three dot-separated numbers.
 */
package com.pelsavio.scanner;

import android.annotation.SuppressLint;

/**
 * 版本信息.
 * 
 */
public final class VersionInfo {

    /** 版本号. */
    public int version;

    /**
     * 版本格式化格式
     * 
     * @param version
     * @return 版本格式化数据
     */
    @SuppressLint("DefaultLocale")
    static String formatVersion(int version) {
        // E.g. 1002003 gives 1002003/100000 = 10, 10020 % 1000 = 20 and 1002003 % 100 = 3, printed
        // as 10.020.03.
        return String.format("%d.%03d.%02d", version / 100000, (version / 100) % 1000, version % 100);
    }

    /**
     * 获取版本名称
     * 
     * @return 当前版本名称.
     */
    public final String getVersionName() {
        return formatVersion(version);
    }
}
