/*
 * Handles responses for the reserve position settings screen and dismisses the progress dialog
 * before branching. Function id 7470 fills productCode, the xyzjbView balance text and the expiry
 * fields from the first record. Function id 28503 shows a success toast, clears the reserve amount
 * and calls queryReservePosition again so the screen shows the new values. Other ids only close
 * the dialog.
 */
package com.wellebex.winner.application.hsactivity.trade.xianjinbao;

import android.os.Message;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.trade.request4.FundInfoResponse;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.util.DataResponseHandler;
import com.wellebex.winner.util.StringUtils;

/**
 * 预留费用交易返回处理类
 */
final class FundsReserveResultHandler extends DataResponseHandler {
	/**
	 * 预约留仓设置界面
	 */
	final FundsReservePositionSetActivity activity;

	/**
	 * 预约留仓设置交易返回处理类
	 * @param activity 预约留仓设置界面
	 */
	FundsReserveResultHandler(FundsReservePositionSetActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onComplete() {
		this.activity.dismissProgressDialog();
	}

	@Override
	public final void onMessage(Message msg) {
		ResponseEvent event = (ResponseEvent) msg.obj;
		int functionId = event.getFunctionId();
		byte[] buff = event.getMessageBody();
		this.activity.dismissProgressDialog();
		if (functionId == 7470) {
			FundInfoResponse response = new FundInfoResponse(buff);
			// Only the first record is read; an empty response leaves every field unchanged.
			if (response.moveNext()) {
				activity.productCode = response.getFundCode();
				activity.xyzjbView.setText(response.getOfcashBalance());
				// An expiry of 0 ticks the long-term box instead of filling the date; any other
				// number, such as "5", is written to expiryEdit as is. A non-numeric or empty
				// value throws NumberFormatException from parseInt.
				if (Integer.parseInt(response.getExpiryDate()) == 0) {
					activity.longTermCheck.setChecked(true);
				} else {
					activity.expiryEdit.setText(response.getExpiryDate());
				}
			}
		} else if (functionId == 28503) {
			StringUtils.showToast(this.activity.getResources().getString(R.string.success));
			activity.reserveAmountView.setText("");
			activity.queryReservePosition();
		}
	}
}
