/*
 * Passes a button click to the owning adapter's listener, with the MenuItem2 taken from the view's
 * tag. Nothing happens while no listener is set.
 */
package com.wellebex.winner.application.hsactivity.base.adapter;

import android.view.View;

import com.wellebex.winner.cache.MenuItem2;

final class MenuClickListener implements View.OnClickListener {

	final MenuAdapter owner;
	
	MenuClickListener(MenuAdapter menuAdapter) {
	    owner = menuAdapter;
    }

	public final void onClick(View v) {
		MenuItem2 item = (MenuItem2) v.getTag();
		if (owner.listener != null) {
			owner.listener.onItemClick(item, v);
		}
	}
	
}
