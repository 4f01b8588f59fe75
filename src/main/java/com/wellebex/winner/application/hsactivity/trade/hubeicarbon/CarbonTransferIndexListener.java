/*
 * Maps the selected source spinner position to the activity's sourceCode string, according to
 * transferMode.
 */
package com.wellebex.winner.application.hsactivity.trade.hubeicarbon;

import android.view.View;
import android.widget.AdapterView;

final class CarbonTransferIndexListener implements AdapterView.OnItemSelectedListener {
	
	final CarbonTransferActivity activity;
	
	CarbonTransferIndexListener(CarbonTransferActivity activity) {
		super();
		this.activity = activity;
	}
	
	@Override
	public final void onItemSelected(AdapterView<?> adapterview, View view, int i, long l) {
		// Mode 0 uses the position as is, so position 1 gives "1". In mode 1, positions above 1
		// leave sourceCode as it was.
		if (activity.transferMode == 0)
			activity.sourceCode = String.valueOf(i);
		else if (activity.transferMode == 1) {
			// in this mode the second entry maps to source code "2"
			if (i == 0)
				activity.sourceCode = (new StringBuilder()).append(i).toString();
			else if (i == 1)
				activity.sourceCode = (new StringBuilder()).append(i + 1).toString();
		} else {
			// Any mode other than 0 or 1 fixes the code at "0", whatever position is selected.
			activity.sourceCode = "0";
		}
	}
	
	@Override
	public final void onNothingSelected(AdapterView<?> adapterview) {
	
	}
}
