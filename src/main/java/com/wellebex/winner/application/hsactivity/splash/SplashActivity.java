/*
 * Splash screen that drives app startup. onCreate sets up the views, may clear caches when the
 * built-in version is newer, and then requests permissions; the grant starts ServerConnectThread.
 * Server replies and dialog clicks come back through SplashHandler, which calls this activity's
 * package-private methods. The progress animation and the timeout run as Runnables on that
 * handler. enterMain leads on to the main screen only once the application reports all data
 * loaded, and the progressRunning flag keeps later calls from starting it again.
 */
package com.wellebex.winner.application.hsactivity.splash;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Display;
import android.view.KeyEvent;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.wellebex.chart.indicator.StockInfoMessage;
import com.wellebex.fund.LoginRequest2;
import com.wellebex.hybrid.BaseActivity;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.util.LocalStore;
import com.wellebex.winner.settings.SettingsStore;
import com.wellebex.winner.util.StringUtils;
import com.wellebex.winner.net.ConnectionManager;
import com.wellebex.winner.permission.PermissionChecker;
import com.wellebex.winner.service.AppUpgradeService;

public class SplashActivity extends BaseActivity {
    /**
     * Set true when onCreate clears cached data for a newer client version with no launcher
     * shortcut; being static, it outlives this instance.
     */
    static boolean firstLaunch = false;
    WinnerApplication app;
    /**
     * Filled from the default display in onCreate; public static, so it stays zero until an
     * instance has run onCreate.
     */
    public static int screenWidth;
    public static int screenHeight;
    TextView loadingText;
    private TextView versionText;
    ProgressBar progressBar;
    /**
     * Guards showConnectFailed so the retry dialog appears once, until resetConnectDialogShown
     * clears it.
     */
    boolean connectDialogShown = false;
    final int maxRetries = 3;
    /**
     * True until enterMain or onDestroy. ProgressRunnable reschedules itself only while it is
     * true, and enterMain uses it to act only once.
     */
    boolean progressRunning = true;

    private final int initialProgress = 1;
    private final int maxProgress = 100;

    /**
     * 判断是否在证书检查错误内
     */
    final boolean isCertVerifyError(long errorNo) {
        // Reads a comma-separated list from config; for example, "12,34" with errorNo 34 returns
        // true. An entry that fails to parse stops the scan and returns false, so entries after it
        // are never checked.
        String noStr = app.getConfigManager().getString("cert_verify_error_no");
        String[] nos = noStr.split(",");
        for (String no : nos) {
            try {
                if (Long.valueOf(no) == errorNo) {
                    return true;
                }
            } catch (Exception e) {
                break;
            }
        }
        return false;
    }

    /**
     * Both tasks are created once per activity so handler.removeCallbacks can cancel them by
     * identity.
     */
    Runnable timeoutTask = new TimeoutRunnable(this);

    Runnable progressTask = new ProgressRunnable(this);

    /**
     * Receives server responses and posted runnables. It is built during construction, which
     * happens on the UI thread, so it runs on the main looper.
     */
    public Handler handler = new SplashHandler(this);

    public final void registerDevice() {

        String teleNo = app.getPreferences().getString("user_telephone");
        String cert = app.getPreferences().getString("user_cert");

        // Without a stored telephone number and certificate, registration is skipped: config is
        // marked loaded, is_registed is set to "false", and startup goes straight to enterMain.
        if (StringUtils.isEmpty(teleNo) || StringUtils.isEmpty(cert)) {

            app.markConfigLoaded();
            app.getPreferences().putString("is_registed", "false");
            enterMain();
            return;
        }

        // Registration request with action 3 and fixed client version strings. SplashHandler
        // parses the function 210 reply as LoginRequest2.
        LoginRequest2 reg = new LoginRequest2();
        reg.setVcMobileTel(teleNo);
        reg.setLActionIn(3L);
        reg.setVcCertificate(cert);
        reg.setVcClientVersion("Aph");
        reg.setVcVersion("1.1.1.9");

        // getDeviceId and getSubscriberId depend on READ_PHONE_STATE, which onCreate requests
        // before ServerConnectThread can reach this method.
        TelephonyManager tManager = (TelephonyManager) app.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
        String deviceid = tManager.getDeviceId();
        String phonecode = tManager.getSubscriberId();
        reg.setVcImei(deviceid);// imei
        reg.setVcImsi(phonecode);// imsi
        ConnectionManager.sendAsync(reg, handler);
    }

    /**
     * Stops startup by disconnecting and cancelling the pending timeout and progress callbacks; it
     * always returns true.
     */
    public final boolean cancelStartup() {
        ConnectionManager.disconnect();
        handler.removeCallbacks(timeoutTask);
        handler.removeCallbacks(progressTask);
        return true;
    }

    protected final void showConnectFailed() {
        // Called both from ServerConnectThread and from the handler, so the flag keeps a second
        // failure report from stacking another dialog.
        if (connectDialogShown) {
            return;
        }
        connectDialogShown = true;

        AlertDialog.Builder builder = (new AlertDialog.Builder(this)).setIcon(android.R.drawable.ic_dialog_alert);
        builder.setTitle("信息提示").setMessage("连接服务器失败，再次尝试连接？");
        DialogInterface.OnClickListener lis = new SplashDialogListener(this);
        builder.setPositiveButton("连接", lis);
        builder.setNegativeButton("退出", lis);
        // The dialog is posted to the handler rather than shown directly, because this can run on
        // the background thread; it is skipped once the activity is finishing.
        if (!isFinishing()) {
            handler.post(new ShowDialogRunnable(this, builder));
        }
        // Stops the progress animation while the user decides whether to retry.
        handler.removeCallbacks(this.progressTask);
    }

    /**
     * 校验报价缓存数据
     *
     * @return 缓存数据无法解析时为 false
     */
    final boolean loadQuoteData() {
        // An empty cache counts as valid and still marks quote data loaded. Only bytes that fail
        // Base64 decoding or StockInfoMessage parsing return false, and they leave the loaded mark
        // unset.
        String data = app.getConfigManager().getString("quote_init_data");
        if (!TextUtils.isEmpty(data)) {
            try {
                byte[] buf = Base64.decode(data, Base64.DEFAULT);
                StockInfoMessage msg = new StockInfoMessage(buf);
            } catch (Exception e) {
                return false;
            }
        }
        app.markQuoteLoaded();
        return true;
    }

    final void enterMain() {
        // Returns early until the application reports all parts loaded. Each reply branch calls
        // this again, and TimeoutRunnable marks everything loaded to force it through.
        if (!app.isAllLoaded()) {
            return;
        }
        if (!progressRunning) {// 已经进入过了
            return;
        }
        // 必须放在前面，否则可能进入两次
        // 或者用同步
        progressRunning = false;
        handler.removeCallbacks(timeoutTask);
        // 设置进度100%
        progressBar.setProgress(maxProgress);
        handler.removeCallbacks(progressTask);

        // StartupRunnable goes through runOnUiThread because enterMain may be called from
        // ServerConnectThread.
        runOnUiThread(new StartupRunnable(this));
    }

    /**
     * 后台下载升级包，同时继续注册流程
     */
    final void startUpgradeAndRegister() {
        // Works like startUpgrade but also marks data loaded and continues with registration, so
        // startup goes on during the download.
        String url = app.getConfigManager().getString("c_update_url");
        Intent intent = new Intent(this, AppUpgradeService.class);
        intent.putExtra("mDownloadUrl", url);
        startService(intent);
        app.markDataLoaded();
        registerDevice();
    }

    /**
     * 启动升级包下载服务
     */
    final void startUpgrade() {
        String url = app.getConfigManager().getString("c_update_url");
        Intent intent = new Intent(this, AppUpgradeService.class);
        intent.putExtra("mDownloadUrl", url);
        startService(intent);
    }

    /**
     * 允许再次显示连接失败对话框
     */
    final boolean resetConnectDialogShown() {
        // Clears the guard so the next connection failure shows the retry dialog again; the return
        // value is always false.
        connectDialogShown = false;
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        app = (WinnerApplication) getApplication();
        setContentView(R.layout.splash_activity);

        Display display = getWindowManager().getDefaultDisplay();
        screenWidth = display.getWidth();
        screenHeight = display.getHeight();
        loadingText = (TextView) this.findViewById(R.id.splash_text3);
        versionText = (TextView) this.findViewById(R.id.splash_text1);

        progressBar = (ProgressBar) findViewById(R.id.progress);
        progressBar.setProgress(5);

        loadingText.setText("加载本地数据");

        // 版本号
        int color = Color.parseColor("#" + app.getConfigManager().getString("splash_text_color"));
        // splash_text_color is stored as hex without the leading '#', for example "FFFFFF", and
        // Color.parseColor throws on a malformed value.
        loadingText.setTextColor(color);
        versionText.setTextColor(color);
        final String version = app.getConfigManager().getString("version_client");
        versionText.setText("Version: " + version);

        /**
         * 首次进入应用时清除应用数据
         */
        int versionCompareValue = StringUtils.compareVersion("1.1.1.9", PreferenceManager.getDefaultSharedPreferences(this).getString("clientversion", "0"));
        if (versionCompareValue > 0) {
            String uri = null;
            // Launchers before FROYO keep favorites under a different content authority.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.FROYO) {
                uri = "content://com.android.launcher.settings/favorites";
            } else {
                uri = "content://com.android.launcher2.settings/favorites";
            }
            android.database.Cursor cur = getContentResolver().query(Uri.parse(uri), new String[]{"title", "iconResource"}, "title=?", new String[]{getString(R.string.app_name)}, null);

            // A launcher shortcut titled with the app name is taken as a sign of an earlier
            // install; only without one are caches and saved sites cleared.
            boolean hasShortcut = (cur != null && cur.getCount() > 0);
            if (!hasShortcut) {
                StringUtils.clearCache(this);
                app.getPreferences().putString("first_time", "false");
                firstLaunch = true;
                // Saved site entries are cleared in the config manager, SettingsStore and
                // LocalStore, so no earlier server address survives in any of them.
                WinnerApplication.getInstance().getConfigManager().resetCache();
                WinnerApplication.getInstance().getConfigManager().setValue("site_cm", null);
                WinnerApplication.getInstance().getConfigManager().setValue("site_ct", null);
                WinnerApplication.getInstance().getConfigManager().setValue("site_un", null);

                SettingsStore settings = SettingsStore.getInstance(this);
                settings.putString("site_cm", null);
                settings.putString("site_ct", null);
                settings.putString("site_un", null);

                LocalStore localStore = LocalStore.getInstance(this);
                localStore.remove("site_cm");
                localStore.remove("site_ct");
                localStore.remove("site_un");
            }
        }

        // Startup continues only through SplashPermissionListener: onGranted starts
        // ServerConnectThread, and onDenied opens app settings.
        PermissionChecker.checkAndRequest(this,
                new String[]
                        {
                                Manifest.permission.READ_PHONE_STATE,
                                Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                        }, new SplashPermissionListener(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops ProgressRunnable from rescheduling after the activity is destroyed.
        progressRunning = false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back cancels the connection and pending tasks, and the default key handling runs
        // afterwards.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            cancelStartup();
        }
        return super.onKeyDown(keyCode, event);
    }

}
