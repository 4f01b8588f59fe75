/*
 * Reacts to a choice in LoginActivity's channel spinner. When the cached channel list is
 * non-empty, the chosen position picks the activity's current ClientLevelInfo, and the
 * saved-account suggestions are then reloaded.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.view.View;
import android.widget.AdapterView;

import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.cache.ClientLevelInfo;

final class AccountSelectListener implements AdapterView.OnItemSelectedListener {

    final LoginActivity activity;

    AccountSelectListener(LoginActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int i, long id) {
        // An absent or empty channel list returns at once, so the config stays as it was and
        // suggestions are not reloaded.
        if (WinnerApplication.getInstance().getCacheManager().getChannels() == null ||
                WinnerApplication.getInstance().getCacheManager().getChannels().size() == 0) {
            return;
        }

        // A position past the end of the list keeps the previous config, but suggestions are still
        // reloaded.
        if (i < WinnerApplication.getInstance().getCacheManager().getChannels().size()) {
            activity.currentConfig = (ClientLevelInfo) WinnerApplication.getInstance().getCacheManager().getChannels().get(i);
        }

        LoginActivity.loadAccountSuggestions(activity);
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
    }

}
