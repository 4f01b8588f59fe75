/*
 * Continues startup after the permission request in SplashActivity.onCreate. On grant it starts
 * ServerConnectThread, then handles an intent whose scheme equals trade_schema_name. For such an
 * intent it checks the calling package's signature digest and an hour-based verify code to switch
 * the app type to trade. Finally it uses the device id as the network session id. On denial it
 * opens app settings with a toast, and no connection thread is started.
 */
package com.wellebex.winner.application.hsactivity.splash;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.telephony.TelephonyManager;
import android.widget.Toast;

import com.wellebex.net.NetworkManager;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.util.PermissionHelper;
import com.wellebex.winner.util.StringUtils;
import com.wellebex.winner.permission.PermissionCallback;

import java.text.SimpleDateFormat;
import java.util.Date;

final class SplashPermissionListener implements PermissionCallback {

    final SplashActivity activity;

    SplashPermissionListener(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public final void onGranted() {
        new ServerConnectThread(this.activity).start();
        String scheme = activity.getIntent().getScheme();
        // Only intents whose scheme equals this configured name take the verification path; a null
        // scheme skips it.
        final String tradeSchema = WinnerApplication.getInstance().getConfigManager().getString("trade_schema_name");
        // 是否是包含交易scheme的请求
        if (scheme != null && scheme.equals(tradeSchema)) {
            // From names the package whose signing certificate is checked, and VerifyCode is the
            // code compared below.
            Uri uri = activity.getIntent().getData();
            String from = uri.getQueryParameter("From");
            String verifyCode = uri.getQueryParameter("VerifyCode");
            try {
                String from_md5 = null;
                PackageManager mPackageManager = activity.getApplicationContext().getPackageManager();
                int flags = PackageManager.GET_SIGNATURES;
                PackageInfo packageInfo = mPackageManager.getPackageInfo(from, flags);
                Signature[] signatures = packageInfo.signatures;

                // 包MD5
                byte signatures_bytes[] = signatures[0].toByteArray();
                // Only the first signature of that package is digested.
                from_md5 = StringUtils.md5Hex(signatures_bytes);

                // The format has hour precision, so the two strings differ only when ten minutes
                // ago falls in the previous hour. A code made for either hour is accepted, in the
                // default time zone.
                SimpleDateFormat df = new SimpleDateFormat("yyyy年MM月dd日HH");// 设置日期格式
                Date now = new Date(System.currentTimeMillis());
                Date nowMinusTenMins = new Date(System.currentTimeMillis() - 600000);
                String timeStr1 = df.format(now);
                String timeStr2 = df.format(nowMinusTenMins);

                // 密钥MD5
                String key = "YOUR_TRADE_VERIFY_KEY";
                // Each expected code is the MD5 hex of the key followed by the formatted hour.
                String create_timeStr1_sig = StringUtils.md5Hex((key + timeStr1).getBytes());
                String create_timeStr2_sig = StringUtils.md5Hex((key + timeStr2).getBytes());

                // The trade app type is set only when the signature digest and one of the two
                // codes both match; otherwise the default type is kept.
                if (from_md5.equals("YOUR_TRADE_VERIFY_KEY") && (create_timeStr1_sig.equals(verifyCode) || create_timeStr2_sig.equals(verifyCode))) {
                    // 交易版启动: StartupRunnable 随后打开交易页面
                    activity.app.getTaskManager().setAppType("trade");
                }
            } catch (Exception e) {
                // Failures during lookup or digest are printed, and startup continues with the
                // default app type.
                e.printStackTrace();
            }
        }
        // getDeviceId depends on READ_PHONE_STATE, which is among the permissions just granted.
        TelephonyManager tm = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
        String sessionId = tm.getDeviceId();
        NetworkManager.getInstance().setSessionId(sessionId);
    }


    @Override
    public final void onDenied() {
        // Startup stays stopped on denial; only the settings screen and a toast are shown.
        PermissionHelper.openAppSettings(activity);
        Toast.makeText(activity, "请打开定位、读写等权限", Toast.LENGTH_SHORT).show();
    }
}
