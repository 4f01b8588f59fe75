package com.pelsavio.scanner;

/**
 * 取消扫描原因枚举说明.
 * 
 */
public enum ScanCancelReason {

    /** 用户取消扫描 */
    CANCELLED_BY_USER,

}
