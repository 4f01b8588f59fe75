package com.pelsavio.scanner;

/**
 * 服务请求结果监听
 * 
 */
public interface ResultListener {
    /**
     * 更新服务请求结果后回调
     * 
     * @param result
     *        : 请求结果
     */
    void onResult(UpdateResult result);

    /**
     * 版本检查回调
     * 
     * @param info
     *        : 版本信息
     */
    void onVersionCheck(VersionInfo info);

    /**
     * 版本更新回调
     * 
     * @param info
     *        : 刷新版本信息
     */
    void onVersionUpdate(VersionInfo info);
}
