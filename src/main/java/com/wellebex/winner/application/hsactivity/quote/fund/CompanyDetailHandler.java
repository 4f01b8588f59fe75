/*
 * Receives the asynchronous reply to the fund list request and passes the parsed FundDetail to
 * FundCompanyDetailActivity. Messages with no object, objects that are not responses, and other
 * function ids are dropped. A failed return code is shown as a toast. A 651 reply is used only
 * when its request id is the activity's latest one or zero.
 */
package com.wellebex.winner.application.hsactivity.quote.fund;

import android.os.Handler;
import android.os.Message;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.fund.FundDetail;
import com.wellebex.winner.util.StringUtils;

/**
 * 机构监听
 *
 */
final class CompanyDetailHandler extends Handler {
	final FundCompanyDetailActivity activity;

	CompanyDetailHandler(FundCompanyDetailActivity activity){
		super();
		this.activity = activity;
	}

	@Override
	public final void handleMessage(final Message msg) {

		final Object line = msg.obj;
		if (line == null) {
			return;
		}

		if (msg.obj instanceof ResponseEvent) {
			ResponseEvent responseEvent = (ResponseEvent) msg.obj;
			
			if (responseEvent.getReturnCode() !=  0) {
				StringUtils.showToast(responseEvent.getErrorInfo());
				return ;
			}
			final int functionId = responseEvent
			.getFunctionId();
			if (functionId == 651) {
				// check the request id.
				if (activity.requestId == responseEvent.getRequestId() 
						|| responseEvent.getRequestId() == 0) {
					// showResult hands the drawing over to the UI thread through
					// CompanyDetailUpdater.
					activity.dismissProgressDialog();
					FundDetail result = new FundDetail(responseEvent
							.getMessageBody());

					activity.showResult(result);
				}
			}
		}
	}
}
