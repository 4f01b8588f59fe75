/*
 * Startup sequence run off the UI thread. It resets init flags and connects to the chosen server
 * site; on failure it shows either a network-settings dialog or the retry dialog. On success it
 * registers the device, requests a version check, and either enters the main screen from today's
 * cached quote data or registers message types with the handler so the data is fetched again. View
 * and dialog work goes through the activity's handler or runOnUiThread because this thread cannot
 * touch views. It ends by scheduling the splash timeout.
 */
package com.wellebex.winner.application.hsactivity.splash;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.wellebex.sdk.net.client.platform.NetworkStatus;
import com.wellebex.fund.StockTypeResponse;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.util.SiteManager;
import com.wellebex.winner.util.StringUtils;
import com.wellebex.winner.net.ConnectionManager;

import java.util.Calendar;

final class ServerConnectThread extends Thread {

    final SplashActivity activity;

    ServerConnectThread(SplashActivity act) {
        this.activity = act;
    }

    public final void run() {
        WinnerApplication.getInstance().resetInitFlags();

        activity.handler.post(new SetTextRunnable(activity, "连接服务器"));

        // 设置时间,防止卡死
        activity.handler.postDelayed(activity.progressTask, 100);

        String site = activity.app.getPreferences().getString("site_current");
        // The site list built by SiteManager replaces the stored value, which is written back
        // under the same key before connecting.
        site = SiteManager.getInstance().buildSiteList();
        WinnerApplication.getInstance().getPreferences().putString("site_current", site);

        // Connect mode is 1 when network_type is "tcp" and 0 for any other value.
        boolean isTcp = activity.app.getPreferences().getString("network_type").equals("tcp");

        if (!ConnectionManager.connect(site, isTcp ? 1 : 0)) {
            activity.handler.post(new SetTextRunnable(activity, "连接服务器失败!"));
            // 如果网络中断显示设置
            if (!NetworkStatus.isAvailable()) {
                // Reached only when the connection failed and no network is available. The message
                // changes when the active, connected network's extra info contains "wap", compared
                // case-insensitively.
                String content = "网络连接不可用,请到系统设置中打开网络连接!";
                String pre = null;
                boolean isCmwap = false;
                ConnectivityManager connectMgr = (ConnectivityManager) activity.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);

                if (connectMgr != null) {

                    NetworkInfo networkInfo = connectMgr.getActiveNetworkInfo();

                    if (networkInfo != null){

                        pre = networkInfo.getExtraInfo();
                        if (pre != null && networkInfo.isConnected()) {
                            isCmwap = pre.toLowerCase().contains("wap");
                        }
                    }
                }
                try {
                    if (isCmwap)
                        // 是否是cmwap：
                        content = "当前连接为WAP连接，请到系统设置中打开移动网络设置，进入接入点名称，设置接入点为NET。";
                    DialogInterface.OnClickListener lis = new NetworkSettingsListener(activity);
                    // Both buttons share one NetworkSettingsListener, which tells them apart by
                    // button id.
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                            .setIcon(android.R.drawable.ic_dialog_alert)
                            .setCancelable(true).setTitle("网络不可用").setMessage(content);
                    builder.setPositiveButton("设置", lis);
                    builder.setNegativeButton(android.R.string.cancel, lis);
                    // 其分线程，需要用这个抛出
                    activity.runOnUiThread(new ShowDialogRunnable(activity, builder));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // With no network, the settings dialog replaces the retry dialog, so nothing more
                // runs on this thread.
                return;
            }
            // A network exists but the server was unreachable, so the retry/exit dialog is
            // offered; its guard flag keeps it from appearing twice.
            activity.showConnectFailed();
            return;
        }

        activity.handler.post(new SetTextRunnable(activity, "启动中..."));

        // 进度条
        activity.handler.postDelayed(activity.progressTask, 100);

        // registerDevice either goes straight to enterMain when no phone number or certificate is
        // stored, or sends a registration request whose reply is delivered to the handler.
        activity.registerDevice();
        // The handler is passed so the version-check reply is delivered to SplashHandler.
        activity.app.getConfigManager().checkVersion(activity.handler);

        // 进入主页
        // 下载行情基础数据
        Calendar cal = Calendar.getInstance();
        final String today = StringUtils.formatDateYyyymmdd(cal);
        String savedHis = activity.app.getConfigManager().getString("quote_init_date");
        // The cache is reused only if the saved date string equals today's formatted date and the
        // cached bytes still parse. Short-circuiting means loadQuoteData runs only when the dates
        // match; otherwise message types are registered so fresh quote data can arrive.
        if (savedHis != null && savedHis.equals(today) && activity.loadQuoteData()) {
            activity.enterMain();
        } else {
            WinnerApplication.registerMessageTypes(activity.handler);
        }
        SharedPreferences sharedPreferences = activity.getSharedPreferences(
                "pre_my_stock_key", Context.MODE_PRIVATE);

        String stockCode = sharedPreferences
                .getString("my_stock_key", "");

        // A non-blank saved code list is sent as a lookup request through the handler; an empty or
        // whitespace-only value sends nothing.
        if (stockCode.trim().length() > 0) {
            StockTypeResponse request = new StockTypeResponse();
            request.setVcCodes(stockCode);
            ConnectionManager.sendAsync(request, activity.handler);
        }
        // The timeout is configured in seconds. For example, splash_out_time 10 posts timeoutTask
        // after 10000 ms, and TimeoutRunnable then forces entry to the main screen.
        activity.handler.postDelayed(activity.timeoutTask,
                activity.app.getConfigManager().getInt("splash_out_time") * 1000);
    }
}
