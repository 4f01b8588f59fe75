/*
 * Holder pairing a label with a value, kept together with a reference to a home info list view.
 */
package com.wellebex.winner.application.widget;

final class InfoEntry {

	final HomeInfoListView listView;

	String value = "";

	String label = "";

	public InfoEntry(final HomeInfoListView listView, final String label,
			final String value) {
		this.listView = listView;
		this.label = label;
		this.value = value;
	}
}
