package com.wellebex.winner.application.hsactivity.quote.fund;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.sdk.data.table.field.meta.EntryDescriptor;
import com.wellebex.sdk.data.table.field.model.entry.EntryFactory;
import com.wellebex.fund.FundCompanyList;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractListActivity;
import com.wellebex.winner.application.hsactivity.base.adapter.TradeItemAdapter;
import com.wellebex.winner.application.menu.ActivityNavigator;
import com.wellebex.winner.net.ConnectionManager;
import com.wellebex.winner.settings.BankFundCache;
import com.wellebex.winner.requirements.DesktopItem;
import com.wellebex.winner.util.StringUtils;

/**
 * <P>
 * 文件名 : FundMarketActivity.java
 * </P>
 * <P>
 * 银行基金行情查询<br>
 * 包 名 : com.wellebex.winner.application.hsactivity.quote.fund
 * </P>
 */
public class FundMarketActivity extends AbstractListActivity implements AdapterView.OnItemClickListener {

	/** 
	 * the adapter of the list.
	 */
	TradeItemAdapter<FundSituationView> adapter3;

	/** 
	 * the current page.
	 */
	private int currentPage = 1;

	/** 
	 * the request id, for filtering messages.
	 */
	int requestId = 0;

	/** 
	 * is the first time to load this page?
	 */
	boolean firstLoad = true;

	/** 
	 * bank logo type
	 */
	int bankType = -1;

	/** 
	 * the data factory, for create a specific datapacket.
	 */
	EntryFactory dataFactory = EntryFactory.create(new EntryDescriptor());

	/** 
	 * current index of the page.
	 */
	private short pageOffset = 0;

	/** 
	 * maximum items of the current page.
	 */
	public int pageSize = 20;

	/** 
	 * the message handler.
	 */
	private Handler messageHandler = new MarketHandler(this);

	/** 
	 * is the focus has been applied? 
	 */
	boolean focusApplied = true;

	/**
	 * <P>
	 * 描述 : Load the current page.
	 * </P>
	 * @param page 
	 */
	private void loadPage(final int page) {
		showProgressDialog();

		if (!isScrollLoadEnabled()) {
			// Only with listeners disabled is the offset derived from the page number: page 3 with
			// pageSize 20 gives 40. Otherwise pageOffset is set by onNextPage or onPrePage.
			pageOffset = (short) ((page - 1) * pageSize);
		}

		final FundCompanyList dataRequest = new FundCompanyList();
		dataRequest.setPositionStr(String.valueOf(pageOffset));
		// One more than a page of 20 is requested; MarketHandler reads a count above 20 as proof
		// of a further page.
		dataRequest.setRequestNum("21");

		// Kept so MarketHandler can drop replies to older requests.
		requestId = ConnectionManager.sendAsync(dataRequest, messageHandler);
	}

	@Override
	protected final void onLoadNext(final short newPageIndex) {
		// The base class offset is used as given. currentPage changes only after the request is
		// sent, so the toast shows the new number: page 1 becomes 第2页.
		pageOffset = newPageIndex;
		loadPage(currentPage);
		StringUtils.showToast("第" + (++currentPage) + "页");
	}

	@Override
	protected final void onLoadPrev(final short newPageIndex) {
		pageOffset = newPageIndex;
		// Moving back means a later page exists; MarketHandler recomputes the flag when the reply
		// arrives.
		loadAtEnd = true;
		loadPage(currentPage);
		StringUtils.showToast("第" + (--currentPage) + "页");
	}

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		setContentView(R.layout.fund_market_company);

		getListView().setFocusable(true);
		getListView().requestFocus();
		getListView().setItemsCanFocus(true);
		if(isScrollLoadEnabled()){
			listView.setOnKeyListener(getKeyListener());
			listView.setOnTouchListener(getTouchListener());
			listView.setOnScrollListener(getScrollListener());
			listView.setOnItemClickListener(this);
		}
		// A missing or non-numeric "bank" extra gives -1, which MarketHandler treats as no bank
		// selected.
		bankType = StringUtils.parseInt(getIntent().getStringExtra("bank"), -1);
	}

	@Override
	protected void onResume() {
		super.onResume();

		loadPage(currentPage);
	}

	@Override
	public CharSequence getCustomeTitle() {

		final WinnerApplication application = WinnerApplication.getInstance();
		// The title comes from the "1-17" desktop item when it exists; otherwise the fixed title
		// below is used.
		DesktopItem i =  application.getTaskManager().getDesktopItems().get("1-17");
		if(i != null){
			return i.getName();
		}

		return "基金行情";
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		TextView codeView = (TextView) ((LinearLayout) view).findViewById(R.id.fundcompanycode);

		String code = codeView.getText().toString();

		// Without a company code there is nothing to open, so only a toast is shown.
		if (code == null || code.equals("")) {
			showToast("没有基金公司代码");
		  return;
		}
		
		// The company matching BankFundCache's code is opened with the fixed key "AAAAAAA" instead
		// of its own code; both branches open page "1-17-1", titled with the company's name.
		TextView nameView = (TextView) view.findViewById(R.id.fundcompanynameTv);
		if (code.equals(BankFundCache.getInstance().getCompanyCode())) {
			Intent intent = new Intent();
			intent.putExtra("fund_company_tcode_key", "AAAAAAA");
			intent.putExtra("title", nameView.getText().toString());
			ActivityNavigator.startPageWithIntent(this, "1-17-1", intent);
		} else {
			Intent intent = new Intent();
			
			intent.putExtra("fund_company_tcode_key", code);
			intent.putExtra("title", nameView.getText().toString());
			ActivityNavigator.startPageWithIntent(this, "1-17-1", intent);
		}
	}
}
