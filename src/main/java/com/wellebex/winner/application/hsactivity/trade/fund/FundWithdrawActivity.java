/*
 * Shows cancellable fund orders and handles cancel results. refreshData asks for entrust records.
 * Every row button shares one CancelOrderClickListener, and the confirm dialog's buttons come from
 * CancelConfirmListener and NoOpClickListener. A 7404 reply counts as failed when there is no
 * entrust_no or no record, and shows the error text. Otherwise it shows success, and the close
 * button is handled by WithdrawResultCloseListener. The static refreshPending flag makes onResume
 * reload once; creation and FinishAfterDismissListener set it.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import com.wellebex.a.c.a.a.i.entrust.EntrustCancelRequest;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.hsactivity.trade.items.SixInfoButtonViewBsName;
import com.wellebex.winner.application.hsactivity.trade.stock.TradeListActivity;
import com.wellebex.winner.net.TradeRequests;

public class FundWithdrawActivity extends
		TradeListActivity<SixInfoButtonViewBsName> {

	/**
	 * Static, so other classes can request a reload; it is read and cleared in onResume.
	 */
	protected static boolean refreshPending = false;

	private View.OnClickListener clickListener;

	int pendingIndex;

	@Override
	protected final void onReceiveData(byte[] data, int function) {
		switch (function) {
		case 7404: {
			EntrustCancelRequest response = new EntrustCancelRequest(data);
			final String message;
			// Either condition alone is enough to treat the cancel as failed.
			if (response.getString("entrust_no") == null || response.getRecordCount() == 0) {

				message = response.getErrorInfo();
				new AlertDialog.Builder(this)
						.setIcon(android.R.drawable.ic_menu_agenda)
						.setMessage(message).setTitle("撤单结果")
						.setPositiveButton("确认", null).show();

			} else {
				// Any non-empty server text is appended after the success message.
				if (response.getErrorInfo() != null
						&& !response.getErrorInfo().equals("")) {
					message = "基金撤单成功！" + response.getErrorInfo();
				} else {
					message = "基金撤单成功！";
				}

				new AlertDialog.Builder(this)
						.setIcon(android.R.drawable.ic_menu_agenda)
						.setMessage(message).setTitle("撤单结果")
						.setPositiveButton("关闭", new WithdrawResultCloseListener(this)).show();
			}
			break;
		}
		}
	}

	@Override
	public final String getExtraInfo() {
		return "撤单";
	}

	@Override
	public DialogInterface.OnClickListener getNegativeButtonOnClickListener() {
		return new NoOpClickListener(this);
	}

	@Override
	public DialogInterface.OnClickListener getPositiveButtonOnClickListener() {
		return new CancelConfirmListener(this);
	}

	@Override
	protected final boolean refreshData() {
		showProgressDialog();
		TradeRequests.queryEntrustRecords(responseCallback, true);
		return true;
	}

	@Override
	public final View.OnClickListener getButtonListener() {
		// Created lazily on first request and reused for every row.
		if (clickListener == null) {
			clickListener = new CancelOrderClickListener(this);
		}
		return clickListener;
	}

	@Override
	public void onWellebexCreate(Bundle icicle) {
		setContentView(R.layout.trade_withdraw_activity);
		noRecordMsg = "没有可撤单！";
		tradeMode = 7410;
		super.onWellebexCreate(icicle);

		// Set after super.onWellebexCreate so the first onResume sends the query.
		refreshPending = true;
		pendingFlag = true;

		extraTitle = "1-21-5-5";
	}

	@Override
	protected void onResume() {
		super.onResume();

		if (refreshPending) {
			refreshData();
			// Cleared after the reload, so a later resume skips it until the flag is set again.
			refreshPending = false;
		}
	}
}
