package com.pelsavio.scanner;

/**
 * 更新结果
 * 
 */
public enum UpdateResult {

    /** 用户取消更新. */
    CANCELLED_BY_USER,

    /** 无更新. */
    NO_UPDATE,

    /** 错误. */
    ERR_UNKNOWN
}
