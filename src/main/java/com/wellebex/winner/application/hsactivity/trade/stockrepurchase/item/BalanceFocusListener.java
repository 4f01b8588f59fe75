/*
 * When an empty amount field gains focus, it is filled with the row's back_balance. The row's
 * position is also stored in the adapter's focusedPosition, so that getView can give focus back to
 * the same row after the view is rebuilt.
 */
package com.wellebex.winner.application.hsactivity.trade.stockrepurchase.item;

import android.view.View;
import android.widget.EditText;

import com.wellebex.winner.util.StringUtils;

/**
 * 委托列表的是否在当前位置输入的判断
 *
 */

final class BalanceFocusListener implements View.OnFocusChangeListener {

    final StockRepurchaseEditAdapter adapter;
    final EditText editText;
    final int position;
    final int index;

    BalanceFocusListener(StockRepurchaseEditAdapter adapter, EditText editText, int position, int index) {
        this.adapter = adapter;
        this.editText = editText;
        this.position = position;
        this.index = index;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus && StringUtils.isEmpty(editText.getText().toString())) {
        	// The field is filled only when focus arrives from another row. If getView rebuilt
        	// this already-focused row and requested focus again, a field the user cleared stays
        	// empty.
        	if (adapter.focusedPosition != position) {
        		// getItemType turns the list position into a record index in data. setIndex must
        		// run before getString, because getString reads the current record.
        		adapter.data.setIndex(adapter.getItemType(index));
        		editText.setText(adapter.data.getString("back_balance"));
        	}
        }
        if (hasFocus) {
            adapter.focusedPosition = position;
        }
    }
}
