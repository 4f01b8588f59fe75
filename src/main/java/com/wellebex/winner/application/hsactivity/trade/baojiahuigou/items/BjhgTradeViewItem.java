/*
 * Shows a row button for a repurchase order record and turns its clicks into handler messages.
 * bind reads can_postpone_flag, cancel_flag and entrust_type, plus a session status by stock code,
 * and derives an action code from 0 to 4, a label and the button's visibility. TradeClickListener
 * sends a nonzero action straight away; action 0 opens showOperationPopup, which builds one button
 * per digit found in postponeFlag and a withdraw button when cancelFlag is "1". If the popup would
 * run past the bottom of the screen, the handler gets message 101 with the overflow in pixels. A
 * dismiss listener then receives the offset.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou.items;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.wellebex.protocol.message.DatasetPacket;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.hsactivity.trade.baojiahuigou.session.BjhgSession;
import com.wellebex.winner.application.hsactivity.trade.items.SixTradeButtonView;
import com.wellebex.winner.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class BjhgTradeViewItem extends SixTradeButtonView {

	private final View.OnClickListener clickListener = new TradeClickListener(this);
	protected Handler handler;
	/**
	 * "-1" stands for no value; bind overwrites these from each record.
	 */
	protected String postponeFlag = "-1", cancelFlag = "-1";
	protected String entrustType = "-1";
	/**
	 * Optional label overrides keyed by action; only key 3 is read. The whole map is replaced by
	 * setButtonTexts and may then be null.
	 */
	private Map<Integer, String> buttonTexts = new HashMap<Integer, String>(5);
	/**
	 * action 0 opens the popup; 1 renew, 2 change, 3 terminate and 4 withdraw are sent as
	 * operation_type.
	 */
	public int index, action;
	protected PopupWindow popupWindow;
	/**
	 * Read once at construction; used only to test whether the popup would go past the screen
	 * bottom.
	 */
	int screenHeight = 0;

	public BjhgTradeViewItem(Context context) {
		super(context);

		WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		screenHeight = windowManager.getDefaultDisplay().getHeight();
	}

	private Button createButton(int resId) {
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1f);
		params.gravity = Gravity.CENTER;
		params.topMargin = 6;
		params.leftMargin = 2;
		params.rightMargin = 2;
		params.bottomMargin = 3;

		Button button = new Button(getContext());
		button.setText(resId);
		button.setId(resId);
		button.setTextColor(Color.WHITE);
		button.setBackgroundResource(R.drawable.s_trade_operate);
		button.setLayoutParams(params);
		button.setOnClickListener(clickListener);
		button.setSingleLine(true);
		return button;
	}

	// 弹出可选的操作按钮
	void showOperationPopup(View view) {
		// No popup appears while postponeFlag is "-1" or blank, even if cancelFlag is "1". bind
		// covers that case with action 4, so this method is not reached for it.
		if (!"-1".equals(postponeFlag) && !StringUtils.isBlank(postponeFlag.trim())) {

			LinearLayout lly = new LinearLayout(getContext());
			LinearLayout.LayoutParams sl = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT, 1f);
			sl.setMargins(0, 0, 0, 0);
			lly.setLayoutParams(sl);
			lly.setGravity(Gravity.CENTER_HORIZONTAL);
			lly.setOrientation(LinearLayout.HORIZONTAL);

			//续约
			if (postponeFlag.contains("1")) {
				lly.addView(createButton(R.string.bjhg_xuyue_btn));
			}
			// 变更
			if (postponeFlag.contains("2")) {
				lly.addView(createButton(R.string.bjhg_change_btn));
			}
			// 取消
			if (postponeFlag.contains("3")) {
				lly.addView(createButton(R.string.bjhg_cancel_btn));
			}
			// 若“是否可直接撤单标志”为 “1”(允许) 则显示此按钮；
			if ("1".equals(cancelFlag)) {
				lly.addView(createButton(R.string.bjhg_chedan_btn));
			}

			popupWindow = new PopupWindow(lly, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
			popupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.s_background2));
			popupWindow.getBackground().setAlpha(245);//最大值为255

			int[] location = new int[2];
			view.getLocationInWindow(location);

			// Space left below the view after reserving 70dp. For example, a screen height of
			// 1920, view top 1700, height 120 and 70dp = 210px give -110.
			int offset = screenHeight - location[1] - view.getHeight() - StringUtils.dpToPx(70.0F);
			// 弹窗超出屏幕底部时，通知界面移动
			if (offset < 0) {
				// arg1 carries the overflow as a positive number, 110 in the example. The dismiss
				// listener gets the original negative offset.
				Message message = Message.obtain(handler, 101, -offset, 0);
				message.sendToTarget();
				popupWindow.setOnDismissListener(new PopupDismissListener(this, offset));
			}
			// x is the view's right edge, so the popup opens to the right of the view and just
			// below it.
			popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, location[0] + view.getWidth() - 0, location[1] + view.getHeight());
		}
	}

	/**
	 * Null-safe, and trims before the StringUtils check so whitespace-only values count as blank.
	 */
	private static boolean isBlank(String pp) {
		return pp == null || StringUtils.isBlank(pp.trim());
	}

	public final void bind(DatasetPacket record, int index, Handler handler) {
		this.index = index;
		this.handler = handler;
		record.setIndex(index);
		//get values
		String value = "操作";
		postponeFlag = record.getString("can_postpone_flag");
		cancelFlag = record.getString("cancel_flag");
		entrustType = record.getString("entrust_type");
		// Withdrawal records, given as "2" or "撤单", get a hidden button and an empty label, and
		// their flags are not normalized.
		if (entrustType != null && (entrustType.equals("2") || entrustType.equals("撤单"))) {
			//删除cancelButton
			cancelButton.setVisibility(View.GONE);
			value = "";
		} else {
			// A blank or non-numeric postponeFlag becomes "-1"; a blank cancelFlag becomes "-1".
			postponeFlag = isBlank(postponeFlag) || !StringUtils.isDoubleNumeric(postponeFlag) ? "-1" : postponeFlag;
			cancelFlag = isBlank(cancelFlag) ? "-1" : cancelFlag;

			// Reset so only this record's flags decide the action.
			action = 0;
			//第一判断
			if ("-1".equals(cancelFlag) || "0".equals(cancelFlag)) {
				//第二判断
				if (!"-1".equals(postponeFlag)) {
					//第三判断
					if ("1".equals(postponeFlag)) {
						//为1,则显示续约，操作对应为1
						value = "续约";
						action = 1;
					} else if ("2".equals(postponeFlag)) {
						//为2,则显示变更，操作对应为2
						value = "变更";
						action = 2;
					} else if ("3".equals(postponeFlag)) {
						//为3,则显示终止，操作对应为3
						action = 3;
						// Falls back to "终止" when the map is null or has no text for action 3.
						if (buttonTexts == null || StringUtils.isBlank(buttonTexts.get(action))) {
							value = "终止";
						} else {
							value = buttonTexts.get(action);
						}
					}
				}
			} //综合判断：如果cancel_flag为1而且postponeFlag为空，则显示撤单
			else {
				// cancelFlag here is neither "-1" nor "0". Only "1" with no postpone value gives
				// withdraw; other values leave action 0 and the label "操作".
				if ("1".equals(cancelFlag) && ("-1".equals(postponeFlag) || StringUtils.isBlank(postponeFlag.trim()))) {
					value = "撤单";
					action = 4;
				}
			}
			//如果判断为空，则删除按钮
			if ("-1".equals(postponeFlag) && ("-1".equals(cancelFlag) || "0".equals(cancelFlag))
				|| "0".equals(BjhgSession.getStatusValue(record.getString("stock_code")))) {
				//删除cancelButton
				cancelButton.setVisibility(View.GONE);
				value = "";
			} else {
				cancelButton.setVisibility(View.VISIBLE);
			}
		}
		// The listener is always attached; the visibility set above decides whether the button can
		// be used.
		super.bindButton(record, index, value, this.clickListener);
	}

	/**
	 * Stores the reference without copying; labels change only at the next bind.
	 */
	public final void setButtonTexts(Map<Integer, String> buttonTexts) {
		this.buttonTexts = buttonTexts;
	}

	/**
	 * Follows the visibility that bind chose for cancelButton.
	 */
	@Override
	protected final boolean shouldShowButton(DatasetPacket record) {
		return cancelButton.getVisibility() == View.VISIBLE;
	}

}
