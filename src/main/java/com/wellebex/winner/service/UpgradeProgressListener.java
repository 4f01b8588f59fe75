package com.wellebex.winner.service;

import android.app.Notification;
import android.os.Message;
import android.view.View;

import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.util.DownloadListener;

/**
 * Called from the download thread. It updates notification 111 directly and hands the install to
 * the main-thread handler.
 */
final class UpgradeProgressListener implements DownloadListener
{
    final AppUpgradeService service;

    @Override
    public final void onComplete()
    {
        service.notification.contentView.setViewVisibility(R.id.app_upgrade_progressbar,
                View.GONE);
        // 将下载的进度条去掉
        // 获取当前设备指定的声音
        service.notification.defaults = Notification.DEFAULT_SOUND;
        service.notification.contentIntent = service.contentIntent;
        service.notification.contentView.setTextViewText(R.id.app_upgrade_title, "下载完成");
        service.notificationManager.notify(111, service.notification);
        // 请求安装程序
        if(service.apkFile.exists() && service.apkFile.isFile() && service.isValidApk(service.apkFile.getPath())) {
            Message msg = service.handler.obtainMessage();
            msg.what = 0;
            service.handler.sendMessage(msg);
        }

        // The notification is removed whether or not the file passed the check.
        service.notificationManager.cancel(111);
    }

    @Override
    public final void onProgress(int percent)
    {
        // The bar's maximum is 100. For example, 42 gives
        // "当前进度：42%".
        service.notification.contentView.setProgressBar(R.id.app_upgrade_progressbar, 100,
                percent, false);
        service.notification.contentView.setTextViewText(R.id.app_upgrade_text, (new StringBuilder(
                "当前进度：")).append(percent).append("%").toString());
        service.notificationManager.notify(111, service.notification);
    }

    UpgradeProgressListener(AppUpgradeService appupgradeservice)
    {
        super();
        service = appupgradeservice;
    }

}
