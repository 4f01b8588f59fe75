/*
 * Dispatches clicks from the four quick-order buttons by view id; each branch ends without any
 * action, and other ids pass through the switch untouched.
 */
package com.wellebex.winner.application.hsactivity.trade.futures;

import android.view.View;

import com.wellebex.stockwinner.hbtjs.R;

final class KuaiSuClickListener implements View.OnClickListener {

	final FuturesKuaiSuWeiTuoActivity activity;

	KuaiSuClickListener(FuturesKuaiSuWeiTuoActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		int id = v.getId();
		switch (id) {
		case R.id.sale_open:
			break;
		case R.id.sale_close:
			break;
		case R.id.buy_open:
			break;
		case R.id.buy_close:
			break;
		}
	}
}
