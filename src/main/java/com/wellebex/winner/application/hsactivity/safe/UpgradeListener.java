package com.wellebex.winner.application.hsactivity.safe;

import com.pelsavio.scanner.UpdateListener;
import com.pelsavio.scanner.VirusUpdater;

/**
 * Drives the update button through an update. The check run in onComplete ends in
 * refreshVersionInfo, which either re-enables the button or hides it.
 */
final class UpgradeListener implements UpdateListener {
    final SafeUpdaterActivity activity;
    UpgradeListener(SafeUpdaterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onStart() {
        activity.updateButton.setText("升级中...");
        activity.updateButton.setEnabled(false);
    }

    @Override
    public final void onUpdateSuccess() {
        activity.updateButton.setText("升级完成");
    }

    @Override
    public final void onComplete() {
        // 完成后重新获取
        VirusUpdater.startCheck(activity, activity.checkListener);
    }

    @Override
    public final void onError() {
        // A failed update is checked again too, so the button shows the state that remains.
        VirusUpdater.startCheck(activity, activity.checkListener);
    }
};
