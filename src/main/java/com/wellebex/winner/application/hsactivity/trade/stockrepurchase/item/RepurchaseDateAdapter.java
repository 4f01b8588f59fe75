/*
 * Lists records like its base adapter, but shows each one's term range instead of its rate. The
 * range is the lower and upper limit dates joined by a dash, with a fixed suffix after it.
 */
package com.wellebex.winner.application.hsactivity.trade.stockrepurchase.item;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wellebex.stockwinner.hbtjs.R;

/**
 * 回购产品期限列表Adapter
 */

public final class RepurchaseDateAdapter extends RepurchaseBaseAdapter {

	public RepurchaseDateAdapter(Context context) {
		super(context);
	}

	@Override
	public final View getView(int index, View view, ViewGroup parent) {
		View itemView;
		if (view == null) {
			itemView = View.inflate(context,
					R.layout.repurchase_product_list_item, null);
		} else {
			itemView = view;
		}

		TextView nameText = (TextView) itemView.findViewById(R.id.name);
		// Although it is named rateText, this view is bound to the layout's date field.
		TextView rateText = (TextView) itemView.findViewById(R.id.date);

		data.setIndex(index);
		nameText.setText(data.getString("srp_kind_name"));
		// For example, a lower limit of 1 and an upper limit of 7 give 1-7 followed by the suffix.
		rateText.setText(data.getString("down_limit_date") + "-"
				+ data.getString("up_limit_date") + "\u5929");
		return itemView;
	}

}
