package com.wellebex.winner.application.hsactivity.home.components;

/**
 * Runnable that sets the message tab's mark from the loaded flag.
 */
final class StockRefreshTask implements Runnable {
	final NewsComponent component;

	StockRefreshTask(NewsComponent component) {
		this.component = component;
	}

	@Override
	public final void run() {
		// pinganDataLoaded is static, so it is shared by every NewsComponent. When false, the tab is
		// marked; when true, the mark is removed.
		if (NewsComponent.pinganDataLoaded) {
			this.component.tabView.selectTab(this.component.messageTabIndex);
		} else {
			this.component.tabView.showIndicator(this.component.messageTabIndex);
		}
	}
}
