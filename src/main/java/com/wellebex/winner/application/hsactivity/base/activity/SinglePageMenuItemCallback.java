/*
 * Menu callback that closes the more-menu and passes the item and view to
 * onMyButtomMenuItemClicked, ignoring its result and doing no enabled check.
 */
package com.wellebex.winner.application.hsactivity.base.activity;

import android.view.View;

import com.wellebex.winner.application.hsactivity.base.adapter.MenuItemClickListener;
import com.wellebex.winner.cache.MenuItem2;

final class SinglePageMenuItemCallback implements MenuItemClickListener {
    final AbstractSinglePageHListActivity activity;

    SinglePageMenuItemCallback(AbstractSinglePageHListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(MenuItem2 menuitem2, View view) {
        activity.dismissMoreMenu();
        activity.onMyButtomMenuItemClicked(view, menuitem2);
    }
}
