/*
 * Queries contracts with record request 112/28501, choosing between two views by the intent's
 * query_type extra. A missing or empty extra keeps "0". The value "1" switches the title to
 * rr_yljhy. When config margin_finish_contract_ishistory is also true, the date input is shown and
 * doQuery sends the typed begin and end dates.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.wellebex.trade.message2.RecordRequest;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.stock.TradeWithDateActivity;
import com.wellebex.winner.net.TradeRequests;

public class UnFinishContractQueryActivity extends TradeWithDateActivity {

	/**
	 * Defaults used when the intent gives no query_type; onWellebexCreate overwrites them from the
	 * intent before super runs.
	 */
	protected int titleResId = R.string.rr_wljhy;
	protected String queryType = "0";

	@Override
	public CharSequence getCustomeTitle() {
		return getResources().getString(titleResId);
	}

	@Override
	public void onWellebexCreate(Bundle bundle) {

		String queryTypeString = getIntent().getStringExtra("query_type");
		if (!TextUtils.isEmpty(queryTypeString)) {
			queryType = queryTypeString;
			// Any value other than "1" is still sent as query_type, but it keeps the default title
			// and hides the date input.
			if (queryType.equals("1")) {
				titleResId = R.string.rr_yljhy;
			}
		}

		// tradeMode must be set before super.onWellebexCreate.
		tradeMode = 28501;
		super.onWellebexCreate(bundle);

		if (queryType.equals("1")
				&& WinnerApplication
						.getInstance()
						.getConfigManager()
						.getBoolean(
								"margin_finish_contract_ishistory")) {
			dateInput.setVisibility(View.VISIBLE);
		} else {
			dateInput.setVisibility(View.GONE);
		}

	}

	/**
	 * 重载页面查询操作。
	 * 
	 */
	@Override
	protected final boolean doQuery() {
		showProgressDialog();
		RecordRequest recordRequest = new RecordRequest(112, 28501);
		recordRequest.putString("query_type", queryType);

		// Dates are sent under the same condition that shows the date input in onWellebexCreate.
		if ("1".equals(queryType) && WinnerApplication
				.getInstance()
				.getConfigManager()
				.getBoolean(
						"margin_finish_contract_ishistory")) {
			recordRequest.putString("begin_date", startDateEdit.getText()
					.toString());
			recordRequest.putString("end_date", endDateEdit.getText()
					.toString());
		}
		TradeRequests.sendRequestWithFlag(recordRequest, responseCallback, true);
		return true;
	}
}
