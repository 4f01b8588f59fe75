package com.wellebex.winner.application.hsactivity.base.items;

/**
 * Told which item of an ActionPopup was chosen, by its index in the items given.
 */
public interface ActionSelectListener {
	void onSelected(int index);
}
