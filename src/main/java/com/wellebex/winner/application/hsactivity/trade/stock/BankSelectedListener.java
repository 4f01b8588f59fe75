/*
 * Rebuilds the currency choices each time a bank is picked in the spinner. For the selected entry
 * in bankAccounts it offers at most one currency, taken from the entry's tag, and only when the
 * row's text matches the entry's unit. The display name goes into the currency spinner and the raw
 * tag into bankNames, which the query listener reads back by the same index. It then refreshes the
 * password rows.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TableRow;
import android.widget.TextView;

import com.wellebex.winner.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

final class BankSelectedListener implements AdapterView.OnItemSelectedListener {

    final BankPostBalanceActivity activity;

    BankSelectedListener(BankPostBalanceActivity bh) {
        activity = bh;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view,
            int position, long id) {
        if (activity.bankAccounts != null) {
            String selectedText = ((TextView) view).getText().toString();

            List<String> moneyTypeList = new ArrayList<String>();
            // bankNames is replaced on every selection, so a currency left over from the previous
            // bank is not carried over.
            activity.bankNames = new ArrayList<String>();
            if (selectedText.equals(activity.bankAccounts[position].getUnit())
                    && activity.bankAccounts[position].getTag() != null
                    && activity.bankAccounts[position].getTag().trim().length() > 0) {

                String currencyName = StringUtils
                        .getCurrencyName(activity.bankAccounts[position]
                                .getTag());
                // A tag for which getCurrencyName returns blank text is dropped, which leaves the
                // currency row hidden.
                if (currencyName.trim().length() > 0) {
                    moneyTypeList.add(currencyName);
                    activity.bankNames.add(activity.bankAccounts[position]
                            .getTag());
                }
            }

            if (activity.bankNames.size() > 0) {
                String[] mt = new String[moneyTypeList.size()];
                moneyTypeList.toArray(mt);
                ArrayAdapter<String> adapter = new ArrayAdapter<String>(
                        activity, android.R.layout.simple_spinner_item,
                        mt);
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                activity.moneyTypeSpinner.setAdapter(adapter);
                activity.moneyTypeRow.setVisibility(TableRow.VISIBLE);
            } else {
                activity.moneyTypeRow.setVisibility(TableRow.GONE);
            }
            // updatePasswordRows runs whether or not the currency row is shown.
            BankPostBalanceActivity.updatePasswordRows(activity);
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
    }
}
