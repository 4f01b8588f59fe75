/*
 * Handler on the splash activity that dispatches server replies, carried as ResponseEvent objects
 * in msg.obj, by function id and error number. Successful replies move startup on: 5006 quote data
 * is cached; the 300 server-version reply may request the cpsc file and show an upgrade dialog;
 * 210 registration records the registered state; 231 stores the user's stock list; 303 unzips the
 * downloaded file. Most branches end in activity.enterMain, which proceeds only once everything is
 * loaded. Failed replies show a toast and then a network, retry or expired-certificate dialog, or
 * fall back to cached quote data.
 */
package com.wellebex.winner.application.hsactivity.splash;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Base64;

import com.wellebex.chart.indicator.StockInfoMessage;
import com.wellebex.quote.client.protocol.message.indicator.config.market.MarketKey;
import com.wellebex.fund.FileContent;
import com.wellebex.fund.LoginRequest2;
import com.wellebex.fund.StockTypeResponse;
import com.wellebex.winner.application.hsactivity.message.MessageCenterHelper;
import com.wellebex.winner.util.LocalStore;
import com.wellebex.winner.util.StringUtils;
import com.wellebex.winner.util.ZipExtractor;
import com.wellebex.winner.net.TradeRequests;
import com.wellebex.winner.net.ConnectionManager;
import com.wellebex.sdk.protocol.event.response.ResponseEvent;

final class SplashHandler extends Handler {
    final SplashActivity activity;

    SplashHandler(SplashActivity act) {
        this.activity = act;
    }

    @Override
    public final void handleMessage(Message msg) {

        // Messages without an object are dropped, and objects other than ResponseEvent fall
        // through with no effect.
        if (null == msg.obj) {
            return;
        }
        if (msg.obj instanceof ResponseEvent) {
            ResponseEvent event = (ResponseEvent) msg.obj;
            if (event.getReturnCode() != 0) {
                StringUtils.showToast(event.getErrorInfo());
                int errorNo = Integer.parseInt(event.getErrorNo());
                switch (errorNo) {
                    case -101: // 客户端程序连接异常
                    case -10400: // 客户端程序连接异常
                    {
                        // These two connection error codes show the network dialog, whose text
                        // differs for WAP connections.
                        showNetworkError();
                        return;
                    }
                    case -10500:
                    case -10300:
                    case -10200: {
                        // These three error codes offer the retry/exit dialog instead.
                        activity.showConnectFailed();
                        return;
                    }
                    default: {

                        // Any other error on a registration reply shows the expired dialog only if
                        // its own error number is listed in cert_verify_error_no. A failed quote
                        // request falls back to the cached data and still tries enterMain.
                        if (event.getFunctionId() == 210) {
                            LoginRequest2 info = new LoginRequest2(event.getMessageBody());
                            if (activity.isCertVerifyError(info.getErrorNo())) {
                                showRegisterExpired();
                            }
                        } else if (event.getFunctionId() == 5006) {
                            activity.loadQuoteData();
                            activity.enterMain();
                        }

                        return;
                    }
                }
            } else {
                if (event.getFunctionId() == 5006) {
                    byte buff[] = event.getMessageBody();
                    StockInfoMessage quoteData = null;
                    // An empty or null body skips parsing and the loaded mark, so quoteData stays
                    // null and the cached copy is tried below.
                    if (null != buff && buff.length > 0) {
                        try {
                            quoteData = new StockInfoMessage(buff);

                            // The first market entry's date becomes quote_init_date, the value
                            // ServerConnectThread compares with today to reuse the cache on the
                            // next launch. The raw bytes are stored Base64-encoded under
                            // quote_init_data.
                            MarketKey entry = quoteData.listEntries().get(0);
                            String today = String.valueOf(entry.date);
                            activity.app.getConfigManager().setValue("quote_init_date", today);
                            String b64 = Base64.encodeToString(quoteData.getRawBytes(), Base64.DEFAULT);
                            activity.app.getConfigManager().setValue("quote_init_data", b64);

                            if (quoteData.listBlocks() != null) {
                                String blockCount = "" + quoteData.listBlocks().size();
                            }
                        } catch (Exception e) {
                            // On a parse failure the cached copy is loaded, and markQuoteLoaded
                            // below still runs.
                            e.printStackTrace();
                            activity.loadQuoteData();
                        }
                        activity.app.markQuoteLoaded();
                    }
                    // quoteData is still null when the body was empty or its constructor threw; in
                    // either case the cached copy is tried.
                    if (null == quoteData) {
                        activity.loadQuoteData();
                    }
                    activity.enterMain();
                    return;
                } else if (event.getFunctionId() == 300) {

                    // 服务器版记录到缓存
                    activity.app.getConfigManager().handleServerResponse(event);

                    // The server has answered, so the splash timeout is cancelled; from here only
                    // the dialogs or enterMain move startup on.
                    activity.handler.removeCallbacks(activity.timeoutTask);
                    // 下载 cpsc 首页文件
                    LocalStore store = LocalStore.getInstance(activity.getApplicationContext());
                    String file = store.getString("url_cpsc_home_file");
                    // The file is requested only if a cpsc home file name is stored, and the 303
                    // branch matches the reply against that same name.
                    if (!TextUtils.isEmpty(file)) {
                        TradeRequests.requestFile(file, activity.handler);
                    }
                    String suggestVersionCode = activity.app.getConfigManager().getString("c_update_sug_ver");
                    // 设置提示
                    AlertDialog.Builder build = (new AlertDialog.Builder(activity)).setIcon(android.R.drawable.ic_dialog_alert);
                    build.setTitle("版本升级");
                    build.setMessage(activity.app.getConfigManager().getString("c_update_str"));
                    build.setCancelable(false);
                    if (StringUtils.compareVersion("1.1.1.9", activity.app.getConfigManager().getString("c_update_force_ver")) < 0) {
                        ConnectionManager.disconnect();
                        // 强制更新，显示提示，升级
                        build.setPositiveButton("确认升级", new RetryDialogListener(this));
                        post(new DelayedDialogShowRunnable(this, build));
                    } else {
                        // 可选更新，是否更新，继续
                        if (StringUtils.compareVersion("1.1.1.9", suggestVersionCode) < 0) {
                            // Optional upgrade when the built-in version is older than
                            // c_update_sug_ver: the user can upgrade or continue.
                            build.setPositiveButton("确认升级", new PermissionRetryListener(this));
                            build.setNegativeButton("继续使用", new ConfirmExitListener(this));
                            post(new DialogShowRunnable(this, build));
                        } else {
                            // No upgrade applies, so data is marked loaded and startup tries to
                            // finish.
                            activity.app.markDataLoaded();
                            activity.enterMain();
                        }
                    }
                    return;
                    // 注册
                } else if (event.getFunctionId() == 210) {
                    LoginRequest2 info = new LoginRequest2(event.getMessageBody());
                    // Config is marked loaded whatever the certificate check decides, so enterMain
                    // is not blocked waiting on it.
                    activity.app.markConfigLoaded();
                    // is_registed becomes "true" only when the reply's error number is not listed
                    // in cert_verify_error_no.
                    if (!activity.isCertVerifyError(info.getErrorNo())) {

                        activity.app.getPreferences().putString("is_registed", "true");

                        activity.enterMain();

                    } else {
                        showRegisterExpired();
                        return;
                    }

                } else if (event.getFunctionId() == 731001) {
                    // Function 731001 only binds the mobile number for the message centre and does
                    // not call enterMain.
                    MessageCenterHelper.bindMobileNumber();
                    return;
                } else if (event.getFunctionId() == 231) {

                    byte[] data = event.getMessageBody();
                    StockTypeResponse response = new StockTypeResponse(data);

                    if (response.getDataSet() != null) {
                        String result = "";
                        // Builds "type-code" pairs joined by commas; for example, records (1,"a")
                        // and (2,"b") give "1-a,2-b,", and the trailing comma is cut below.
                        for (int i = 0; i < response.getRecordCount(); i++) {
                            response.setIndex(i);
                            result += response.getStockType() + "-" + response.getStockCode() + ",";
                        }
                        if (result.length() > 0 && result.endsWith(",")) {

                            result = result.substring(0, result.length() - 1);

                        }
                        // The server list replaces the local stocks, use_macs_mystocks is set
                        // "false", and my_stock_key is emptied so ServerConnectThread will not
                        // send the lookup again.
                        activity.app.getPreferences().setMyStocks(result);
                        activity.app.getPreferences().putString("use_macs_mystocks", "false");

                        SharedPreferences sharedPreferences = activity
                                .getSharedPreferences(
                                        "pre_my_stock_key", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = sharedPreferences
                                .edit();
                        editor.putString("my_stock_key", "");
                        editor.commit();
                    }
                } else if (event.getFunctionId() == 303) {
                    // 解压缩处理
                    FileContent fc = new FileContent(event.getMessageBody());

                    LocalStore store = LocalStore.getInstance(activity.getApplicationContext());
                    String cpscHome = store.getString("url_cpsc_home_file");
                    // Only the file named in url_cpsc_home_file is written to files/cpsc.zip and
                    // unzipped into files/src. The stored name is then removed so the file is not
                    // requested again.
                    if (fc.getFileName().equals(cpscHome)) {

                        byte[] fileContent = fc.getDataSet().getBytes("vc_file_content");
                        String fileName = "cpsc";// 下载文件名称
                        String currentFilePath = activity.getFilesDir().getPath();
                        String outPathName = currentFilePath + "/src";// 解压后的文件夹路径
                        String filePathName = currentFilePath + "/" + fileName + ".zip";// zip包的路径

                        ZipExtractor.getInstance().writeBytesToFile(fileContent, filePathName, currentFilePath);

                        ZipExtractor.getInstance().unzip(filePathName, outPathName);

                        store.remove("url_cpsc_home_file");
                    }
                    // Any 303 reply, matching or not, marks init complete and tries enterMain.
                    activity.app.setInitComplete(true);
                    activity.enterMain();
                }
            }
        }
    }


    /**
     * WAP-aware network dialog like the one in ServerConnectThread, shown here for connection
     * error codes through runOnUiThread.
     */
    private void showNetworkError() {
        String content = "网络连接不可用,请到系统设置中打开网络连接!";
        String pre = null;
        boolean isCmwap = false;
        ConnectivityManager connectMgr = (ConnectivityManager) activity
                .getApplicationContext().getSystemService(
                        Context.CONNECTIVITY_SERVICE);

        if (connectMgr != null) {
            NetworkInfo networkInfo = connectMgr.getActiveNetworkInfo();
            if (networkInfo != null) {
                pre = networkInfo.getExtraInfo();
                if (pre != null && networkInfo.isConnected())
                    isCmwap = pre.toLowerCase().contains("wap");
            }
        }
        try {
            if (isCmwap) // 是否是cmwap：
                content = "当前连接为WAP连接，请到系统设置中打开移动网络设置，进入接入点名称，设置接入点为NET。";
            DialogInterface.OnClickListener lis = new NetworkSettingsListener(
                    activity);
            AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                    .setIcon(android.R.drawable.ic_dialog_alert).setCancelable(true)
                    .setTitle("网络不可用").setMessage(content);
            builder.setPositiveButton("设置", lis);
            builder.setNegativeButton(android.R.string.cancel, lis);
            // 其分线程，需要用这个抛出
            activity.runOnUiThread(new ShowDialogRunnable(activity,
                    builder));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showRegisterExpired() {
        // The registered state is cleared before the dialog; pressing OK dismisses it and tries
        // enterMain.
        activity.app.getPreferences().putString("is_registed", "false");
        AlertDialog.Builder builder = (new AlertDialog.Builder(
                activity)).setIcon(android.R.drawable.ic_dialog_alert);
        builder.setTitle("信息提示").setMessage("证书失效，请重新注册！");
        builder.setPositiveButton("确定", new ConfirmClickListener(activity));
        activity.runOnUiThread(new ShowDialogRunnable(
                activity, builder));
    }
}
