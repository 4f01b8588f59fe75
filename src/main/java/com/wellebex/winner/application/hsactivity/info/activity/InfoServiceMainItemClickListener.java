/*
 * List item listener that forwards every click, with the clicked view and its position, to
 * InfoServiceMainActivity.onItemClicked; the parent and id are dropped.
 */
package com.wellebex.winner.application.hsactivity.info.activity;

import android.view.View;
import android.widget.AdapterView;

final class InfoServiceMainItemClickListener implements android.widget.AdapterView.OnItemClickListener {
     InfoServiceMainItemClickListener(
            InfoServiceMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.onItemClicked(view, position);
    }

    final InfoServiceMainActivity activity;
}
