package com.wellebex.winner.application.hsactivity.trade.hubeicarbon;

import android.view.View;
import android.widget.AdapterView;

final class CarbonSellSpinnerListener implements AdapterView.OnItemSelectedListener {
	
	final CarbonSellActivity activity;
	
	CarbonSellSpinnerListener(CarbonSellActivity activity) {
		super();
		this.activity = activity;
	}
	
	@Override
	public final void onItemSelected(AdapterView<?> adapterview, View view,
			int i, long l) {
		// Position 0 maps to hold type "0", and every other position maps to "1".
		if (i == 0)
			activity.holdType = "0";
		else
			activity.holdType = "1";
		// The sellable amount depends on the hold type, so it is queried again.
		activity.onInputPrice(null);
	}
	
	@Override
	public final void onNothingSelected(AdapterView<?> adapterview) {
	
	}
}
