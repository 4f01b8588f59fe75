package com.wellebex.winner.application.hsactivity.trade.baojiahuigou.fzquanyouli;

import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.EntrustBusiness;

/**
 * Base of the quoted-repurchase agency businesses: they run on a BjhgAgencyPage and name the
 * product they serve (泉购通, 泉银通).
 */
public abstract class BjhgAgencyBusiness extends EntrustBusiness {

	/** Product name of the entrust business. */
	protected String title;
	/** Product name of the transfer business. */
	protected String transferTypeView;

	public BjhgAgencyBusiness(BjhgAgencyPage page) {
		super(page);
	}

	@Override
	public BjhgAgencyPage getEntrustPage() {
		return (BjhgAgencyPage) super.getEntrustPage();
	}

	/** Sends the request of the current tab. */
	protected abstract void sendPacket();

	/**
	 * The list is keyed on the stock code, as on a page without a business.
	 */
	@Override
	public String getListParam() {
		return "stock_code";
	}
}
