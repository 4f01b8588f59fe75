/*
 * Edit adapter for lending out holdings. Each row shows a stock's name, code and enable amount,
 * plus a reference quantity: the number of shares at last_price that would cover holdMoney.
 * HoldTextWatcher lowers holdMoney as amounts are typed and then redraws the list, so the
 * reference quantities shrink as the remaining sum gets covered.
 */
package com.wellebex.winner.application.hsactivity.trade.stockrepurchase.item;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.items.MySoftKeyBoard;

/**
 * 回购拆出
 */

public final class RepurchaseHoldAdapter extends RepurchaseEditAdapter {
	/**
	 * This is the remaining sum to cover. It stays 0 when the one-argument constructor is used.
	 */
	double holdMoney;
	int selectedPosition = -1;

	public RepurchaseHoldAdapter(Activity activity) {
		super(activity);
	}

	public RepurchaseHoldAdapter(Activity activity, String holdMoney) {
		super(activity);
		// Throws if the text is not a number.
		this.holdMoney = Double.parseDouble(holdMoney);
	}

	@Override
	public final View getView(int position, View view, ViewGroup parent) {
		View itemView = View.inflate(context,
				R.layout.winner_trade_edit_hold_item, null);

		LinearLayout linearLayout = (LinearLayout) (itemView
				.findViewById(R.id.item));
		linearLayout.setTag(position);
		if (itemClickListener != null) {
			linearLayout.setOnClickListener(itemClickListener);
		}
		if (keyBoard == null) {
			keyBoard = new MySoftKeyBoard(activity, 0);
			if (scrollView != null) {
				keyBoard.attachScrollView(scrollView);
			}
		}
		EditText inputText = (EditText) itemView
				.findViewById(R.id.trade_option);
		keyBoard.bindEditText(inputText);
		if (inputValues.get(position) != null) {
			inputText.setText(inputValues.get(position));
		}
		// selectedPosition is set by HoldTextWatcher, so focus goes back to the row last typed in.
		if (position == selectedPosition) {
			inputText.requestFocus();
		}
		if (data != null) {
			data.setIndex(position);

			((TextView) itemView.findViewById(R.id.name)).setText(data
					.getString("stock_name"));
			((TextView) itemView.findViewById(R.id.code)).setText(data
					.getString("stock_code"));
			((TextView) itemView.findViewById(R.id.kucun)).setText(data
					.getString("enable_amount"));
			String pl = data.getString("last_price");
			int bs = 0;
			try {
				if (holdMoney > 0) {
					// The quantity is rounded up so it covers the whole sum: holdMoney 1050 with
					// last_price 10 gives 105, and 1055 gives 106. A holdMoney of zero or less
					// leaves 0, and so does an unparsable price, because the exception is caught.
					bs = (int) Math.ceil(holdMoney / Double.parseDouble(pl));
				}
			} catch (Exception e) {
			}

			((TextView) itemView.findViewById(R.id.cankao)).setText(bs + "");
		}
		inputText.addTextChangedListener(new HoldTextWatcher(this, position));

		return itemView;
	}

}
