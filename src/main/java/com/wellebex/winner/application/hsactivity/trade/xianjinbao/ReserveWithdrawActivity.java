/*
 * Reservation withdraw screen. On create it requests the reservation list and fund info, both
 * answered through ReserveWithdrawResultHandler, and its button opens the new-reservation dialog.
 * The row adapter, the change and cancel dialogs and the valid date query all share
 * selectedProductCode and requestId on this activity.
 */
package com.wellebex.winner.application.hsactivity.trade.xianjinbao;

import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.wellebex.trade.request4.BalanceQueryResponse;
import com.wellebex.trade.request4.FundInfoResponse;
import com.wellebex.trade.request4.ValidDateRequest;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.net.TradeRequests;

/**
 * 预约提现界面
 */
public class ReserveWithdrawActivity extends AbstractActivity {

	ListView reserveListView;

	/**
	 * Set by each change dialog, which replaces any earlier view; the change confirm listener
	 * reads the date from it.
	 */
	TextView changeDayView;// 预约变更日期

	Spinner withdrawTypeSpinner;

	String successMessage = "提交成功"; // 操作成功提示信息

	/**
	 * Created when the activity object is, so it exists before the first query is sent.
	 */
	Handler resultHandler = new ReserveWithdrawResultHandler(this);

	/**
	 * Shared by the request builders; the adapter overwrites it for each row it binds.
	 */
	public String selectedProductCode;

	/**
	 * Replaced by most sends on this screen; the fund info request in onWellebexCreate does not
	 * store its id.
	 */
	protected int requestId;

	final void queryReserveList() {
		showProgressDialog();
		requestId = TradeRequests.sendRequestWithFlag(new BalanceQueryResponse(), resultHandler, false);
	}

	// 以当前产品代码发送请求
	static void sendValidDateRequest(ReserveWithdrawActivity activity) {
		activity.showProgressDialog();
		ValidDateRequest request = new ValidDateRequest();
		request.setStockCode(activity.selectedProductCode);
		// Uses whatever product code the activity holds at the moment of the call.
		activity.requestId = TradeRequests.sendRequestWithFlag(request, activity.resultHandler, false);
	}

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		setContentView(R.layout.trade_cash_reserve_withdraw);
		Button button = (Button) findViewById(R.id.btn_reservew_withdraw);
		reserveListView = (ListView) findViewById(R.id.listView1);
		// 发送查询请求
		queryReserveList();
		showProgressDialog();
		// Sent right after the list query; both replies reach the same handler, and only the list
		// query's id is kept.
		TradeRequests.sendRequestWithFlag(new FundInfoResponse(), resultHandler, false);
		button.setOnClickListener(new ReserveWithdrawDialogListener(this));
	}
}
