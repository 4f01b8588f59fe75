/*
 * Shows a row button for an early-buyback record and turns its clicks into handler messages. bind
 * reads advance_buy_flag, appterm_flag and prev_status from the record and sets the button label,
 * buttonState and listener. TiQianGouHuiClickListener reads buttonState, index, handler and
 * popupWindow from this item. It either sends the operation at once, or calls showOperationPopup
 * to offer the allowed choices as extra buttons. bind must run before any click, because it sets
 * the index and handler those messages use.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou.items;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.wellebex.protocol.message.DatasetPacket;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.hsactivity.trade.items.SixTradeButtonView;
import com.wellebex.winner.util.StringUtils;

public class BjhgTiQianGouHuiViewItem extends SixTradeButtonView {

	/**
	 * Holds a reference to this item and is attached both to the row button and to every popup
	 * button, so one instance serves all clicks.
	 */
	private final View.OnClickListener clickListener = new TiQianGouHuiClickListener(this);
	protected Handler handler;

	/**
	 * Raw prev_status from the record; the value "4" adds the cancel-appointment choice to the
	 * popup.
	 */
	protected String prevStatus;
	//为1时证明可以立即购回
	protected String advanceBuyFlag;
	//为1时证明可以预约购回
	protected String apptermFlag;
	//预约购回回购日期
	protected String appTermDay;

	/**
	 * 按钮对应的点击操作，
	 * 0：按点击的按钮处理或弹出操作选择
	 * 1：立即回购
	 * 2：预约回购
	 * 3：取消预约
	 */
	public int buttonState;
	/**
	 * Row position given to bind, sent back as "index" in every click message.
	 */
	public int index;
	/**
	 * Last popup shown; the listener dismisses it before acting, so pressing a popup button also
	 * closes the popup.
	 */
	protected PopupWindow popupWindow;

	public BjhgTiQianGouHuiViewItem(Context context) {
		super(context);
	}

	/**
	 * Each button gets weight 1, so buttons added to the popup share its width evenly.
	 */
	private Button createButton(int resId) {
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1f);
		params.gravity = Gravity.CENTER;
		params.topMargin = 6;
		params.leftMargin = 2;
		params.rightMargin = 2;
		params.bottomMargin = 3;

		Button button = new Button(getContext());
		button.setPadding(1, 6, 1, 6);
		button.setText(resId);
		// The id equals the string resource id, which lets the listener tell the choices apart
		// with a switch on v.getId().
		button.setId(resId);
		button.setTextColor(Color.WHITE);
		button.setBackgroundResource(R.drawable.s_trade_operate);
		button.setLayoutParams(params);
		button.setSingleLine(true);
		button.setOnClickListener(clickListener);
		return button;
	}

	// 弹出可选的操作按钮
	void showOperationPopup(View view) {
		LinearLayout lly = new LinearLayout(getContext());
		LinearLayout.LayoutParams sl = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1f);
		sl.setMargins(0, 0, 0, 0);
		lly.setLayoutParams(sl);
		lly.setGravity(Gravity.CENTER_HORIZONTAL);
		lly.setOrientation(LinearLayout.HORIZONTAL);

		// Stays false when no flag allows anything; then no popup is built and popupWindow keeps
		// its earlier value.
		boolean isShow = false;
		//如果 advanceBuyFlag为1的时候，让其能够立即购回；
		if ("1".equals(advanceBuyFlag)) {
			lly.addView(createButton(R.string.bjhg_lijigouhui_btn));
			isShow = true;
		}
		// ApptermFlag为1的时候   能够弹出 “预约购回” 按钮
		if ("1".equals(apptermFlag)) {
			lly.addView(createButton(R.string.bjhg_yuyuegouhui_btn));
			isShow = true;
		}
		// prevStatus 是 4 的时候可以选择 取消预约
		if ("4".equals(prevStatus)) {
			lly.addView(createButton(R.string.bjhg_quxiaoyuyue_btn));
			isShow = true;
		}
		if (isShow) {
			// Focusable popup with a background set below, so a touch outside or the back key can
			// close it.
			popupWindow = new PopupWindow(lly, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
			popupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.s_background2));
			popupWindow.getBackground().setAlpha(245);
			int[] location = new int[2];
			view.getLocationInWindow(location);
			// Places the popup's top-left just under the view in window coordinates, e.g. a view
			// at (40, 300) that is 60 high gives (40, 360).
			popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, location[0], location[1] + view.getHeight());
		}
	}

	/**
	 * The record is set to this row's index before any of its fields are read.
	 */
	public final void bind(DatasetPacket record, int index, Handler handler) {
		this.index = index;
		this.handler = handler;
		record.setIndex(index);
		//get values
		advanceBuyFlag = record.getString("advance_buy_flag");
		apptermFlag = record.getString("appterm_flag");
		prevStatus = record.getString("prev_status");
		appTermDay = record.getString("appterm_day");

		// A blank advance flag becomes "-1" so it never matches "1"; the other flags stay as read,
		// and a null one simply fails the equals checks.
		if (StringUtils.isBlank(advanceBuyFlag))
			advanceBuyFlag = "-1";

		String value = "操作";
		// Reset on every bind so the state from an earlier record does not carry over.
		buttonState = 0;
		cancelButton.setVisibility(View.VISIBLE);
		View.OnClickListener listener = null;
		// advance_buy_flag "1" gives the row button a listener and buttonState 1; appterm_flag "1" or
		// prev_status "4" gives a listener with buttonState 0, which opens the operation popup. In every
		// other case the listener stays null and the button is hidden.
		if ("1".equals(advanceBuyFlag)) {
			//下部文字
			value = "立即\n购回";
			//对应操作类型
			buttonState = 1;
			//添加监听器
			listener = clickListener;
		} else if ("1".equals(apptermFlag) || "4".equals(prevStatus)) {
			listener = clickListener;
		} else {
			cancelButton.setVisibility(View.GONE);
		}
		super.bindButton(record, index, value, listener);
	}

}
