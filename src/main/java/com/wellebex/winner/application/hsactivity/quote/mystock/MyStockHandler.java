/*
 * Handles server responses for the stock list screen. Any nonzero return code closes the progress
 * dialog and shows the error. Function 227 stores the downloaded list and reloads the adapter and
 * quote data, and 226 reports the upload result. A failure of either call fills
 * WaringDialogMessage and shows the warning dialog.
 */
package com.wellebex.winner.application.hsactivity.quote.mystock;

import android.os.Handler;
import android.os.Message;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.fund.CustomerExchange;
import com.wellebex.winner.util.StringUtils;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;

final class MyStockHandler extends Handler {
	final MyStockActivity activity;
	
	MyStockHandler(MyStockActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		if (msg.obj == null) {
			return;
		}
		if (msg.obj instanceof ResponseEvent) {
			final ResponseEvent res = (ResponseEvent) msg.obj;
			if(res.getReturnCode() != 0){
				activity.dismissProgressDialog();
				StringUtils.showToast(res.getErrorInfo());
				return;
			}
			switch (res.getFunctionId()) {
			case 227:
					activity.dismissProgressDialog();
					if(res.getErrorNo().equals("0")){
						CustomerExchange cust = new CustomerExchange(res.getMessageBody());
						cust.clearRecords();
						// Builds exchangeType-code pairs joined by commas, which is the string
						// passed to setMyStocks.
						String sAll = "";
						while(cust.moveNext()){
							sAll += cust.getExchangeType()+"-"+cust.getCode()+",";  
						}
						if(sAll.length() > 0 && sAll.endsWith(",")){
							sAll = sAll.substring(0, sAll.length()-1);
						}
						activity.getWinnerApplication().getPreferences().setMyStocks(sAll);
						activity.showToast("下载自选完成!");
						activity.setupAdapter();
						activity.requestData();
					}else {
						activity.WaringDialogMessage = "下载自选失败。" + res.getErrorInfo();
						activity.showDialog(AbstractActivity.DIALOG_WARNING);
					}
				break;
			case 226:
				// Only a response to the current tab's request, or one with request id 0, is
				// handled. The failure dialog is posted through runOnUiThread.
				if(activity.tabIndex == res.getRequestId() || res.getRequestId() == 0){
					activity.dismissProgressDialog();
					if(res.getErrorNo().equals("0")){
						activity.showToast("上传成功！");
					}else{
						activity.WaringDialogMessage = "上传失败." + res.getErrorInfo();
						activity.runOnUiThread(new ShowDialogRunnable(this));
					}
				}
				break;
			}
		}
		// Every non-null message reaches this line unless its return code was nonzero, so the
		// dialog also closes for unknown function ids.
		activity.dismissProgressDialog();
	}
}
