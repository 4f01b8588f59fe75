/*
 * Date-range list screen for function 9605 whose history mode comes from the
 * multibank_transfer_ishistory config flag. With the flag off, the date inputs are hidden and the
 * query carries no dates. With it on, doQuery adds begin_date and end_date from the two date
 * fields.
 */
package com.wellebex.winner.application.hsactivity.trade.multibank;

import android.os.Bundle;
import android.view.View;

import com.wellebex.trade.message2.RecordRequest;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.stock.TradeWithDateActivity;
import com.wellebex.winner.net.TradeRequests;
import com.wellebex.winner.util.StringUtils;

public class MultiBankTransferDetailActivity extends TradeWithDateActivity
{
	private static boolean isHistoryEnabled()
	{
		// The flag is read from the config on every call, so a changed value affects the next
		// query.
		return WinnerApplication.getInstance().getConfigManager().getBoolean("multibank_transfer_ishistory");
	}

	@Override
	public void onWellebexCreate(Bundle savedInstanceState)
	{
		this.tradeMode = 9605;
		setContentView(R.layout.trade_stocklist_activity);
		this.extraTitle = "1-21-7-7";
		super.onWellebexCreate(savedInstanceState);
		// With history off, the whole date_input view is hidden, so no range can be entered.
		if (!isHistoryEnabled())
			findViewById(R.id.date_input).setVisibility(View.GONE);
	}

	@Override
	protected final boolean doQuery()
	{
		showProgressDialog();
		RecordRequest request = new RecordRequest(StringUtils.getTradeAccountCode(), 9605);
		if (isHistoryEnabled())
		{
			// Dates are sent as typed, without parsing; an empty field sends an empty string.
			String beginDate = this.startDateEdit.getText().toString();
			String endDate = this.endDateEdit.getText().toString();
			request.putString("begin_date", beginDate);
			request.putString("end_date", endDate);
		}
		// The reply goes to the base class's responseCallback, which fills the list.
		TradeRequests.sendRequestWithFlag(request, this.responseCallback, true);
		return true;
	}
}
