/*
 * Permission callback for the splash screen. When the permission is granted, it continues the
 * start-up upgrade and picks the variant from the stored request count. When it is denied, it
 * opens the app settings and shows a short toast.
 */
package com.wellebex.winner.application.hsactivity.splash;

import android.widget.Toast;

import com.wellebex.winner.permission.PermissionCallback;
import com.wellebex.winner.util.PermissionHelper;

final class PermissionResultCallback implements PermissionCallback {
    final SplashActivity activity;
    final int permissionsToRequest;

    PermissionResultCallback(SplashActivity splashActivity, int permissionsToRequest) {
        this.activity = splashActivity;
        this.permissionsToRequest = permissionsToRequest;
    }

    @Override
    public final void onGranted() {
        // Only a value of exactly 1 also registers; 0, 2 or any other value only starts the
        // upgrade.
        if (this.permissionsToRequest == 1) {
            this.activity.startUpgradeAndRegister();
        } else {
            this.activity.startUpgrade();
        }
    }

    @Override
    public final void onDenied() {
        PermissionHelper.openAppSettings(this.activity);
        Toast.makeText(this.activity, "请打安装应用的权限", Toast.LENGTH_SHORT).show();
    }
}
