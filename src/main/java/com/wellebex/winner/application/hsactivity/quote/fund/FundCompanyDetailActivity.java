package com.wellebex.winner.application.hsactivity.quote.fund;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.wellebex.sdk.data.table.field.meta.EntryDescriptor;
import com.wellebex.sdk.data.table.field.model.entry.EntryFactory;
import com.wellebex.fund.FundDetail;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractListActivity;
import com.wellebex.winner.application.hsactivity.base.adapter.TradeItemAdapter;
import com.wellebex.winner.net.ConnectionManager;
import com.wellebex.winner.settings.BankFundCache;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * <P>
 * 文件名 : FundCompanyDetailActivity.java
 * </P>
 * <P>
 * 包 名 : com.wellebex.winner.application.hsactivity.quote.fund
 * </P>
 */
public class FundCompanyDetailActivity extends AbstractListActivity {

	/** 
	 * the adapter of the list.
	 */
	TradeItemAdapter<FundCompanyDetailView> adapter2;

	/** 
	 * current index of the current page.
	 */
	int pageIndex = 1;

	/** 
	 * current company code.
	 */
	private String companyCode;

	/** 
	 * request id, for filtering messages.
	 */
	int requestId = 0;

	/** 
	 * the target page we want to go.
	 */
	int targetPage = 0;

	/** 
	 * is the first load ? 
	 */
	boolean firstLoad = true;

	/** 
	 * maximum of the current page.
	 */
	public int pageSize = 20;

	/** 
	 * the data factory.
	 */
	private EntryFactory requestSender = EntryFactory.create(new EntryDescriptor());

	/**
	 * 是否有下一页
	 */
	boolean hasNextPage = true;

	/** 
	 * the message handler for handling request responses.
	 */
	private Handler messageHandler = new CompanyDetailHandler(this);

	/**
	 * 是否请求到焦点处理
	 */
	boolean focusApplied = true;

	/**
	 * 导航按钮点击监听
	 */
	View.OnClickListener navClickListener =  new NavClickListener(this);
	
	/**
	 * <P>
	 * 描述 : 载入指定页面.
	 * </P>
	 * @param page
	 */
	void loadPage(int page) {
		// The target is only copied into pageIndex by CompanyDetailUpdater once a result is shown,
		// so pageIndex keeps the last page actually displayed until then.
		targetPage = page;

		showProgressDialog();

		// For a company code BankFundCache reports as a fund company, the list is built from
		// cached maps and no request is sent; requestId keeps its previous value.
		boolean isFundCompany = BankFundCache.getInstance().isFundCompany(companyCode);
		if (isFundCompany) {
			FundDetail info = new FundDetail();
			List<Map<String, String>> list = BankFundCache.getInstance().getFundList();
			for(int i = 0; i < list.size(); i++) {
				// Each cached map becomes one record. Every key is added as a field before its
				// value is put, so maps with differing keys still keep all values. An empty cache
				// list gives a result with zero records.
				info.getDataSet().appendRow();
				Map<String, String> map = list.get(i);
				Set<String> set = map.keySet();
				for (String key : set) {
					String value = map.get(key);
					info.getDataSet().addColumn(key);
					info.getDataSet().putString(key, value);
				}
			}

			// Both the cached path and the network path end in showResult, so the progress dialog
			// shown above is dismissed by the updater in either case.
			showResult(info);
			return;
		}

		FundDetail dataRequest = new FundDetail();

		dataRequest.setFundCompany(companyCode);
		// The id is kept so CompanyDetailHandler can drop replies to requests sent before this
		// one.
		requestId = ConnectionManager.sendAsync(dataRequest, messageHandler);
	}

	/**
	 * <P>
	 * 描述 : show the result and update the view.
	 * </P>
	 * @param result
	 */
	void showResult(FundDetail result) {
		Runnable uiTask = new CompanyDetailUpdater(this, result);
		runOnUiThread(uiTask);
	}

	@Override
	protected final void onLoadNext(short newPageIndex) {
		// hasNextPage is true only when the last result filled a whole page; otherwise the current
		// page is shown again and nothing is requested.
		if(hasNextPage) {
			loadPage(-1);
		}else{
			showEdgeToast(true);
		}
	}

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		setContentView(R.layout.fund_company_detail);

		// 去除一些无权限的按钮
		if (!WinnerApplication.getInstance().getTaskManager().isFunctionEnabled("1-29")) {
			findViewById(R.id.funddetail2).setVisibility(View.GONE);
		}
		// Set by FundMarketActivity when a company row is tapped.
		companyCode = getIntent().getStringExtra("fund_company_tcode_key");
		getListView().setFocusable(true);
		getListView().requestFocus();
		getListView().setItemsCanFocus(true);
		listView.setBackgroundResource(R.drawable.bgd);
		if(isScrollLoadEnabled()){
			listView.setOnKeyListener(getKeyListener());
			listView.setOnTouchListener(getTouchListener());
			listView.setOnScrollListener(getScrollListener());
		}
	}

	@Override
	protected void onResume() {
		super.onResume();

		// The first load happens here rather than in onWellebexCreate, and every resume reloads the
		// page last shown.
		loadPage(pageIndex);
	}

	@Override
	public CharSequence getCustomeTitle() {
		return "基金行情";
	}
}
