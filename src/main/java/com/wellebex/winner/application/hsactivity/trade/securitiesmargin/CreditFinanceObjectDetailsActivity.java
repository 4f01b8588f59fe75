/*
 * Date-range screen that sends a StatementQueryRequest when doQuery runs. The config value
 * margin_moneydebit_detail controls two things: whether the date input row is visible, and whether
 * the start and end dates are put on the request. Any value other than 1 hides the row and sends
 * the request without dates.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.trade.message.StatementQueryRequest;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.stock.TradeWithDateActivity;
import com.wellebex.winner.net.TradeRequests;

public class CreditFinanceObjectDetailsActivity extends TradeWithDateActivity {

	/**
	 * The config manager is read on every call. onWellebexCreate and doQuery each see the value
	 * current at that moment.
	 */
	private static boolean isMoneyDebitDetailEnabled() {
		return WinnerApplication.getInstance().getConfigManager()
				.getInt("margin_moneydebit_detail") == 1;
	}

	@Override
	public void onWellebexCreate(Bundle bundle) {
		setContentView(R.layout.trade_stocklist_activity);
		extraTitle = "1-21-9-2-5";
		super.onWellebexCreate(bundle);
		// tradeMode is assigned after super.onWellebexCreate, so the superclass's create step sees
		// its earlier value.
		tradeMode = 720;
		if (!isMoneyDebitDetailEnabled()) {
			((ViewGroup) findViewById(R.id.date_input)).setVisibility(View.GONE);
		}
	}

	@Override
	protected final boolean doQuery() {
		showProgressDialog();
		// Both date fields are read even when the config leaves them unused.
		String startDate = startDateEdit.getText().toString();
		String endDate = endDateEdit.getText().toString();

		StatementQueryRequest req = new StatementQueryRequest();
		if (isMoneyDebitDetailEnabled()) {
			req.setStartDate(startDate);
			req.setEndDate(endDate);
		}
		TradeRequests.sendRequestWithFlag(req, responseCallback, true);
		return true;
	}

}
