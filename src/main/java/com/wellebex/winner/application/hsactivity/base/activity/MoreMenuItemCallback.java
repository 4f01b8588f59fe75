/*
 * Callback for rows of the more-menu dialog. It skips disabled rows and closes the dialog. After
 * the two activity hooks, it opens the trade tab for "trade" or starts the page keyed by the item
 * text.
 */
package com.wellebex.winner.application.hsactivity.base.activity;

import android.view.View;

import com.wellebex.winner.application.hsactivity.base.adapter.MenuItemClickListener;
import com.wellebex.winner.application.menu.ActivityNavigator;
import com.wellebex.winner.cache.MenuItem2;
import com.wellebex.winner.util.PageNavigator;

final class MoreMenuItemCallback implements MenuItemClickListener {

    final AbstractActivity activity;

    MoreMenuItemCallback(AbstractActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(MenuItem2 menuitem2, View view) {
        // A disabled row returns before the dismiss, so the dialog stays open.
        if (view != null && !view.isEnabled())
            return;
        activity.dismissMoreMenuDialog();
        String text = menuitem2.getText();
        if (activity.myButtomMenuItemClicked(menuitem2)) {
            return;
        }
        if (activity.onMyButtomMenuItemClicked(view, menuitem2)) {
            return;
        }
        // Null text ends silently here; unlike MenuItemClickListener2, no submenu is opened.
        if (text == null || !text.equals("trade")) {
            if (text != null)
                ActivityNavigator.startPage(activity, text);
            return;
        } else {
            PageNavigator.openTradeTab(activity, menuitem2.titleRes);
            return;
        }
    }
}
