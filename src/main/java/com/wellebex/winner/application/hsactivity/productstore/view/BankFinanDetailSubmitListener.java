/*
 * Turns a click on a bank finance detail view's submit button into page navigation. The view's
 * prodStatus picks the target page, and the view's financeCode goes into the Intent under
 * finance_code.
 */
package com.wellebex.winner.application.hsactivity.productstore.view;

import android.content.Intent;
import android.view.View;

import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.util.PageNavigator;

final class BankFinanDetailSubmitListener implements View.OnClickListener {
    final BankFinanDetailView view;

    BankFinanDetailSubmitListener(BankFinanDetailView view) {
        super();
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        // The page stays null for any status other than "0" or "1". The click then returns without
        // opening anything.
        String page = null;
        // Clicks on views with any other id fall through and do nothing.
        if(v.getId() == R.id.submit) {
            // Status "0" and status "1" lead to different pages. view.prodStatus must already be set,
            // because equals is called on it.
            if(view.prodStatus.equals("0")) {
                page = "1-21-21-3-3";
            }
            else if(view.prodStatus.equals("1")) {
                page = "1-21-21-3-4";
            }

            if(page == null) {
                return;
            }

            Intent intent = new Intent();
            intent.putExtra("finance_code", view.financeCode);
            PageNavigator.openPage(view.getContext(), page, intent);
        }
    }
}
