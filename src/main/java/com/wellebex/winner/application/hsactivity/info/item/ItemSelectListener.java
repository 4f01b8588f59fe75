package com.wellebex.winner.application.hsactivity.info.item;

/**
 * Told the index of the category tab the user picked in an InfoMainExpandView.
 */
public interface ItemSelectListener {
	void onItemSelected(int index);
}
