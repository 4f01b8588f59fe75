/*
 * Builds a ClientInfoRequest query tagged with en_business_flag "31014". The config flag
 * margin_credit_debt_ishistory decides two things: whether the date input row stays visible, and
 * whether begin_date and end_date are copied from it into the request. The title comes from the
 * rr_cash_payment string resource, and tradeMode 728 is set after the base setup.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.wellebex.trade.message.ClientInfoRequest;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.stock.TradeWithDateActivity;
import com.wellebex.winner.net.TradeRequests;

public class MarginCashPaymentActivity extends TradeWithDateActivity{

	@Override
	public CharSequence getCustomeTitle() {
		return getResources().getString(R.string.rr_cash_payment);
	}

	@Override
	public void onWellebexCreate(Bundle paramBundle) {
		super.onWellebexCreate(paramBundle);
		tradeMode = 728;
		// The row is hidden only when the flag is false, which matches doQuery sending dates only
		// when it is true. Both read the flag live, so a config change between creation and query
		// would split them.
		if  (!WinnerApplication.getInstance().getConfigManager().getBoolean("margin_credit_debt_ishistory")) 
			((ViewGroup) findViewById(R.id.date_input)).setVisibility(View.GONE);		
	}
	
	@Override
	protected final boolean doQuery() {
		showProgressDialog();

		String startDate = startDateEdit.getText().toString();
		String endDate = endDateEdit.getText().toString();
		ClientInfoRequest request = new ClientInfoRequest();
		if (WinnerApplication
				.getInstance()
				.getConfigManager()
				.getBoolean(
						"margin_credit_debt_ishistory")) {
			request.putString("begin_date", startDate);
			request.putString("end_date", endDate);
		}
		// The business flag is added after the date branch, so it is sent whether or not dates
		// are.
		request.putString("en_business_flag", "31014");
		TradeRequests.sendRequestWithFlag(request, responseCallback, true);
		return true;
	}
	
}
