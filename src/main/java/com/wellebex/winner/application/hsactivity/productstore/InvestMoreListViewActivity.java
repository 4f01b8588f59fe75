/*
 * Full list screen for either wealth products (list type "2") or funds (type "3"), chosen by an
 * intent extra. onWellebexCreate tags the three sort headers with field names, registers one
 * InvestSortItem per tag in sortViews, and builds the matching list view sorted ascending on the
 * first field. Header clicks go through InvestSortClickListener, which calls updateSort to flip
 * sortOrder and the icons and then reloads the list. For funds, getTitles builds the type tabs
 * from configuration and InvestFilterCallback switches fundType. sortField, sortOrder and fundType
 * are package fields shared with both helper classes.
 */
package com.wellebex.winner.application.hsactivity.productstore;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.application.hsactivity.base.spec.ListItemSpec;
import com.wellebex.winner.application.hsactivity.base.spec.MarketTabClickListener;
import com.wellebex.winner.application.hsactivity.productstore.view.FinanceListView;
import com.wellebex.winner.application.hsactivity.productstore.view.FundListView;
import com.wellebex.winner.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 投资 更多理财产品和基金页面
 */
public class InvestMoreListViewActivity extends AbstractActivity implements
		ListItemSpec {

	/**
	 * Must be present in the intent: onWellebexCreate replaces this default with the extra, and
	 * every later equals call on it assumes non-null.
	 */
	String listType = "";

	FundListView fundListView;

	/** The sort text1. */
	TextView sortText1;

	/** The sort text2. */
	TextView sortText2;

	/** The sort text3. */
	TextView sortText3;

	/** The sort icon1. */
	ImageView sortIcon1;

	/** The sort icon2. */
	ImageView sortIcon2;

	/** The sort icon3. */
	ImageView sortIcon3;

	/**
	 * Current list state read and written by the sort and filter listeners; fundType stays null
	 * until getTitles parses the configuration, and sortOrder holds "asc" or "desc".
	 */
	String fundType;
	String sortField;
	String sortOrder;

	/**
	 * Text of the fund type tab that InvestFilterCallback leaves unfiltered.
	 */
	String otherLabel = "其他";

	FinanceListView financeListView;

	HashMap<String, String> fundTypeMap;

	/**
	 * Maps each sort tag (a field name) to its header text and icon so updateSort can find the
	 * icon to change.
	 */
	HashMap<String, InvestSortItem> sortViews = new HashMap<String, InvestSortItem>();

	View.OnClickListener sortClickListener = new InvestSortClickListener(this);

	@Override
	public void onWellebexCreate(Bundle icicle) {
		functionBarColorStyle = 1;
		listType = getIntent().getStringExtra("product_more_list_type");

		setContentView(R.layout.product_more_list_activity);

		sortText1 = (TextView) findViewById(R.id.sort_tv1);
		sortText1.setOnClickListener(sortClickListener);

		sortText2 = (TextView) findViewById(R.id.sort_tv2);
		sortText2.setOnClickListener(sortClickListener);

		sortText3 = (TextView) findViewById(R.id.sort_tv3);
		sortText3.setOnClickListener(sortClickListener);

		sortIcon1 = (ImageView) findViewById(R.id.img_button1);
		sortIcon2 = (ImageView) findViewById(R.id.img_button2);
		sortIcon3 = (ImageView) findViewById(R.id.img_button3);

		LinearLayout linearLayout = (LinearLayout) findViewById(R.id.more_list_layout);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				android.view.ViewGroup.LayoutParams.FILL_PARENT,
				android.view.ViewGroup.LayoutParams.FILL_PARENT);

		// Wealth products sort by yield, starting amount and risk level; the third header keeps
		// its layout text.
		if (listType.equals("2")) {
			sortText1.setText("预期收益");
			sortText1.setTag("prod_year_yield_rate");
			sortViews.put("prod_year_yield_rate", new InvestSortItem(this,
					sortText1, sortIcon1));

			sortText2.setText("起购金额");
			sortText2.setTag("prod_start_balance");
			sortViews.put("prod_start_balance", new InvestSortItem(this,
					sortText2, sortIcon2));

			sortText3.setTag("prod_risk_level");
			sortViews.put("prod_risk_level", new InvestSortItem(this,
					sortText3, sortIcon3));

			// Both list types start ascending on the first header's field.
			sortField = "prod_year_yield_rate";
			sortOrder = "asc";

			financeListView = new FinanceListView(this);
			financeListView.setLayoutParams(params);
			linearLayout.addView(financeListView);
			financeListView.setOrder(sortField, sortOrder);

			// In that mall mode the fund title row is hidden.
			if (StringUtils.isProductsMallMode("2:金玉管家")) {
				findViewById(R.id.fund_title).setVisibility(View.GONE);
			}
		} else if (listType.equals("3")) {
			sortText1.setTag("prod_nav");
			sortViews.put("prod_nav", new InvestSortItem(this, sortText1,
					sortIcon1));

			sortText2.setTag("prod_nav_total");
			sortViews.put("prod_nav_total", new InvestSortItem(this, sortText2,
					sortIcon2));

			sortText3.setTag("prod_risk_level");
			sortViews.put("prod_risk_level", new InvestSortItem(this,
					sortText3, sortIcon3));

			sortField = "prod_nav";
			sortOrder = "asc";

			fundListView = new FundListView(this);
			fundListView.setLayoutParams(params);
			linearLayout.addView(fundListView);
			// Passes fundType as it stands; only getTitles and the filter callback ever set it.
			fundListView.setFilter(fundType, sortField, sortOrder);
		}

	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	/**
	 * showSort is the order in effect before the click and is inverted: "desc" yields ascending
	 * with the up icon, "asc" yields descending with the drop icon, and any other value changes
	 * nothing. A non-empty private_sortField names the previous header, whose icon is cleared
	 * first. The sortField parameter shadows the field, which the caller updates afterwards.
	 * Example: with prod_nav ascending, clicking prod_nav_total calls updateSort("desc",
	 * "prod_nav_total", "prod_nav"), clearing the prod_nav icon and sorting prod_nav_total
	 * ascending.
	 */
	public final void updateSort(String showSort, String sortField,
			String private_sortField) {
		if (!StringUtils.isEmpty((CharSequence) private_sortField)) {
			sortViews.get(private_sortField).icon
					.setImageResource(R.drawable.transparent);
		}
		InvestSortItem item = sortViews.get(sortField);
		if (showSort.equals("desc")) {
			sortOrder = "asc";
			item.icon.setImageResource(R.drawable.icon_up);
		} else if (showSort.equals("asc")) {
			sortOrder = "desc";
			item.icon.setImageResource(R.drawable.icon_drop);
		}
	}

	// 基金类型"5"按七日年化和万份收益排序，从该类型切出时恢复净值排序
	final void updateSortLabels(String type) {
		// Entering type "5" retags the first two headers, adds sortViews entries for the new tags,
		// and maps the active nav column to its counterpart so the sorted column position is kept;
		// for example, prod_nav_total becomes gain.
		if (type.equals("5")) {
			sortText1.setTag("prod_year_yield_rate");
			sortText1.setText("七日年化");
			sortViews.put("prod_year_yield_rate", new InvestSortItem(this,
					sortText1, sortIcon1));

			sortText2.setTag("gain");
			sortText2.setText("万份收益");
			sortViews.put("gain", new InvestSortItem(this, sortText2, sortIcon2));

			if (sortField.equals("prod_nav")) {
				sortField = "prod_year_yield_rate";
			} else if (sortField.equals("prod_nav_total")) {
				sortField = "gain";
			}
		} else if (fundType.equals("5")) {
			sortText1.setTag("prod_nav");
			sortText1.setText("单位净值");

			sortText2.setTag("prod_nav_total");
			sortText2.setText("累积净值");

			if (sortField.equals("prod_year_yield_rate")) {
				sortField = "prod_nav";
			} else if (sortField.equals("gain")) {
				sortField = "prod_nav_total";
			}
		}
	}

	@Override
	public CharSequence getCustomeTitle() {
		String customeTitle = "基金";
		if (listType.equals("2")) {
			if (StringUtils.isProductsMallMode("2:金玉管家")) {
				customeTitle = "资管产品";
			} else {
				customeTitle = "理财";
			}
		}
		return customeTitle;
	}

	@Override
	public final String[] getTitles() {
		// Wealth lists return null, so only fund lists get type tabs.
		String[] titles = null;
		if (listType.equals("3")) {
			fundTypeMap = new HashMap<String, String>();
			String fundTypeStr = WinnerApplication.getInstance().getConfigManager().getConfig(
					"product_fund_type");
			// The config is a comma list of label-code pairs, and each entry must contain a
			// hyphen. For example, "A-1,B-5" gives titles {"A","B"}, fundTypeMap {A→1, B→5} and an
			// initial fundType of "1".
			String[] fundTypes = fundTypeStr.split(",");
			String[] fundTypeData = null;
			titles = new String[fundTypes.length];
			for (int i = 0; i < fundTypes.length; i++) {
				fundTypeData = fundTypes[i].split("-");
				fundTypeMap.put(fundTypeData[0], fundTypeData[1]);
				titles[i] = fundTypeData[0];
			}
			// The first configured type becomes the default filter.
			fundType = fundTypes[0].split("-")[1];
		}
		return titles;
	}

	@Override
	public final MarketTabClickListener getInputFilter() {
		// Created lazily and cached, so every call returns the same listener.
		if (filterCallback == null) {
			filterCallback = new InvestFilterCallback(this);
		}
		return filterCallback;
	}

	MarketTabClickListener filterCallback;

	@Override
	public final ViewGroup getContainer() {
		ViewGroup container = null;
		// Only wealth lists get a container; fund lists return null.
		if (listType.equals("2")) {
			container = new LinearLayout(this);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					android.view.ViewGroup.LayoutParams.FILL_PARENT,
					android.view.ViewGroup.LayoutParams.FILL_PARENT);
			container.setLayoutParams(params);
		}
		return container;
	}

	@Override
	public final ArrayList<Integer> getResIds() {
		ArrayList<Integer> list = new ArrayList<Integer>();
		list.add(Integer.valueOf(4));
		return list;
	}

}
