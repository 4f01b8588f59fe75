/*
 * Item click listener for a menu list. It takes the MenuItem2 at the clicked position, closes the
 * more-menu and passes the view and item to onMyButtomMenuItemClicked.
 */
package com.wellebex.winner.application.hsactivity.base.activity;

import android.view.View;
import android.widget.AdapterView;

import com.wellebex.winner.cache.MenuItem2;

final class BaseHListItemClickListener implements AdapterView.OnItemClickListener {
    final AbstractBaseHListActivity activity;

    BaseHListItemClickListener(AbstractBaseHListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {
        MenuItem2 menuitem2 = (MenuItem2) adapterview.getItemAtPosition(i);
        // A null view counts as enabled, so only a non-null, disabled view stops the click.
        if (view != null && !view.isEnabled()) {
            return;
        } else {
            activity.dismissMoreMenu();
            activity.onMyButtomMenuItemClicked(view, menuitem2);
            return;
        }
    }
}
