/*
 * Screen for editing the list of indices shown on the home page. When the list is empty, onResume
 * fills stockList and stockCodes from the comma-separated "home_indexs" setting. It then requests
 * quotes for those codes, and the replies go to IndexDataHandler. onNewIntent swaps the entry at
 * editIndex for a quote passed back in the "stock_key" extra. onPause writes the list back to the
 * same setting. Drop and drag events on the list go to ItemRemoveCallback and ItemMoveCallback,
 * each built with this activity.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.wellebex.core.packet.FieldId;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.application.widget.DragListener;
import com.wellebex.winner.application.widget.DropListener;
import com.wellebex.winner.application.widget.ListViewInterceptor;
import com.wellebex.winner.cache.SecurityQuote;
import com.wellebex.winner.net.TradeRequests;
import com.wellebex.winner.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class IndexWidgetSetting extends AbstractActivity {

	/**
	 * 查询字段
	 */
	private List<FieldId> stockCodes;
	/**
	 * Sent unchanged with the code list in every quote request from onResume.
	 */
	public static byte[] flags = {1};
	
	SettingAdapter adapter = null; 
	
	private Handler handler = new IndexDataHandler(this);

	private DropListener editListener = new ItemRemoveCallback(this);

	private DragListener moveListener = new ItemMoveCallback(this);
	
	/**
	 * Position that onNewIntent replaces; it is 0 until assigned.
	 */
	int editIndex;
	int requestId;
	
	List<SecurityQuote> stockList;
	ListViewInterceptor stockListView;

	@Override
	public CharSequence getCustomeTitle() {
		return "首页设置";
	}

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		setContentView(R.layout.index_widget_setting);
		stockListView = (ListViewInterceptor) findViewById(R.id.edit_mystock_list);
		adapter = new SettingAdapter(this);

		// Created here because onResume and onPause both read these lists.
		stockList = new ArrayList<SecurityQuote>();
		stockCodes = new ArrayList<FieldId>();

		stockListView.setDropListener(editListener);
		stockListView.setDragListener(moveListener);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		SecurityQuote stock = (SecurityQuote) intent.getSerializableExtra("stock_key");
		if (stock == null) {
			return;
		}
		// 替换自选股
		if(editIndex >= 0 && stockList.size() > 0 &&  stockList.size() > editIndex){
			stockList.set(editIndex, stock);
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// 保存首页指数配置
		StringBuffer buff = new StringBuffer();
		for (int i = 0; i < stockList.size(); i++) {
			SecurityQuote stock = stockList.get(i);
			if (stock == null) {
				continue;
			}
			String name = stock.getSecurityName();
			// Each entry is written as the security id, a dash, then the name, and entries are
			// separated by commas.
			buff.append(stock.getSecurityId());
			buff.append("-");
			buff.append(name);
			if (i < stockList.size()) {
				buff.append(",");
			}
		}
		getWinnerApplication().getConfigManager().setValue("home_indexs", buff.toString());
	}

	@Override
	protected void onResume() {
		super.onResume();
		searchBtn.setVisibility(View.GONE);
		// The list is reloaded from the setting only when it is empty, so edits made on this
		// screen survive a pause and resume.
		if (stockList.size() == 0) {
			String indexs = WinnerApplication.getInstance().getConfigManager().getValue("home_indexs");

			String[] indexStrs = indexs.split(",");
			for (String indexStr : indexStrs) {
				FieldId fieldId = StringUtils.parseStockKey(indexStr);
				SecurityQuote stock = new SecurityQuote();
				stock.setSecurity(fieldId);
				// Entries that parseStockKey cannot turn into a FieldId are dropped from both
				// lists.
				if (fieldId != null) {
					stockList.add(stock);
					stockCodes.add(fieldId);
				}
			}
		}
		try {
			if (stockCodes.size() != 0) {
				// The progress dialog appears only when there are codes, but the request is sent
				// either way.
				showProgressDialog();
			}
			requestId = TradeRequests.sendRawListBytes(stockCodes, flags, handler);
		} catch (Exception e) {
			// A failure while sending is printed, and the screen keeps whatever list it already
			// has.
			e.printStackTrace();
		}

	}

	@Override
	protected void onStop() {
		super.onStop();
	}

}
