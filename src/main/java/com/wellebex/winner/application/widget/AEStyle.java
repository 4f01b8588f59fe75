/*
 * Builds a panel whose inflated layout holds a list of six fixed entries, each with an icon, a
 * title, a description and a target string. Both constructors run the same setup. The setup
 * attaches an adapter and an item-click listener to the list, then fills the list object that the
 * adapter was given.
 */
package com.wellebex.winner.application.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.wellebex.stockwinner.hbtjs.R;

import java.util.ArrayList;

public class AEStyle extends LinearLayout {

	private View.OnClickListener clickListener = new AEStyleClickListener(this);

	public AEStyle(Context context) {
		super(context);
		setupViews();
	}

	public AEStyle(Context context, AttributeSet attrs) {
		super(context, attrs);
		setupViews();
	}

	private void setupViews() {
		// Inflating with this view as the root attaches the layout as its children, so the lookup
		// of the list view below searches inside it.
		inflate(getContext(), R.layout.pingan_style2, this);

		ListView listView = (ListView) findViewById(R.id.lv);

		ArrayList<StyleItem> items = new ArrayList<StyleItem>();
		// The adapter gets the same list object that the blocks below fill after it is attached;
		// no other list is created.
		AEStyleAdapter adapter = new AEStyleAdapter(this, items);
		listView.setAdapter(adapter);
		// The item-click listener is built with this view rather than with the adapter or the
		// list.
		listView.setOnItemClickListener(new AEStyleItemClickListener(this));

		StyleItem styleItem;
		styleItem = new StyleItem(this);
		items.add(styleItem);
		styleItem.titleRes = R.string.ae_che_shi;
		styleItem.descriptionRes = R.string.ae_che_shi_description;
		styleItem.iconRes = R.drawable.home_stockforecast;
		// The url field holds targets of different forms: asset pages with or without an id query,
		// a web address, and, in the fifth entry, a short code string.
		styleItem.url = "file:///android_asset/www/pazq/ANDROID/caopan/index.html";

		styleItem = new StyleItem(this);
		items.add(styleItem);
		styleItem.titleRes = R.string.ge_shi_tian_qi;
		styleItem.descriptionRes = R.string.ge_shi_tian_qi_description;
		styleItem.iconRes = R.drawable.home_stockweather;
		styleItem.url = "file:///android_asset/www/pazq/ANDROID/caopan/index.html?id=1002";

		styleItem = new StyleItem(this);
		items.add(styleItem);
		styleItem.titleRes = R.string.liang_hua_zhen_duan;
		styleItem.descriptionRes = R.string.liang_hua_zhen_duan_description;
		styleItem.iconRes = R.drawable.home_jigouyanjiu;
		styleItem.url = "file:///android_asset/www/pazq/ANDROID/research/index.html?id=2004";

		styleItem = new StyleItem(this);
		items.add(styleItem);
		styleItem.titleRes = R.string.liang_yan_kan_pan;
		styleItem.descriptionRes = R.string.liang_yan_kan_pan_description;
		styleItem.iconRes = R.drawable.home_liangyankanpan;
		styleItem.url = "file:///android_asset/www/pazq/ANDROID/research/index.html?id=2003";

		styleItem = new StyleItem(this);
		items.add(styleItem);
		styleItem.titleRes = R.string.zong_he_zi_xun;
		styleItem.descriptionRes = R.string.zong_he_zi_xun_description;
		styleItem.iconRes = R.drawable.home_news;
		styleItem.url = "1-18";

		styleItem = new StyleItem(this);
		items.add(styleItem);
		styleItem.titleRes = R.string.product_mall;
		styleItem.descriptionRes = R.string.product_mall_description;
		styleItem.iconRes = R.drawable.home_productmall;
		styleItem.url = "http://stock.example/new/info/e-Store/index.shtml";

	}
}
