/*
 * Lists today's entrusts that can still be cancelled and lets the user cancel one. refreshData
 * shows a progress dialog and queries today's entrusts. Replies reach handleResponse through
 * onReceiveData: 1504 fills the list, and 1005 reports a cancel result and refreshes the list on
 * success. Row buttons share one lazily created revoke listener, while each request for a dialog
 * button listener gets a new confirm or cancel listener.
 */
package com.wellebex.winner.application.hsactivity.trade.strait;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import com.wellebex.trade.message2.RecordRequest;
import com.wellebex.a.c.a.a.i.futures.FuturesEntrustCancelRequest;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.hsactivity.trade.items.SixInfoButtonViewBsName;
import com.wellebex.winner.application.hsactivity.trade.stock.TradeListActivity;
import com.wellebex.winner.net.TradeRequests;

public class StraitTodayEntrustActivity extends TradeListActivity<SixInfoButtonViewBsName> {

	/**
	 * Created on the first getButtonListener call and then reused for every row.
	 */
	private View.OnClickListener clickListener14;
	int entrustCount;

	@Override
	protected final void handleResponse(byte[] buffer, int funcId) {
		switch (funcId) {
		case 1504: {
			response = new RecordRequest(buffer);
			handleResult(response);
			break;
		}
		case 1005: // 撤单委托

			// 发出撤单请求返回
			FuturesEntrustCancelRequest request1 = new FuturesEntrustCancelRequest(
					buffer);
			// An error number of "" or "0" counts as success; any other value toasts the returned
			// error info and leaves the list unchanged.
			if (request1.getErrorNo().equals("")
					|| request1.getErrorNo().equals("0")) {// 成功
				showToast("撤单委托提交成功！");
				// 刷新列表
				refreshData();
			} else {
				showToast(request1.getErrorInfo());
			}
			break;

		default:
			break;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected final void onReceiveData(byte[] buffer, int funcId) {
		handleResponse(buffer, funcId);
	}

	@Override
	public final String getExtraInfo() {
		return "撤单";
	}

	@Override
	public DialogInterface.OnClickListener getNegativeButtonOnClickListener() {
		return new StraitTodayEntrustCancelListener(this);
	}

	@Override
	public DialogInterface.OnClickListener getPositiveButtonOnClickListener() {
		return new StraitTodayEntrustConfirmListener(this);
	}

	@Override
	protected final boolean refreshData() {
		showProgressDialog();
		TradeRequests.queryTodayEntrusts(responseCallback);
		return true;
	}

	@Override
	public final View.OnClickListener getButtonListener() {

		if (clickListener14 == null) {
			clickListener14 = new StraitTodayEntrustRevokeClickListener(this);
		}
		return clickListener14;
	}

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		// These fields and the layout are set before super.onWellebexCreate runs; extraTitle is
		// only set after it.
		tradeMode = 1504;
		noRecordMsg = "当前您没有可撤单！";
		setContentView(R.layout.trade_withdraw_activity);
		super.onWellebexCreate(savedInstanceState);
		extraTitle = "1-21-4-9";
	}

}
