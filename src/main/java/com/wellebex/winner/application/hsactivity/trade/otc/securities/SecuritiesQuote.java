/*
 * Builds a quote table page in which choosing a row opens the trade page for the opposite side of
 * that quote. onSubmit takes the row's record, reads its yxmmlb field, then picks a page route and
 * a TradeType and passes them, with the row index and record, to PageNavigator.openWithSession. It
 * creates no request packet of its own, because onCreatePacket returns null. Row options come from
 * a BuySellOptionAdapter set to column 0.
 */
package com.wellebex.winner.application.hsactivity.trade.otc.securities;

import com.wellebex.protocol.message.DatasetPacket;
import android.content.Intent;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.trade.message2.RecordRequest;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractEntrustViewBuilder;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradePage;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeTablePage;
import com.wellebex.winner.application.hsactivity.trade.base.interfaces.PaymentPriceCallback;
import com.wellebex.winner.application.hsactivity.trade.base.items.BuySellOptionAdapter;
import com.wellebex.winner.application.hsactivity.trade.base.items.TradeOptionAdapter;
import com.wellebex.winner.application.hsactivity.trade.newthridmarket.TradeType;
import com.wellebex.winner.util.PageNavigator;
import com.wellebex.winner.util.StringUtils;

public class SecuritiesQuote extends AbstractEntrustViewBuilder implements PaymentPriceCallback {
	public SecuritiesQuote(AbstractTradePage tradePage) {
		super(tradePage);
	}


	@Override
	public void handleOtherEvent(ResponseEvent event) {

	}

	@Override
	public DatasetPacket onCreatePacket() {
		return null;
	}

	@Override
	public void onSubmit(int index) {
		// The cast requires the page to be a WinnerTradeTablePage; any other page type throws
		// ClassCastException here.
		RecordRequest record = ((WinnerTradeTablePage)getPage()).getItem(index);
		String url = "";
		Intent intent = new Intent();
		intent.putExtra("dataset_index", index);
		// nullToEmpty turns a missing field into "", which matches no branch, so url stays "" and
		// no tradeType extra is added. The mapping is OB to IS, OS to IB, HS to HB and HB to HS;
		// for example, an OB row opens route 1-21-21-1-18 with TradeType.IS.
		String sign = StringUtils.nullToEmpty(record.getString("yxmmlb"));
		// the opposite trade page is opened for the selected quote
		if ("OB".equals(sign)) {
			url = "1-21-21-1-18";
			intent.putExtra("tradeType", TradeType.IS);
		} else if ("OS".equals(sign)) {
			url = "1-21-21-1-17";
			intent.putExtra("tradeType", TradeType.IB);
		} else if ("HS".equals(sign)) {
			url = "1-21-21-1-15";
			intent.putExtra("tradeType", TradeType.HB);
		} else if ("HB".equals(sign)) {
			url = "1-21-21-1-16";
			intent.putExtra("tradeType", TradeType.HS);
		}
		// This runs even when no branch matched, in which case the empty url is passed.
		PageNavigator.openWithSession(getContext(), record, intent, url);
	}

	@Override
	public int getWithdrawFunctionId() {
		return 0;
	}

	@Override
	public String getWithdrawConfirmMsg() {
		return "";
	}
	@Override
	public TradeOptionAdapter onCreateOptionAdapter() {
		BuySellOptionAdapter adapter = new BuySellOptionAdapter(getContext());
		adapter.setColumnIndex(0);
		return adapter;
	}
}
