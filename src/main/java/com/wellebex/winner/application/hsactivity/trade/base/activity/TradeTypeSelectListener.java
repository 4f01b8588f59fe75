/*
 * Decides, on each account type selection, whether LoginActivity uses the secure login path that
 * LoginClickListener checks through isSecure. The default account type in hybrid mode sets
 * isSecure and hides the trade type and branch rows. Any other case clears isSecure and shows the
 * trade type row, and it shows the branch row unless center trade is enabled. Account suggestions
 * are reloaded in both cases.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TableRow;

import com.wellebex.stockwinner.hbtjs.R;

final class TradeTypeSelectListener implements AdapterView.OnItemSelectedListener {

    final LoginActivity activity;

    TradeTypeSelectListener(LoginActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        TableRow tradeTypeRow = (TableRow) activity.findViewById(R.id.tradeTypeRow);
        TableRow branchRow = (TableRow) activity.findViewById(R.id.stock_branchs);
        if (LoginActivity.DEFAULT_ACCOUNT_TYPE.getName().equals(activity.accountTypeSpinner.getSelectedItem().toString())
                && activity.isHybrid) {
            activity.isSecure = true;
            tradeTypeRow.setVisibility(View.GONE);
            branchRow.setVisibility(View.GONE);
        } else {
            activity.isSecure = false;
            tradeTypeRow.setVisibility(View.VISIBLE);
            // With center trade enabled, the branch row keeps whatever visibility it had, so it
            // can stay hidden after an earlier secure selection.
            if (!LoginActivity.isCenterTradeEnabled()) {
                branchRow.setVisibility(View.VISIBLE);
            }
        }

        LoginActivity.loadAccountSuggestions(activity);
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
    }


}
