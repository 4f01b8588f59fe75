/*
 * Click handler for the search button in a settings row. It takes the row index that
 * SettingAdapter stored on the button under the stock_name id, saves it as the owner's edit index
 * and shows the soft keyboard.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.view.View;

import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.items.MySoftKeyBoard;

final class SearchClickListener implements View.OnClickListener {
    final SettingAdapter adapter;

    SearchClickListener(SettingAdapter adapter) {
        this.adapter = adapter;
    }

    public final void onClick(View view) {
        if (view.getId() == R.id.stock_search) {
            adapter.owner.editIndex = (Integer) view.getTag(R.id.stock_name);
            // The keyboard is created once and reused; if it is already showing, only the edit
            // index changes.
            if (adapter.owner.mSoftKeyBoard == null) {
                adapter.owner.mSoftKeyBoard = new MySoftKeyBoard(adapter.owner, 1);
                adapter.owner.mSoftKeyBoard.show();
            } else if (!adapter.owner.mSoftKeyBoard.isShowing()) {
                adapter.owner.mSoftKeyBoard.setKeyboardType(1);
                adapter.owner.mSoftKeyBoard.show();
            }
        }
    }
}
