/*
 * Stores the amount typed in one RepurchaseHoldAdapter row in the adapter's shared inputValues map
 * and passes the whole map to the adapter's callback. It then changes the adapter's remaining
 * holdMoney by the change in that row's amount times its last_price, and redraws the list so every
 * row's reference quantity follows the new total.
 */
package com.wellebex.winner.application.hsactivity.trade.stockrepurchase.item;

import android.text.Editable;
import android.text.TextWatcher;

import com.wellebex.winner.util.StringUtils;

import java.util.Map;
import java.util.Set;

final class HoldTextWatcher implements TextWatcher {
	final int position;
	final RepurchaseHoldAdapter holdAdapter;

	HoldTextWatcher(RepurchaseHoldAdapter holdAdapter, int position) {
		this.holdAdapter = holdAdapter;
		this.position = position;
	}

	@Override
	public void afterTextChanged(Editable editable) {
		// This is the row's previous text, read before the map is overwritten, so its value can be
		// added back to holdMoney below.
		String s = holdAdapter.inputValues.get(position);
		holdAdapter.selectedPosition = position;
		holdAdapter.inputValues.put(position, editable.toString());
		if (holdAdapter.callback != null) {
			holdAdapter.callback.onItemsChanged(holdAdapter.inputValues);
		}
		String input = editable.toString();
		if (StringUtils.isEmpty(input)) {
			input = "0";
		}
		// If the new text is not numeric, holdMoney is left unchanged, but the text is still
		// stored and the list still redraws.
		if (holdAdapter.inputValues != null && StringUtils.isDoubleNumeric(input)) {
			Set<Map.Entry<Integer, String>> set = holdAdapter.inputValues
					.entrySet();
			for (Map.Entry<Integer, String> entrys : set) {
				int _position = entrys.getKey();
				String value = entrys.getValue();

				if (StringUtils.isEmpty(value)) {
					value = "0";
				}
				// A non-numeric value in any row is skipped; the other rows are still processed.
				if (!StringUtils.isDoubleNumeric(value)) {
					continue;
				}
				holdAdapter.data.setIndex(_position);
				// Only the edited row moves holdMoney. For example, with last_price 10, old 100
				// and new 150, the total gains 1000 and then loses 1500, a net drop of 500.
				if (_position == position) {

					if (!StringUtils.isEmpty(s) && StringUtils.isDoubleNumeric(s)
							&& Double.parseDouble(s) > 0) {
						holdAdapter.holdMoney += Double.parseDouble(s)
								* Double.parseDouble(holdAdapter.data
										.getString("last_price"));
					}
					if (!StringUtils.isEmpty(value) && Double.parseDouble(value) > 0) {
						holdAdapter.holdMoney -= Double.parseDouble(value)
								* Double.parseDouble(holdAdapter.data
										.getString("last_price"));
					}

				}
			}

		}
		// Redrawing reruns getView for every row, which recomputes each reference quantity and
		// returns focus to selectedPosition.
		holdAdapter.notifyDataSetChanged();
	}

	@Override
	public void beforeTextChanged(CharSequence charsequence, int i, int j, int k) {
	}

	@Override
	public void onTextChanged(CharSequence charsequence, int i, int j, int k) {

	}
}
