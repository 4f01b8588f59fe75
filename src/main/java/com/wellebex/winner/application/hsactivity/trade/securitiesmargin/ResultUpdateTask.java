package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import com.wellebex.trade.message2.RecordRequest;

// 在界面线程刷新列表数据
final class ResultUpdateTask implements Runnable {
	final DanBWDActivity activity;

	final RecordRequest result;

	ResultUpdateTask(DanBWDActivity activity, RecordRequest result) {
		this.activity = activity;
		this.result = result;
	}

	@Override
	public final void run() {
		// Binds the records to the adapter, then keeps the same object as the activity's
		// recordRequest.
		activity.positionListView.bindData(result);
		activity.recordRequest = result;
	}

}
