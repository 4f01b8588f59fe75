/*
 * Filters an EditText's input by length and character class. beforeTextChanged snapshots the old
 * text and onTextChanged marks pure insertions. afterTextChanged restores the snapshot when the
 * new text is too long, or when an insertion fails the check chosen by inputType, and then reports
 * the final text to the listener.
 */
package com.wellebex.winner.application.hsactivity.base.input;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.wellebex.winner.application.hsactivity.base.spec.CodeInputListener;

public class InputTypeWatcher implements TextWatcher {

	private int inputType;
	/**
	 * -1 means no length limit.
	 */
	private int maxLength = -1;
	private CharSequence previousText;
	private int changedPosition = -1;

	private CodeInputListener listener;
	private View nextFocusView;

	public InputTypeWatcher(int inputType, int maxLength) {
		this.maxLength = maxLength;
		this.inputType = inputType;
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Example: with maxLength 6, typing a seventh character restores the previous six.
		if (maxLength != -1 && s.length() > maxLength) {
			CharSequence sub = previousText.subSequence(0,
					previousText.length());
			s.clear();
			s.append(sub);
			return;
		}

		// Only insertions are validated; deletions and replacements set changedPosition to -1 and
		// skip the checks.
		if (changedPosition != -1) {
			boolean isInvalid = false;

			switch (inputType) {
			case 1: // digits only
				for (int i = 0; i < s.length(); i++) {
					char c = s.charAt(i);
					if (c < '0' || c > '9') {
						isInvalid = true;
						break;
					}
				}
				break;
			case 2: // letters only
				for (int i = 0; i < s.length(); i++) {
					char c = s.charAt(i);
					// True for any character outside 'A'-'Z' and 'a'-'z', e.g. '5' or '_'.
					if ((c >= '{' || c <= '`') && (c <= '@' || c >= '[')) {
						isInvalid = true;
						break;
					}
				}
				break;
			case 3: // letters or digits
				for (int i = 0; i < s.length(); i++) {
					char c = s.charAt(i);
					if ((c <= '/' || c >= ':') && (c >= '{' || c <= '`')
							&& (c <= '@' || c >= '[')) {
						isInvalid = true;
						break;
					}
				}
				break;
			case 4: // decimal number
				// Double.parseDouble accepts a trailing d or f type suffix, so those are rejected
				// here first.
				if (s.length() > 0 && s.charAt(s.length() - 1) == 'd'
						|| s.charAt(s.length() - 1) == 'f') {
					isInvalid = true;
					break;
				}
				try {
					Double.parseDouble(s.toString());
				} catch (NumberFormatException e) {
					isInvalid = true;
					break;
				}
				break;
			default:
				break;
			}

			if (isInvalid) {
				CharSequence sub = previousText;
				s.clear();
				s.append(sub);
			}

			changedPosition = -1;

		}

		if (listener != null) {
			listener.onTextChanged(s.toString());
		}
	}

	public final void setListener(CodeInputListener listener) {
		this.listener = listener;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		this.previousText = s.subSequence(0, s.length());
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		if (before == 0) {
			if (s.length() == 0) {
				return;
			}
			changedPosition = start;
			byte[] b = s.subSequence(changedPosition, changedPosition + 1)
					.toString().getBytes();
			// A typed newline moves focus to nextFocusView, but afterTextChanged still validates
			// it. For types 1 to 3 the newline fails the check and the previous text is restored.
			if (b[0] == '\n' && nextFocusView != null) {
				nextFocusView.requestFocus();
				return;
			}
		} else {
			changedPosition = -1;
		}
	}
}
