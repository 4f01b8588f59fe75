/*
 * Handles a cancel button in an order row. The view's tag must hold the row index as an Integer,
 * which is stored and used to position resultSet before a confirmation dialog whose left button
 * withdraws the order.
 */
package com.wellebex.winner.application.hsactivity.trade.futures;

import android.view.View;

import com.wellebex.winner.application.widget.TradeDialog;

final class CancelOrderClickListener implements View.OnClickListener {

	final FuturesChaCheWeiTuo activity;

	CancelOrderClickListener(FuturesChaCheWeiTuo activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		this.activity.selectedIndex = (Integer) v.getTag();
		this.activity.resultSet.setIndex(this.activity.selectedIndex);
		TradeDialog dialog = new TradeDialog(this.activity);
		dialog.setTitle("提示").setContent("是否撤单").setLeftListener(
				new CancelOrderConfirmListener(this)).show();
	}
}
