/*
 * Click listener shared by the search button and the date fields. search_btn triggers
 * validateAndQuery; any other view is cast to EditText, remembered as clickedEdit and given the
 * date dialog.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.view.View;
import android.widget.EditText;

import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;

final class TradeWithDateClickListener implements View.OnClickListener {

    final TradeWithDateActivity activity;

    TradeWithDateClickListener(TradeWithDateActivity th) {
        activity = th;
    }

    @Override
    public final void onClick(View v) {
        if (v.getId() == R.id.search_btn) {
            activity.validateAndQuery();
        } else {
            activity.clickedEdit = (EditText) v;
            activity.showDialog(AbstractActivity.DIALOG_DATE);
        }
    }
}
