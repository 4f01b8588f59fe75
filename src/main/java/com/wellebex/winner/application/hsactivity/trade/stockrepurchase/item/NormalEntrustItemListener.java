/*
 * Opens RepurchaseNormalEntrustPage when a row in the product view's list is tapped. The tapped
 * row's position is passed as the "index" extra, and the page is started through ActivityNavigator
 * using the product view's context.
 */
package com.wellebex.winner.application.hsactivity.trade.stockrepurchase.item;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.wellebex.winner.application.hsactivity.trade.stockrepurchase.RepurchaseNormalEntrustPage;
import com.wellebex.winner.application.menu.ActivityNavigator;

final class NormalEntrustItemListener implements AdapterView.OnItemClickListener {
	final RepurchaseProductView productView;

	NormalEntrustItemListener(RepurchaseProductView productView) {
		this.productView = productView;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {
		Intent intent = new Intent();
		intent.putExtra("index", i);
		intent.setClass(productView.context,
				RepurchaseNormalEntrustPage.class);
		ActivityNavigator.startIntent(productView.context, intent);
	}
}
