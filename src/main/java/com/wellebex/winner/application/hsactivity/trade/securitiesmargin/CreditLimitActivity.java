/*
 * Queries RecordRequest(112, 28325) with money_type_key "0" and shows the reply as plain rows from
 * record index 0. refreshData is also called directly at the end of onWellebexCreate.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.os.Bundle;

import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.trade.message2.RecordRequest;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractListActivity;
import com.wellebex.winner.net.TradeRequests;
import com.wellebex.winner.util.WinnerViews;

public class CreditLimitActivity extends TradeAbstractListActivity {

	@Override
	public void onWellebexCreate(final Bundle bundle) {
		tradeMode = 28325;
		setContentView(R.layout.margin_credit_linit__activity);
		extraTitle = "1-21-9-5-8";
		super.onWellebexCreate(bundle);
		// This explicit call sends a query as soon as the screen is created, on top of any refresh
		// the base class triggers.
		refreshData();
	}

	@Override
	protected final boolean refreshData() {
		showProgressDialog();
		RecordRequest request = new RecordRequest(112, 28325);
		request.putString("money_type_key", "0");
		TradeRequests.sendRequestWithFlag(request, responseCallback, true);
		return true;
	}

	@Override
	protected final void handleResponse(byte[] bytes, int errorNo) {
		// The reply is stored in the inherited response field, not in a local variable.
		response = new RecordRequest(bytes);
		response.setReturnCode(errorNo);
		// Zero or fewer records toast noRecordMsg but leave the current adapter in place. The
		// other list screens clear it in this case.
		if (response == null || response.getRecordCount() <= 0) {
			showToast(noRecordMsg);
			return;
		}
		// Rows start at record index 0, unlike the screens that start at 1.
		response.setIndex(0);
		setAdapter(WinnerViews.buildPlainRows(getApplicationContext(), response));
	}
}
