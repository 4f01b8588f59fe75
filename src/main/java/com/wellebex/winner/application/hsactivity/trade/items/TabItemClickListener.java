package com.wellebex.winner.application.hsactivity.trade.items;

import android.view.View;
import android.widget.Button;

import com.wellebex.stockwinner.hbtjs.R;

/**
 * The amount buttons of StraitBuyEntrustView: a quick amount button fills the amount with its
 * label; the row buttons open the quick amount editor and save it.
 */
final class TabItemClickListener implements View.OnClickListener {
	private final StraitBuyEntrustView view;

	TabItemClickListener(StraitBuyEntrustView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		int id = v.getId();
		if (id == R.id.trade_amount_btn) {
			StraitBuyEntrustView.showAmountSetRow(view);
		} else if (id == R.id.trade_amount_set_btn) {
			StraitBuyEntrustView.saveAmountSettings(view);
		} else {
			view.amountEdit.setText(((Button) v).getText());
		}
	}
}
