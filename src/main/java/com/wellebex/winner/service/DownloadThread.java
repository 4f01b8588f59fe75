package com.wellebex.winner.service;

import android.os.Message;

import com.app.crypto.Base64;
import com.wellebex.winner.util.Downloader;

import java.io.File;

final class DownloadThread extends Thread
{

    final AppUpgradeService service;

    @Override
    public final void run()
    {
        // The file name here must match the rule in AppUpgradeService.onStartCommand, or an
        // already downloaded file is not found.
        if(service.cacheDir != null && (service.cacheDir.exists() || service.cacheDir.mkdirs())) {
            String filename = service.downloadUrl.substring(service.downloadUrl.lastIndexOf("/"),service.downloadUrl.length());
            filename+=new String(Base64.encode("1.1.1.9".getBytes()))+".apk";
            service.apkFile = new File(service.cacheDir.getPath()+"/"+filename);
            if(service.apkFile.exists() && service.apkFile.isFile() && service.isValidApk(service.apkFile.getPath())) {
                // This path calls startActivity from this thread, not through the handler.
                service.installApk(service.apkFile);
            } else {
                try {
                    Downloader.download(service.downloadUrl, service.apkFile, service.progressListener);// 开始下载
                } catch (Exception e) {
                    // 下载失败
                    Message msg = service.handler.obtainMessage();
                    msg.what = -1;
                    service.handler.sendMessage(msg);
                }
            }
        }
        // The service stops on every path, including when there is no usable cache directory.
        service.stopSelf();
    }

    DownloadThread(AppUpgradeService appupgradeservice)
    {
        super();
        service = appupgradeservice;
    }
}
