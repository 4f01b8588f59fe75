/*
 * Shows the "account opened" dialog. FundOpenAccountHandler posts it when a 7418 reply has error
 * number "0". Its single button is handled by FinishActivityClickListener.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.app.AlertDialog;

import com.wellebex.stockwinner.hbtjs.R;

final class OpenAccountSuccessRunnable implements Runnable{

	final FundOpenAccountHandler handler;
	
	OpenAccountSuccessRunnable(FundOpenAccountHandler handler){
		this.handler = handler;
	}
	
	@Override
	public final void run() {
		new AlertDialog.Builder(handler.activity)
				.setTitle(R.string.ft_kaihu)
				.setNegativeButton("确定", new FinishActivityClickListener(this))
				.setIcon(android.R.drawable.ic_menu_agenda).setMessage("基金开户成功")
				.show();
	}
}
