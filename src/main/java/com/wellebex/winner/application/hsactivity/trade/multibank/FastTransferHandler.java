/*
 * Receives replies for the collect screen. Plain messages are moved to the UI thread as a
 * MessageDispatchTask. handleResponse counts a reply against a running batch before it tries the
 * result dialog. onComplete closes the progress dialog.
 */
package com.wellebex.winner.application.hsactivity.trade.multibank;

import android.os.Message;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.winner.util.DataResponseHandler;
import com.wellebex.winner.util.StringUtils;

final class FastTransferHandler extends DataResponseHandler
{
	final MultiBankFastTransferActivity activity;

	@Override
	public final void onComplete()
	{
		activity.dismissProgressDialog();
	}

	@Override
	public final void onMessage(Message msg)
	{
		activity.runOnUiThread(new MessageDispatchTask(this, msg));
	}

	@Override
	public final void handleResponse(ResponseEvent event)
	{
		// A batch is running while doneCount lags totalCount, so the reply counts toward it; once
		// they are equal the reply closes the dialog and falls to the base handling.
		if (activity.doneCount != activity.totalCount)
		{
			String errorNo;
			if (((errorNo = event.getErrorNo()) != null)
					&& (StringUtils.isIntegerNumeric(errorNo)))
			{
				// Example: with totalCount 3 and doneCount 1, error number -10400 sets doneCount
				// to 3 and the result dialog appears at once, while -1 only raises it to 2.
				int i;
				// these error numbers abort the remaining transfers
				if (((i = Integer.parseInt(errorNo)) != -10500)
						&& (i != -10400) && (i != -10300))
					activity.doneCount = (1 + activity.doneCount);
				else
					activity.doneCount = activity.totalCount;
			} else
			{
				// SparseIntArray.get gives 0 for an unknown request id, so an id with no row, or
				// one mapped to row 0, adds nothing to doneCount.
				if (activity.requestIds.get(event.getRequestId()) != 0)
					activity.doneCount = (1 + activity.doneCount);
			}
			Integer position = Integer.valueOf(activity.requestIds
					.get(event.getRequestId()));
			// The error text is stored by row, so showTransferResult can print it beside the
			// failed account.
			activity.errorMessages.put(position.intValue(), event.getErrorInfo());
			activity.showTransferResult();
		} else
		{
			activity.dismissProgressDialog();
			super.handleResponse(event);
		}
	}

	FastTransferHandler(MultiBankFastTransferActivity activity)
	{
		super();
		this.activity = activity;
	}
}
