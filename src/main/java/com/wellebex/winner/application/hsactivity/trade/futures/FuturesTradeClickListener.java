/*
 * Routes taps on the futures trade menu to their screens. The view id is compared with string
 * resource ids, so each menu item view must carry the matching R.string value as its id. Most
 * items open a page by code through ActivityNavigator. Bill, quick order and transfer flow instead
 * start their activity classes directly with an explicit intent.
 */
package com.wellebex.winner.application.hsactivity.trade.futures;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.hsactivity.trade.stock.BankHisFlowActivity;
import com.wellebex.winner.application.menu.ActivityNavigator;

/**
 * 期货交易菜单点击事件监听器
 * 
 */
final class FuturesTradeClickListener implements View.OnClickListener {

	final FuturesTradeActivity activity;

	FuturesTradeClickListener(FuturesTradeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		final Intent intent = new Intent();
		final int id = v.getId();
		// The application context only supplies the package for the explicit class intents;
		// startActivity is still called on the activity.
		final Context appContext = this.activity.getApplicationContext();
		// Ids with no matching case are ignored.
		switch (id) {
		case R.string.ftt_dangrichengjiao:
			ActivityNavigator.startPage(this.activity, "2-8-6");
			break;
		case R.string.ftt_putongweituo:
			ActivityNavigator.startPage(this.activity, "2-8-3");
			break;
		case R.string.ftt_dangriweituo:
			ActivityNavigator.startPage(this.activity, "2-8-5");
			break;
		case R.string.ftt_zhangdan:
			intent.setClass(appContext, BillActivity.class);
			this.activity.startActivity(intent);
			break;
		case R.string.ftt_kuaisuweituo:
			intent.setClass(appContext, FuturesKuaiSuWeiTuoActivity.class);
			this.activity.startActivity(intent);
			break;
		case R.string.fft_banktofutures:
			intent.putExtra("key_bank", true);
			ActivityNavigator.startPage(this.activity, "1-21-6-1");
			break;
		case R.string.fft_futurestobank:
			intent.putExtra("key_bank", false);
			ActivityNavigator.startPage(this.activity, "1-21-6-2");
			break;
		// Transfer flow reuses BankHisFlowActivity from the stock trade package.
		case R.string.fft_turnflow:
			intent.setClass(appContext, BankHisFlowActivity.class);
			this.activity.startActivity(intent);
			break;
		case R.string.fft_bankbalance:
			ActivityNavigator.startPage(this.activity, "2-8-13");
			break;
		case R.string.ftt_lishiweituo:
			ActivityNavigator.startPage(this.activity, "2-8-9");
			break;
		case R.string.ftt_lishichengjiao:
			ActivityNavigator.startPage(this.activity, "2-8-10");
			break;
		case R.string.ftt_chacheweituo:
			ActivityNavigator.startPage(this.activity, "2-8-4");
			break;

		case R.string.ftt_chaxunzijin:
			ActivityNavigator.startPage(this.activity, "2-8-7");
			break;
		case R.string.ftt_chaxunchicang:
			ActivityNavigator.startPage(this.activity, "2-8-8");
			break;
		}

	}
}
