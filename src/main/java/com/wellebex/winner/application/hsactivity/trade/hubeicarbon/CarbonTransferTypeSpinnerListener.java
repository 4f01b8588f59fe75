/*
 * Spinner listener that picks the transfer type: positions 0 and 1 are transfer-in modes and
 * position 2 is transfer-out. Each of these choices sets transferMode, shows or hides the reason
 * row, relabels the available-amount field and queries the amount again once the code has six or
 * more characters. The listener then either reloads the source items and enables the source
 * spinner, or disables it for transfer-out.
 */
package com.wellebex.winner.application.hsactivity.trade.hubeicarbon;

import android.view.View;
import android.widget.AdapterView;

import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.hsactivity.trade.base.common.TradeColumn;

final class CarbonTransferTypeSpinnerListener implements AdapterView.OnItemSelectedListener {
	
	final CarbonTransferActivity activity;
	
	CarbonTransferTypeSpinnerListener(CarbonTransferActivity activity) {
		super();
		this.activity = activity;
	}
	
	@Override
	public final void onItemSelected(AdapterView<?> adapterview, View view, int i, long l) {
		if (i == 0 || i == 1) {
			activity.getEntrustPage().getTableRow(TradeColumn.reasonRow).setVisibility(View.GONE);
			// The label switches to the transfer-in caption, and the reason row stays hidden for
			// both in modes.
			activity.getEntrustPage().getEntrustMainView().setFieldText(TradeColumn.enableTurnAmount, (CharSequence) "可转入持碳");
			// The position is stored directly as the mode, so position 1 gives mode 1, which
			// CarbonTransferIndexListener maps differently from mode 0.
			activity.transferMode = i;
			if (activity.getEntrustPage().getValue(TradeColumn.code).length() >= 6)
				activity.queryNeedInCarbonAmount();
		} else if (i == 2) {
			activity.getEntrustPage().getTableRow(TradeColumn.reasonRow).setVisibility(View.VISIBLE);
			activity.getEntrustPage().getEntrustMainView().setFieldText(TradeColumn.enableTurnAmount, (CharSequence) "可转出持碳");
			activity.transferMode = 2;
			if (activity.getEntrustPage().getValue(TradeColumn.code).length() >= 6)
				activity.queryCanOutCarbonAmount();
		}
		// A position above 2 changes no mode or label but still takes the else branch and reloads
		// the source items.
		if (i == 2) {
			activity.getEntrustPage().getSpinner(TradeColumn.transSource).setEnabled(false);
			// A disabled spinner also gets the non-selectable background, so its state is visible.
			activity.getEntrustPage().getSpinner(TradeColumn.transSource).setBackgroundResource(R.drawable.noselect_tab);
		} else {
			activity.transferView.updateSourceItems(i);
			activity.getEntrustPage().getSpinner(TradeColumn.transSource).setEnabled(true);
			activity.getEntrustPage().getSpinner(TradeColumn.transSource).setBackgroundResource(R.drawable.selectbox);
		}
	}
	
	@Override
	public final void onNothingSelected(AdapterView<?> adapterview) {
	
	}
}
