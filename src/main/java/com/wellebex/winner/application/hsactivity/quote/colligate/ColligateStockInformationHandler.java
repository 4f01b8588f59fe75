/*
 * Handles the information list response with function id 207 and ignores other ids. It reads
 * records through HistoryQueryRequest and works out whether a further page exists. It then copies
 * five columns of each record into the view's title arrays and hands the request to applyRecords.
 * An empty result shows the view's label as a toast from a ColligateToastThread.
 */
package com.wellebex.winner.application.hsactivity.quote.colligate;

import android.os.Message;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.fund.HistoryQueryRequest;
import com.wellebex.winner.util.DataResponseHandler;

final class ColligateStockInformationHandler extends DataResponseHandler {

	/** 外部类 */
	final ColligateStockInformationView view;

	ColligateStockInformationHandler(ColligateStockInformationView view) {
		this.view = view;
	}

	@Override
	public final void onComplete() {
	}

	@Override
	public final void onMessage(Message msg) {
		ResponseEvent event = (ResponseEvent) msg.obj;
		if (event.getFunctionId() == 207) {// 证券资料
			HistoryQueryRequest request = new HistoryQueryRequest(event.getMessageBody());
			request.clearRecords();

			view.columnCount = request.getRecordCount();

			// One record more than pageSize signals a next page; for example, pageSize 10 with 11
			// records sets hasNextPage and keeps 10 entries.
			if (view.columnCount == view.pageSize + 1) {
				view.hasNextPage = true;
				// 删除多出的一条
				request.seek(view.pageSize);
				view.columnCount = view.pageSize;
			} else {
				view.hasNextPage = false;
			}
			// Every new response resets the selection to the first entry.
			view.pageIndex = 0;

			if (request.moveNext()) {
				view.titles1 = new String[view.columnCount];
				view.titles2 = new String[view.columnCount];
				view.titles3 = new String[view.columnCount];
				view.titles4 = new String[view.columnCount];
				view.titles5 = new String[view.columnCount];
				// 记录标题列表
				for (int i = 0; i < view.columnCount; i++) {

					request.setIndex(i);
					view.titles1[i] = request.getLSerialNo();
					view.titles2[i] = request.getVcTitle();
					view.titles3[i] = request.getLSendDate();
					view.titles4[i] = request.getCGroup();
					view.titles5[i] = request.getVcFilepath();
				}
			}
			if (request.getRecordCount() > 0) {
				ColligateStockInformationView.applyRecords(view, request);
			} else {
				// A null or blank label gives no toast.
				if (view.label != null && view.label.trim().length() > 0) {
					new ColligateToastThread(this).start();
				}
			}
		}
	}
}
