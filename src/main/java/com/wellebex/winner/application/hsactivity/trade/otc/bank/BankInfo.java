/*
 * Backs a product information list page. onCreatePacket gives the base builder a new
 * ProductInfoRequest for each call. handleOtherEvent accepts the remaining response events and
 * does nothing with them.
 */
package com.wellebex.winner.application.hsactivity.trade.otc.bank;

import com.wellebex.protocol.message.DatasetPacket;
import com.wellebex.a.c.a.a.i.product.ProductInfoRequest;
import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.winner.application.hsactivity.trade.base.interfaces.OtherEventHandler;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractEntrustViewBuilder;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradePage;

public class BankInfo extends AbstractEntrustViewBuilder implements
		OtherEventHandler {

	public BankInfo(AbstractTradePage page) {
		super(page);
	}

	/**
	 * The empty body means that responses outside the page's own query cause no visible reaction.
	 */
	@Override
	public void handleOtherEvent(ResponseEvent event) {

	}

	@Override
	public DatasetPacket onCreatePacket() {
		return new ProductInfoRequest();
	}

}
