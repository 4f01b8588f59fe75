/*
 * Click handler for menu buttons whose tag must be a MenuItem2. It stores the item's children as
 * moreMenuItems and gives the activity two hooks that can consume the click. Otherwise the text
 * "trade" opens the trade tab, other non-null text starts the page with that key, and null text
 * with children opens the more-menu dialog.
 */
package com.wellebex.winner.application.hsactivity.base.activity;

import android.view.View;

import com.wellebex.winner.application.menu.ActivityNavigator;
import com.wellebex.winner.cache.MenuItem2;
import com.wellebex.winner.util.PageNavigator;

/**
 * 功能按钮
 */
final class MenuItemClickListener2 implements View.OnClickListener {
    final AbstractActivity activity;

    MenuItemClickListener2(AbstractActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        MenuItem2 menuitem2 = (MenuItem2) view.getTag();
        String s = menuitem2.getText();
        // moreMenuItems is overwritten on every click, even when a hook then consumes it.
        activity.moreMenuItems = menuitem2.getChildList();
        if (activity.myButtomMenuItemClicked(menuitem2))
            return;
        if (activity.onMyButtomMenuItemClicked(view, menuitem2))
            return;
        if (s != null && s.equals("trade")) {
            PageNavigator.openTradeTab(activity, menuitem2.titleRes);
            return;
        }
        if (s != null) {
            ActivityNavigator.startPage(activity, s);
        } else if (activity.moreMenuItems != null) {
            // The dialog is created first, the list is filtered in place, and only then is it
            // handed over and shown.
            activity.createMoreMenuDialog();
            activity.filterMenuItem(activity.moreMenuItems);
            activity.setMoreMenuItems(activity.moreMenuItems);
            activity.showMoreMenuDialog();
        }

    }
}
