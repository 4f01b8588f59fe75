/*
 * Lists today's futures entrusts that can still be cancelled and cancels one on request.
 * refreshData sends the day's entrust query; onMessage keeps only records whose status is 未报, 已报
 * or 部成 and shows them. A row's button listener leads to withdrawEntrust, which cancels the record
 * resultSet currently points at. A 1005 reply removes the row at selectedIndex and shows a result
 * dialog. The static needRefresh flag makes the next onResume query again.
 */
package com.wellebex.winner.application.hsactivity.trade.futures;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.trade.message2.RecordRequest;
import com.wellebex.a.c.a.a.i.futures.FuturesEntrustCancelRequest;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.hsactivity.trade.items.SixInfoButtonViewBsName;
import com.wellebex.winner.application.hsactivity.trade.stock.TradeListActivity;
import com.wellebex.winner.application.widget.TradeDialog;
import com.wellebex.winner.net.TradeRequests;
import com.wellebex.winner.util.StringUtils;

/**
 * 期货撤单委托
 */
public class FuturesChaCheWeiTuo extends TradeListActivity<SixInfoButtonViewBsName> {

	private View.OnClickListener operateListener;

	private TextView operateView;

	/**
	 * Static, so it is shared by every instance; onResume acts on it once and then clears it.
	 */
	public static boolean needRefresh;

	/**
	 * Row removed from resultSet after a successful cancel reply; it must match the record that
	 * was cancelled.
	 */
	int selectedIndex;

	/**
	 * Last filtered list reply; withdrawEntrust reads entrust_no from whichever record it is
	 * currently positioned on.
	 */
	RecordRequest resultSet;

	/**
	 * 按当前记录的委托编号发起撤单
	 */
	static void withdrawEntrust(FuturesChaCheWeiTuo activity) {
		String entrustNo = activity.resultSet.getString("entrust_no");
		// A null or blank entrust number sends nothing and only shows a toast.
		if (entrustNo != null && entrustNo.trim().length() > 0) {
			activity.showProgressDialog();
			FuturesEntrustCancelRequest withdrawPacket = new FuturesEntrustCancelRequest();
			withdrawPacket.setEntrustNo(entrustNo);
			TradeRequests.sendRequestWithFlag(withdrawPacket,
					activity.responseCallback, false);
			return;
		}
		activity.showToast("委托编号为空！");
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
		case 1504:
			resultSet = new RecordRequest(data);
			if (resultSet == null || resultSet.asObject() == null) {
				return;
			}
			// Runs from the last record down, so removing record i does not shift records not yet
			// checked.
			for (int i = resultSet.getRecordCount() - 1; i >= 0; i--) {
				resultSet.setIndex(i);
				String status = resultSet.getString("status_name"); // 判断状态

				// status_name is tried first; entrust_status is the fallback when it is blank.
				if (status == null || status.trim().length() <= 0) {
					status = resultSet.getString("entrust_status"); // 判断状态
				}

				// A single record with no status aborts the whole list, and nothing is shown.
				if (status == null || status.trim().length() <= 0) {
					showToast("委托状态返回错误!");
					return;
				}

				if (status.equals("未报") || status.equals("已报")
						|| status.equals("部成")) {
				} else {
					// 删除
					resultSet.seek(i);
				}
			}

			operateView.setText("操作");
			handleResult(resultSet);
			break;

		case 1005: // 撤单

			FuturesEntrustCancelRequest detailPacket = new FuturesEntrustCancelRequest(data);

			if (detailPacket.asObject() != null) {

				// Drops the cancelled row locally instead of querying the list again.
				resultSet.seek(selectedIndex);
				handleResult(resultSet);

				new TradeDialog(
						FuturesChaCheWeiTuo.this).setTitle("撤单结果")
						.setContent("撤单成功！").hideRightButton()
						.setLeftText("关闭").setLeftListener(new RefreshFlagConfirmListener(FuturesChaCheWeiTuo.this))
						.show();
			}
			break;
		}
	}

	@Override
	public final String getExtraInfo() {
		return "撤单";
	}

	@Override
	public DialogInterface.OnClickListener getPositiveButtonOnClickListener() {
		// A new listener is built on each call, bound to this activity.
		return new CancelEntrustDialogListener(
				this);
	}

	@Override
	protected final boolean refreshData() {
		showProgressDialog();
		TradeRequests.queryTodayEntrusts(responseCallback);
		return true;
	}

	@Override
	public final View.OnClickListener getButtonListener() {
		// Built once and reused for every row's button.
		if (operateListener == null)
			operateListener = new CancelOrderClickListener(
					this);
		return operateListener;
	}

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		// The layout is set before the super call and before findViewById, so the operate header
		// is found in this layout.
		setContentView(R.layout.trade_withdraw_activity);
		extraTitle = "2-8-4";
		super.onWellebexCreate(savedInstanceState);
		operateView = (TextView) findViewById(R.id.operate);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Re-queries only when the flag is set, then clears it so later resumes do not query
		// again.
		if (needRefresh) {
			refreshData();
			needRefresh = false;
		}
	}
}
