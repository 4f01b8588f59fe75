package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.view.View;

import com.wellebex.stockwinner.hbtjs.R;

final class DBWLoginOkListener implements
	View.OnClickListener {
private final DBWLoginActivity activity;

DBWLoginOkListener(DBWLoginActivity activity) {
	this.activity = activity;
}

@Override
public final void onClick(View v) {
	// Only ok_button starts a login; other ids are ignored.
	switch (v.getId()) {
	case R.id.ok_button:
		// The password is read, then the custom keyboard is closed before the login is sent.
		String password = activity.passwordEdit.getText()
				.toString();
		this.activity.mSoftKeyBoardForEditText.hide();

		activity.submitLogin(password);
		break;
	default:
	}
}
}
