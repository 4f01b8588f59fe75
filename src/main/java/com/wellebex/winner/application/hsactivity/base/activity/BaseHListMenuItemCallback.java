/*
 * Menu callback that closes the more-menu and then passes the item and view to
 * onMyButtomMenuItemClicked, ignoring the returned flag.
 */
package com.wellebex.winner.application.hsactivity.base.activity;

import android.view.View;

import com.wellebex.winner.application.hsactivity.base.adapter.MenuItemClickListener;
import com.wellebex.winner.cache.MenuItem2;

final class BaseHListMenuItemCallback implements MenuItemClickListener {
    final AbstractBaseHListActivity activity;

    BaseHListMenuItemCallback(AbstractBaseHListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(MenuItem2 menuitem2, View view) {
        // Unlike BaseHListItemClickListener there is no enabled check, so every callback reaches
        // the handler.
        activity.dismissMoreMenu();
        activity.onMyButtomMenuItemClicked(view, menuitem2);
    }
}
