/*
 * Queries trade history, showing the date inputs only when the config flag
 * bjhg_history_query_time_show is on. onWellebexCreate sets the title id and mode before the
 * parent setup, then hides the date input if the flag is off. doQuery sends a HistoryQueryRequest
 * and adds the start and end dates only when the same flag is on.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.wellebex.trade.packet.stock.HistoryQueryRequest;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.stock.TradeWithDateActivity;
import com.wellebex.winner.net.TradeRequests;

public class HistoryDealQueryActivity extends TradeWithDateActivity {
	
	private static boolean isTimeShowEnabled(){
		return WinnerApplication.getInstance().getConfigManager().getBoolean("bjhg_history_query_time_show");
	}
	
	@Override
	public void onWellebexCreate(Bundle paramBundle) {
		extraTitle = "1-21-11-10";
		tradeMode = 7722;
		super.onWellebexCreate(paramBundle);
		if(!isTimeShowEnabled()){
			ViewGroup dateInput = (ViewGroup)findViewById(R.id.date_input);
			dateInput.setVisibility(View.GONE);
		}
	}

	@Override
	protected final boolean doQuery() {
		showProgressDialog();
		String startDate = startDateEdit.getText().toString();
		String endDate = endDateEdit.getText().toString();
		HistoryQueryRequest request = new HistoryQueryRequest();
		// The flag is read again here, so while it is off no dates are sent, even though the
		// hidden fields still hold text.
		if(isTimeShowEnabled()){
			request.setBeginDate(startDate);
			request.setEndDate(endDate);
		}
		TradeRequests.sendRequestWithFlag(request, responseCallback, true);
		return true;
	}
}
