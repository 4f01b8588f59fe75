/*
 * Caches one valuation row's price and date text views so getView can skip repeated lookups.
 */
package com.wellebex.winner.application.hsactivity.quote.stock_detail;

import android.widget.TextView;

//估值列表项的缓存
final class ValuationViewHolder {
	
	TextView priceView;
	TextView dateView;
	
	//构造器
	ValuationViewHolder(ValuationAdapter adapter) {
		this.adapter = adapter;
	}

	final ValuationAdapter adapter;
}
