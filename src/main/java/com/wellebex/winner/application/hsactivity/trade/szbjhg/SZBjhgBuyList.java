/*
 * Lists bond products from a BondInfoQuery, offering one option per row whose default text is
 * "购买". Choosing a row opens the page for the given menu code and passes the row's component_code,
 * which is the extra SZBjhgBuyBusiness reads on VIEW_INIT to preselect the product. Other reply
 * events are ignored.
 */
package com.wellebex.winner.application.hsactivity.trade.szbjhg;

import android.content.Intent;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.protocol.message.DatasetPacket;
import com.wellebex.trade.message2.RecordRequest;
import com.wellebex.trade.query.BondInfoQuery;
import com.wellebex.winner.application.hsactivity.trade.base.interfaces.PaymentPriceCallback;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractEntrustViewBuilder;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradePage;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeTablePage;
import com.wellebex.winner.application.hsactivity.trade.base.items.TradeOptionAdapter;
import com.wellebex.winner.application.menu.ActivityNavigator;

public class SZBjhgBuyList extends AbstractEntrustViewBuilder implements PaymentPriceCallback {

	public SZBjhgBuyList(AbstractTradePage page) {
		super(page);
	}

	@Override
	public String getWithdrawConfirmMsg() {
		return "确定购买？";
	}

	@Override
	public int getWithdrawFunctionId() {
		return 0;
	}

	@Override
	public void handleOtherEvent(ResponseEvent event) {
	}

	@Override
	public TradeOptionAdapter onCreateOptionAdapter() {
		TradeOptionAdapter adapter = new TradeOptionAdapter(getContext());
		adapter.setDefaultText("购买");
		return adapter;
	}

	@Override
	public DatasetPacket onCreatePacket() {
		return new BondInfoQuery();
	}

	@Override
	public void onSubmit(int position) {
		// The cast requires the page to be a WinnerTradeTablePage; any other page type throws
		// ClassCastException here.
		RecordRequest record = ((WinnerTradeTablePage) getPage()).getItem(position);

		Intent intent = new Intent();
		// Only the component code is passed on; the receiving page looks up the rest of the
		// product's details itself.
		intent.putExtra("component_code", record.getString("component_code"));

		ActivityNavigator.startPageWithIntent(getContext(), "1-21-23-1-1", intent);
	}
}
