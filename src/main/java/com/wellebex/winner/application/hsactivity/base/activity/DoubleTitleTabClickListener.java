/*
 * Switches between two tabs made of paired buttons. A click on product_finance_btn gives the
 * finance button the highlighted left background and red text, gives the info button the plain
 * right background and white text, and shows the view page. Any other click does the reverse and
 * shows the info page.
 */
package com.wellebex.winner.application.hsactivity.base.activity;

import android.view.View;

import com.wellebex.stockwinner.hbtjs.R;

final class DoubleTitleTabClickListener implements View.OnClickListener {
    final AbstractDoubleTitleActivity activity;

    DoubleTitleTabClickListener(AbstractDoubleTitleActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (view.getId() == R.id.product_finance_btn) {
            activity.financeButton.setBackgroundResource(R.drawable.tape_bg_left_h);
            activity.financeButton.setTextColor(activity.getResources().getColor(R.color.product_store_text_red));
            activity.infoButton.setBackgroundResource(R.drawable.tape_bg_right);
            activity.infoButton.setTextColor(activity.getResources().getColor(R.color.white));
            activity.showViewPage();
        } else {
            activity.infoButton.setBackgroundResource(R.drawable.tape_bg_right_h);
            activity.infoButton.setTextColor(activity.getResources().getColor(R.color.product_store_text_red));
            activity.financeButton.setBackgroundResource(R.drawable.tape_bg_left);
            activity.financeButton.setTextColor(activity.getResources().getColor(R.color.white));
            activity.showInfoPage();
        }
    }
}
