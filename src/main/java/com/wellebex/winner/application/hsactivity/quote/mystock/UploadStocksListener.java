/*
 * Confirm listener that uploads the saved stock list. It collects the entries that parse into
 * FieldIds, shows the progress dialog and sends the request with the stockCodes string given at
 * construction.
 */
package com.wellebex.winner.application.hsactivity.quote.mystock;

import android.content.DialogInterface;

import com.wellebex.core.packet.FieldId;
import com.wellebex.winner.net.TradeRequests;
import com.wellebex.winner.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

final class UploadStocksListener implements DialogInterface.OnClickListener {
	final EditMyStockActivity activity;
	final String stockCodes;
	
	UploadStocksListener(EditMyStockActivity activity,
			String stockCodes) {
		this.activity = activity;
		this.stockCodes = stockCodes;
	}

	public final void onClick(DialogInterface dialog, int which) {
		String[] myStocksArray = activity.getWinnerApplication().getPreferences().getMyStockArray();
		List<FieldId> fid_myApopStocks = new ArrayList<FieldId>();
		for (String s : myStocksArray) {
			FieldId f = StringUtils.parseStockKey(s);
			if (f != null)
				fid_myApopStocks.add(f);
		}
		activity.showProgressDialog();
		// The request id is stored in selectedIndex. EditStockHandler compares it with each reply
		// to close the dialog and report errors.
		activity.selectedIndex = TradeRequests.sendListRequest(fid_myApopStocks, stockCodes, activity.dataHandler);
	}
}
