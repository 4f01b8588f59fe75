/*
 * Handles one collect-screen reply on the UI thread, chosen by function number. 9602 rebuilds the
 * account list and schedules the select-all reset. 9603 records one answered transfer, and other
 * numbers are ignored.
 */
package com.wellebex.winner.application.hsactivity.trade.multibank;

import android.os.Message;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.trade.message2.RecordRequest;
import com.wellebex.winner.application.hsactivity.base.adapter.TradeItemAdapter;

final class MessageDispatchTask implements Runnable
{
	final FastTransferHandler handler;
	final Message message;

	MessageDispatchTask(FastTransferHandler handler,
			Message message)
	{
		this.handler = handler;
		this.message = message;
	}

	@Override
	public final void run()
	{
		ResponseEvent responseEvent = (ResponseEvent) message.obj;
		switch (responseEvent.getFunctionId())
		{
		default:
			break;
		case 9602:
			this.handler.activity.dismissProgressDialog();
			// accountData keeps the reply, so later lookups read bank names, accounts and balances
			// from it by row index.
			this.handler.activity.accountData = new RecordRequest(
					responseEvent.getMessageBody());
			this.handler.activity
					.handleResult(this.handler.activity.accountData);
			// The adapter is read from the list only after handleResult has handled the reply.
			this.handler.activity.accountAdapter = (TradeItemAdapter) this.handler.activity.listView
					.getAdapter();

			// checkAllItems walks the list's child views, so the reset is posted 200 ms later
			// instead of running inside this pass.
			handler.postDelayed(new SelectAllResetTask(this), 200L);
			break;
		case 9603:
			this.handler.activity.doneCount = (1 + this.handler.activity.doneCount);
			Integer position = Integer.valueOf(this.handler.activity.requestIds
					.get(responseEvent.getRequestId()));
			// The Integer goes to remove(Object), so the row number itself leaves failedIndexes;
			// rows still listed there are reported as failed.
			if (position != null)
				this.handler.activity.failedIndexes.remove(position);
			this.handler.activity.showTransferResult();
			break;
		}

	}
}
