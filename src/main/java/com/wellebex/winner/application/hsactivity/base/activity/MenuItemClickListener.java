/*
 * Handles a click in the more-menu grid. A disabled item view is ignored; otherwise the dialog is
 * closed before the clicked MenuItem2 goes to onMyButtomMenuItemClicked.
 */
package com.wellebex.winner.application.hsactivity.base.activity;

import android.view.View;
import android.widget.AdapterView;

import com.wellebex.winner.cache.MenuItem2;

/**
 * 底部更多菜单的点击事件
 * */
final class MenuItemClickListener implements AdapterView.OnItemClickListener {
    final AbstractSinglePageHListActivity activity;
    
    MenuItemClickListener(AbstractSinglePageHListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        MenuItem2 menuItem = (MenuItem2) adapterView.getItemAtPosition(position);
        // A null view is not checked for enabled and goes through as a click.
        if (null != view && !view.isEnabled())
            return;
        activity.dismissMoreMenu();
        activity.onMyButtomMenuItemClicked(view, menuItem);
    }

}
