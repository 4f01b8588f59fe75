/*
 * Click handler on the switch-session screen that sets the add_stock_account_login flag on the
 * screen's launch intent and opens page "1-21-1" with that intent.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.content.Intent;
import android.view.View;

import com.wellebex.winner.application.menu.ActivityNavigator;

final class AddStockAccountClickListener
implements View.OnClickListener {
    final SwitchSessionActivity activity;

    AddStockAccountClickListener(SwitchSessionActivity sessionActivity) {
        this.activity = sessionActivity;
    }

    public final void onClick(View view) {
        // Falls back to a fresh Intent when the activity has none, so putExtra never runs on null.
        Intent intent = this.activity.getIntent() != null ? this.activity.getIntent() : new Intent();
        intent.putExtra("add_stock_account_login", true);
        ActivityNavigator.startPageWithIntent(this.activity, "1-21-1", this.activity.getIntent());
    }
}
