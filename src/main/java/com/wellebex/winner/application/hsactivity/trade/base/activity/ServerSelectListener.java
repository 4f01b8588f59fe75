/*
 * Switches LoginActivity to another channel when the spinner position changes. It stores the new
 * index, loads that ClientLevelInfo from the cached channels, rebuilds the login form and reloads
 * account suggestions.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.view.View;
import android.widget.AdapterView;

import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.cache.ClientLevelInfo;

final class ServerSelectListener implements AdapterView.OnItemSelectedListener {

    final LoginActivity activity;

    ServerSelectListener(LoginActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parentView, View view, int position, long id) {
        // Selecting the stored position again does nothing, so repeated callbacks for the same
        // item neither rebuild the form nor reload suggestions.
        if (activity.selectedAccountIndex != position) {
            activity.selectedAccountIndex = position;
            activity.currentConfig = (ClientLevelInfo) WinnerApplication.getInstance().getCacheManager().getChannels().get(position);

            activity.refreshLoginForm();
            LoginActivity.loadAccountSuggestions(activity);
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parentView) {
    }

}
