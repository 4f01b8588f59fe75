package com.wellebex.winner.application.hsactivity.trade.base.abstractclass;

import android.content.Context;
import android.os.Handler;
import android.view.View;

import com.wellebex.winner.application.hsactivity.trade.base.interfaces.EntrustBusinessHandler;

/**
 * Base of the entrust businesses: the page they work on, its context and the handler whose
 * replies come back to handleEvent.
 */
public abstract class EntrustBusiness implements EntrustBusinessHandler {

	private final WinnerTradeEntrustPage page;

	public EntrustBusiness(WinnerTradeEntrustPage page) {
		this.page = page;
	}

	public Context getContext() {
		return page;
	}

	public WinnerTradeEntrustPage getEntrustPage() {
		return page;
	}

	public Handler getHandler() {
		return page.getHandler();
	}

	/**
	 * No views beside the entrust main view by default.
	 */
	@Override
	public View onCreateEntrustViews() {
		return null;
	}
}
