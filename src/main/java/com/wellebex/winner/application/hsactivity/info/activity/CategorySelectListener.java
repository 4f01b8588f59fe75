/*
 * Handles a category choice on the expandable info screen by storing the chosen index on the
 * activity. With titles present, it may hide the category behind login, request its children, or
 * redraw the adapter. Otherwise it builds a new adapter over an empty child cache and applies it
 * on the UI thread.
 */
package com.wellebex.winner.application.hsactivity.info.activity;

import android.view.View;

import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.info.data.InfoExpandAdapter;
import com.wellebex.winner.application.hsactivity.info.item.ItemSelectListener;
import com.wellebex.winner.util.StringUtils;

import java.util.HashMap;

final class CategorySelectListener implements ItemSelectListener {

    final InfoExpandMainActivity activity;

    CategorySelectListener(InfoExpandMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(int index) {
        activity.currentIndex = index;
        if (!StringUtils.isEmpty(activity.titles)) {
            // A category whose flag is exactly "true" shows the second view while no user is
            // logged in, and nothing is requested. getFlag must not be null here.
            if (activity.items.get(activity.currentIndex).getFlag().equals("true") && !WinnerApplication
                    .getInstance().getCacheManager().isLoggedIn()) {
                activity.expandView.setVisibilities(View.GONE, View.VISIBLE);
                return;
            } else {
                activity.expandView.setVisibilities(View.VISIBLE, View.GONE);
            }
            // Children are fetched by the category code only when none are loaded yet; otherwise
            // the existing ones are redrawn.
            if (activity.items.get(activity.currentIndex).getChildren().size() <= 0) {
                activity.requestService(activity.items.get(activity.currentIndex).getCode());
            } else {
                activity.updateAdapter();
            }
        } else {
            // A new empty cache replaces the old one, so child lists from an earlier category are
            // not reused by the new adapter.
            activity.childCache = new HashMap<>();
            activity.adapter = new InfoExpandAdapter(activity.items, activity.childCache,
                    activity, activity.currentIndex);
            activity.runOnUiThread(new ApplyAdapterRunnable(this));
        }
    }

}
