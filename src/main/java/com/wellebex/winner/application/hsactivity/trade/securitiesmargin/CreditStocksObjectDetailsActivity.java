/*
 * Sends a HistoryDateQuery through the date-range screen it extends and shows the result in the
 * stock list layout. The "margin_stockdebit_detail" config value controls whether the date inputs
 * are shown and whether their values go into the request.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.trade.message.HistoryDateQuery;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.stock.TradeWithDateActivity;
import com.wellebex.winner.net.TradeRequests;

/**
 * 融资标的证券详情(查询)
 */
public class CreditStocksObjectDetailsActivity extends TradeWithDateActivity {

	/**
	 * 判断融资标的证券详情功能是否启用
	 */
	private static boolean isDetailEnabled() {
		// The config is read on every call, and only the exact value 1 enables detail mode.
		return WinnerApplication.getInstance().getConfigManager().getInt("margin_stockdebit_detail") == 1;
	}

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		setContentView(R.layout.trade_stocklist_activity);
		extraTitle = "1-21-9-3-5";
		super.onWellebexCreate(savedInstanceState);
		this.tradeMode = 706;

		// With detail mode off, the whole date_input group is hidden.
		if (!isDetailEnabled()) {
			ViewGroup dateInput = (ViewGroup) findViewById(R.id.date_input);
			dateInput.setVisibility(View.GONE);
		}
	}

	@Override
	protected final boolean doQuery() {
		showProgressDialog();
		String stext = startDateEdit.getText().toString();
		String etext = endDateEdit.getText().toString();
		HistoryDateQuery request = new HistoryDateQuery();
		// This repeats the create-time check, so the request carries no dates when the inputs are
		// hidden.
		if (isDetailEnabled()) {
			request.setStartDate(stext);
			// The start date is also stored under the "begin_date" key, in addition to
			// setStartDate.
			request.putString("begin_date", stext);
			request.setEndDate(etext);
		}
		TradeRequests.sendRequestWithFlag(request, this.responseCallback, true);
		return true;
	}
}
