/*
 * Opens one of two pages when a finance detail view's submit button is clicked. The view's status
 * picks the page. fundCode goes into the Intent as fund_code and taCode as fund_company.
 */
package com.wellebex.winner.application.hsactivity.productstore.view;

import android.content.Intent;
import android.view.View;

import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.util.PageNavigator;

final class FinanceDetailSubmitListener implements View.OnClickListener {
    final FinanceDetailView view;

    FinanceDetailSubmitListener(FinanceDetailView view) {
        super();
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        String page = null;
        if(v.getId() == R.id.submit) {
            // status must be set before the first click, since equals is called on it. A status
            // other than "0" or "1" leaves page null, and the click does nothing.
            if(view.status.equals("0")) {
                page = "1-21-5-1";
            }
            else if(view.status.equals("1")) {
                page = "1-21-5-2";
            }

            if(page == null) {
                return;
            }

            Intent intent = new Intent();
            intent.putExtra("fund_code", view.fundCode);
            intent.putExtra("fund_company", view.taCode);
            PageNavigator.openPage(view.getContext(), page, intent);
        }
    }
}
