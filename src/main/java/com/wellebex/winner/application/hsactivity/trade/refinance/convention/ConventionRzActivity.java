/*
 * Form page for placing a convention entrust. It fills a period spinner and default dates, queries
 * the enable balance and rate, and submits the entrust. Spinner changes reported through
 * onEntrustViewAction re-run the balance query (type) or the rate query (date). handleEvent routes
 * replies by function id to toasts or to revealing the balance and rate rows. The period spinner's
 * position indexes dayValues.
 */
package com.wellebex.winner.application.hsactivity.trade.refinance.convention;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.protocol.message.DatasetPacket;
import com.wellebex.sdk.core.packet.base.trade.refinance.ConventionEntrustRequest;
import com.wellebex.core.comm.message.packet.trade.convention.EntrustListRequest;
import com.wellebex.sdk.core.packet.base.trade.refinance.EnableBalanceRequest;
import com.wellebex.sdk.core.packet.base.trade.refinance.RateRequest;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeEntrustPage;
import com.wellebex.winner.application.hsactivity.trade.base.common.EntrustAction;
import com.wellebex.winner.application.hsactivity.trade.base.common.TradeColumn;
import com.wellebex.winner.application.hsactivity.trade.items.ConventionRzEntrustView;
import com.wellebex.winner.application.hsactivity.trade.items.TradeEntrustMainView;
import com.wellebex.winner.net.TradeRequests;
import com.wellebex.winner.util.StringUtils;

import java.util.Calendar;

public class ConventionRzActivity extends WinnerTradeEntrustPage {

	/**
	 * Parallel to dayLabels: the spinner shows the labels, and its position picks the value at the
	 * same index, e.g. position 2 shows "14天" and sends "14".
	 */
	private static String dayValues[] = new String[] { "3", "7", "14", "28", "182" };
	private static String dayLabels[] = new String[] { "3天", "7天", "14天", "28天", "182天" };

	private void queryEnableBalance() {
		EnableBalanceRequest bRequest = new EnableBalanceRequest();
		bRequest.setType(this.getSpinnerSelection(TradeColumn.type));
		TradeRequests.sendRequestWithFlag(bRequest, mHandler, false);
	}

	private void queryRate() {
		RateRequest rRequest = new RateRequest();
		rRequest.setExchangeFlag("0");
		rRequest.setQueryType("1");
		// The date spinner selection is parsed as an index into dayValues, so it must be "0" to
		// "4"; "1" sends 7 days.
		rRequest.setDays(dayValues[Integer.parseInt(this.getSpinnerSelection(TradeColumn.date))]);
		TradeRequests.sendRequestWithFlag(rRequest, mHandler, false);
	}

	@Override
	protected String getEntrustConfirmMsg() {
		return "确认进行委托？";
	}

	@Override
	protected void handleEvent(ResponseEvent event) {
		super.handleEvent(event);
		String errorNo = "";
		// Replies are routed by function id: 9013 carries the entrust result, 9011 the enable
		// balance and 9003 the rate; other ids get only the superclass handling above.
		if (event.getFunctionId() == 9013) {
			ConventionEntrustRequest request = new ConventionEntrustRequest(event.getMessageBody());
			errorNo = request.getErrorNo();
			// 显示提示消息
			if (!StringUtils.isEmpty(errorNo) && !"0".equals(errorNo)) {
				StringUtils.showToast(this, "委托失败。" + request.getErrorInfo());
			} else {
				StringUtils.showToast(this, "委托成功，申请编号：" + request.getRequestNo());
			}
		} else if (event.getFunctionId() == 9011) {
			EnableBalanceRequest request = new EnableBalanceRequest(event.getMessageBody());
			String balance = request.getEnableBalance();
			// An empty balance leaves the value and its row unchanged.
			if (!StringUtils.isEmpty(balance)) {
				setValue(TradeColumn.enable_balance, balance);
				getTableRow(TradeColumn.enable_row).setVisibility(View.VISIBLE);
			}
		} else if (event.getFunctionId() == 9003) {
			RateRequest request = new RateRequest(event.getMessageBody());
			String rate = request.getRate();
			if (!StringUtils.isEmpty(rate)) {
				setValue(TradeColumn.rate, rate);
				getTableRow(TradeColumn.rate_row).setVisibility(View.VISIBLE);
			}
		}
	}

	@Override
	protected TradeEntrustMainView onCreateEntrustMain() {
		return new ConventionRzEntrustView(this);
	}

	@Override
	protected void onEntrustViewAction(EntrustAction action) {
		super.onEntrustViewAction(action);
		// Type changes re-query the balance and period changes re-query the rate; other actions
		// get only the superclass handling.
		if (EntrustAction.CONVENTION_TYPE_CHANGE == action)
			this.queryEnableBalance();
		else if (EntrustAction.CONVENTION_DATE_CHANGE == action)
			this.queryRate();
	}

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		super.onWellebexCreate(savedInstanceState);
		ArrayAdapter<String> adapter = null;
		// The adapter uses dayLabels, so spinner positions line up with the dayValues indexes used
		// by queryRate and onSubmit.
		adapter = new ArrayAdapter<String>(this, R.layout.spinner_item_mktbuy, dayLabels);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		this.setSpinnerAdapter(TradeColumn.date, adapter);

		// Both dates start as today's date, formatted by formatDateYyyymmdd; each date field opens
		// its date dialog on click.
		setValue(TradeColumn.start_date, StringUtils.formatDateYyyymmdd(Calendar.getInstance()));
		setValue(TradeColumn.end_date, StringUtils.formatDateYyyymmdd(Calendar.getInstance()));
		this.getView(TradeColumn.start_date).setOnClickListener(new ConventionRzStartDateListener(this));
		this.getView(TradeColumn.end_date).setOnClickListener(new ConventionRzEndDateListener(this));

		// The initial queries run after the spinner adapter is set, because queryRate reads the
		// date spinner's selection.
		this.queryEnableBalance();
		this.queryRate();
	}

	@Override
	public DatasetPacket onListQuery() {
		// 查询协议委托的记录
		return new EntrustListRequest();
	}

	@Override
	protected void onSubmit() {
		ConventionEntrustRequest request = new ConventionEntrustRequest();
		// Period uses the same position-to-dayValues lookup as queryRate, so the submitted period
		// matches the days of the quoted rate.
		request.setPeriod(dayValues[Integer.parseInt(this.getSpinnerSelection(TradeColumn.date))]);
		request.setType(this.getSpinnerSelection(TradeColumn.type));
		request.setAmount(this.getValue(TradeColumn.amount));
		request.setMoneyType(this.getSpinnerSelection(TradeColumn.moneytype));
		request.setStartDate(this.getValue(TradeColumn.start_date));
		request.setEndDate(this.getValue(TradeColumn.end_date));

		TradeRequests.sendRequestWithFlag(request, mHandler, false);
	}
}
