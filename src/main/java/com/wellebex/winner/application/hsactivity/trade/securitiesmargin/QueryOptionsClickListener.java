package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.view.View;

import com.wellebex.winner.util.StringUtils;

/**
 * Shows account choices. Trade types 0 and 4 list the account table, and other types list
 * optionList.
 */
final class QueryOptionsClickListener implements View.OnClickListener {
    final DanBWDActivity activity;

    QueryOptionsClickListener(DanBWDActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (this.activity.tradeType != 0 && this.activity.tradeType != 4) {
            // Without an optionList nothing is shown.
            if (this.activity.optionList == null) {
                return;
            }

            String[] options = new String[this.activity.optionList.size()];

            for (int index = 0; index < options.length; ++index) {
                options[index] = (String) this.activity.optionList.get(index);
            }

            this.activity.showOptionDialog(options);
        } else if (this.activity.accountData != null && this.activity.accountData.getAccountTable() != null) {
            CharSequence[][] table = this.activity.accountData.getAccountTable();
            if (table != null) {
                // Row 0 holds codes and row 1 names, each entry being the code's display text, a
                // dash, then the name. Row 1 must be at least as long as row 0.
                String[] options = new String[table[0].length];

                for (int index = 0; index < options.length; ++index) {
                    String code = StringUtils.toDisplayText(table[0][index].toString());
                    options[index] = code + "-" + table[1][index].toString();
                }

                this.activity.showOptionDialog(options);
            }
        }

    }
}
