/*
 * Holds the serial number, title and send date of one row alongside the views that show them.
 * setTitle and setSendDate update both, and they ignore null so the previous value stays.
 */
package com.wellebex.winner.application.hsactivity.base.items;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.base.WinnerApplication;

/**
 * One row showing title, send date and a new marker. The serial number and extra are only stored;
 * a click reads title, date and serial back.
 */
public class ColligateInfoTitleView extends BaseListItemView {
	private String title;
	/**
	 * Starts as an empty string, so getSerial returns "" rather than null before setSerialNo is
	 * called; title and date start as null.
	 */
	private String serialNo = "";
	private String extra;
	private String sendDate;

	protected TextView dateView;
	private TextView titleView;
	public TextView newIcon;

	public ColligateInfoTitleView(Context context) {
		super(context);

		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.info_list_item_xxdl, this, true);
		titleView = (TextView) findViewById(R.id.info_text);
		dateView = (TextView) findViewById(R.id.info_date);
		newIcon = (TextView) findViewById(R.id.infonewIv);

		// White is the default title colour. setTitleColor takes a colour value and
		// setTitleColorRes a colour resource id.
		titleView.setTextColor(Color.WHITE);
	}

	public final String getTitle() {
		return title;
	}

	public final String getDate() {
		return sendDate;
	}

	public final String getSerial() {
		return serialNo;
	}

	public final void setSerialNo(String serialNo) {
		this.serialNo = serialNo;
	}

	public final void setTitleColor(int color) {
		titleView.setTextColor(color);
	}

	public final void setTitleColorRes(int color) {
		titleView.setTextColor(getResources().getColor(color));
	}

	public final void setTitle(String title) {
		if (title == null) {
			return;
		}

		this.title = title;
		titleView.setText(title);
	}

	public final void setExtra(String extra) {
		this.extra = extra;
	}

	public void setSendDate(String date) {
		if (date == null) {
			return;
		}
		dateView.setText(date);
		sendDate = date;
		// The new marker is visible only while the date text equals the string returned by
		// getOperatorId(). It is hidden again when a later date does not match.
		if (date.equals(WinnerApplication.getInstance().getOperatorId()))
			newIcon.setVisibility(View.VISIBLE);
		else
			newIcon.setVisibility(View.GONE);
	}

}
