/*
 * Processes trade replies for the fund split screen by function id. 7604 replies are read as an
 * entrust reply, whose number is shown in a result dialog before the inputs are cleared. 217 code
 * query replies store the matching fund's info and exchange type on the activity and post UI
 * updates; 7610 replies post the first record's split amount to the available amount field.
 * handleResponse sends 7604 events to a task that shows their error info and passes every other id
 * to the base class.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.os.Message;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.fund.StockInfoRequest;
import com.wellebex.sdk.message.packet.biz.trade.entrust.EntrustNotice;
import com.wellebex.sdk.message.packet.biz.trade.entrust.EntrustReply;
import com.wellebex.core.packet.AccountItem;
import com.wellebex.winner.util.DataResponseHandler;
import com.wellebex.winner.util.StringUtils;

final class FundSplitHandler extends DataResponseHandler {
	final FundSplitActivity activity;

	FundSplitHandler(FundSplitActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void onComplete() {
		activity.dismissProgressDialog();
	}

	@Override
	public final void onMessage(Message msg) {
		// Each entry point closes the progress dialog before doing anything else.
		activity.dismissProgressDialog();
		ResponseEvent rsp = (ResponseEvent) msg.obj;
		byte[] data = rsp.getMessageBody();
		int type = rsp.getFunctionId();
		AccountItem accountInfo;
		String shareholderCode;
		if (type == 7604) {
			EntrustReply receipt = new EntrustReply(data);
			String entrustNo = receipt.getEntrustNo();
			String message = "委托成功! 委托号: " + entrustNo;
			FundSplitActivity.showTradeResultDialog(activity, message, activity);
			activity.clearInputs();
		} else if (type == 217) {
			StockInfoRequest request = new StockInfoRequest(data);
			if (request.getRecordCount() > 0) {
				// Only the first record whose code equals the activity's fund code is used,
				// because the loop breaks after handling it.
				for (int i = 0; i < request.getRecordCount(); i++) {
					request.setIndex(i);
					String code = request.getStockCode();
					String fundCode = activity.getFundCode();
					if (fundCode.equals(code)) {
						accountInfo = new AccountItem(request.getStockCode(), (short) request.getStockType());
						accountInfo.setName(request.getStockName());
						shareholderCode = request.getExchangeType();
						activity.accountInfo = accountInfo;
						activity.shareholderCode = shareholderCode;
						// The name update is posted whenever a record matches. Shareholder
						// selection and the split info query are posted only when both the name
						// and the exchange type are non-blank after trimming.
						activity.runOnUiThread(new FundSplitNameUpdater(this));
						if (request.getStockName().trim().length() > 0 && shareholderCode.trim().length() > 0) {
							activity.runOnUiThread(new FundSplitRefreshTask(this));
						}
						break;
					}
				}
			} else {
				activity.showToast("查询基金代码失败！");
			}
		} else if (type == 7610) {
			EntrustNotice receipt = new EntrustNotice(data);
			receipt.clearRecords();
			// Only the first record after clearRecords is read, and a blank split amount leaves
			// the field unchanged.
			if (receipt.moveNext()) {
				String status = receipt.getSplitAmount();
				if (!StringUtils.isBlank(status)) {
					activity.runOnUiThread(new FundSplitStatusUpdater(this, status));
				}
			}
		}
	}

	@Override
	public final void handleResponse(ResponseEvent rsp) {
		activity.dismissProgressDialog();
		// A 7604 event arriving here shows its error info in a dialog run through runOnUiThread
		// instead of going to the base class.
		if (rsp.getFunctionId() == 7604) {
			activity.runOnUiThread(new FundSplitRedirectTask(this, rsp));
		} else {
			super.handleResponse(rsp);
		}
	}
}
