/*
 * Dismisses the DetailPopupWindow it was built with; that window attaches one to its close button.
 */
package com.wellebex.winner.application.hsactivity.trade.base.items;

import android.view.View;

final class PopupCloseListener implements View.OnClickListener {

	final DetailPopupWindow popup;
	 
	PopupCloseListener(final DetailPopupWindow popup){
		this.popup = popup;
	}
	
	@Override
	public final void onClick(final View v) {
		popup.dismiss();
	}
}
