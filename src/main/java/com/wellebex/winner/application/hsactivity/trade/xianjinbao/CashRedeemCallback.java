/*
 * Dispatches redeem screen replies by function id. 7413 fills the product list, 7472 shows the
 * sellable amount, and 7473 reports the entrust result and clears the input. For any other id,
 * only the progress dialog is dismissed.
 */
package com.wellebex.winner.application.hsactivity.trade.xianjinbao;

import android.os.Message;
import android.widget.ArrayAdapter;

import com.wellebex.trade.request4.FundEntrustRequest;
import com.wellebex.trade.request4.FundSellCheckRequest;
import com.wellebex.a.c.a.a.i.entrust.FundNameQueryRequest;
import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.winner.util.DataResponseHandler;
import com.wellebex.winner.util.StringUtils;

final class CashRedeemCallback extends DataResponseHandler {
	final CashRedeemActivity activity;

	CashRedeemCallback(CashRedeemActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onComplete() {
		activity.dismissProgressDialog();
	}

	@Override
	public final void onMessage(Message msg) {
		activity.dismissProgressDialog();
		ResponseEvent response = (ResponseEvent) msg.obj;
		byte[] resultRaw = response.getMessageBody();
		int funcId = response.getFunctionId();
		if (funcId == 7413) {
			// 设置产品代码
			activity.fundInfo = new FundNameQueryRequest(resultRaw);
			// A new adapter is built on every 7413 reply, so a repeated query replaces the codes
			// rather than appending to them.
			activity.productAdapter = new ArrayAdapter<String>(activity, android.R.layout.simple_spinner_item);
			activity.productAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

			// Fund codes are added in record order, so spinner position i matches fundInfo index
			// i; the item-selected listener depends on this.
			for (int i = 0; i < activity.fundInfo.getRecordCount(); i++) {
				activity.fundInfo.setIndex(i);
				activity.productAdapter.add(activity.fundInfo.getFundCode());
			}

			// The adapter is attached through runOnUiThread.
			activity.runOnUiThread(new SetSpinnerAdapterRunnable(this));
		} else if (funcId == 7472) {
			FundSellCheckRequest reply = new FundSellCheckRequest(resultRaw);
			activity.enableAmountText.setText(reply.getEnableSell());

		} else if (funcId == 7473) {
			FundEntrustRequest reply = new FundEntrustRequest(resultRaw);
			String errNo = reply.getErrorNo();
			// Only an error number of exactly "0" counts as success; a null value also takes the
			// failure branch.
			if ("0".equals(errNo)) {
				StringUtils.showPopup(activity, "委托成功");
			} else {
				StringUtils.showPopup(activity, "委托失败,错误信息：" + reply.getErrorInfo());
			}
			// The input is cleared after both success and failure.
			CashRedeemActivity.clearInput(activity);
		}
	}
}
