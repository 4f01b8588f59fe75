/*
 * Receives the clicked menu item together with the button that showed it.
 */
package com.wellebex.winner.application.hsactivity.base.adapter;

import android.view.View;

import com.wellebex.winner.cache.MenuItem2;

public interface MenuItemClickListener {
	void onItemClick(MenuItem2 item, View v);
}
