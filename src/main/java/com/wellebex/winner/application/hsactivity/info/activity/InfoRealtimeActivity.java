/*
 * Lists realtime info for the service numbers named in the "xnrealtime_market_type" config value,
 * whose entries are separated by commas. loadData sends one request per entry, either as a
 * NoticeList with function id 115 or through TradeRequests.sendPairRequest, depending on
 * "info_data_mode". Responses reach RealtimeHandler, and appendNoticeList and appendServiceNotice
 * merge each batch into the accumulated data and post a rebuilt adapter to the UI thread. List
 * touches go to RealtimeTouchListener, and item clicks go to RealtimeItemClickListener.
 */
package com.wellebex.winner.application.hsactivity.info.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.GestureDetector;
import android.widget.AdapterView;
import android.widget.ListView;

import com.wellebex.market.NoticeList;
import com.wellebex.market.ServiceNotice;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.application.hsactivity.base.items.ColligateInfoTitleView;
import com.wellebex.winner.application.hsactivity.info.adapter.FundInfoSource;
import com.wellebex.winner.application.hsactivity.base.adapter2.ColligateInfoTitleAdapter;
import com.wellebex.winner.application.hsactivity.info.item.ExpandInfoTitleView;
import com.wellebex.winner.tradetext.TradeStrings;
import com.wellebex.winner.net.ConnectionManager;
import com.wellebex.winner.net.TradeRequests;
import com.wellebex.winner.util.StringUtils;

public class InfoRealtimeActivity extends AbstractActivity {

	ListView listView;

	FundInfoSource expandAdapter;
	ColligateInfoTitleAdapter titleAdapter;
	NoticeList realtimeData;
	ServiceNotice titleData;
	GestureDetector gestureDetector;
	/**
	 * Overwritten from the config at the start of loadData.
	 */
	String dataMode="0";

	private AdapterView.OnItemClickListener itemClickListener = new RealtimeItemClickListener(
			this);
	private Handler handler = new RealtimeHandler(this);

	private GestureDetector.OnGestureListener gestureListener = new InfoRealtimeFlingListener(
			this);

	private void loadData() {
		// The progress dialog is shown before the config is checked, including when there is
		// nothing to request.
		showProgressDialog();
		dataMode = WinnerApplication.getInstance().getConfigManager()
				.getValue("info_data_mode");
		String realtimeTitles = WinnerApplication.getInstance()
				.getConfigManager().getValue("xnrealtime_market_type");
		if (realtimeTitles == null || realtimeTitles.length() == 0)
			return;
		String splitText[] = realtimeTitles.split(",");
		// One entry gets 20 rows; several entries get 10 each, so "a-1,b-2" sends two requests
		// with limit 10.
		String limit = "20";
		if (splitText.length > 1)
			limit = "10";
		// When the mode equals TradeStrings.defaultOne, each entry becomes a NoticeList request;
		// any other mode uses the pair request with start "0".
		if (dataMode.equals(TradeStrings.defaultOne)) {

			for (int i = 0; i < splitText.length; i++) {
				// The part after the first dash is the service number, so each entry needs a dash.
				String key = splitText[i].split("-")[1];
				NoticeList request = new NoticeList();
				request.setServiceNo(key);
				request.setStart("1");
				request.setLimit(limit);
				request.setFunctionId(115);
				ConnectionManager.sendAsync(request, handler);
			}

			return;
		}

		for (int i = 0; i < splitText.length; i++) {

			TradeRequests
					.sendPairRequest(splitText[i].split("-")[1], "0", Integer
							.valueOf(limit).intValue(), handler);
		}

	}

	/**
	 * The first notice is kept as the base, and later ones are copied into it. A new adapter over
	 * the whole accumulated set is then built and applied on the UI thread.
	 */
	void appendServiceNotice(ServiceNotice notice) {
		if (titleData == null) {
			titleData = notice;
		} else {
			titleData.copyRecordsFrom(notice);
		}
		titleAdapter = new ColligateInfoTitleAdapter(getApplicationContext(),
				ColligateInfoTitleView.class);
		titleAdapter.setData(titleData);
		runOnUiThread(new ApplySecondaryAdapterRunnable(this));
	}

	/**
	 * Same merge as appendServiceNotice, but for notice lists, which feed the primary adapter.
	 */
	void appendNoticeList(NoticeList list) {
		if (realtimeData == null) {
			realtimeData = list;
		} else {
			realtimeData.copyRecordsFrom(list);
		}
		expandAdapter = new FundInfoSource(getApplicationContext(),
				ExpandInfoTitleView.class);
		expandAdapter.setData(realtimeData);
		runOnUiThread(new ApplyPrimaryAdapterRunnable(this));
	}

	@Override
	public CharSequence getCustomeTitle() {
		// Any exception while looking up desktop item "1-44" falls back first to the "title"
		// extra, then to the fixed text.
		try {
			return WinnerApplication.getInstance()
					.getTaskManager().getDesktopItems().get("1-44").getName();
		} catch (Exception e) {
			if (!StringUtils.isEmpty(getIntent().getStringExtra("title"))) {
				return getIntent().getStringExtra("title");
			}
			return "实时资讯";
		}
	}

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		setContentView(R.layout.info_realtime_activity);
		listView = (ListView) findViewById(R.id.list);

		listView.setOnItemClickListener(itemClickListener);

		// Touches on the list go to RealtimeTouchListener, which gets this activity and therefore
		// this detector.
		gestureDetector = new GestureDetector(this, gestureListener);

		listView.setOnTouchListener(new RealtimeTouchListener(this));

		loadData();
	}

}
