package com.wellebex.winner.service;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

/**
 * Handles download results on the main thread: 0 means success and installs, -1 means failure. Any
 * other value is ignored.
 */
final class UpgradeHandler extends Handler
{
    final AppUpgradeService service;

    @Override
    public final void handleMessage(Message msg)
    {
        switch(msg.what)
        {
        case 0:
            Toast.makeText(service.getApplicationContext(), "下载成功", Toast.LENGTH_LONG).show();
            // 下载成功，安装程序并取消通知
            service.installApk(service.apkFile);
            service.notificationManager.cancel(111);
            return;

        default:
            break;

        case -1:
            Toast.makeText(service.getApplicationContext(), "下载失败", Toast.LENGTH_LONG).show();
            service.notificationManager.cancel(111);
            break;
        }
    }

    UpgradeHandler(AppUpgradeService appupgradeservice)
    {
        super();
        service = appupgradeservice;
    }
}
