/*
 * When a bank row is chosen, refills the account spinner of `GoldTransApply` from its `bankQuery`.
 * It selects the row at the given position and reads its bank number. It then walks the query with
 * `moveNext`, adding the account of each record whose bank number matches.
 */
package com.wellebex.winner.application.hsactivity.trade.cultural;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.wellebex.winner.application.hsactivity.trade.base.common.TradeColumn;

final class TransApplySpinnerListener implements AdapterView.OnItemSelectedListener {
    final GoldTransApply apply;

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }

    TransApplySpinnerListener(GoldTransApply goldTransApply) {
        this.apply = goldTransApply;
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public final void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        ArrayAdapter arrayAdapter = new ArrayAdapter(this.apply.getContext(), android.R.layout.simple_spinner_item);
        // `bankNo` has to be taken while the cursor is on the chosen row. The loop below moves
        // this same cursor away from it.
        this.apply.bankQuery.setIndex(position);
        String bankNo = this.apply.bankQuery.getBankNo();
        this.apply.bankQuery.clearRecords();
        // Collect every account belonging to the selected bank
        while (this.apply.bankQuery.moveNext()) {
            // For example, if the records visited carry bank numbers X, Y, X and X was chosen, two
            // accounts are added in record order.
            if (bankNo.equals(this.apply.bankQuery.getBankNo())) {
                arrayAdapter.add(this.apply.bankQuery.getBankAccount());
            }
        }
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // Setting a fresh adapter discards the account list built for an earlier bank choice.
        this.apply.getEntrustPage().getSpinner(TradeColumn.account).setAdapter(arrayAdapter);
    }
}
