/*
 * Handles trade responses for the cash registration screen by dismissing the progress dialog and
 * then branching on the function id. For 7413 it parses the body into the activity's fundInfo,
 * fills a new spinner adapter with each record's fund code, and posts the spinner update to the UI
 * thread. For 7475 it shows a success or failure popup and resets the input. Any other id only
 * closes the dialog.
 */
package com.wellebex.winner.application.hsactivity.trade.xianjinbao;

import android.os.Message;
import android.widget.ArrayAdapter;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.a.c.a.a.i.entrust.FundNameQueryRequest;
import com.wellebex.trade.request4.FundStatusRequest;
import com.wellebex.winner.util.DataResponseHandler;
import com.wellebex.winner.util.StringUtils;

/**
 * 现金宝登记交易返回处理类
 */
final class CashRegisterResultHandler extends DataResponseHandler {
	/**
	 * 现金宝登记
	 */
	final CashRegisterActivity activity;

	/**
	 * 现金宝登记交易返回处理类
	 * @param activity 现金宝登记
	 */
	CashRegisterResultHandler(CashRegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onComplete() {
		activity.dismissProgressDialog();
	}

	@Override
	public final void onMessage(Message msg) {
		String errorMsg;
		// The dialog is dismissed before branching, so it closes even for function ids that
		// neither branch handles.
		activity.dismissProgressDialog();
		ResponseEvent response = (ResponseEvent) msg.obj;
		byte[] data = response.getMessageBody();
		int functionId = response.getFunctionId();
		if (functionId == 7413) {
			activity.fundInfo = new FundNameQueryRequest(data);
			activity.listAdapter = new ArrayAdapter(activity, android.R.layout.simple_spinner_item);
			activity.listAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			// setIndex moves the shared record cursor, so the loop covers records 0 to
			// getRecordCount()-1; zero records leave the adapter empty.
			for (int index = 0; index < activity.fundInfo.getRecordCount(); index++) {
				activity.fundInfo.setIndex(index);
				activity.listAdapter.add(activity.fundInfo.getFundCode());
			}
			// The runnable reads activity.listAdapter when it runs, so the field must be assigned
			// before this post.
			activity.runOnUiThread(new CashRegisterSetAdapterRunnable(this));
		} else if (functionId == 7475) {
			FundStatusRequest fundStatusRequest = new FundStatusRequest(data);
			String errorNo = fundStatusRequest.getErrorNo();
			// Only the exact string "0" counts as success; null or any other code shows the
			// failure text with the error info.
			if ("0".equals(errorNo)) {
				errorMsg = "委托成功";
			} else {
				errorMsg = "委托失败,错误信息：" + fundStatusRequest.getErrorInfo();
			}
			StringUtils.showPopup(activity, errorMsg);
			CashRegisterActivity.resetInput(activity);
		}
	}
}
