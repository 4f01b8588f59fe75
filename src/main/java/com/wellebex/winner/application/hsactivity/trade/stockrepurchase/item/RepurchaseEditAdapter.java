/*
 * Backs a list of editable rows, each showing a record's stock name and quota next to an input
 * field. Typed text is kept in inputValues by row position, so it survives rows being rebuilt.
 * focusedPosition, which EditFocusListener updates, lets getView put focus back on the row being
 * edited. A single soft keyboard is created on first use and bound to every row's field.
 */
package com.wellebex.winner.application.hsactivity.trade.stockrepurchase.item;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.wellebex.trade.message2.RecordRequest;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.hsactivity.trade.base.items.SixInfoBaseAdapter;
import com.wellebex.winner.application.items.MySoftKeyBoard;

import java.util.HashMap;
import java.util.List;

/**
 * 回购交易的权力 可用资金
 */

public class RepurchaseEditAdapter extends SixInfoBaseAdapter {
	protected MySoftKeyBoard keyBoard;
	protected ScrollView scrollView;
	protected ItemsChangedListener callback;
	/**
	 * Maps row position to typed text. setInputValues replaces the map, so a caller can share its
	 * own map.
	 */
	protected HashMap<Integer, String> inputValues = new HashMap<Integer, String>();
	/**
	 * A value of -1 means no row has gained focus yet.
	 */
	int focusedPosition = -1;
	protected Activity activity;
	protected View.OnClickListener itemClickListener;

	public RepurchaseEditAdapter(Activity activity) {
		super(activity);
		this.activity = activity;
	}

	/**
	 * This is the record key for the quota shown on each row, which is also copied into an empty
	 * field when it gains focus.
	 */
	protected static String getQuotaKey() {

		return "enable_finance_quota";
	}

	public final void setItemClickListener(View.OnClickListener itemClickListener) {
		this.itemClickListener = itemClickListener;
	}

	public final void setScrollView(ScrollView scrollView) {
		this.scrollView = scrollView;
	}

	/**
	 * Only the record set is kept; sortedKeys is not used.
	 */
	@Override
	public final void setData(RecordRequest recordrequest,
			List<Integer> sortedKeys) {
		this.data = recordrequest;
	}

	public final void setCallback(ItemsChangedListener callback) {
		this.callback = callback;
	}

	public final void setInputValues(HashMap<Integer, String> inputValues) {
		this.inputValues = inputValues;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		View itemView;

		// A new row is inflated on every call, even when a recycled view is passed in. Each field
		// therefore carries only the listeners added below.
		itemView = View
				.inflate(context, R.layout.winner_trade_edit_item, null);

		LinearLayout linearLayout = (LinearLayout) (itemView
				.findViewById(R.id.item));
		linearLayout.setTag(position);
		if (itemClickListener != null) {
			linearLayout.setOnClickListener(itemClickListener);
		}
		// The keyboard is made on the first getView call, so the scroll view is attached only if
		// setScrollView was called before then.
		if (keyBoard == null) {
			keyBoard = new MySoftKeyBoard(activity, 0);
			if (scrollView != null) {
				keyBoard.attachScrollView(scrollView);
			}
		}
		EditText inputText = (EditText) itemView
				.findViewById(R.id.trade_option);
		keyBoard.bindEditText(inputText);
		// The saved text is restored before the text watcher is added, so restoring it does not
		// count as a new input.
		if (inputValues.get(position) != null) {
			inputText.setText(inputValues.get(position));
		}
		if (data != null) {
			data.setIndex(position);

			((TextView) itemView.findViewById(R.id.name)).setText(data
					.getString("stock_name"));
			((TextView) itemView.findViewById(R.id.money))
					.setText(data.getString(getQuotaKey()));
		}

		// Focus is requested before the focus listener is set, so restoring focus does not run the
		// quota refill.
		if (position == focusedPosition) {
			inputText.requestFocus();
		}
		inputText.addTextChangedListener(new EditTextWatcher(this, position));
		inputText.setOnFocusChangeListener(new EditFocusListener(this,
				inputText, position));
		return itemView;
	}

}
