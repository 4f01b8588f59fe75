/*
 * Lists the rows returned by a pledge query, lets the user type an amount on each row, and hands
 * the summed amount back to the calling entrust page. requestData sends a query and records its
 * function id in requestType. handleEvent renders only replies with that id: it wraps the body in
 * a RecordRequest, and renderData stores it here and in RepurchaseNormalEntrustPage.stockData,
 * then builds the list adapter. Typed amounts live in the static
 * RepurchaseNormalEntrustPage.selectedStocks map, keyed by row index and shared with the entrust
 * page. finishWithTotal sums that map into the "total" result extra.
 */
package com.wellebex.winner.application.hsactivity.trade.stockrepurchase;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.trade.message2.RecordRequest;
import com.wellebex.trade.credit.request.ExchangeTypeQueryRequest;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeTablePage;
import com.wellebex.winner.application.hsactivity.trade.base.items.DetailPopupWindow;
import com.wellebex.winner.application.hsactivity.trade.stockrepurchase.item.RepurchaseEditAdapter;
import com.wellebex.winner.net.TradeRequests;
import com.wellebex.winner.util.StringUtils;

import java.util.Iterator;
import java.util.Map;

/**
 * 添加合同、添加归还合同界面
 */

public class RepurchaseNormalAddActivity extends WinnerTradeTablePage {
	/**
	 * Function id of the outstanding query; handleEvent renders only replies carrying it (28537
	 * here, 7786 in RepurchaseReturnAddActivity).
	 */
	protected int requestType;
	protected ListView chooseListView;
	protected RepurchaseEditAdapter normalAdapter;
	protected DetailPopupWindow itemData;
	protected ScrollView scrollView;
	/**
	 * Running sum that finishWithTotal and onWellebexCreate rebuild from the shared amount map.
	 */
	protected double totalAmount;
	private String srpKindDays; // 协议天数
	private String srpKind; // 协议品种
	private String srpKindCode;
	private Button okButton;

	@Override
	protected final void renderData(RecordRequest packet) {
		responsePacket = packet;
		// The entrust page later looks up stock_name, stock_code and exchange_type in this packet
		// by the same row indices used as keys in selectedStocks.
		RepurchaseNormalEntrustPage.stockData = packet;
		if (responsePacket != null) {
			// Three column titles, one for each title view created in onWellebexCreate; subclasses
			// swap the wording.
			String[] titles = getRequestHandler();
			titleViews[0].setText(titles[0]);
			titleViews[1].setText(titles[1]);
			titleViews[2].setText(titles[2]);
			setupListView();
		}
	}

	protected String[] getRequestHandler() {
		return new String[] { "名称", "可融资金额", "申请金额" };
	}

	@Override
	protected void requestData() {
		// Without an intent the three fields keep their earlier values, which are null the first
		// time.
		if (getIntent() != null) { // 获取界面传递过来的参数
			srpKindDays = getIntent().getStringExtra("srp_kind_days");
			srpKind = getIntent().getStringExtra("srp_kind");
			srpKindCode = getIntent().getStringExtra("srp_kind_code");
		}
		// A reply whose function id differs from this one is passed to dispatchOtherEvent instead
		// of being rendered.
		requestType = 28537;
		showProgressDialog();
		ExchangeTypeQueryRequest request = new ExchangeTypeQueryRequest();
		request.putString("srp_kind_days", srpKindDays);
		request.putString("srp_kind", srpKind);
		request.putString("srp_kind_code", srpKindCode);
		TradeRequests.sendRequestWithFlag(request, mHandler, true);
	}

	@Override
	public CharSequence getCustomeTitle() {
		return "选择可质押股票";
	}

	/**
	 * Sums the shared map, for example {0:"1000", 2:"500"} where row 0 has last_price "10" and row
	 * 2 has none: 1000*10 + 500 = 10500. Empty and non-positive amounts add nothing, and one
	 * non-numeric amount shows a toast and returns without finishing, so the user can correct it.
	 */
	protected void finishWithTotal() {
		if (RepurchaseNormalEntrustPage.selectedStocks != null) {
			Iterator<Map.Entry<Integer, String>> iter = RepurchaseNormalEntrustPage.selectedStocks
					.entrySet().iterator();
			// Reset so that pressing OK again does not add to the previous sum.
			totalAmount = 0; // 初始化总金额
			while (iter.hasNext()) {
				Map.Entry<Integer, String> en = iter.next();
				int index = en.getKey();
				String value = en.getValue();
				if (!StringUtils.isEmpty(value)) {
					if (!StringUtils.isDoubleNumeric(value)) {
						StringUtils.showToast("输入格式错误，请检查");
						return;
					} else {
						// The map key is a row index into responsePacket, so the cursor must move
						// there before last_price is read; the 归还 page's contracts carry none.
						responsePacket.setIndex(index);
						if (!StringUtils.isEmpty(responsePacket.getString("last_price"))) {
							if (!StringUtils.isEmpty(value)
									&& Double.parseDouble(value) > 0
									&& Double.parseDouble(responsePacket
											.getString("last_price")) > 0) {
								totalAmount += Double.parseDouble(value)
										* Double.parseDouble(responsePacket
												.getString("last_price"));
							}
						} else {
							if (!StringUtils.isEmpty(value)
									&& Double.parseDouble(value) > 0) {
								totalAmount += Double.parseDouble(value);
							}
						}
					}
				}
			}
		}

		Intent intent = new Intent();
		intent.putExtra("total", String.valueOf(totalAmount));
		// RepurchaseNormalEntrustPage.onActivityResult acts on request code 300 only with
		// RESULT_CANCELED, where it formats "total" and starts the fee queries.
		setResult(Activity.RESULT_CANCELED, intent);
		finish();
	}

	protected void createNormalAdapter() {
		normalAdapter = new RepurchaseEditAdapter(this);
	}

	@Override
	protected void handleEvent(ResponseEvent event) {
		int functionID = event.getFunctionId();
		if (functionID == requestType) {
			responsePacket = new RecordRequest(event.getMessageBody());
			renderData(responsePacket);
		} else {
			dispatchOtherEvent(event);
		}
	}

	@Override
	public void handleLeftHomeButton() {
		super.handleLeftHomeButton();
		// Drops the amounts typed so far; the readers of the map check it for null.
		RepurchaseNormalEntrustPage.selectedStocks = null;
	}

	protected void setupListView() {
		createNormalAdapter();
		// Passing the shared map refills the inputs typed on an earlier visit to this page.
		if (RepurchaseNormalEntrustPage.selectedStocks != null) {
			normalAdapter
					.setInputValues(RepurchaseNormalEntrustPage.selectedStocks);
		}
		normalAdapter.setScrollView(scrollView);
		normalAdapter
				.setItemClickListener(new RepurchaseNormalDetailClickListener(this));
		chooseListView.setAdapter(normalAdapter);
		normalAdapter.setCallback(new RepurchaseNormalSelectionListener(this));
		// Data is attached last, after the listeners, scroll view and callback are in place.
		normalAdapter.setData(responsePacket, null);
		normalAdapter.notifyDataSetChanged();
	}

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		setContentView(R.layout.repurchase_add_entrust_activity);

		// All three views must exist before renderData, which sets every title.
		titleViews = new TextView[3];
		titleViews[0] = (TextView) findViewById(R.id.trade_list_title1);
		titleViews[1] = (TextView) findViewById(R.id.trade_list_title2);
		titleViews[2] = (TextView) findViewById(R.id.trade_list_title3);

		chooseListView = (ListView) findViewById(R.id.chooseList);
		chooseListView.setOnItemClickListener(itemClickListener);

		okButton = (Button) findViewById(R.id.ok_btn);
		okButton.setOnClickListener(new RepurchaseNormalAddClickListener(this));

		scrollView = (ScrollView) findViewById(R.id.sv);

		// Adds the raw amounts without any price and stops at the first non-numeric value;
		// finishWithTotal resets and recomputes the total before it is returned.
		if (RepurchaseNormalEntrustPage.selectedStocks != null) {
			Iterator<Map.Entry<Integer, String>> iter = RepurchaseNormalEntrustPage.selectedStocks
					.entrySet().iterator();
			totalAmount = 0; // 初始化总金额
			while (iter.hasNext()) {
				Map.Entry<Integer, String> en = iter.next();
				int index = en.getKey();
				String value = en.getValue();
				if (!StringUtils.isEmpty(value)) {
					if (!StringUtils.isDoubleNumeric(value)) {
						return;
					} else {
						if (!StringUtils.isEmpty(value)
								&& Double.parseDouble(value) > 0) {
							totalAmount += Double.parseDouble(value);
						}
					}
				}
			}
		}
		mainLayout = (LinearLayout) findViewById(R.id.entrust_main);
	}

}
