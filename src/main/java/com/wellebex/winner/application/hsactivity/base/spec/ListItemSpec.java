package com.wellebex.winner.application.hsactivity.base.spec;

import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * Resource ids, titles, tab listener and container for building list items.
 */
public interface ListItemSpec {

	ArrayList<Integer> getResIds();
	String[] getTitles();
	MarketTabClickListener getInputFilter();
	ViewGroup getContainer();
}
