/*
 * UI-thread callback that redraws the activity's views on code 1 and ignores other codes;
 * returning false still lets the handler process the message.
 */
package com.wellebex.winner.application.hsactivity.quote.stock_detail;

import android.os.Handler;
import android.os.Message;

//数据更新的处理器
final class RefreshMessageCallback implements Handler.Callback {
	
	RefreshMessageCallback(QuotationDetailActivity activity) {
		this.activity = activity;
	}

	//收到数据后刷新界面
	@Override
	public boolean handleMessage(Message msg) {
		if (msg.what == 1) {
			QuotationDetailActivity.refreshViews(activity);
		}
		return false;
	}

	final QuotationDetailActivity activity;
}
