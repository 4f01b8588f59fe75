package com.wellebex.winner.application.hsactivity.quote.mystock;

import android.view.View;

final class CheckBoxClickListener implements View.OnClickListener {
	final StockListAdapter adapter;
	final StockViewHolder holder;
	final int position;

	CheckBoxClickListener(StockListAdapter adapter,
			StockViewHolder holder, int position) {
		this.adapter = adapter;
		this.holder = holder;
		this.position = position;
	}

	@Override
	public final void onClick(View v) {
		// States are stored as the strings "true" and "false", keyed by stock code. The select-all
		// box is then synced from isAllChecked.
		if (holder.checkBox.isChecked()) {
			holder.checkBox.setChecked(true);
			adapter.activity.checkedState.put(adapter.activity.stockCodes.get(position), "true");
		} else {
			holder.checkBox.setChecked(false);
			adapter.activity.checkedState.put(adapter.activity.stockCodes.get(position), "false");
		}
		adapter.activity.allCheckBox.setChecked(EditMyStockActivity.isAllChecked(adapter.activity));
	}
}
