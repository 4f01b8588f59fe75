/*
 * Chooses the first screen after the splash screen and then finishes the splash activity. A first
 * launch opens page "1". Otherwise, a registered user, or any user when the config forbids
 * registration, goes to the trade home or to page "1-4". Everyone else is sent to registration
 * page "1-3".
 */
package com.wellebex.winner.application.hsactivity.splash;

import android.content.Intent;

import com.wellebex.winner.application.hsactivity.message.MessageCenterHelper;
import com.wellebex.winner.application.menu.ActivityNavigator;
import com.wellebex.winner.util.PageNavigator;
import com.wellebex.winner.util.StringUtils;

final class StartupRunnable implements Runnable {
    final SplashActivity activity;

    StartupRunnable(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public final void run() {
        if (SplashActivity.firstLaunch) {
            ActivityNavigator.startPage(this.activity, "1");
            this.activity.finish();
            // The condition reduces to: has an account, or registration is forbidden. For example,
            // no account with is_forbidden_reg false skips the message service.
            if ((!this.activity.app.getPreferences().hasUserAccount() && this.activity.app.getConfigManager().getBoolean("is_forbidden_reg")) || this.activity.app.getPreferences().hasUserAccount()) {
                MessageCenterHelper.registerMessageService(this.activity, this.activity.handler);
                return;
            }
            return;
        }
        if (this.activity.app.getConfigManager().getBoolean("is_forbidden_reg") || "true".equals(this.activity.app.getPreferences().getString("is_registed"))) {
            // Fills the stored telephone from the device phone number when it is empty, before the
            // message service is registered.
            if (StringUtils.isEmpty(this.activity.app.getPreferences().getString("user_telephone"))) {
                this.activity.app.getPreferences().putString("user_telephone", this.activity.app.getPreferences().getPhoneNumber());
            }
            MessageCenterHelper.registerMessageService(this.activity, this.activity.handler);
            if (this.activity.app.getTaskManager().isTradeType()) {
                this.activity.loadingText.setText("启动交易...");
                PageNavigator.openHome(this.activity);
            } else {
                this.activity.loadingText.setText("启动主页...");
                ActivityNavigator.startPage(this.activity, "1-4");
            }
            this.activity.finish();
            return;
        }
        this.activity.loadingText.setText("启动注册页面...");
        Intent intent = new Intent();
        // Tells the registration page where to go afterwards: "1-21-1" for the trade type,
        // otherwise "1-4".
        intent.putExtra("next_activity_id", this.activity.app.getTaskManager().isTradeType() ? "1-21-1" : "1-4");
        ActivityNavigator.startPageWithIntent(this.activity, "1-3", intent);
        this.activity.finish();
    }
}
