/*
 * Click listener that ignores the clicked view and asks ActivityNavigator to start the page keyed
 * "1-22" from the held activity.
 */
package com.wellebex.winner.application.hsactivity.base.activity;

import android.view.View;

import com.wellebex.winner.application.menu.ActivityNavigator;

final class AbstractActivityHelpClickListener implements View.OnClickListener {
    final AbstractActivity activity;

    AbstractActivityHelpClickListener(AbstractActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ActivityNavigator.startPage(activity, "1-22");
    }
}
