/*
 * Lists the records of one DatasetPacket as rows, each showing the srp_kind_name value and the
 * srp_interest_ratio value with a percent sign in bold. The packet works as a cursor: getItem and
 * getView move its index to the requested row before reading it, so whatever one row's call
 * returns must be read before another row is requested.
 */
package com.wellebex.winner.application.hsactivity.trade.stockrepurchase.item;

import android.content.Context;
import android.text.TextPaint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.wellebex.protocol.message.DatasetPacket;
import com.wellebex.stockwinner.hbtjs.R;

/**
 * 回购查询基类，投资品种列表显示
 */

public class RepurchaseBaseAdapter extends BaseAdapter {

	protected DatasetPacket data;
	protected Context context;

	public RepurchaseBaseAdapter(Context context) {
		this.context = context;
	}

	public final void setData(DatasetPacket packet) {
		this.data = packet;
	}

	@Override
	public int getCount() {
		if (data == null) {
			return 0;
		}
		return data.getRecordCount();
	}

	@Override
	public Object getItem(int position) {
		if (data == null) {
			return null;
		}
		// The shared packet itself is returned, positioned at this row.
		data.setIndex(position);
		return data;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int index, View view, ViewGroup parent) {
		View itemView;
		if (view == null) {
			itemView = View.inflate(context,
					R.layout.repurchase_product_list_item, null);
		} else {
			itemView = view;
		}

		TextView nameText = (TextView) itemView.findViewById(R.id.name);
		TextView rateText = (TextView) itemView.findViewById(R.id.rate);

		// getView needs setData to have been called first. While data is null, getCount returns 0.
		data.setIndex(index);
		nameText.setText(data.getString("srp_kind_name"));
		rateText.setText(data.getString("srp_interest_ratio") + "%");

		TextPaint paint = rateText.getPaint();
		paint.setFakeBoldText(true);

		return itemView;
	}

}
