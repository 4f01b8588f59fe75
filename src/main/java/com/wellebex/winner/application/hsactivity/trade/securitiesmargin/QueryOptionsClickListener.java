package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.view.View;

import com.wellebex.winner.util.StringUtils;

/**
 * Shows account choices. Submit modes 0 and 4 list the session's sorted accounts, and other modes
 * list accountList.
 */
final class QueryOptionsClickListener implements View.OnClickListener {
    final DanBWDActivity activity;

    QueryOptionsClickListener(DanBWDActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (this.activity.guaranteeSubmitMode != 0 && this.activity.guaranteeSubmitMode != 4) {
            // Without an accountList nothing is shown.
            if (this.activity.accountList == null) {
                return;
            }

            String[] options = new String[this.activity.accountList.size()];

            for (int index = 0; index < options.length; ++index) {
                options[index] = this.activity.accountList.get(index);
            }

            DanBWDActivity.showStockAccountChooser(this.activity, options);
        } else if (this.activity.userSession != null && this.activity.userSession.getSortedPairs() != null) {
            CharSequence[][] table = this.activity.userSession.getSortedPairs();
            if (table != null) {
                // Row 0 holds exchanges and row 1 accounts, each entry being the exchange name, a
                // dash, then the account. Row 1 must be at least as long as row 0.
                String[] options = new String[table[0].length];

                for (int index = 0; index < options.length; ++index) {
                    String code = StringUtils.getExchangeName(table[0][index]).toString();
                    options[index] = code + "-" + table[1][index].toString();
                }

                DanBWDActivity.showStockAccountChooser(this.activity, options);
            }
        }

    }
}
