/*
 * Supplies the entrust-view hooks for a quote table. onCreatePacket builds the RecordRequest that
 * the page loads, and onCreateOptionAdapter gives a plain TradeOptionAdapter. Submitting a row
 * opens page 1-21-11-1 with that row's record. getWithdrawFunctionId returns 0 and
 * handleOtherEvent does nothing.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import android.content.Intent;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.protocol.message.DatasetPacket;
import com.wellebex.trade.message2.RecordRequest;
import com.wellebex.winner.application.hsactivity.trade.base.interfaces.PaymentPriceCallback;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractEntrustViewBuilder;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradePage;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeTablePage;
import com.wellebex.winner.application.hsactivity.trade.base.items.TradeOptionAdapter;
import com.wellebex.winner.util.PageNavigator;

public class BjhgQuoteQueryBusiness extends AbstractEntrustViewBuilder implements PaymentPriceCallback {
	
	public BjhgQuoteQueryBusiness(AbstractTradePage tradePage) {
		super(tradePage);
	}

	@Override
	public int getWithdrawFunctionId() {
		return 0;
	}

	@Override
	public String getWithdrawConfirmMsg() {
		return "确定操作？";
	}

	@Override
	public void handleOtherEvent(ResponseEvent paramResponseEvent) {}

	@Override
	public TradeOptionAdapter onCreateOptionAdapter() {
		return new TradeOptionAdapter(getContext());
	}

	@Override
	public DatasetPacket onCreatePacket() {
		return new RecordRequest(103, 7700);
	}

	@Override
	public void onSubmit(int position) {
		// The cast requires getPage() to be a WinnerTradeTablePage, or it throws
		// ClassCastException. The opened page receives both the record returned for the position
		// and the position itself as dataset_index.
		RecordRequest packet = ((WinnerTradeTablePage) getPage()).getItem(position);
		Intent intent = new Intent();
		intent.putExtra("dataset_index", position);
		PageNavigator.openWithSession(getContext(), packet, intent, "1-21-11-1");
	}

}
