package com.wellebex.winner.application.hsactivity.trade.items;

import android.text.TextUtils;

/**
 * Shows the balances of one money type ("0" yuan, "1" dollar, "2" HK dollar) in
 * TradeHKZiChanView.
 */
final class DisplayTextTask implements Runnable {
	private final TradeHKZiChanView view;
	private final String moneyType;

	DisplayTextTask(TradeHKZiChanView view, String moneyType) {
		this.view = view;
		this.moneyType = TextUtils.isEmpty(moneyType) ? "0" : moneyType;
	}

	@Override
	public final void run() {
		// The cursor stops on the row of this money type, or after the last row.
		view.stockResult.clearRecords();
		while (view.stockResult.moveNext() && !moneyType.equals(view.stockResult.getMoneyType())) {
		}
		String currency = "1".equals(moneyType) ? "美元" : "2".equals(moneyType) ? "港币" : "人民币";
		view.moneyTotalLabel.setText("资产合计(" + currency + "):");
		view.moneyTotal.setText(view.stockResult.getAssetBalance());
		view.moneyYue.setText(view.stockResult.getCurrentBalance());
		view.moneyAKeyong.setText(view.stockResult.getEnableBalance());
		view.moneyHkKeyong.setText(view.stockResult.getEnableBalanceG());
		view.moneyHkDongjie.setText(view.stockResult.getEntrustFrozenBalance());
		view.canGet.setText(view.stockResult.getFetchBalance());
	}
}
