/*
 * Confirm listener that parses each saved stock key into a FieldId, skips keys that fail to parse,
 * and sends the list with the user's telephone. The returned request id goes into selectedIndex so
 * that EditStockHandler can match the reply.
 */
package com.wellebex.winner.application.hsactivity.quote.mystock;

import android.content.DialogInterface;

import com.wellebex.core.packet.FieldId;
import com.wellebex.winner.net.TradeRequests;
import com.wellebex.winner.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

final class SaveStocksListener implements DialogInterface.OnClickListener {
	final EditMyStockActivity activity;
	
	SaveStocksListener(EditMyStockActivity activity) {
		this.activity = activity;
	}

	public final void onClick(DialogInterface dialog, int which) {
		String[] myStocksArray = activity.getWinnerApplication().getPreferences().getMyStockArray();
		List<FieldId> uploadData = new ArrayList<FieldId>();
		if (myStocksArray != null) {
			for (String s : myStocksArray) {
				FieldId f = StringUtils.parseStockKey(s);
				if (f != null)
					uploadData.add(f);
			}
		}
		// An empty list, including an array holding one empty string, is still sent, but a toast
		// is shown instead of the progress dialog.
		if (myStocksArray == null || myStocksArray.length == 0 || (myStocksArray.length == 1 && myStocksArray[0].equals(""))) {
			activity.showToast("服务器自选股被清空！");
		}else {
			activity.showProgressDialog();
		}
		activity.selectedIndex = TradeRequests.sendListRequest(uploadData, activity.getWinnerApplication().getPreferences().getUserTelephone(), activity.dataHandler);
	}
}
