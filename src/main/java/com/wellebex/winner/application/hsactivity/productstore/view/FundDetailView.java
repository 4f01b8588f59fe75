/*
 * Shows one fund's detail together with a tabbed area of information, dividend and notice pages.
 * requestFundDetail sends function 720003 and keeps the product code and fund id. The dividend and
 * notice requests reuse that fund id and share the same handler, page size and offset arithmetic.
 * The message tab shows a scroll view, while the list requests hide it and show the paging list,
 * so only one of the two is visible at a time. Listeners for the button, tabs, list rows and
 * paging are created with this view and registered during construction.
 */
package com.wellebex.winner.application.hsactivity.productstore.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.wellebex.protocol.message.DatasetPacket;
import com.wellebex.sdk.common.message.packet.index.StockIndexRequest;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.hsactivity.info.activity.InfoContentPopup;
import com.wellebex.winner.application.hsactivity.info.adapter.FundInfoSource;
import com.wellebex.winner.application.widget.MovePageListView;
import com.wellebex.winner.application.widget.MovePageListener;
import com.wellebex.winner.net.ConnectionManager;

public class FundDetailView extends LinearLayout {

	public FundDetailView(Context context) {
		super(context);
		initViews();
	}

	public FundDetailView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}

	/**
	 * Field initializers run before the constructor body calls this method, so clickListener,
	 * tabListener, handler and the list listeners already exist when they are registered below.
	 */
	private void initViews() {
		LayoutInflater inflater = (LayoutInflater) getContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.product_fund_detail_view, this, true);

		fundType = (TextView) findViewById(R.id.fund_type);
		fundRiskLevel = (TextView) findViewById(R.id.fund_risk_level);
		beginMoney = (TextView) findViewById(R.id.begin_money);
		navTime = (TextView) findViewById(R.id.nav_time);
		tenThousandEarnings = (TextView) findViewById(R.id.ten_thousand_earnings);
		productExplain = (TextView) findViewById(R.id.product_explain);
		expectRate = (TextView) findViewById(R.id.expect_rate);

		submitButton = (Button) findViewById(R.id.submit);
		submitButton.setOnClickListener(clickListener);

		fundTabs = (RadioGroup) findViewById(R.id.fund_detail_tabs);
		fundTabs.setOnCheckedChangeListener(tabListener);

		fundList = (MovePageListView) findViewById(R.id.fund_detail_list);
		fundList.setOnItemClickListener(itemClickListener);
		fundList.setMovePageListener(pageListener);

		productMsgTab = (RadioButton) findViewById(R.id.product_msg);
		productDividendTab = (RadioButton) findViewById(R.id.product_fenhong);
		productNoticeTab = (RadioButton) findViewById(R.id.product_notice);

		fundMsgLayout = (LinearLayout) findViewById(R.id.fund_detail_msg);
		fundMsgScroll = (ScrollView) findViewById(R.id.fund_detail_msg_scroll);

		msg1 = (TextView) findViewById(R.id.msg_1);
		msg2 = (TextView) findViewById(R.id.msg_2);
		msg3 = (TextView) findViewById(R.id.msg_3);
		msg4 = (TextView) findViewById(R.id.msg_4);
		sevenDayTv = (TextView) findViewById(R.id.seven_day_tv);
		tenThousandTv = (TextView) findViewById(R.id.ten_thousand_tv);
		// Must come last, after productMsgTab, fundMsgScroll and fundList are bound, since it uses
		// all three.
		initDefaultTab();
	}

	// Shows the received detail on the UI thread
	static void fillDetail(FundDetailView view, DatasetPacket response) {
		view.handler.post(new FundDetailBindTask(view, response));
	}

	private void initDefaultTab() {
		productMsgTab.setBackgroundResource(R.drawable.jijin_btn_bg);
		showMessagePage();
	}

	FundInfoSource fundInfoSource;

	int pageIndex;

	boolean hasMore;

	/**
	 * Shared by both list requests, each of which asks for pageSize + 1 rows, 21 at this default.
	 */
	int pageSize = 20;

	String fundSource;
	String fundNote = "";
	TextView fundType;
	TextView fundRiskLevel;
	TextView beginMoney;
	TextView navTime;
	TextView tenThousandEarnings;
	TextView productExplain;
	TextView expectRate;
	TextView sevenDayTv, tenThousandTv;
	Button submitButton;
	private OnClickListener clickListener = new FundDetailSubmitListener(this);
	RadioGroup fundTabs;
	MovePageListView fundList;
	private RadioButton productMsgTab;
	private RadioButton productDividendTab;
	private RadioButton productNoticeTab;
	private RadioGroup.OnCheckedChangeListener tabListener = new FundDetailTabListener(
			this);

	Handler handler = new FundDetailHandler(this);
	private AdapterView.OnItemClickListener itemClickListener = new FundDetailItemClickListener(
			this);
	private MovePageListener pageListener = new FundDetailPagingListener(this);

	int pageOffset = 0;

	StockIndexRequest fundRequest;

	String prodCode;
	/**
	 * Set by requestFundDetail; the dividend and notice requests send it as the stock code, so
	 * they depend on that call having run first.
	 */
	String fundId;

	private LinearLayout fundMsgLayout;
	ScrollView fundMsgScroll;
	TextView msg1;
	private TextView msg2, msg3;
	TextView msg4;

	/**
	 * The reverse of the list requests: shows the scroll view and hides the list.
	 */
	final void showMessagePage() {
		fundMsgScroll.setVisibility(View.VISIBLE);
		fundList.setVisibility(View.GONE);
	}

	// Switches to the list and requests one page of function 101111
	static void requestDividendList(FundDetailView view, int offset) {
		view.fundMsgScroll.setVisibility(View.GONE);
		view.fundList.setVisibility(View.VISIBLE);
		StockIndexRequest request = new StockIndexRequest();
		request.setFunctionId(101111);
		request.setStockCode(view.fundId);
		// With pageSize 20, offset 40 gives start 3; the limit of 21 rows is one more than a page.
		request.putString("start", "" + (offset / view.pageSize + 1));
		request.putString("limit", "" + (view.pageSize + 1));
		ConnectionManager.sendRequest(request, view.handler);
	}

	// Switches to the list and requests one page of function 101110
	static void requestNoticeList(FundDetailView view, int offset) {
		view.fundMsgScroll.setVisibility(View.GONE);
		view.fundList.setVisibility(View.VISIBLE);
		StockIndexRequest request = new StockIndexRequest();
		// Same paging arithmetic and visibility switch as requestDividendList; only the function
		// number differs.
		request.setFunctionId(101110);
		request.setStockCode(view.fundId);
		request.putString("start", "" + (offset / view.pageSize + 1));
		request.putString("limit", "" + (view.pageSize + 1));
		ConnectionManager.sendRequest(request, view.handler);
	}

	InfoContentPopup fundInfoPage;

	String fundTypeName;
	String fundSubName;

	public final void requestFundDetail(String prodCode, String fundId) {
		DatasetPacket request = new DatasetPacket(115, 720003);
		request.putString("prod_code", prodCode);
		// Both codes are kept on the view; the list requests are built later from fundId.
		this.prodCode = prodCode;
		this.fundId = fundId;
		ConnectionManager.sendRequest(request, handler);
	}
}
