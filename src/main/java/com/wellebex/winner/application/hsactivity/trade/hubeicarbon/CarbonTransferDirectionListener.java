/*
 * Spinner listener for the transfer direction. Position 0 sets turnType 0, and any other position
 * sets 1. Once the code field holds six or more characters, the listener queries the amount again
 * for the current transferMode.
 */
package com.wellebex.winner.application.hsactivity.trade.hubeicarbon;

import android.view.View;
import android.widget.AdapterView;

import com.wellebex.winner.application.hsactivity.trade.base.common.TradeColumn;

final class CarbonTransferDirectionListener implements AdapterView.OnItemSelectedListener {
	
	final CarbonTransferActivity activity;
	
	CarbonTransferDirectionListener(CarbonTransferActivity activity) {
		super();
		this.activity = activity;
	}
	
	@Override
	public final void onItemSelected(AdapterView<?> adapterview, View view, int i, long l) {
		if (i == 0) {
			activity.turnType = 0;
			// Codes shorter than six characters skip the query. Modes 0 and 1 query the amount
			// needed for transfer in, and any other mode, such as 2, calls
			// queryCanOutCarbonAmount.
			if (activity.getEntrustPage().getValue(TradeColumn.code).length() >= 6)
				if (activity.transferMode == 0 || activity.transferMode == 1)
					activity.queryNeedInCarbonAmount();
				else
					activity.queryCanOutCarbonAmount();
		} else {
			// This uses the same routing as position 0; only the stored turnType differs.
			activity.turnType = 1;
			if (activity.getEntrustPage().getValue(TradeColumn.code).length() >= 6)
				if (activity.transferMode == 0 || activity.transferMode == 1)
					activity.queryNeedInCarbonAmount();
				else
					activity.queryCanOutCarbonAmount();
		}
	}
	
	@Override
	public final void onNothingSelected(AdapterView<?> adapterview) {
	
	}
}
