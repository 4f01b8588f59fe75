/*
 * Popup window that shows a title, three content titles and three content lines from the my_dialog
 * layout, at a fixed 300 dp square with a transparent background. Every constructor runs initView,
 * which inflates the view, sizes the six content labels, wires the confirm button to a
 * ConfirmClickListener over this popup and installs the view. Only the context-only constructor
 * also sets the popup animation. The three setters each return this, so calls chain, e.g.
 * setTitle(...).setContents(...).
 */
package com.wellebex.winner.application.hsactivity.setting;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.util.StringUtils;

public class MyDialog extends PopupWindow {

	private final int defaultLargeSize = 24;
	private final int defaultSmallSize = 12;

	private TextView titleView;
	private TextView contentTitleView1;
	private TextView contentTitleView2;
	private TextView contentTitleView3;
	private TextView contentView1;
	private TextView contentView2;
	private TextView contentView3;

	private LinearLayout contentGroup;
	private Button confirmButton;

	/**
	 * Set to 18 in initView and applied in dip units to the six content labels; the title keeps
	 * the size from its layout.
	 */
	private int contentTextSize;

	public MyDialog(Context context) {
		super(context);
		initView(context);
		setAnimationStyle(R.style.PopupAnimation);
	}

	public MyDialog(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public MyDialog(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}

	private void initView(Context context) {
		contentTextSize = 18;

		View view = View.inflate(context, R.layout.my_dialog, null);

		titleView = (TextView) view.findViewById(R.id.title);
		contentTitleView1 = (TextView) view.findViewById(R.id.contentTitle1);
		contentTitleView1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, contentTextSize);
		contentTitleView2 = (TextView) view.findViewById(R.id.contentTitle2);
		contentTitleView2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, contentTextSize);
		contentTitleView3 = (TextView) view.findViewById(R.id.contentTitle3);
		contentTitleView3.setTextSize(TypedValue.COMPLEX_UNIT_DIP, contentTextSize);
		contentView1 = (TextView) view.findViewById(R.id.content1);
		contentView1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, contentTextSize);
		contentView2 = (TextView) view.findViewById(R.id.content2);
		contentView2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, contentTextSize);
		contentView3 = (TextView) view.findViewById(R.id.content3);
		contentView3.setTextSize(TypedValue.COMPLEX_UNIT_DIP, contentTextSize);

		contentGroup = (LinearLayout) view.findViewById(R.id.contentGroup);

		confirmButton = (Button) view.findViewById(R.id.confirm);
		confirmButton.setOnClickListener(new ConfirmClickListener(this));

		setContentView(view);
		// dpToPx turns 300 dp into pixels for the screen density, giving equal width and height.
		setHeight(StringUtils.dpToPx(300.0F));
		setWidth(StringUtils.dpToPx(300.0F));
		// With a background drawable set, setOutsideTouchable(true) lets a tap outside the popup
		// dismiss it.
		setBackgroundDrawable(WinnerApplication.getInstance().getResources().getDrawable(R.drawable.transparent));
		setOutsideTouchable(true);
		setTouchable(true);
	}

	public final MyDialog setTitle(String title) {
		titleView.setText(title);

		return this;
	}

	/**
	 * Arguments map by position: the first string goes to contentTitle1, the second to
	 * contentTitle2, and so on; setContents keeps the same order.
	 */
	public final MyDialog setContentTitles(String contentTitle1, String contentTitle2, String contentTitle3) {
		contentTitleView1.setText(contentTitle1);
		contentTitleView2.setText(contentTitle2);
		contentTitleView3.setText(contentTitle3);

		return this;
	}

	public final MyDialog setContents(String content1, String content2, String content3) {
		contentView1.setText(content1);
		contentView2.setText(content2);
		contentView3.setText(content3);

		return this;
	}
}
