package com.wellebex.winner.application.hsactivity.trade.base.items;

/**
 * One row of a GroupedSixInfoAdapter: a group title (index -1) or the record at index.
 */
public final class GroupItem {

	final GroupedSixInfoAdapter adapter;
	final String title;
	final int index;

	public GroupItem(GroupedSixInfoAdapter adapter, String title, int index) {
		this.adapter = adapter;
		this.title = title;
		this.index = index;
	}
}
