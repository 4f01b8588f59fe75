/*
 * Invisible activity that carries out a runtime permission request started by launchRequest and
 * reports the outcome through the static listener. launchRequest records the permissions in the
 * static pendingPermissions, stores the caller's listener and starts this activity with "request"
 * and "notice" extras. onCreate then arms requestPending, onResume asks the system, and
 * onRequestPermissionsResult either reports onGranted and finishes or shows the rationale dialog.
 * Denied permissions leave pendingPermissions, so a later launchRequest asks again, while granted
 * ones stay.
 */
package com.wellebex.winner.permission;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.widget.LinearLayout;

import java.util.ArrayList;

public class PermissionsHelperActivity
        extends Activity
        implements ActivityCompat.OnRequestPermissionsResultCallback {

    /**
     * Matched ignoring case. The duplicate READ_EXTERNAL_STORAGE is counted once, because the
     * match loop stops at its first hit.
     */
    public static final String[] dangerousPermissions = { // 危险权限列表
            "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_CALENDAR",
            "android.permission.CAMERA", "android.permission.READ_CONTACTS",
            "android.permission.WRITE_CONTACTS", "android.permission.GET_ACCOUNTS",
            "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION",
            "android.permission.RECORD_AUDIO", "android.permission.READ_PHONE_STATE",
            "android.permission.CALL_PHONE", "android.permission.READ_CALL_LOG",
            "android.permission.WRITE_CALL_LOG", "com.android.voicemail.permission.ADD_VOICEMAIL",
            "android.permission.USE_SIP", "android.permission.PROCESS_OUTGOING_CALLS",
            "android.permission.BODY_SENSORS", "android.permission.SEND_SMS",
            "android.permission.RECEIVE_SMS", "android.permission.READ_SMS",
            "android.permission.RECEIVE_WAP_PUSH", "android.permission.RECEIVE_MMS",
            "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE",
    };

    /**
     * Used when the "notice" extra is null or empty. It asks the user to enable the missing
     * permissions in Settings.
     */
    private final String rationaleMessage = "当前应用缺少必要权限。\n\n请点击\"设置\"-\"权限\"-打开所需权限。";
    private String notice;
    private LinearLayout rootLayout;
    AlertDialog dialog;

    private static final int REQUEST_PERMISSION_CODE = 10001; //权限请求码
    /**
     * Static and kept across launches. launchRequest adds to it, allGranted drops denied entries,
     * and an empty result drops the whole requestList.
     */
    private static ArrayList<String> pendingPermissions;
    private String[] requestList;
    /**
     * Tells onResume whether to ask. A non-granted result clears it, so the resume right after
     * skips one round.
     */
    private boolean requestPending = false;
    /**
     * Set by HelperGrantClickListener, which the ignore button runs, so onResume finishes instead
     * of asking. HelperDenyClickListener clears it.
     */
    boolean forceExit = false;

    /**
     * Static, so a second launchRequest before this one finishes replaces the first caller.
     * finish() nulls it, so each callback here is made before finish().
     */
    static PermissionListener listener;

    /**
     * Runtime permission requests start at API 23 (M), so below it onGranted is called at once.
     * Only permissions not already pending trigger a launch, but the intent carries the whole
     * array. For example, with pending [CAMERA], a call for [CAMERA, READ_SMS] adds READ_SMS and
     * launches for both, while a later call for [CAMERA] alone calls onGranted without launching.
     */
    public static void launchRequest(final Activity activity, final String[] permissions, final String notice, final PermissionListener callback) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (pendingPermissions == null) {
                pendingPermissions = new ArrayList<>();
            }
            // A null array always launches, which lets onResume fall back to the manifest. An
            // empty array launches nothing and calls onGranted.
            boolean needToRequest = permissions == null;
            if ((permissions != null)) {
                for (int i = 0; i < permissions.length; i++) {
                    if (!pendingPermissions.contains(permissions[i])) {
                        pendingPermissions.add(permissions[i]);
                        needToRequest = true;
                    }
                }
            }
            if (needToRequest) {
                Intent intent = new Intent(activity, PermissionsHelperActivity.class);
                listener = callback;
                if (permissions != null) {
                    intent.putExtra("request", permissions);
                }
                // An empty notice, such as the "" from PermissionChecker, is left out, so onCreate
                // uses rationaleMessage.
                if (!TextUtils.isEmpty(notice)) {
                    intent.putExtra("notice", notice);
                }
                // A negative request code returns no activity result, so the outcome reaches the
                // caller only through listener.
                ActivityCompat.startActivityForResult(activity, intent, -1, null);
            } else {
                callback.onGranted();
            }
        } else {
            callback.onGranted();
        }
    }


    /**
     * Returns true when either array is null, and false when grantResults is empty. Each denied entry is
     * dropped from pendingPermissions so that launchRequest asks for it again. The two arrays must
     * be parallel.
     */
    private static boolean allGranted(String[] permissions, int[] grantResults) {
        if (permissions == null || grantResults == null) {
            return true;
        }
        if (grantResults.length == 0) {
            return false;
        }

        boolean granted = true;
        int length = grantResults.length;

        // Every denied entry is pruned, not only the first. For example, [CAMERA, READ_SMS] with
        // [GRANTED, DENIED] removes READ_SMS, keeps CAMERA and returns false.
        for (int i = 0; i < length; ++i) {
            if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                if (pendingPermissions.contains(permissions[i])) {
                    pendingPermissions.remove(permissions[i]);
                }
                granted = false;
            }
        }

        return granted;
    }

    /**
     * Returns the manifest's requested permissions found in dangerousPermissions, in manifest
     * order. The result is empty when none match, when requestedPermissions is null or when the
     * package is not found.
     */
    private static String[] getManifestPermissions(Context context) {
        String[] manifestPermissions = new String[0];

        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo info = packageManager.getPackageInfo(context.getPackageName(), 0);
            PackageInfo packageInfo =
                    packageManager.getPackageInfo(info.packageName, PackageManager.GET_PERMISSIONS);
            String[] permissions = packageInfo.requestedPermissions;
            if (permissions == null) {
                return manifestPermissions;
            }

            // Counting first sizes the result exactly. For example, [INTERNET, CAMERA, VIBRATE]
            // becomes [-, CAMERA, -] with count 1, so the copy loop returns [CAMERA].
            int count = 0;
            for (int i = 0; i < permissions.length; i++) {
                String permission = permissions[i];
                boolean dangerous = false;
                for (String dangerousPermission : dangerousPermissions) {
                    if (permission.equalsIgnoreCase(dangerousPermission)) {
                        dangerous = true;
                        ++count;
                        break;
                    }
                }
                if (!dangerous) {
                    // mark non-dangerous permissions so they are skipped below
                    permissions[i] = "-";
                }
            }

            if (count == 0) {
                return manifestPermissions;
            }

            manifestPermissions = new String[count];
            int index = 0;

            for (String permission : permissions) {
                if (!permission.equals("-")) {
                    manifestPermissions[index] = permission;
                    ++index;
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return manifestPermissions;
    }

    /**
     * Nulls the static listener on every finish, including those from the click listeners and from
     * onBackPressed.
     */
    @Override
    public void finish() {
        super.finish();
        listener = null;
    }

    /**
     * onDenied comes first because super.onBackPressed and finish() both end in finish(), which
     * nulls the listener.
     */
    @Override
    public void onBackPressed() {
        if (listener != null) {
            listener.onDenied();
        }
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = this.getIntent();
        if (intent == null) {
            throw new RuntimeException("PermissionsActivity需要使用静态startActivityForResult方法启动!");
        }
        if (pendingPermissions == null) {
            pendingPermissions = new ArrayList<>();
        }

        this.requestList = intent.getStringArrayExtra("request");
        this.notice = intent.getStringExtra("notice");
        if (TextUtils.isEmpty(notice)) {
            notice = rationaleMessage;
        }

        this.rootLayout = new LinearLayout(this);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        this.rootLayout.setBackgroundColor(Color.TRANSPARENT);
        this.rootLayout.setLayoutParams(params);
        this.setContentView(this.rootLayout);
        this.requestPending = true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Bundle result = new Bundle();
        result.putStringArray("result_permissions", permissions);
        result.putIntArray("result_grantresult", grantResults);
        // A different request code or any denial takes the rationale path. For example, [GRANTED,
        // DENIED] shows the dialog and reports nothing yet.
        if (requestCode == REQUEST_PERMISSION_CODE && allGranted(permissions, grantResults)) {
            requestPending = true;
            if (listener != null) {
                listener.onGranted();
            }
            finish();
        } else {
            requestPending = false;
            // An empty grantResults means the request was interrupted, and allGranted returns
            // false for it before pruning anything. Dropping the whole requestList here lets the
            // next launchRequest for those permissions launch again.
            if (grantResults != null && grantResults.length == 0 && requestList != null) {
                for (String permission : requestList) {
                    pendingPermissions.remove(permission);
                }
            }
            // The dialog is built once. A later denial dismisses a dialog that is still showing
            // and shows it again, and nothing is shown while the activity is finishing.
            if (dialog == null) {
                if (!isFinishing()) {
                    // HelperGrantClickListener fills the cancel slot, run by the ignore button,
                    // and HelperDenyClickListener fills the settings slot.
                    dialog = RationaleDialog.showRationaleDialog(this, notice, new HelperGrantClickListener(this), new HelperDenyClickListener(this));
                }
            } else {
                if (!isFinishing() && dialog.isShowing()) {
                    dialog.dismiss();
                }

                if (!isFinishing()) {
                    dialog.show();
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (forceExit) {
            finish();
        } else {
            if (requestPending) {
                String[] toRequest = null;
                // Manifest fallback: with dangerous permissions [CAMERA, READ_SMS] in the manifest
                // and CAMERA held, only [READ_SMS] is requested.
                if (requestList == null || requestList.length == 0) {
                    String[] manifestPermissions = getManifestPermissions(this);
                    ArrayList listToRequest = new ArrayList();
                    int length = manifestPermissions.length;

                    for (int i = 0; i < length; ++i) {
                        if (ContextCompat.checkSelfPermission(this, manifestPermissions[i]) == PackageManager.PERMISSION_DENIED) {
                            listToRequest.add(manifestPermissions[i]);
                        }
                    }
                    if (listToRequest.size() != 0) {
                        toRequest = new String[listToRequest.size()];
                        listToRequest.toArray(toRequest);
                    }

                } else {
                    toRequest = requestList;
                }

                // With nothing left to ask for, no request is sent, so no result arrives and
                // nothing here calls the listener.
                if (toRequest != null && toRequest.length != 0) {
                    ActivityCompat.requestPermissions(this, toRequest, REQUEST_PERMISSION_CODE);
                }
            } else {
                // The resume right after a non-granted result only re-arms the flag, so the next
                // resume asks again.
                requestPending = true;
            }
        }
    }
}
