/*
 * Lists today's records from an ActionQueryRequest with action "1" and gives each row a cancel
 * button. handleResponse parses the raw reply, drops every row whose cancel_flag is "0", and then
 * shows what remains. The button listener and the cancel callback are each built with this
 * activity.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;

import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.trade.message.ActionQueryRequest;
import com.wellebex.trade.message2.RecordRequest;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractListActivity;
import com.wellebex.winner.net.TradeRequests;
import com.wellebex.winner.util.DataResponseHandler;
import com.wellebex.winner.util.StringUtils;

import java.util.Calendar;

/**
 * 担保品撤单
 * 
 */
public class DanBWCheDanActivity extends TradeAbstractListActivity {

	@Override
	protected final void handleResponse(byte[] result, int requestID) {
		DanBWCheDanActivity.this.response = new RecordRequest(result);
		// The request id is stored as the return code of the parsed record set.
		DanBWCheDanActivity.this.response.setReturnCode(requestID);
		int i;
		if (DanBWCheDanActivity.this.response.getRecordCount() > 0) {
			// 从后往前删除 cancel_flag 为 "0" 的记录
			for (i = DanBWCheDanActivity.this.response.getRecordCount() - 1; i >= 0; i--) {
				DanBWCheDanActivity.this.response.setIndex(i);
				// Comparing from the constant side means a missing cancel_flag counts as not "0",
				// and its row is kept.
				if ("0".equals(response.getString("cancel_flag"))) {
					DanBWCheDanActivity.this.response.getDataSet().removeRow(i);
				}
			}
			// The no-record toast shows when filtering removes every row as well as when none
			// arrived. The result view is updated in both cases.
			if (DanBWCheDanActivity.this.response.getRecordCount() <= 0) {
				showToast(DanBWCheDanActivity.this.noRecordMsg);
			}
		} else {
			showToast(DanBWCheDanActivity.this.noRecordMsg);
		}
		showResultView(DanBWCheDanActivity.this.response);
	}

	@Override
	public final String getExtraInfo() {
		return "撤单";
	}

	@Override
	protected final boolean refreshData() {
		ActionQueryRequest request = new ActionQueryRequest();
		request.setActionIn("1");
		// The begin and end dates are both today in yyyymmdd form, so the query covers only the
		// current day.
		request.setBeginDate(StringUtils.formatDateYyyymmdd(Calendar.getInstance()));
		request.setEndDate(StringUtils.formatDateYyyymmdd(Calendar.getInstance()));
		TradeRequests.sendRequestWithFlag(request, this.responseCallback, true);
		return true;
	}

	private final View.OnClickListener cancelClickListener = new CancelOrderClickListener(
			this);

	DataResponseHandler callback = new CancelOrderCallback(this);
	int selectedIndex;
	AlertDialog confirmDialog;

	@Override
	public final View.OnClickListener getButtonListener() {
		return this.cancelClickListener;
	}

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		setContentView(R.layout.trade_bjhg_tiqiangouhui_activity);
		extraTitle = "1-21-9-4-3";
		super.onWellebexCreate(savedInstanceState);
		// Set after super.onWellebexCreate along with tradeMode, so the base setup runs before
		// these values change.
		this.useSixTradeButtons = true;
		this.tradeMode = 713;
	}
}
