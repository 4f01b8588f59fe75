/*
 * Each edit of a row's amount field is stored in the adapter's inputValues, keyed by list
 * position. The whole map is then handed to the adapter's AmountChangeListener, if one is set.
 * getView reapplies these stored texts whenever it rebuilds a row.
 */
package com.wellebex.winner.application.hsactivity.trade.stockrepurchase.item;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 委托列表输入时的逻辑
 *
 */

final class InputTextWatcher implements TextWatcher {

    final StockRepurchaseEditAdapter adapter;
    final int position;

    InputTextWatcher(StockRepurchaseEditAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }


    @Override
    public final void beforeTextChanged(CharSequence s, int start, int after, int count) {

    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public final void afterTextChanged(Editable s) {
        // Clearing the field stores an empty string, not a removal. getView therefore still finds
        // an entry for the row and sets the empty text.
        adapter.inputValues.put(position, s.toString());
        if (adapter.dataChangeListener != null)
            adapter.dataChangeListener.onAmountsChanged(adapter.inputValues);
    }
}
