/*
 * Turns replies to the fund company list request into a FundCompanyList that MarketUpdater draws
 * on the UI thread. A failure closes the progress dialog and shows the error. Only 650 replies
 * whose request id is the activity's latest or zero are used. When a bank is set, the record at
 * bankType is reset and filled from BankFundCache's company info.
 */
package com.wellebex.winner.application.hsactivity.quote.fund;

import android.os.Handler;
import android.os.Message;

import com.wellebex.sdk.data.table.field.model.entry.FieldEntry;
import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.fund.FundCompanyList;
import com.wellebex.winner.settings.BankFundCache;
import com.wellebex.winner.util.StringUtils;

import java.util.Map;
import java.util.Set;
import java.util.Vector;

final class MarketHandler extends Handler {
	final FundMarketActivity activity;

	MarketHandler(FundMarketActivity activity){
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
				activity.dismissProgressDialog();
				StringUtils.showToast(responseEvent.getErrorInfo());
				return ;
			}
			final int functionId = responseEvent.getFunctionId();
			if (functionId == 650) {
				// check the request id.
				if (activity.requestId == responseEvent.getRequestId() 
						|| responseEvent.getRequestId() == 0) {
					activity.dismissProgressDialog();
					FundCompanyList info = new FundCompanyList(responseEvent
							.getMessageBody());

					// 指定银行时,重设记录并填入该公司的信息
					if (activity.bankType != -1) {
						// Makes one entry per received row with dataFactory. The loop runs from 1
						// to recordCount inclusive, so 5 rows give 5 entries.
						Vector<FieldEntry> vector = new Vector<FieldEntry>();
						int recordCount = info.getDataSet().getRowCount();
						for (int i = 1;i <= recordCount;i++) {
							vector.add(activity.dataFactory.createEntry(null));
						}

						info.getDataSet().putFieldsAt(vector, activity.bankType);
						// Moves the cursor to row bankType, so the putString calls below write
						// into that record.
						info.setIndex(activity.bankType);

						Map<String, String> map = BankFundCache.getInstance()
						.getCompanyInfo();

						// A null or empty map leaves the reset record as it is.
						if(map != null && map.size() != 0){
							Set<String> set = map.keySet();
							for (String key : set) {
								String value = map.get(key);
								info.getDataSet().putString(key, value);
							}
						}
					}

					// loadPage asks for 21 records per page, so more than 20 means another page
					// exists. 21 records set loadAtEnd true, and 20 or fewer set it false.
					if(info.getRecordCount() > 20){
						activity.loadAtEnd = true;
					}
					else {
						activity.loadAtEnd = false;
					}

					Runnable uiTask = new MarketUpdater(activity, info);
					activity.runOnUiThread(uiTask);
				}
			}
		}
	}
}
