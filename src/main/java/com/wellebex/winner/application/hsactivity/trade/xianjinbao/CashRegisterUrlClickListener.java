/*
 * Click listener that opens the page registered under "1-90" through ActivityNavigator, passing
 * the clicked view's tag as the "key_url" extra.
 */
package com.wellebex.winner.application.hsactivity.trade.xianjinbao;

import android.content.Intent;
import android.view.View;

import com.wellebex.winner.application.menu.ActivityNavigator;

/**
 * 现金宝入口监听器
 */
final class CashRegisterUrlClickListener implements View.OnClickListener {
	/**
	 * 现金宝登记
	 */
	final CashRegisterActivity activity;

	/**
	 * 现金宝入口监听器
	 * @param activity 现金宝登记
	 */
	CashRegisterUrlClickListener(CashRegisterActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		Intent toIntent = new Intent();
		// The tag is cast to String, so a tag of any other type throws ClassCastException.
		toIntent.putExtra("key_url", (String) v.getTag());
		ActivityNavigator.startPageWithIntent(activity.getApplicationContext(), "1-90", toIntent);
	}
}
