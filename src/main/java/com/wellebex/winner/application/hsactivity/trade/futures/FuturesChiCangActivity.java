/*
 * Lists futures positions and lets a row's button start a close. The positions query is sent from
 * onResume each time the screen resumes, while refreshData sends nothing. onMessage shows a 1503
 * reply as the list unchanged and answers a 1005 reply with a result dialog. The row button
 * listener and the positive dialog listener connect a row to the close action.
 */
package com.wellebex.winner.application.hsactivity.trade.futures;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.trade.message2.RecordRequest;
import com.wellebex.a.c.a.a.i.futures.FuturesEntrustCancelRequest;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.hsactivity.trade.items.SixInfoButtonViewIncome;
import com.wellebex.winner.application.hsactivity.trade.stock.TradeListActivity;
import com.wellebex.winner.net.TradeRequests;
import com.wellebex.winner.util.StringUtils;

/**
 * 期货持仓
 */
public class FuturesChiCangActivity extends TradeListActivity<SixInfoButtonViewIncome> {

	/**
	 * Last positions reply; each 1503 reply replaces it.
	 */
	RecordRequest positionResult;

	private View.OnClickListener operateListener;

	private TextView operateView;

	@Override
	protected final boolean refreshData() {
		// Returns false without sending anything; the query is sent from onResume instead.
		return false;
	}

	@Override
	protected final void onMessage(Message msg) {
		dismissProgressDialog();
		ResponseEvent response = (ResponseEvent) msg.obj;
		// A non-zero return code shows the server's error text and ends handling.
		if (response.getReturnCode() != 0) {
			dismissProgressDialog();
			StringUtils.showToast(response
					.getErrorInfo());
			return;
		}
		final int functionId = response.getFunctionId();
		final byte[] data = response.getMessageBody();
		// A reply with no body is dropped without any message.
		if(data == null){
			return ;
		}

		dismissProgressDialog();
		switch (functionId) {
		case 1503: // 持仓查询

			positionResult = new RecordRequest(
					data);
			operateView.setText("操作");
			// Unlike the cancel screen, every record is shown as received, without filtering.
			handleResult(positionResult);

			break;
		case 1005:
			FuturesEntrustCancelRequest detailPacket = new FuturesEntrustCancelRequest(
					data);

			// The dialog appears only when the cancel reply parses to an object; otherwise nothing
			// is shown.
			if (detailPacket.asObject() != null) {
				new AlertDialog.Builder(FuturesChiCangActivity.this)
						.setIcon(android.R.drawable.ic_menu_agenda)
						.setMessage("期货撤单成功！")
						.setTitle("撤单结果")
						.setPositiveButton("关闭",
								new ChiCangExitDialogListener(
										FuturesChiCangActivity.this)).show();

			}
			break;
		}
	}

	@Override
	public final String getExtraInfo() {
		return "平仓";
	}

	@Override
	public DialogInterface.OnClickListener getPositiveButtonOnClickListener() {
		return new ChiCangCloseDialogListener(this);
	}

	@Override
	public final View.OnClickListener getButtonListener() {
		// Built once and reused for every row's button.
		if (operateListener == null)
			operateListener = new ChiCangCloseClickListener(this);
		return operateListener;
	}

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		setContentView(R.layout.trade_withdraw_activity);
		extraTitle = "2-8-8";
		super.onWellebexCreate(savedInstanceState);
		operateView = (TextView) findViewById(R.id.operate);
	}

	@Override
	protected void onResume() {
		super.onResume();
		showProgressDialog();
		// Runs on every resume, including the first one after creation, so the list is re-queried
		// each time the screen returns.
		TradeRequests.queryFuturesHoldings(responseCallback);
	}

}
