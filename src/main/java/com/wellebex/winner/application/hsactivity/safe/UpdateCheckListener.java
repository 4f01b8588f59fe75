/*
 * Stores what a version check reports in SafeUpdaterActivity's static fields. The installed
 * version is shown at once, the latest one triggers refreshVersionInfo, and only an unknown error
 * produces a toast.
 */
package com.wellebex.winner.application.hsactivity.safe;

import android.widget.Toast;

import com.pelsavio.scanner.ResultListener;
import com.pelsavio.scanner.UpdateResult;
import com.pelsavio.scanner.VersionInfo;

final class UpdateCheckListener implements ResultListener {
    final SafeUpdaterActivity activity;
    UpdateCheckListener(SafeUpdaterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onVersionCheck(VersionInfo version) {        
        if (version != null) {
        	SafeUpdaterActivity.currentVersion = version;
            activity.codesView.setText("当前特征库版本号:" + version.getVersionName());
        }
    }

    @Override
    public final void onVersionUpdate(VersionInfo version) {
    	// Stored even when null, which refreshVersionInfo treats as no update available.
    	SafeUpdaterActivity.latestVersion = version;
        activity.refreshVersionInfo();
    }

    @Override
    public final void onResult(UpdateResult result) {
        if (result == UpdateResult.ERR_UNKNOWN) {
            Toast.makeText(activity, "检查更新出错.", Toast.LENGTH_LONG).show();
        }
    }
}
