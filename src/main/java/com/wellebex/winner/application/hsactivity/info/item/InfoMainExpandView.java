package com.wellebex.winner.application.hsactivity.info.item;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Category tabs above an expandable list of columns. A second view, shown instead of the list,
 * tells that the category needs a connection; a progress bar shows until the first
 * column list has loaded.
 */
public class InfoMainExpandView extends LinearLayout implements View.OnClickListener {
	private final LinearLayout tabRow;
	private final ExpandableListView listView;
	private final TextView unavailableView;
	private final ProgressBar progress;
	private ItemSelectListener itemSelectListener;

	public InfoMainExpandView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		HorizontalScrollView tabScroll = new HorizontalScrollView(context);
		tabRow = new LinearLayout(context);
		tabScroll.addView(tabRow);
		addView(tabScroll);
		// Shown until the first column list has loaded.
		progress = new ProgressBar(context);
		addView(progress);
		listView = new ExpandableListView(context);
		addView(listView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		unavailableView = new TextView(context);
		unavailableView.setText("该栏目暂不可用，请稍后再试");
		unavailableView.setVisibility(GONE);
		addView(unavailableView);
	}

	public final void setItemSelectListener(ItemSelectListener listener) {
		this.itemSelectListener = listener;
	}

	public final void setGroupListener(ExpandableListView.OnGroupExpandListener listener) {
		listView.setOnGroupExpandListener(listener);
	}

	public final void setChildClickListener(ExpandableListView.OnChildClickListener listener) {
		listView.setOnChildClickListener(listener);
	}

	/**
	 * One tab per category title; the first one is selected at once.
	 */
	public final void setItems(ArrayList<String> titles) {
		tabRow.removeAllViews();
		for (int i = 0; i < titles.size(); i++) {
			Button tab = new Button(getContext());
			tab.setText(titles.get(i));
			tab.setTag(Integer.valueOf(i));
			tab.setOnClickListener(this);
			tabRow.addView(tab);
		}
		if (titles.size() > 0) {
			onClick(tabRow.getChildAt(0));
		}
	}

	@Override
	public void onClick(View v) {
		for (int i = 0; i < tabRow.getChildCount(); i++) {
			tabRow.getChildAt(i).setSelected(tabRow.getChildAt(i) == v);
		}
		if (itemSelectListener != null) {
			itemSelectListener.onItemSelected(((Integer) v.getTag()).intValue());
		}
	}

	/**
	 * Visibility of the list and of the not-available view.
	 */
	public final void setVisibilities(int listVisibility, int unavailableVisibility) {
		listView.setVisibility(listVisibility);
		unavailableView.setVisibility(unavailableVisibility);
	}

	public final void setAdapter(ExpandableListAdapter adapter) {
		listView.setAdapter(adapter);
	}

	public final ExpandableListView getListView() {
		return listView;
	}

	public final void hideProgress() {
		progress.setVisibility(GONE);
	}
}
