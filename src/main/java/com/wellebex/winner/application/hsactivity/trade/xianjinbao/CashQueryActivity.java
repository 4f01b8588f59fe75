/*
 * List screen for trade mode 7470 in which each row's operate button shares operateListener.
 * showOperatePopup shows a two-button popup (modify, cancel) below and beside the clicked row, and
 * its buttons use buttonListener. showModifyDialog and showDeregisterDialog build confirm dialogs
 * whose positive buttons are handled by separate listener classes. Replies with id 7476 or 7471
 * are reported in a success or failure popup, then the list is re-requested through refreshData.
 * The static helpers work on fields of the activity: response, popupWindow, screenHeight and
 * responseCallback.
 */
package com.wellebex.winner.application.hsactivity.trade.xianjinbao;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;

import com.wellebex.trade.request4.FundCodeRequest;
import com.wellebex.trade.request4.FundInfoResponse;
import com.wellebex.trade.request4.FundOperationRequest;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.hsactivity.trade.items.SixTradeButtonView;
import com.wellebex.winner.application.hsactivity.trade.stock.TradeListActivity;
import com.wellebex.winner.net.TradeRequests;
import com.wellebex.winner.util.StringUtils;

public class CashQueryActivity extends TradeListActivity<SixTradeButtonView> {

	private final int requestCode = 101;
	/**
	 * Replaced with a new window on each showOperatePopup call.
	 */
	PopupWindow popupWindow;

	private final View.OnClickListener operateListener = new CashQueryItemClickListener(
			this);

	private final View.OnClickListener buttonListener = new CashQueryOperationListener(
			this);

	/**
	 * Uses the string resource id as the view id too, so each popup button carries its R.string id
	 * as its id. Weight 1.0 splits the row width evenly between the two buttons.
	 */
	private Button createOperateButton(int strId) {
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT,
				1.0f);
		params.gravity = Gravity.CENTER;
		params.topMargin = 6;
		params.leftMargin = 2;
		params.rightMargin = 2;
		params.bottomMargin = 3;
		Button operateButton = new Button(this);
		operateButton.setText(strId);
		operateButton.setId(strId);
		operateButton.setTextColor(Color.WHITE);
		operateButton.setBackgroundResource(R.drawable.s_trade_operate);
		operateButton.setLayoutParams(params);
		operateButton.setOnClickListener(buttonListener);
		operateButton.setSingleLine(true);
		return operateButton;
	}

	static void showOperatePopup(CashQueryActivity activity, View view) {
		LinearLayout layout = new LinearLayout(activity);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT,
				1.0f);
		params.setMargins(0, 0, 0, 0);
		layout.setLayoutParams(params);
		layout.setGravity(Gravity.CENTER_HORIZONTAL);
		layout.setOrientation(LinearLayout.HORIZONTAL);
		layout.addView(activity.createOperateButton(R.string.xjb_cash_query_opera_modify));
		layout.addView(activity.createOperateButton(R.string.xjb_cash_query_opera_cancel));
		// The last argument makes the popup focusable.
		activity.popupWindow = new PopupWindow(layout,
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
		activity.popupWindow.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.s_background2));
		// 245 out of 255 leaves the background slightly translucent.
		activity.popupWindow.getBackground().setAlpha(245);
		int[] location = new int[2];
		view.getLocationInWindow(location);
		// Space left below the clicked row once the popup is shown
		int space = activity.screenHeight - location[1] - view.getHeight()
				- StringUtils.dpToPx(70.0f);
		// A negative space means the popup would overflow the screen by -space pixels. That amount
		// goes as arg1 of message 101 to responseCallback, and the dismiss listener gets the same
		// value. Example: screenHeight 1280, row top 1100, row height 80 and 70dp at density 2
		// (140 px) give space -40, so arg1 is 40.
		if (space < 0) {
			Message.obtain(activity.responseCallback, 101, -space, 0).sendToTarget();
			activity.popupWindow.setOnDismissListener(new CashQueryDismissListener(activity, space));
		}
		// Anchors the popup's left at the row's right edge and its top at the row's bottom, in
		// window coordinates.
		activity.popupWindow.showAtLocation(view, Gravity.NO_GRAVITY,
				view.getWidth() + location[0] - 0, location[1] + view.getHeight());
	}

	/**
	 * Reuses a form layout with its own ok button hidden and the code field disabled. The form is
	 * filled from the current response's fund_code, ofcash_balance, fund_name and ofcash_status.
	 */
	static void showModifyDialog(CashQueryActivity activity) {
		View view = LayoutInflater.from(activity).inflate(R.layout.cash_query_activity, null);
		EditText moneyEdit = (EditText) view.findViewById(R.id.cash_register_money);
		EditText codeEdit = (EditText) view.findViewById(R.id.cash_register_code);
		TextView nameText = (TextView) view.findViewById(R.id.cash_register_name);
		Spinner statusSpinner = (Spinner) view.findViewById(R.id.cash_register_status);
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(activity,
				android.R.layout.simple_spinner_item, new String[] { "正常", "停止" });
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		statusSpinner.setAdapter(adapter);
		view.findViewById(R.id.ok_btn).setVisibility(View.GONE);
		codeEdit.setEnabled(false);
		codeEdit.setText(activity.response.getString("fund_code"));
		moneyEdit.setText(activity.response.getString("ofcash_balance"));
		nameText.setText(activity.response.getString("fund_name"));
		String status = activity.response.getString("ofcash_status");
		// "0" selects normal and "1" selects stopped; any other value leaves the spinner on its
		// first item.
		if ("0".equals(status)) {
			statusSpinner.setSelection(0);
		} else if ("1".equals(status)) {
			statusSpinner.setSelection(1);
		}
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle("是否进行修改？");
		builder.setIcon(android.R.drawable.ic_dialog_info);
		builder.setView(view);
		// The amount field and spinner are passed to the listener so their edited values can be
		// read when confirmed.
		builder.setPositiveButton("确定", new CashQueryRequestConfirmListener(activity, moneyEdit, statusSpinner));
		builder.setNegativeButton("取消", null);
		builder.show();
	}

	static void showDeregisterDialog(CashQueryActivity activity) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle("是否进行注销？");
		// Warns that terminating before the dividend date earns only the demand rate for that
		// quarter.
		builder.setMessage("分红日前解约当季只能享受活期利率，请谨慎操作。");
		builder.setIcon(android.R.drawable.ic_dialog_info);
		builder.setPositiveButton("确定", new CashQueryRedeemListener(activity));
		builder.setNegativeButton("取消", null);
		builder.show();
	}

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		// Set before the base create runs, so they are already in place while it executes.
		tradeMode = 7470;
		useSixTradeButtons = true;
		setContentView(R.layout.trade_withdraw_activity);
		super.onWellebexCreate(savedInstanceState);
		// Read after the base create; until then screenHeight is 0, which would make every popup's
		// space negative.
		screenHeight = ((WindowManager) getSystemService(Context.WINDOW_SERVICE))
				.getDefaultDisplay().getHeight();
	}
	
	int screenHeight = 0;

	@Override
	protected final void onReceiveData(byte[] result, int id) {
		// The progress dialog is dismissed for every id, including ids neither branch handles.
		dismissProgressDialog();
		if (id == 7476) {
			// An error number of "0" counts as success; anything else shows the server's error
			// info, and the list is refreshed either way.
			FundCodeRequest codeRequest = new FundCodeRequest(result);
			StringUtils.showPopup(
					this,
					"0".equals(codeRequest.getErrorNo()) ? "注销成功"
							: "注销失败,错误信息："
									+ codeRequest.getErrorInfo());
			refreshData();
		} else if (id == 7471) {
			FundOperationRequest fundOperationRequest = new FundOperationRequest(
					result);
			StringUtils.showPopup(
					this,
					"0".equals(fundOperationRequest.getErrorNo()) ? "修改成功"
							: "修改失败,错误信息："
									+ fundOperationRequest.getErrorInfo());

			refreshData();
		}
	}

	@Override
	public final View.OnClickListener getButtonListener() {
		return operateListener;
	}

	@Override
	public final String getExtraInfo() {
		return "操作";
	}

	@Override
	protected final boolean refreshData() {
		// Re-sends a fresh fund info request to responseCallback and always reports true.
		TradeRequests.sendRequestWithFlag(
				new FundInfoResponse(), responseCallback, true);
		return true;
	}
}
