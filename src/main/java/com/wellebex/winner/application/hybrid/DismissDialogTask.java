/*
 * Runnable that hides the progress dialog of the plugin host's current activity, and does nothing
 * when the host has no activity or that activity is not an AbstractActivity.
 */
package com.wellebex.winner.application.hybrid;

import android.app.Activity;

import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;

/**
 * 隐藏进度对话框
 */
final class DismissDialogTask implements Runnable {
    /**
     * 持有该类的插件类的引用
     */
    final WinnerFramePlugin plugin;

    DismissDialogTask(WinnerFramePlugin plugin) {
        this.plugin = plugin;
    }

    @Override
    public final void run() {
        Activity activity = this.plugin.host.getActivity();
        if (activity != null && activity instanceof AbstractActivity) {
            ((AbstractActivity)activity).dismissProgressDialog();
        }
    }
}
