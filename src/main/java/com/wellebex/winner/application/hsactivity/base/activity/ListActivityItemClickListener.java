/*
 * Passes item clicks on to the activity's onListItemClicked, cast to ListView; any other
 * AdapterView source would throw ClassCastException.
 */
package com.wellebex.winner.application.hsactivity.base.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

final class ListActivityItemClickListener implements AdapterView.OnItemClickListener {
    final AbstractListActivity activity;

    ListActivityItemClickListener(AbstractListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {
        activity.onListItemClicked((ListView) adapterview, view, i, l);
    }
}
