/*
 * Routes clicks on the stock detail screen. The info-more view opens the info page for the view's
 * stockInfo, and a view whose id is 0 opens a tick activity or the page from
 * PageNavigator.openDdeFromContext, depending on the security id; both branches read the shared
 * StockDetailView's stockInfo.
 */
package com.wellebex.winner.application.hsactivity.quote.stock_detail;

import android.content.Intent;
import android.view.View;

import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.hsactivity.quote.tick.ChengjiaomingxiActivity;
import com.wellebex.winner.application.menu.ActivityNavigator;
import com.wellebex.winner.util.PageNavigator;

/**
 * 按钮点击事件
 */
final class StockDetailClickListener implements View.OnClickListener  {

	final StockDetailView detailView;

	StockDetailClickListener(StockDetailView detailView) {
		this.detailView = detailView;
	}
	
	@Override
	public final void onClick(View v) {
		final int id = v.getId();
		if (R.id.TV_stock_information_more == id) {
			PageNavigator.openInfoMore(detailView.getContext(), detailView.stockInfo);
		}else if(0 == id){
			// Only security id 9729 gets the tick activity; its extras carry the stock, the site
			// tag "FA" and the view's current tabIndex under "per_hand", and it launches under
			// menu id "1-6-4".
			if(detailView.stockInfo.getSecurityId()==9729){
				Intent intent = new Intent(detailView.getContext(), ChengjiaomingxiActivity.class);
				intent.putExtra("stock_key", detailView.stockInfo);
				intent.putExtra("info_site", "FA");
				intent.putExtra("per_hand", detailView.tabIndex);
				ActivityNavigator.startPageWithIntent(detailView.getContext(), "1-6-4", intent);
			}else{
				PageNavigator.openDdeFromContext(detailView.getContext(),
						detailView.stockInfo);
			}
		}
	}
}
