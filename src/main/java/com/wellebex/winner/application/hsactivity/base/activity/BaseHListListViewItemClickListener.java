/*
 * Passes item clicks on to the activity's onItemClicked, cast to ListView; attaching it to any
 * other AdapterView would throw ClassCastException.
 */
package com.wellebex.winner.application.hsactivity.base.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

final class BaseHListListViewItemClickListener implements AdapterView.OnItemClickListener {
    final AbstractBaseHListActivity activity;

    BaseHListListViewItemClickListener(AbstractBaseHListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {
        activity.onItemClicked((ListView) adapterview, view, i, l);
    }
}
