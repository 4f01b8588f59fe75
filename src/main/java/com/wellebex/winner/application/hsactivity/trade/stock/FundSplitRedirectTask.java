/*
 * Shows a response's error info through the result dialog of the FundPanHouZhuanHuanActivity
 * class, passing the split activity along.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.winner.application.hsactivity.trade.fund.FundPanHouZhuanHuanActivity;

final class FundSplitRedirectTask implements Runnable {
	final ResponseEvent result;
	final FundSplitHandler owner;

	FundSplitRedirectTask(FundSplitHandler owner, ResponseEvent result) {
		this.owner = owner;
		this.result = result;
	}
	public final void run() {
		String error = result.getErrorInfo();
		FundPanHouZhuanHuanActivity.showResultDialog(error, owner.activity);
	}
}
