/*
 * List of cancellable orders. refreshData queries entrusts with action "1", and the rows use a
 * WeiTuoCancelClickListener. The confirm dialog's buttons come from NegativeClickListener and
 * CancelConfirmListener. When a reply with function id 334 arrives, onReceiveData parses it as a
 * BatchCancelRequest, toasts success with the entrust number when one is present, drops the
 * pending row and queries again.
 */
package com.wellebex.winner.application.hsactivity.trade.newthridmarket;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.wellebex.trade.message.request.BatchCancelRequest;
import com.wellebex.trade.message.request.EntrustQueryRequest;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.hsactivity.trade.items.NewThridmarketTradeView;
import com.wellebex.winner.application.hsactivity.trade.stock.TradeListActivity;
import com.wellebex.winner.net.TradeRequests;
import com.wellebex.winner.util.StringUtils;

/**
 * 
 * 
 * 撤单
 */

public class NewthridmarketWeiTuoCheDanActivity extends TradeListActivity<NewThridmarketTradeView> {

	/**
	 * Row removed from the response dataset when a cancel reply arrives; it starts at -1 and this
	 * class never assigns it.
	 */
	int pendingPosition = -1;
	private View.OnClickListener clickListener;
	@Override
	protected final void onReceiveData(byte[] body, int funcId) {
		// Replies with any other function id are ignored here.
		if(funcId == 334){
			BatchCancelRequest request = new BatchCancelRequest(body );
			String no = request.getEntrustNo().trim();
			String message = "撤单委托提交成功！";
			// The trimmed number decides whether to append it, but the untrimmed value is what
			// gets appended, so " 12 " is shown as " 12 ".
			if(!StringUtils.isBlank(no)){
				message += "委托号：" + request.getEntrustNo();
			}
			showToast(message);
			// The row is removed from the held dataset before refreshData sends a fresh query.
			response.getDataSet().removeRow(pendingPosition);
			refreshData();

		}
	}

	@Override
	public final String getExtraInfo() {
		return "撤单";
	}

	@Override
	public DialogInterface.OnClickListener getNegativeButtonOnClickListener() {
		return new NegativeClickListener(this);
	}

	@Override
	public DialogInterface.OnClickListener getPositiveButtonOnClickListener() {
		return new CancelConfirmListener(this);
	}

	@Override
	protected final boolean refreshData() {
		EntrustQueryRequest request = new EntrustQueryRequest();
		request.setActionIn("1");
		request.setSortDirection("1");
		request.setMarketFlag("1");
		TradeRequests.sendRequestWithFlag(request, responseCallback, true);

		return true;
	}

	@Override
	public final View.OnClickListener getButtonListener() {
		if (clickListener == null) {
			clickListener = new WeiTuoCancelClickListener(this);
		}
		return clickListener;
	}
	
	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		tradeMode = 333;
		// Assigned before the base onWellebexCreate runs.
		noRecordMsg = "今天没有可以撤单委托！";
		setContentView(R.layout.trade_newthridmarket_quotequery_activity);
		((TextView)findViewById(R.id.operate)).setText("操作");
		super.onWellebexCreate(savedInstanceState);
		
		extraTitle = "1-21-8-9";
	}
	
}
