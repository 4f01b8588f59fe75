/*
 * Submits a login-related request when the dialog's confirm button is pressed. It stores the typed
 * safety code on the activity, then collects the account text, password, id type, phone number and
 * the selected account type's type and market. It sends them with the activity's handler as the
 * receiver and then shows a progress dialog, which LoginResultHandler dismisses when a reply
 * arrives.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.os.Handler;
import android.widget.EditText;

import com.wellebex.trade.request4.BuyPriceChangedListener;
import com.wellebex.winner.application.widget.LeftClickListener;
import com.wellebex.winner.cache.AccountType;
import com.wellebex.winner.net.TradeRequests;

/**
 * 提交登陆请求
 */
final class LoginSubmitListener implements LeftClickListener {
	final LoginActivity activity;
	final EditText inputField;

	LoginSubmitListener(LoginActivity activity, EditText inputField) {
		this.activity = activity;
		this.inputField = inputField;
	}

	@Override
	public final void onLeftClick() {
		String accountName = this.activity.accountEdit.getText().toString();
		this.activity.safetyCode = this.inputField.getText().toString();
		int item = this.activity.accountTypeSpinner
				.getSelectedItemPosition();
		String checkCode = this.activity.safetyCode;
		String idType = this.activity.idType;
		String phoneNumber = this.activity.phoneNumber;
		String pw = this.activity.passwordEdit.getText().toString();
		// The account type spinner position indexes currentConfig.getItems(), the same lookup that
		// LoginResultHandler uses for input_content and content_type.
		String inputContent = ((AccountType) this.activity.currentConfig.getItems().get(item)).getType();
		String contentType = ((AccountType) this.activity.currentConfig.getItems().get(item)).getMarket();
		Handler handler = this.activity.handler;
		BuyPriceChangedListener request = new BuyPriceChangedListener();
		// The typed safety code is sent in the id number field, together with the activity's id
		// type.
		request.setIdNo(checkCode);
		request.setIdKind(idType);
		request.setMobiletelephone(phoneNumber);
		request.setAccountContent(accountName);
		request.setPassword(pw);
		request.setInputContent(inputContent);
		request.setContentType(contentType);
		TradeRequests.sendRequestWithFlag(request, handler,
				false);
		this.activity.showProgressDialog();
	}

}
