/*
 * Takes headerOffset off the clicked position and id, so onListItemClick sees data-row indexes;
 * for example, headerOffset 1 and position 3 give row 2.
 */
package com.wellebex.winner.application.hsactivity.base.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

/**
 * 列表数据项点击监听器
 * */
final class ListItemClickListener implements AdapterView.OnItemClickListener {
    final AbstractSinglePageHListActivity activity;

    ListItemClickListener(AbstractSinglePageHListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
    	int i = position - activity.headerOffset;
    	activity.onListItemClick((ListView) adapterView, view, i, id - activity.headerOffset);
    }
}
