/*
 * Adapter for the editing list. Each row is inflated fresh, given checkbox, delete and pin-to-top
 * listeners that capture its position, and filled by bindStockItem. The lists passed in are the
 * same objects the activity holds, so moveItem reorders the activity's lists too.
 */
package com.wellebex.winner.application.hsactivity.quote.mystock;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellebex.stockwinner.hbtjs.R;

import java.util.ArrayList;

final class StockListAdapter extends ArrayAdapter<String> {
	private ArrayList<String> stocks;
	/**
	 * Receives the names list from EditStockHandler, kept index-aligned with stocks.
	 */
	private ArrayList<String> checkedStocks;
	final EditMyStockActivity activity;
	/**
	 * Index of the row drawn invisible during a drag; -1 hides none.
	 */
	private int hiddenPosition = -1;

	StockListAdapter(EditMyStockActivity activity, ArrayList stocks, ArrayList checkedStocks) {
		super(activity, R.layout.item_list_element, stocks);
		this.activity = activity;
		this.stocks = stocks;
		this.checkedStocks = checkedStocks;
	}

	public void setHiddenPosition(int position) {
		hiddenPosition = position;
	}

	// 移动行
	public void moveItem(int from, int to) {
		// Skips the move when either list is empty. Otherwise, removing at from and inserting at
		// to shifts the rows in between; for example, from 0 to 2 on [a,b,c] gives [b,c,a].
		if (stocks.size() == 0 || checkedStocks.size() == 0)
			return;
		stocks.add(to, stocks.remove(from));
		checkedStocks.add(to, checkedStocks.remove(from));
	}

	public android.view.View getView(int position, View convertView, ViewGroup parent) {
		// convertView is ignored, so a new row and holder are made on each call.
		StockViewHolder holder = new StockViewHolder();
		View row;
		row = activity.getLayoutInflater().inflate(R.layout.item_list_element,
				parent, false);
		holder.stockName = ((TextView) row.findViewById(R.id.stock_name));
		holder.stockCode = ((TextView) row.findViewById(R.id.stock_code));
		holder.firstTopIcon = ((ImageView) row.findViewById(R.id.first_top));
		holder.dragIcon = ((ImageView) row.findViewById(R.id.dragId));
		holder.deleteButton = ((TextView) row.findViewById(R.id.delBtn));
		holder.checkBox = ((CheckBox) row.findViewById(R.id.my_stock_check_box));
		row.setMinimumHeight(60);

		holder.checkBox.setOnClickListener(new CheckBoxClickListener(this, holder, position));
		holder.deleteButton.setOnClickListener(new DeleteStockListener(this, position));
		holder.firstTopIcon.setOnClickListener(new TopStockListener(this, position));
		
		EditMyStockActivity.bindStockItem(activity, holder, position); // 数据设置
		
		// The delete button replaces the drag handle only when the cache maps code, two spaces and
		// name to true. A missing key counts as false.
		if (activity.selectionCache.get(holder.stockCode.getText().toString() + "  " + holder.stockName.getText().toString()) != null
				&& activity.selectionCache.get(holder.stockCode.getText().toString() + "  " + holder.stockName.getText().toString())) {
			holder.deleteButton.setVisibility(View.VISIBLE);
			holder.dragIcon.setVisibility(View.GONE);
		} else {
			holder.deleteButton.setVisibility(View.GONE);
			holder.dragIcon.setVisibility(View.VISIBLE);
		}
		if (position == hiddenPosition)
			row.setVisibility(View.INVISIBLE);
		return row;
	}
}
