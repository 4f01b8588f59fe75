package com.wellebex.winner.application.hsactivity.trade.hubeicarbon;

import android.view.View;
import android.widget.AdapterView;

final class CarbonSellSpinnerListener implements AdapterView.OnItemSelectedListener {
	
	final CarbonSellActivity activity;
	
	CarbonSellSpinnerListener(CarbonSellActivity carbonsellactivity) {
		super();
		activity = carbonsellactivity;
	}
	
	@Override
	public final void onItemSelected(AdapterView<?> adapterview, View view,
			int i, long l) {
		// Position 0 maps to sell type "0", and every other position maps to "1".
		if (i == 0)
			activity.sellType = "0";
		else
			activity.sellType = "1";
		// Reprocesses the held data packet so the view follows the new sell type.
		activity.processData(activity.dataPacket.getData());
	}
	
	@Override
	public final void onNothingSelected(AdapterView<?> adapterview) {
	
	}
}
