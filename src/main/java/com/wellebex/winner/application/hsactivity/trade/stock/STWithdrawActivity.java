/*
 * Lists orders that can still be cancelled and sends a cancel for the selected one. The account
 * level read at creation (exchangeType) picks the request family: level 1 uses edition-specific
 * cancel requests, level 3 uses EntrustCancelRequest, and any other level sends nothing.
 * handleResponse separates cancel replies (types 304, 13004, 1005), which toast and reload, from
 * list replies (401, 1504, 13005). In futures and KCB-extended modes, list replies are filtered to
 * open orders before handleResult shows them.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import com.wellebex.protocol.message.DatasetPacket;
import com.wellebex.trade.message.EntrustCancelRequest;
import com.wellebex.trade.message2.RecordRequest;
import com.wellebex.trade.request4.FundAccountRequest;
import com.wellebex.trade.request4.EntrustCancelRequest2;
import com.wellebex.a.c.a.a.i.futures.FuturesEntrustCancelRequest;
import com.wellebex.a.c.a.a.trade.message.request.BatchEntrustRequest;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.items.SixInfoButtonViewBsName;
import com.wellebex.winner.net.TradeRequests;
import com.wellebex.winner.util.StringUtils;

public class STWithdrawActivity extends TradeListActivity<SixInfoButtonViewBsName> {
	/**
	 * Created on the first call to getButtonListener and reused afterwards.
	 */
	private View.OnClickListener clickListener11;
	/**
	 * Account level of the current account, set in onWellebexCreate. Only 1 and 3 lead to a cancel
	 * request or to a handled cancel reply.
	 */
	int exchangeType;

	int pendingMode;

	void submitWithdraw() {
		// Reads the order number from the cached response at whatever row its index currently
		// points to, so the selected order must be the current row.
		String entrustNo = response.getString("entrust_no");
		if (entrustNo != null && entrustNo.trim().length() > 0) {
			DatasetPacket request;
			// For level 1, non-KCB builds use the futures or stock cancel request. KCB builds use
			// the batch request when also an HK edition, and the KCB cancel request otherwise.
			if (exchangeType == 1) {
				showProgressDialog();
				if (!WinnerApplication.getInstance().getTaskManager().isKcbVersion() && !WinnerApplication.getInstance().getTaskManager().isKcbExtendedVersion()) {
					if (WinnerApplication.getInstance().getTaskManager().isFuturesMode()) {
						FuturesEntrustCancelRequest futuresRequest = new FuturesEntrustCancelRequest();
						request = futuresRequest;
						futuresRequest.setFutuExchType(response.getString("futu_exch_type"));
						futuresRequest.setEntrustNo(entrustNo);
					} else {
						EntrustCancelRequest2 stockRequest = new EntrustCancelRequest2();
						request = stockRequest;
						String exchange = response.getString("exchange_type");
						stockRequest.setStockAccount(response.getString("stock_account"));
						stockRequest.setExchangeType(exchange);
						stockRequest.setEntrustNo(entrustNo);
					}
				} else if (WinnerApplication.getInstance().getTaskManager().isHkVersion()) {
					BatchEntrustRequest batchRequest = new BatchEntrustRequest();
					request = batchRequest;
					batchRequest.setBatchFlag("0");
					batchRequest.setEntrustNo(entrustNo);
				} else {
					com.wellebex.a.c.a.a.i.stocktrade.EntrustCancelRequest kcbRequest = new com.wellebex.a.c.a.a.i.stocktrade.EntrustCancelRequest();
					request = kcbRequest;
					kcbRequest.setExchangeType(response.getString("exchange_type"));
					kcbRequest.setEntrustNo(entrustNo);
				}
			} else {
				// Levels other than 1 and 3 return here before any progress dialog, so nothing is
				// sent and no toast appears.
				if (exchangeType != 3) {
					return;
				}
				showProgressDialog();
				EntrustCancelRequest cancelRequest = new EntrustCancelRequest();
				request = cancelRequest;
				String exchange = response.getString("exchange_type");
				cancelRequest.setStockAccount(response.getString("stock_account"));
				cancelRequest.setExchangeType(exchange);
				cancelRequest.setEntrustNo(entrustNo);
			}
			// A single send serves every branch, and the reply comes back through handleResponse.
			TradeRequests.sendRequestWithFlag(request, responseCallback, false);
			return;
		}
		showToast("数据错误！缺少委托号");
	}

	@Override
	protected final void handleResponse(byte[] data, int msgType) {
		// 撤单提交的应答
		if (msgType == 304 || msgType == 13004 || msgType == 1005) {
			// Level-1 replies count as success when error_no is empty or "0"; otherwise the
			// server's error text is shown. Either way the list is reloaded.
			if (exchangeType == 1) {
				FundAccountRequest response = new FundAccountRequest(data);
				String errorInfo;
				if (response.getErrorNo().equals("") ||
						response.getErrorNo().equals("0"))
					errorInfo = "撤单委托提交成功！";
				else
					errorInfo = response.getErrorInfo();
				showToast(errorInfo);
				refreshData();
			} else if (exchangeType == 3) {
				// Level-3 replies succeed when the body parses to an object. The message differs,
				// but both paths toast and reload.
				boolean result = false;
				String msg = "";
				EntrustCancelRequest response = new EntrustCancelRequest(data);
				if (response.asObject() != null) {
					response.setIndex(0);
					msg = "撤单委托提交成功！";
					result = true;
				} else {
					msg = "撤单委托提交失败！";
				}

				if (result) {
					showToast(msg);
				} else {
					showToast(msg);
				}
				refreshData();
			}
			return;
		}
		// Any other message type is ignored. The remaining types are the list replies matching the
		// trade modes set in onWellebexCreate.
		if (msgType != 401 && msgType != 1504 && msgType != 13005) {
			return;
		}
		// In an HK edition, a 401 reply is read as a batch cancel result when tradeMode is 304 and
		// is passed to the superclass otherwise. In both cases execution continues below and the
		// same bytes are parsed as a list.
		if (msgType == 401 && WinnerApplication.getInstance().getTaskManager().isHkVersion()) {
			if(tradeMode == 304) {
				BatchEntrustRequest response = new BatchEntrustRequest(data);
				String errorInfo;
				if(StringUtils.isEmpty(response.getString("error_no")) || "0".equals(response.getString("error_no"))) {
					errorInfo = "撤单委托提交成功！";
				} else {
					errorInfo = response.getErrorInfo();
				}
				showToast(errorInfo);
				refreshData();
			} else {
				super.handleResponse(data, msgType);
			}
		}

		// Replaces the cached list with this reply.
		response = new RecordRequest(data);

		if ((WinnerApplication.getInstance().getTaskManager().isFuturesMode() || WinnerApplication.getInstance().getTaskManager().isKcbExtendedVersion()) && response != null && response.asObject() != null) {

			// 只保留未报、已报、部成的委托
			for (int i = response.getRecordCount() - 1; i >= 0; i--) {
				response.setIndex(i);
				String entrust_status = response.getString("status_name");
				if (entrust_status == null || entrust_status.trim().length() <= 0)
					entrust_status = response.getString("entrust_status");

				if (entrust_status != null && entrust_status.trim().length() > 0 || response.getRecordCount() != 1) {
					if (entrust_status == null || entrust_status.trim().length() <= 0) {
						showToast("委托状态返回错误!");
						return;
					} else if (entrust_status.equals("未报") || entrust_status.equals("已报") || entrust_status.equals("部成")) {
						continue;
					}
				}
				response.removeRow(i);
			}
		}
		// Shows whatever rows remain. Outside futures and KCB-extended modes, the reply is shown
		// unfiltered.
		handleResult(response);
	}

	@Override
	protected final void onReceiveData(final byte[] data, final int msgType) {
		// Incoming data goes through the same dispatch as handleResponse.
		handleResponse(data, msgType);
	}

	@Override
	public final String getExtraInfo() {
		return "撤单";
	}

	/**
	 * 获取提示对话框取消按钮监听器
	 *
	 * @return 监听器
	 */
	@Override
	public DialogInterface.OnClickListener getNegativeButtonOnClickListener() {
		// A new listener object is created on each call.
		return new WithdrawCancelListener(this);
	}

	/**
	 * 获取提示对话框按钮监听器
	 *
	 * @return 监听器
	 */
	@Override
	public DialogInterface.OnClickListener getPositiveButtonOnClickListener() {
		return new WithdrawConfirmListener(this);
	}

	@Override
	protected boolean refreshData() {
		showProgressDialog();
		TradeRequests.queryByTradeType(responseCallback);

		return true;
	}

	@Override
	public final View.OnClickListener getButtonListener() {
		if (clickListener11 == null)
			clickListener11 = new WithdrawTagClickListener(this);
		return clickListener11;
	}

	@Override
	public void onWellebexCreate(Bundle bundle) {
		// Trade mode defaults to 401, becomes 13005 for KCB or 1504 for futures, and is forced
		// back to 401 for an HK edition. These are the list types handleResponse accepts.
		tradeMode = 401;
		if (WinnerApplication.getInstance().getTaskManager().isKcbVersion() || WinnerApplication.getInstance().getTaskManager().isKcbExtendedVersion()) {
			tradeMode = 13005;
		} else if (WinnerApplication.getInstance().getTaskManager().isFuturesMode()) {
			tradeMode = 1504;
		}

		if (WinnerApplication.getInstance().getTaskManager().isHkVersion()) {
			tradeMode = 401;
		}
		noRecordMsg = "当前您没有可撤单！";
		setContentView(R.layout.trade_withdraw_activity);
		super.onWellebexCreate(bundle);
		extraTitle = "1-21-4-5";
		// Read after the superclass setup; submitWithdraw and handleResponse both branch on it.
		exchangeType = WinnerApplication.getInstance().getCacheManager().getCurrentAccount().getLevelInfo().getLevel();

		useSixTradeButtons = true;

	}

	@Override
	protected void onResume() {
		super.onResume();
	}
}
