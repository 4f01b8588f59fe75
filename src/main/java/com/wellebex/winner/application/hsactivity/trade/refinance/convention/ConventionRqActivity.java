/*
 * Runs an entrust form driven by a code lookup. Typing a code sends a query whose function 217
 * reply fills in the name and stockAccount. That reply then triggers the rate (9003) and available
 * balance (9010) queries, which fill and reveal their rows. Changing the term repeats those two
 * queries once a code is present. onSubmit sends an RqEntrustRequest, and its 9014 reply becomes a
 * toast.
 */
package com.wellebex.winner.application.hsactivity.trade.refinance.convention;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;

import com.wellebex.fund.StockInfoRequest;
import com.wellebex.protocol.message.DatasetPacket;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.core.comm.message.packet.trade.convention.EnableBalanceRequest;
import com.wellebex.sdk.core.packet.base.trade.refinance.RateRequest;
import com.wellebex.core.comm.message.packet.trade.convention.RqEntrustRequest;
import com.wellebex.core.comm.message.packet.trade.convention.EntrustListRequest;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeEntrustPage;
import com.wellebex.winner.application.hsactivity.trade.base.common.EntrustAction;
import com.wellebex.winner.application.hsactivity.trade.base.common.TradeColumn;
import com.wellebex.winner.application.hsactivity.trade.items.ConventionRqEntrustView;
import com.wellebex.winner.application.hsactivity.trade.items.TradeEntrustMainView;
import com.wellebex.winner.net.TradeRequests;
import com.wellebex.winner.util.AccountUtils;
import com.wellebex.winner.util.StringUtils;
import com.wellebex.sdk.protocol.event.response.ResponseEvent;

import java.util.Calendar;

public class ConventionRqActivity extends WinnerTradeEntrustPage {
	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		super.onWellebexCreate(savedInstanceState);

		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.spinner_item_mktbuy, dayLabels);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		setSpinnerAdapter(TradeColumn.date, adapter);

		// Both date fields start at today's date as formatted by formatDateYyyymmdd, and each
		// field gets its own click listener built with this activity.
		setValue(TradeColumn.start_date, StringUtils.formatDateYyyymmdd(Calendar.getInstance()));
		setValue(TradeColumn.end_date, StringUtils.formatDateYyyymmdd(Calendar.getInstance()));
		getView(TradeColumn.start_date).setOnClickListener(new ConventionRqStartDateListener(this));
		getView(TradeColumn.end_date).setOnClickListener(new ConventionRqEndDateListener(this));
	}

	@Override
	protected TradeEntrustMainView onCreateEntrustMain() {
		return new ConventionRqEntrustView(this);
	}

	@Override
	protected void onEntrustViewAction(EntrustAction action) {
		switch (action) {
		case QUERY_CODE:
			String code = getValue(TradeColumn.code);
			// The lookup waits for at least six characters: "12345" sends nothing, while "123456"
			// calls queryByCode. A null code is skipped as well.
			if (code != null && code.length() >= 6) {
				TradeRequests.queryByCode(mHandler, 4, code);
			}
			break;
		case CONVENTION_DATE_CHANGE:
			// Rate and balance both send the term, so they are requested again on a term change,
			// but only once a code has been entered.
			if (StringUtils.isEmpty(getValue(TradeColumn.code))) {
				return;
			}
			queryRate();
			queryEnableBalance();
			break;
		}
	}

	@Override
	protected void handleEvent(ResponseEvent responseEvent) {
		super.handleEvent(responseEvent);
		// 代码查询应答
		if (responseEvent.getFunctionId() == 217) {
			StockInfoRequest stkReq = new StockInfoRequest(responseEvent.getMessageBody());
			if (stkReq.getData() != null) {
				int num = stkReq.getRecordCount();
				if (num > 0) {
					// Only a single record is used: its account goes into stockAccount and its
					// name into the name field. Several records give the not-unique toast. A null
					// data set or a count of zero leaves the form unchanged.
					if (num == 1) {
						stockAccount = stkReq.getStockAccount();
						setValue(TradeColumn.name, stkReq.getStockName());
						// stockAccount is stored even when blank, but the account spinner is moved
						// and the follow-up queries are sent only when both the name and the
						// account are non-blank after trimming.
						if (stkReq.getStockName().trim().length() > 0 && stockAccount.trim().length() > 0) {
							setSpinnerSelection(TradeColumn.stockaccount, AccountUtils.indexOfMarket(stockAccount));
							queryRate();
							queryEnableBalance();
						} else {
							showToast("无此证券代码");
						}
					} else if (stkReq.getRecordCount() <= 0) {
						showToast("输入的股票代码不存在！");
					} else {
						showToast("输入的股票代码不唯一！");
					}
				}
			}
		} else if (responseEvent.getFunctionId() == 9014) {
			RqEntrustRequest req = new RqEntrustRequest(responseEvent.getMessageBody());
			if (!StringUtils.isEmpty(req.getErrorNo()) && !"0".equals(req.getErrorNo())) {
				StringUtils.showToast(this, "委托失败。" + req.getErrorInfo());
			} else {
				StringUtils.showToast(this, "委托成功，申请编号：" + req.getSerialNo());
			}
		} else if (responseEvent.getFunctionId() == 9010) {
			EnableBalanceRequest req = new EnableBalanceRequest(responseEvent.getMessageBody());
			String valueText = req.getEnableBalance();
			// An empty value leaves the field and its row as they were, so the row appears only
			// after a non-empty reply; the rate reply below follows the same rule.
			if (!StringUtils.isEmpty(valueText)) {
				setValue(TradeColumn.enable_balance, valueText);
				getTableRow(TradeColumn.enable_row).setVisibility(View.VISIBLE);
			}
		} else if (responseEvent.getFunctionId() == 9003) {
			RateRequest req = new RateRequest(responseEvent.getMessageBody());
			String valueText = req.getRate();
			if (!StringUtils.isEmpty(valueText)) {
				setValue(TradeColumn.rate, valueText);
				getTableRow(TradeColumn.rate_row).setVisibility(View.VISIBLE);
			}
		}
	}

	@Override
	protected String getEntrustConfirmMsg() {
		return "确认进行委托？";
	}

	@Override
	public DatasetPacket onListQuery() {
		return new EntrustListRequest();
	}

	/**
	 * Null until a single-record code lookup sets it. queryRate, queryEnableBalance and onSubmit
	 * each send whatever it holds at the moment they run.
	 */
	private String stockAccount;
	/**
	 * Parallel arrays: position i of the date spinner shows dayLabels[i] and sends dayValues[i].
	 */
	private static String[] dayLabels = new String[] { "3天", "7天", "14天", "28天", "182天" },
			dayValues = new String[] { "3", "7", "14", "28", "182" };

	/**
	 * 查询费率
	 */
	private void queryRate() {
		RateRequest request = new RateRequest();
		request.setMarketType("1");
		request.setMoneyType("1");
		request.setCode(getValue(TradeColumn.code));
		request.setStockAccount(stockAccount);
		// The term comes from the spinner position; for example, position 3 ("28天") sends "28".
		// Market and money type are fixed at "1".
		request.setTerm(dayValues[Integer.parseInt(getSpinnerSelection(TradeColumn.date))]);
		TradeRequests.sendRequestWithFlag(request, mHandler, false);
	}

	/**
	 * 查询可融金额
	 */
	private void queryEnableBalance() {
		EnableBalanceRequest request = new EnableBalanceRequest();
		request.setCode(getValue(TradeColumn.code));
		request.setStockAccount(stockAccount);
		request.setType(getSpinnerSelection(TradeColumn.type));
		request.setTerm(dayValues[Integer.parseInt(getSpinnerSelection(TradeColumn.date))]);
		TradeRequests.sendRequestWithFlag(request, mHandler, false);
	}

	@Override
	protected void onSubmit() {
		RqEntrustRequest req = new RqEntrustRequest();
		// The start and end dates are sent as they appear in their fields, which hold today's date
		// unless changed.
		req.setStockAccount(stockAccount);
		req.setCode(getValue(TradeColumn.code));
		req.setTerm(dayValues[Integer.parseInt(getSpinnerSelection(TradeColumn.date))]);
		req.setType(getSpinnerSelection(TradeColumn.type));
		req.setAmount(getValue(TradeColumn.amount));
		req.setStartDate(getValue(TradeColumn.start_date));
		req.setEndDate(getValue(TradeColumn.end_date));
		TradeRequests.sendRequestWithFlag(req, mHandler, false);
	}
}
