package com.wellebex.winner.application.hsactivity.productstore.view;

import android.content.Intent;
import android.view.View;

import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.util.PageNavigator;

/**
 * Opens the buy page that matches the fund status in fundNote.
 */
final class FundDetailSubmitListener implements View.OnClickListener {
    final FundDetailView view;

    FundDetailSubmitListener(FundDetailView view) {
        super();
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        String page = null;
        if(v.getId() == R.id.submit) {
            // Only "0" and "1" map to a page. fundNote is set by FundDetailBindTask and must not
            // be null here.
            if(view.fundNote.equals("0")) {
                page = "1-21-5-1";
            }
            else if(view.fundNote.equals("1")) {
                page = "1-21-5-2";
            }

            // For any other status there is no page, so the click is ignored.
            if(page == null) {
                return;
            }

            Intent intent = new Intent();
            // prodCode and fundSource go out as fund_code and fund_company.
            intent.putExtra("fund_code", view.prodCode);
            intent.putExtra("fund_company", view.fundSource);
            PageNavigator.openPage(view.getContext(), page, intent);
        }
    }
}
