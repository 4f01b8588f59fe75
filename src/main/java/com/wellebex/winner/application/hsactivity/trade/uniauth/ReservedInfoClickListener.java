/*
 * Shared click listener for the reserved message screen: OK validates the new text and sends a
 * change request whose reply goes to ReservedInfoEditHandler, while the info button shows a dialog
 * with HTML help text built by ReservedInfoEditActivity.buildInfoHtml.
 */
package com.wellebex.winner.application.hsactivity.trade.uniauth;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;

import com.wellebex.trade.request4.CodeChangedListener;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.net.TradeRequests;
import com.wellebex.winner.util.StringUtils;

/**
 * 预留信息修改界面点击事件类
 */
final class ReservedInfoClickListener implements View.OnClickListener {
	final ReservedInfoEditActivity activity;

	@Override
	public final void onClick(View view) {
		int id = view.getId(); // 点击的按钮
		switch (id) {
		case R.id.ok_button:
			// Reloads the session if the activity holds none, so the handler can later store the
			// new message on it.
			if (activity.accountInfo == null)
				activity.accountInfo = WinnerApplication.getInstance().getCacheManager().getUserSession();
			// Stored on the activity before the check, because ReservedInfoEditHandler and
			// ReservedInfoSaveDialogListener read newInfo after the reply arrives.
			activity.newInfo = activity.modifyMessageEdit.getText().toString();
			if (TextUtils.isEmpty(activity.newInfo)) {
				StringUtils.showToast(activity, "预留信息不能为空!");
				return;
			}
			activity.showProgressDialog();
			String newReserved = activity.newInfo; // 新预留信息
			Handler handler = activity.handler;
			CodeChangedListener request = new CodeChangedListener();
			// Reserve action "1" is sent with only the new message; the reply goes to the
			// activity's ReservedInfoEditHandler.
			request.setReserveAction("1");
			request.setUserReserveMesg(newReserved); // 预留信息
			TradeRequests.sendRequestWithFlag(request, handler, false);
			break;
		case R.id.info:
			AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
			LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			
			// Inflated with no parent, since the dialog takes the view through setView.
			View det = inflater.inflate(R.layout.webview_only, null);
			WebView contentwv = (WebView) det.findViewById(R.id.container);

			// The HTML is rebuilt on every click and loaded as it is, so '#', '%' and non-ASCII text
			// need no URL escaping.
			contentwv.loadDataWithBaseURL(null, ReservedInfoEditActivity.buildInfoHtml(), "text/html", "utf-8", null);

			dialog.setTitle("提示说明");
			dialog.setView(det);
			dialog.setPositiveButton("确定", new PositiveButtonListener(this)).create().show();
		}
	}

	ReservedInfoClickListener(ReservedInfoEditActivity activity) {
		this.activity = activity;
	}
}
