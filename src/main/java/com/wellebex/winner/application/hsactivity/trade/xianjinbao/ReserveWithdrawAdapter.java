/*
 * Adapter that shows one row per balance query record, with the date, the reserved amount and
 * change and cancel buttons. Each button gets its own listener carrying that row's date. Binding a
 * row moves the response's index and writes that row's stock code into the activity.
 */
package com.wellebex.winner.application.hsactivity.trade.xianjinbao;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.wellebex.trade.request4.BalanceQueryResponse;
import com.wellebex.stockwinner.hbtjs.R;

final class ReserveWithdrawAdapter extends BaseAdapter {
	final ReserveWithdrawActivity activity;
	/**
	 * Cursor-style response; its current index is moved on every getView call.
	 */
	BalanceQueryResponse balance;

	public ReserveWithdrawAdapter(ReserveWithdrawActivity reserveWithdrawActivity, BalanceQueryResponse response) {
		activity = reserveWithdrawActivity;
		balance = response;
	}

	@Override
	public final int getCount() {
		return balance.getRecordCount();
	}

	@Override
	public final Object getItem(int position) {
		// Always returns null, so row data is reached only through getView.
		return null;
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int pos, View child, ViewGroup viewgroup) {
		// A recycled view is reused; a new one is inflated only when none is passed in.
		if (child == null) {
			LayoutInflater inflater = LayoutInflater.from(activity);
			child = inflater.inflate(R.layout.reserve_withdraw_item_view, null);
		}
		TextView dayView = (TextView) child.findViewById(R.id.tv_date);
		TextView balanceView = (TextView) child.findViewById(R.id.tv_balance);
		Button changeBtn = (Button) child.findViewById(R.id.btn_change);
		Button cancelBtn = (Button) child.findViewById(R.id.btn_cancel);
		// setIndex must come before the getters, because they read the current record.
		balance.setIndex(pos);
		String balanceCount = balance.getReserveBalance();
		String date = balance.getValidDate();
		// Each bound row overwrites the activity's selected product code, so the field holds the
		// code of the last row bound.
		activity.selectedProductCode = balance.getStockCode();
		// Removes dashes; for example, "12-34" becomes "1234". A date without dashes passes
		// through unchanged, and the dashless form is shown and passed to both listeners.
		String[] arrDate = date.split("-");
		date = "";
		for (int i = 0; i < arrDate.length; i++) {
			date += arrDate[i];
		}

		dayView.setText(date);
		balanceView.setText(balanceCount);
		changeBtn.setOnClickListener(new ChangeReserveClickListener(activity, date));
		cancelBtn.setOnClickListener(new CancelReserveClickListener(activity, date));
		return child;
	}
}
