/*
 * Handles the OK click on the dynamic password sync screen: checks the three fields, then shows a
 * progress dialog and sends an AdapterSetRunnable request built from them, the user name and two
 * session attributes.
 */
package com.wellebex.winner.application.hsactivity.trade.uniauth;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.wellebex.trade.request4.AdapterSetRunnable;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.cache.UserSession;
import com.wellebex.winner.net.TradeRequests;
import com.wellebex.winner.util.AccountUtils;
import com.wellebex.winner.util.StringUtils;

/**
 * 动态密码同步点击事件类
 */
final class DynamicPwdSynClickListener implements View.OnClickListener {
	
	final DynamicPwdSynActivity activity;

	@Override
	public final void onClick(View view) {
		int id = view.getId(); // 点击的按钮
		// Only ok_button is handled; clicks from any other view do nothing.
		switch (id) {
		case R.id.ok_button:
			UserSession acc = WinnerApplication.getInstance().getCacheManager().getUserSession();
			// Fields are checked in the order lingpai, password 1, password 2, and the first empty
			// one gets its own toast and returns before any dialog or request. For example, with
			// lingpai filled and password 1 empty, only the password 1 toast appears.
			// Whitespace-only text is not empty to TextUtils.isEmpty and passes.
			String lingpai = activity.lingpaiEdit.getText().toString();
			if (TextUtils.isEmpty(lingpai)) {
				StringUtils.showToast(activity, "令牌序列号不能为空.");
				return;
			}
			String dynPwd1 = activity.dynPwd1Edit.getText().toString();
			if (TextUtils.isEmpty(dynPwd1)) {
				StringUtils.showToast(activity, "动态密码1不能为空.");
				return;
			}
			String dynPwd2 = activity.dynPwd2Edit.getText().toString();
			if (TextUtils.isEmpty(dynPwd2)) {
				StringUtils.showToast(activity, "动态密码2不能为空.");
				return;
			}
			// Opened only after every check passes; DynamicPwdSynHandler closes it when the reply
			// arrives.
			activity.showProgressDialog();
			String clientId = AccountUtils.getUserName();
			
			String inputContent = acc.getAttributes().get("input_content");
			String contentType = acc.getAttributes().get("content_type");
			
			Handler handler = activity.handler;
			AdapterSetRunnable request = new AdapterSetRunnable();
			request.setClientId(clientId);
			request.setTokenId(lingpai);
			request.setDynPwd1(dynPwd1);
			request.setDynPwd2(dynPwd2);
			request.setInputContent(inputContent);
			request.setContentType(contentType);
			TradeRequests.sendRequestWithFlag(request, handler, false);
		}
	}

	DynamicPwdSynClickListener(DynamicPwdSynActivity activity) {
		this.activity = activity;
	}
}
