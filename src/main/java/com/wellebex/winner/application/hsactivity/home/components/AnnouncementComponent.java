/*
 * Shows the home-screen announcement ticker. loadData sends a request with the key and count taken
 * from the "marquee" config. onMessage parses reply 20526 into parallel lists of titles, dates and
 * serial numbers, then posts AnnouncementRefreshTask to the UI thread to fill the ViewFlipper
 * built by createView. The click listener reads the same lists by index, so the lists must stay
 * equal in length and in step.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ViewFlipper;

import com.wellebex.market.ServiceNotice;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.net.TradeRequests;
import com.wellebex.winner.util.StringUtils;
import com.wellebex.sdk.protocol.event.response.ResponseEvent;

import java.util.ArrayList;

/**
 * 公告
 * 
 */
public final class AnnouncementComponent extends HomeComponent {

	public AnnouncementComponent(AbstractActivity activity, Handler handler) {
		super(activity, handler);
	}

	protected boolean hasFewItems = false;
	private ServiceNotice msgParser;
	private String marqueeKey = null;
	protected int marqueeId;

	private int marqueeCount = 15;
	ViewGroup container;
	View.OnClickListener itemClickListener = new AnnouncementClickListener(this);
	ArrayList<String> titles = new ArrayList<String>();
	ArrayList<String> dates = new ArrayList<String>();
	ArrayList<String> serials = new ArrayList<String>();
	
	@Override
	public final void loadData() {
		String marquee = activity.getWinnerApplication().getConfigManager()
				.getString("marquee");
		if (marquee == null || marquee.length() == 0) {
			return;
		}
		// The config has the form key-count, and key may carry a prefix before a colon. For
		// example, "x:K-20" gives marqueeKey "K" and a count of 20. With no "-" part the default
		// of 15 stays, and an unparsable count also keeps it.
		String[] compo = marquee.split("-");
		int sep = compo[0].indexOf(":");
		marqueeKey = sep == -1 ? compo[0] : compo[0].substring(sep + 1);
		if (compo.length > 1) {
			marqueeCount = StringUtils.parseIntOrDefault(compo[1],
					marqueeCount);
		}
		marqueeId = TradeRequests.sendPairRequest(marqueeKey, "0",
				marqueeCount, handler);
	}

	@Override
	public final void createView(ViewGroup parent) {
		helper = uiHelper.createTheme();
		LayoutInflater inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View contentView = inflater.inflate(
				R.layout.home_announcement_flipper_layout, parent);
		container = (ViewGroup) contentView
				.findViewById(R.id.home_annu_container);
		// Alpha 0 makes the container transparent until the refresh task gives it the info-box
		// background.
		container.setBackgroundColor(
				Color.argb(0, 255, 0, 0));
		ImageButton saleDepartment = (ImageButton) contentView
				.findViewById(R.id.IB_sale_department);
		if (!WinnerApplication.getInstance().getConfigManager()
				.getBoolean("sale_department_available")) {
			saleDepartment.setVisibility(View.GONE);
		} else {
			saleDepartment
					.setOnClickListener(new SaleDepartmentClickListener(this));
		}
		((ViewFlipper) container).startFlipping();
	}

	@Override
	public final void onMessage(ResponseEvent msg) {
		// 20526: 公告应答
		if (msg.getFunctionId() == 20526) {
			msgParser = new ServiceNotice(msg.getMessageBody());
			// If the first record carries a service number other than marqueeKey, the reply
			// belongs to another request and is dropped.
			if (msgParser.moveNext()
					&& !msgParser.getServiceNo().equals(marqueeKey)) {
				return;
			}
			msgParser.clearRecords();
			// Each record adds one entry to every list, which keeps their indexes aligned.
			while (msgParser.moveNext()) {
				titles.add(msgParser.getTitle());
				dates.add(msgParser.getSendDate());
				serials.add(msgParser.getSerialNo());
			}
			if (titles == null || titles.size() <= 2) {
				hasFewItems = true;
			}
			// View work goes through runOnUiThread so that AnnouncementRefreshTask changes
			// container on the UI thread.
			activity.runOnUiThread(new AnnouncementRefreshTask(this));
		}
	}

	@Override
	public final void onShow() {
	}

	@Override
	public final void onHide() {
	}
	
}
