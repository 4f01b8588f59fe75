package com.wellebex.winner.application.hsactivity.base.items;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.Button;

import com.wellebex.winner.application.widget.DialogClickListener;

/**
 * A ContractDialog that can also be built in one chain: title, message, and a confirm (left)
 * button beside a cancel button.
 */
public class ConfirmDialog extends ContractDialog {

	public ConfirmDialog(Context context) {
		super(context);
	}

	public final ConfirmDialog setTitle(String title) {
		super.setTitle(title);
		return this;
	}

	public final ConfirmDialog setMessage(String message) {
		super.setMessage(message);
		return this;
	}

	/**
	 * The left button confirms and calls the listener; the right one only closes the dialog.
	 */
	public final ConfirmDialog setLeftButtonListener(final DialogClickListener listener) {
		addButton(DialogInterface.BUTTON_POSITIVE, "确定", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				listener.onLeftClick();
			}
		});
		addButton(DialogInterface.BUTTON_NEGATIVE, "取消", null);
		return this;
	}

	public final Button getPositiveButton() {
		return getConfirmButton();
	}
}
