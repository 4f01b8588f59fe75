/*
 * Handles trade responses for the reserve withdraw screen by dismissing the progress dialog and
 * then switching on the function id. 0x201 sets selectedProductCode and a new reserve list
 * adapter. 28412, 511 and 512 each show the activity's success message and query the list again.
 * 28413 turns the returned dates into the withdraw day spinner's adapter. 7470 sets
 * selectedProductCode from the first fund record, and unknown ids only close the dialog.
 */
package com.wellebex.winner.application.hsactivity.trade.xianjinbao;

import android.os.Message;
import android.widget.ArrayAdapter;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.trade.request4.BalanceQueryResponse;
import com.wellebex.trade.request4.FundInfoResponse;
import com.wellebex.trade.request4.ValidDateRequest;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.util.DataResponseHandler;
import com.wellebex.winner.util.StringUtils;

/**
 * 预约取款交易返回结果处理类
 */
final class ReserveWithdrawResultHandler extends DataResponseHandler {
	
	/**
	 * 预约取款界面
	 */
	final ReserveWithdrawActivity activity;
	
	ReserveWithdrawResultHandler(ReserveWithdrawActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onComplete() {
		activity.dismissProgressDialog();
	}

	@Override
	public final void onMessage(Message msg) {
		ResponseEvent response = (ResponseEvent) msg.obj;
		int functionId = response.getFunctionId();
		response.getReturnCode();
		activity.dismissProgressDialog();
		byte[] buff = response.getMessageBody();
		switch (functionId) {
		case 0x201: { // 预约查询
			BalanceQueryResponse balanceQueryRequest = new BalanceQueryResponse(buff);
			// selectedProductCode is also written by the 7470 branch, so whichever of the two
			// replies is handled last sets its value.
			activity.selectedProductCode = balanceQueryRequest.getStockCode();
			ReserveWithdrawAdapter adapter = new ReserveWithdrawAdapter(activity ,balanceQueryRequest);
			activity.reserveListView.setAdapter(adapter);
			break;
		}
		case 28412: {
			StringUtils.showToast(activity.successMessage);
			// The list is queried again after each success so that it shows the change.
			activity.queryReserveList();
			break;
		}
		case 511: {
			StringUtils.showToast(activity.successMessage);
			activity.queryReserveList();
			break;
		}
		case 512: {
			StringUtils.showToast(activity.successMessage);
			activity.queryReserveList();
			break;
		}
		case 28413: { // 查询取款日
			ValidDateRequest request = new ValidDateRequest(buff);
			int size = request.getRecordCount();
			// The array is sized from getRecordCount and filled by moveNext; for example, a count
			// of 3 fills dates[0..2], and if moveNext visits fewer records the remaining entries
			// stay null.
			String[] dates = new String[size];
			int i = 0;
			while (request.moveNext()) {
				dates[i] = request.getValidDate();
				i++;
			}
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(this.activity,
					R.layout.spinner_item_mktbuy, dates);
			adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			// If no dialog spinner has been stored yet, the adapter is built but not attached.
			if (activity.withdrawTypeSpinner != null) {
				activity.withdrawTypeSpinner.setAdapter(adapter);
			}
			break;
		}
		case 7470: {
			FundInfoResponse fundInfoResponse =new FundInfoResponse(buff);
			// Only the first record is read; an empty response keeps the previous
			// selectedProductCode.
			if (fundInfoResponse.moveNext()) {
				this.activity.selectedProductCode = fundInfoResponse.getFundCode();
				break;
			}
			break;
		}
		default:
		}
	}
}
