package com.wellebex.winner.permission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;

import java.util.ArrayList;
import java.util.HashMap;

public final class PermissionChecker {
    private static HashMap<String, String> rationales = new HashMap();

    static {
        rationales.put("android.permission.READ_PHONE_STATE", "根据证监会要求需要采集手机识别码");
        rationales.put("android.permission.WRITE_EXTERNAL_STORAGE", "缺少读取手机存储权限");
    }

    /**
     * Requests only permissions not already granted. If all are
     * held, onGranted runs at once. context must be an Activity and permissions non-null. The
     * empty notice selects the default message.
     */
    public static void checkAndRequest(Context context, String[] permissions, PermissionCallback callback) {
        ArrayList missing = new ArrayList();
        int count = permissions.length;

        for (int i = 0; i < count; ++i) {
            String permission = permissions[i];
            if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }

        if (missing.isEmpty()) {
            callback.onGranted();
        } else {
            PermissionsHelperActivity.launchRequest((Activity) context, (String[]) missing.toArray(new String[0]), "", new CallbackAdapter(callback));
        }

    }
}
