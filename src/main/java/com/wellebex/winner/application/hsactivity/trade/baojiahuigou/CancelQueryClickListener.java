/*
 * Handles a tap on a row button of the cancel-query screen: the view's tag is the row index, which
 * becomes the activity's selection and the response's current index before the cancel dialog
 * opens.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import android.view.View;

final class CancelQueryClickListener implements View.OnClickListener {
	final TiQianGouHuiYuYueCheXiaoChaXunActivity activity;
	
	CancelQueryClickListener(TiQianGouHuiYuYueCheXiaoChaXunActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View view) {
		activity.selectedIndex = (Integer) view.getTag();
		
		activity.response.setIndex(activity.selectedIndex);
				
		TiQianGouHuiYuYueCheXiaoChaXunActivity.showCancelDialog(activity);
	}
}
