/*
 * Fills an empty input field in a RepurchaseEditAdapter row with that row's quota when the field
 * gains focus. Each gained focus is then recorded as the adapter's focusedPosition, which getView
 * uses to restore focus.
 */
package com.wellebex.winner.application.hsactivity.trade.stockrepurchase.item;

import android.view.View;
import android.widget.EditText;

import com.wellebex.winner.util.StringUtils;

final class EditFocusListener implements View.OnFocusChangeListener {
	final EditText editText;
	final int position;
	final RepurchaseEditAdapter owner;

	EditFocusListener(RepurchaseEditAdapter editadapter, EditText embed,
			int _position) {
		this.owner = editadapter;
		this.editText = embed;
		this.position = _position;
	}

	@Override
	public void onFocusChange(View view, boolean flag) {
		// The position check skips the refill when focus comes back to the row that already had
		// it, so a field the user cleared stays empty.
		if (flag && StringUtils.isEmpty(editText.getText().toString())
				&& owner.focusedPosition != position) {
			owner.data.setIndex(position);
			editText.setText(owner.data.getString(RepurchaseEditAdapter
					.getQuotaKey()));
		}
		if (flag) {
			owner.focusedPosition = position;
		}
	}
}
