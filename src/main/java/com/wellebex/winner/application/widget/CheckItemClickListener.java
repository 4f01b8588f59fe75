/*
 * Makes the tapped row the only selected row of its SingleChoiceAdapter.
 */
package com.wellebex.winner.application.widget;

import android.view.View;

final class CheckItemClickListener implements View.OnClickListener {

    final SingleChoiceAdapter adapter;
    final int position;

    CheckItemClickListener(SingleChoiceAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // The static currentValue and the shared edit text are updated first. notifyDataSetChanged
        // then rebinds every row, so only this position stays checked.
        adapter.selected = position;
        SingleChoiceAdapter.currentValue = adapter.items.get(position);
        adapter.editText.setText(SingleChoiceAdapter.currentValue);
        adapter.notifyDataSetChanged();
    }
}
