/*
 * List page of convention entrusts that the user can withdraw. refreshData requests the list, and
 * the 9018 reply is kept in response and shown. Tapping a row's button records the row in
 * selectedPosition and opens a confirm dialog, whose positive listener sends the withdraw request.
 * The 9017 reply to that request shows a toast, redisplays the list and queries it again.
 */
package com.wellebex.winner.application.hsactivity.trade.refinance.convention;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import com.wellebex.trade.message2.RecordRequest;
import com.wellebex.core.comm.message.packet.trade.convention.EntrustListRequest;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.hsactivity.trade.items.SixInfoButtonViewBsName;
import com.wellebex.winner.application.hsactivity.trade.stock.TradeListActivity;
import com.wellebex.winner.net.TradeRequests;

public class ConventionWithdrawActivity extends TradeListActivity<SixInfoButtonViewBsName> {

	@Override
	protected final void handleResponse(final byte[] data, final int functionId) {
		switch (functionId) {
		case 9018:
			// response is kept because the row listeners read the selected record from it.
			response = new RecordRequest(data);
			this.handleResult(response);
			break;
		// Withdraw acknowledged: the selected row is dropped before the redisplay, and then the
		// list is queried again.
		case 9017:
			this.showToast("撤单委托提交成功！");
			response.seek(this.selectedPosition);
			this.handleResult(response);
			this.refreshData();
			break;
		}
	}

	@Override
	protected final void onReceiveData(final byte[] data, final int functionId) {
		this.handleResponse(data, functionId);
	}

	@Override
	public final String getExtraInfo() {
		return "撤单";
	}

	@Override
	public DialogInterface.OnClickListener getNegativeButtonOnClickListener() {
		return new WithdrawCancelListener(this);
	}

	@Override
	public DialogInterface.OnClickListener getPositiveButtonOnClickListener() {
		return new WithdrawConfirmListener(this);
	}

	@Override
	protected final boolean refreshData() {
		// The progress dialog is shown before the list request, and the reply comes back through
		// responseCallback to onReceiveData.
		this.showProgressDialog();
		final EntrustListRequest request = new EntrustListRequest();
		request.setQueryType("1");
		TradeRequests.sendRequestWithFlag(request, this.responseCallback, true);
		return true;
	}
	
	private View.OnClickListener itemClickListener = null;
	
	@Override
	public final View.OnClickListener getButtonListener() {
		// Created once and reused, so every row button shares the same listener.
		if (this.itemClickListener == null) {
			this.itemClickListener = new WithdrawItemClickListener(this);
		}
		return this.itemClickListener;
	}

	/**
	 * Row index set by WithdrawItemClickListener; the 9017 handling uses it to seek within the
	 * list response.
	 */
	int selectedPosition;

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		// These fields and the content view are set before super.onWellebexCreate runs; extraTitle
		// and useSixTradeButtons are set after it.
		this.tradeMode = 401;
		this.noRecordMsg = "当前您没有可撤单！";
		this.setContentView(R.layout.trade_withdraw_activity);
		super.onWellebexCreate(savedInstanceState);
		this.extraTitle = "1-21-22-2-4";
		this.useSixTradeButtons = true;
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
}
