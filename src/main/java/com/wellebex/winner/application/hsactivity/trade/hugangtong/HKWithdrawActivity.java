/*
 * Cancel-order list page where tradeMode decides how a reply is read. enterCancelMode sets it to
 * 7765, so the next reply is parsed as a cancel result and toasted. refreshData then switches it
 * to 7768 and re-queries the list with exchange type "G", so later replies go back to
 * TradeListActivity's handling. The dialog buttons and the row button come from listener classes
 * returned by the getters.
 */
package com.wellebex.winner.application.hsactivity.trade.hugangtong;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import com.wellebex.trade.request2.EntrustCancelRequest;
import com.wellebex.trade.request2.FundQueryRequest;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.hsactivity.trade.items.SixInfoButtonViewBsName;
import com.wellebex.winner.application.hsactivity.trade.stock.TradeListActivity;
import com.wellebex.winner.net.TradeRequests;

/**
 * 港股-撤单
 *
 */
public class HKWithdrawActivity extends
		TradeListActivity<SixInfoButtonViewBsName> {

	int withdrawIndex;

	/**
	 * 切换到撤单委托模式
	 */
	static int enterCancelMode(HKWithdrawActivity activity) {
		activity.tradeMode = 7765;
		return 7765;
	}

	/**
	 * 处理其他信息
	 * 
	 * @param data
	 *            接收的数据
	 */
	@Override
	protected final void handleResponse(byte[] data, int error) {
		if (tradeMode != 7765) {
			super.handleResponse(data, error);
		} else {
			EntrustCancelRequest cancelBill = new EntrustCancelRequest(data);

			// An empty or "0" error number counts as success. Otherwise the server's error text is
			// toasted as it is. In both cases the list is refreshed.
			if ("".equals(cancelBill.getErrorNo())
					|| "0".equals(cancelBill.getErrorNo())) {
				showToast("撤单委托提交成功！");
			} else {
				showToast(cancelBill.getErrorInfo());
			}
			refreshData();
		}
	}

	@Override
	protected final void onReceiveData(byte[] data, int error) {
		handleResponse(data, error);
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
		return new WithdrawConfirmListener(this);
	}

	/**
	 * 刷新列表数据
	 * 
	 * @return 是否成功
	 */
	@Override
	protected final boolean refreshData() {
		showProgressDialog();
		// The mode switches before the query is sent, so its reply is not parsed as a cancel
		// result.
		tradeMode = 7768;
		final FundQueryRequest request = new FundQueryRequest();
		request.setQueryKind("1");
		request.setExchangeType("G");
		TradeRequests.sendRequestWithFlag(request, responseCallback,
				true);
		return true;
	}

	private View.OnClickListener queryClickListener;
	@Override
	public final View.OnClickListener getButtonListener() {
		// Created on the first call and reused for every later one.
		if(queryClickListener == null){
			queryClickListener = new WithdrawClickListener(this);
		}
		return queryClickListener;
	}

	@Override
	public void onWellebexCreate(Bundle bundle) {
		noRecordMsg = "当前您没有可撤单！";
		setContentView(R.layout.trade_withdraw_activity);
		super.onWellebexCreate(bundle);
		extraTitle = "1-21-4-5";
		useSixTradeButtons = true;
	}

	@Override
	protected void onResume() {
		super.onResume();

	}
}
