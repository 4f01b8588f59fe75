/*
 * Switches the contract list when a tab button becomes checked. The button's tag names the tab,
 * and that tab's option contracts from the view's tab info fill the report adapter. The view's
 * listener then receives the same list.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.widget.CompoundButton;

import com.wellebex.winner.application.hsactivity.trade.base.common.OptionContract;

import java.util.List;

/**
 * Shows the contracts for the checked tab and notifies the listener.
 */
final class TradeTReportCheckedListener implements CompoundButton.OnCheckedChangeListener {
    private final TradeTReportView view;

    TradeTReportCheckedListener(TradeTReportView view) {
        this.view = view;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        // Before tab info is set there are no contracts to show, so every change is ignored.
        if (this.view.tabInfo == null) {
            return;
        }
        // Unchecking does nothing, so only the button that becomes checked replaces the list.
        if (z) {
            String obj = compoundButton.getTag().toString();
            List<OptionContract> a = this.view.tabInfo.getOptions(obj);

            this.view.reportAdapter.setItems(a);
            this.view.reportAdapter.notifyDataSetChanged();
            if (this.view.listener != null) {
                this.view.listener.onSelectionChanged(a);
            }
        }
    }
}
