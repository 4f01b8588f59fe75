/*
 * Handles a purchase entrust for an OTC product by reusing SecuritiesSubscription for code lookup,
 * product info, available funds and the confirm text, while replacing the entry view, the
 * submitted packet and the success reply. onSubmit reads the code, TA number and amount from the
 * page and sends them as an EntrustBalanceMessage. A reply with function id 10412 shows its serial
 * number in a toast and then calls onSubmitEx on the page.
 */
package com.wellebex.winner.application.hsactivity.trade.otc.securities;

import android.os.Handler;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.trade.fund.message.EntrustBalanceMessage;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeEntrustPage;
import com.wellebex.winner.application.hsactivity.trade.base.common.TradeColumn;
import com.wellebex.winner.application.hsactivity.trade.items.FundOTCEntrustView;
import com.wellebex.winner.application.hsactivity.trade.items.TradeEntrustMainView;
import com.wellebex.winner.net.TradeRequests;
import com.wellebex.winner.util.StringUtils;

public class SecuritiesPurchase extends SecuritiesSubscription {
	public SecuritiesPurchase(WinnerTradeEntrustPage entrustPage) {
		super(entrustPage);
	}

	@Override
	public TradeEntrustMainView onCreateEntrustMain() {
		FundOTCEntrustView view = new FundOTCEntrustView(getContext());
		// Only the amount field gets a new label; apart from that this is the same plain
		// FundOTCEntrustView the parent creates.
		view.setFieldText(TradeColumn.amount, R.string.purchase_amount);
		return view;
	}

	@Override
	public void handleEvent(ResponseEvent event) {
		// The parent handles ids 10400, 405 and 10411 first; 10412 is not among them, so the
		// branch below only adds the purchase reply.
		super.handleEvent(event);
		if (10412 == event.getFunctionId()) {
			EntrustBalanceMessage bm = new EntrustBalanceMessage(event.getMessageBody());
			StringUtils.showToast(getContext(), "委托成功，委托号：" + bm.getSerialNo());
			getEntrustPage().onSubmitEx();
		}
	}

	@Override
	public void onSubmit() {
		String prodCode = getEntrustPage().getValue(TradeColumn.code);
		String prodTaNo = getEntrustPage().getValue(TradeColumn.prodta_no);
		String amount = getEntrustPage().getValue(TradeColumn.amount);

		Handler handler = getHandler();
		EntrustBalanceMessage packet = new EntrustBalanceMessage();
		packet.setProdtaNo(prodTaNo);
		packet.setProdCode(prodCode);
		packet.setEntrustBalance(amount);
		TradeRequests.sendRequestWithFlag(packet, handler, false);
	}
}
