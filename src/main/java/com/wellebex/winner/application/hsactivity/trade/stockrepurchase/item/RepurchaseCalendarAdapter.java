/*
 * Shows records in rows grouped under date headers, taking the grouping from
 * StockRepurchaseDateItems and supplying its own header label. Each record row is inflated from
 * the calendar item layout and shows the record's reason and out_balance.
 */
package com.wellebex.winner.application.hsactivity.trade.stockrepurchase.item;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wellebex.stockwinner.hbtjs.R;

/**
 * 质押回购质押到期预警
 */

public final class RepurchaseCalendarAdapter extends StockRepurchaseDateItems {

	public RepurchaseCalendarAdapter(Context context, String key) {
		super(context, key);
	}

	@Override
	protected final String getDateLabel() {
		return "\u9884\u4f30\u5230\u671f\u65e5";
	}

	@Override
	protected final void bindView(int i, View view) {
		// An item type of -1 is left to the base class. Any other value is used as the record's
		// index in data.
		if (getItemType(i) == -1) {
			super.bindView(i, view);
			return;
		}
		TextView[] textviews = new TextView[6];
		textviews[0] = (TextView) view.findViewById(R.id.tv0);
		textviews[2] = (TextView) view.findViewById(R.id.tv2);
		if (data != null) {
			data.setIndex(getItemType(i));
			textviews[2].setText(data.getString("out_balance"));
			textviews[0].setText(data.getString("reason"));
		}
	}

	@Override
	public final View getView(int i, View view, ViewGroup viewgroup) {
		if (getItemType(i) == -1) {
			return super.getView(i, view, viewgroup);
		} else {
			// Record rows are inflated fresh on every call, so the recycled view passed in is not
			// reused for them.
			View rowView = View.inflate(context,
					R.layout.repurchase_calendar_list_item, null);
			bindView(i, rowView);
			return rowView;
		}
	}
}
