package com.wellebex.winner.application.hsactivity.trade.base.abstractclass;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.hsactivity.countdown.QuoteDetailAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A trade page with a row of tabs over a list. Selecting a tab clears the rows added with addRows
 * and calls onTabChanged with the tab's key.
 */
public abstract class AbstractTradeTabListActivity extends AbstractTradePage {

	RadioGroup tabContainer;

	protected ListView listView;

	private final List<ViewGroup> rows = new ArrayList<ViewGroup>();

	private QuoteDetailAdapter rowsAdapter;

	/**
	 * Adds a tab showing caption; key is what selectTab and onTabChanged get.
	 */
	protected final View addTab(String caption, Object key) {
		RadioButton tab = new RadioButton(this);
		tab.setButtonDrawable(android.R.color.transparent);
		tab.setBackgroundResource(R.drawable.tabs_item_bg);
		tab.setGravity(Gravity.CENTER);
		tab.setText(caption);
		tab.setTag(key);
		tab.setOnCheckedChangeListener(new AbstractTradeTabCheckListener(this));
		RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(0, RadioGroup.LayoutParams.WRAP_CONTENT);
		params.weight = 1.0f;
		tabContainer.addView(tab, params);
		tabContainer.setVisibility(View.VISIBLE);
		return tab;
	}

	/**
	 * Adds the adapter's row views under the list's current rows.
	 */
	protected final void addRows(ListAdapter adapter) {
		if (adapter == null) {
			return;
		}
		for (int i = 0; i < adapter.getCount(); i++) {
			rows.add((ViewGroup) adapter.getView(i, null, listView));
		}
		if (rowsAdapter == null) {
			rowsAdapter = new QuoteDetailAdapter(this, rows);
		}
		if (listView.getAdapter() != rowsAdapter) {
			listView.setAdapter(rowsAdapter);
		}
		rowsAdapter.notifyDataSetChanged();
	}

	/**
	 * A page without tabs: the tab row is emptied and hidden.
	 */
	protected final void initTabs() {
		tabContainer.removeAllViews();
		tabContainer.setVisibility(View.GONE);
	}

	/**
	 * The selected tab's key; the page shows what belongs to it.
	 */
	protected void onTabChanged(Object key) {
	}

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		setContentView(R.layout.winner_trade_main_activity);
		tabContainer = (RadioGroup) findViewById(R.id.trade_tabs);
		listView = (ListView) findViewById(R.id.trade_list);
	}

	/**
	 * Selects the first tab when none is selected.
	 */
	protected final void refreshTabs() {
		if (tabContainer.getCheckedRadioButtonId() == View.NO_ID && tabContainer.getChildCount() > 0) {
			((CompoundButton) tabContainer.getChildAt(0)).setChecked(true);
		}
	}

	/**
	 * Checks the tab with this key (its check listener comes back here), or, when it is checked,
	 * clears the rows and shows the tab.
	 */
	protected final void selectTab(Object key) {
		View tab = tabContainer.findViewWithTag(key);
		if (tab instanceof CompoundButton && !((CompoundButton) tab).isChecked()) {
			((CompoundButton) tab).setChecked(true);
			return;
		}
		rows.clear();
		if (rowsAdapter != null) {
			rowsAdapter.notifyDataSetChanged();
		}
		onTabChanged(key);
	}

	public final void setAdapter(ListAdapter adapter) {
		listView.setAdapter(adapter);
	}

	public final void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
		listView.setOnItemClickListener(listener);
	}
}
