/*
 * Runnable that writes a title and subtitle into a FivePriceInfoView's upper and lower price
 * TextViews, so it must run on the thread that owns those views.
 */
package com.wellebex.winner.application.hsactivity.trade.base.items;

final class TitleTextUpdater implements Runnable {
	
	final FivePriceInfoView view;
	final String title;
	final String subtitle;

	TitleTextUpdater(FivePriceInfoView view, String title, String subtitle){
		this.view = view;
		this.title = title;
		this.subtitle = subtitle;
	}
	
	@Override
	public final void run() {
		view.upperPriceTv.setText(title);
		view.lowerPriceTv.setText(subtitle);
	}
}
