/*
 * Click listener that hands any click on its view to the activity's submitOpenAccount, without
 * checking which view was clicked.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.view.View;

final class OpenAccountClickListener implements View.OnClickListener {
    final FundOpenAccountActivity activity;

    OpenAccountClickListener(FundOpenAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.submitOpenAccount();
    }
}
