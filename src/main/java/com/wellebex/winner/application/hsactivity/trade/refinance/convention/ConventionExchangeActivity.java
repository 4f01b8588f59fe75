/*
 * Runs an entrust form that submits an ExchangeEntrustRequest built from the code and amount
 * fields, the chosen term and the type spinner. The reply with function id 9015 is shown as a
 * toast. The date spinner is filled from dayLabels at creation, and on submit its selected
 * position picks the matching entry of dayValues. The list under the form is loaded with a
 * ShortSellStockQuery.
 */
package com.wellebex.winner.application.hsactivity.trade.refinance.convention;

import android.os.Bundle;
import android.widget.ArrayAdapter;

import com.wellebex.protocol.message.DatasetPacket;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.trade.message2.query.ShortSellStockQuery;
import com.wellebex.core.comm.message.packet.trade.convention.ExchangeEntrustRequest;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeEntrustPage;
import com.wellebex.winner.application.hsactivity.trade.base.common.TradeColumn;
import com.wellebex.winner.application.hsactivity.trade.items.ConventionExchangeEntrustView;
import com.wellebex.winner.application.hsactivity.trade.items.TradeEntrustMainView;
import com.wellebex.winner.net.TradeRequests;
import com.wellebex.winner.util.StringUtils;
import com.wellebex.sdk.protocol.event.response.ResponseEvent;

public class ConventionExchangeActivity extends WinnerTradeEntrustPage {
	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		super.onWellebexCreate(savedInstanceState);

		// Spinner positions follow the order of dayLabels, which is the order onSubmit uses to
		// index dayValues.
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
				R.layout.spinner_item_mktbuy, dayLabels);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		setSpinnerAdapter(TradeColumn.date, adapter);
	}

	@Override
	protected TradeEntrustMainView onCreateEntrustMain() {
		return new ConventionExchangeEntrustView(this);
	}

	@Override
	protected void handleEvent(ResponseEvent responseEvent) {
		super.handleEvent(responseEvent);
		// 委托应答
		if (responseEvent.getFunctionId() == 9015) {
			ExchangeEntrustRequest req = new ExchangeEntrustRequest(responseEvent.getMessageBody());
			// A reply counts as failed only when its error number is non-empty and not "0". An
			// empty or "0" error number shows the success toast with the serial number, while "-1"
			// shows the error info.
			if (!StringUtils.isEmpty(req.getErrorNo()) && !"0".equals(req.getErrorNo())) {
				StringUtils.showToast(this, "委托失败。" + req.getErrorInfo());
			} else {
				StringUtils.showToast(this, "委托成功，申请编号：" + req.getSerialNo());
			}
		}
	}

	@Override
	protected String getEntrustConfirmMsg() {
		return "确认进行委托？";
	}

	@Override
	protected String getListParam() {
		return "precompact_id";
	}

	@Override
	public DatasetPacket onListQuery() {
		return new ShortSellStockQuery();
	}

	private static String[] dayLabels = new String[] { "3天", "7天", "14天", "28天", "182天" },
			dayValues = new String[] { "3", "7", "14", "28", "182" };

	@Override
	protected void onSubmit() {
		ExchangeEntrustRequest req = new ExchangeEntrustRequest();
		req.setCode(getValue(TradeColumn.code));
		req.setAmount(getValue(TradeColumn.amount));
		// The spinner selection is parsed as a position into dayValues and must lie in 0 to 4.
		// Choosing "14天" gives "2", so the term sent is "14".
		req.setTerm(dayValues[Integer.parseInt(getSpinnerSelection(TradeColumn.date))]);
		req.setType(getSpinnerSelection(TradeColumn.type));
		TradeRequests.sendRequestWithFlag(req, mHandler, false);
	}
}
