/*
 * Click listener for TradeReportAdapter cells that sends the cell's tag, the quote name set by the
 * adapter, to operationHandler.onStockCodeSelected.
 */
package com.wellebex.winner.application.hsactivity.trade.base.items;

import android.text.TextUtils;
import android.view.View;

final class TradeReportClickListener implements View.OnClickListener {
	final TradeReportAdapter adapter;

	TradeReportClickListener(TradeReportAdapter adapter){
		this.adapter = adapter;
	}
	
	@Override
	public void onClick(View v) {
	if(adapter.operationHandler == null){
			return;
		}
		String code = v.getTag().toString();
		// Empty tags, which the adapter sets for null contracts, are ignored.
		if(TextUtils.isEmpty(code)){
			return;
		}
		adapter.operationHandler.onStockCodeSelected(code);
	}
}
