/*
 * When a bank row is chosen, rebuilds the account spinner from `bankQuery`. It moves the shared
 * query cursor to the chosen position and reads that bank number. It then walks the records with
 * `moveNext`, adding the account of each record whose bank number matches.
 */
package com.wellebex.winner.application.hsactivity.trade.cultural;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.wellebex.winner.application.hsactivity.trade.base.common.TradeColumn;

final class IntoAccountSpinnerListener implements AdapterView.OnItemSelectedListener {
    final GoldIntoApplyActivity activity;

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }

    IntoAccountSpinnerListener(GoldIntoApplyActivity goldIntoApplyActivity) {
        this.activity = goldIntoApplyActivity;
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public final void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        ArrayAdapter arrayAdapter = new ArrayAdapter(this.activity.getContext(), android.R.layout.simple_spinner_item);
        // The cursor must sit on the chosen row when `bankNo` is read. The loop below moves this
        // same cursor, so the order of these calls matters.
        this.activity.bankQuery.setIndex(position);
        String bankNo = this.activity.bankQuery.getBankNo();
        this.activity.bankQuery.clearRecords();
        // Collect every account belonging to the selected bank
        while (this.activity.bankQuery.moveNext()) {
            // For example, if the records visited hold bank numbers A, B, A and the chosen row is
            // A, the spinner lists two accounts in record order.
            if (bankNo.equals(this.activity.bankQuery.getBankNo())) {
                arrayAdapter.add(this.activity.bankQuery.getBankAccount());
            }
        }
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // A new adapter replaces the old one each time, so accounts from an earlier bank choice do
        // not remain.
        this.activity.getEntrustPage().getSpinner(TradeColumn.account).setAdapter(arrayAdapter);
    }
}
