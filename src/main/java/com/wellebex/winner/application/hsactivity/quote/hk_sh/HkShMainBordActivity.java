/*
 * Configures the single-page list for one market. initViews sets the column names, field ids, sort
 * flags and column flags, then setupAdapter fixes the market name and functionId 9729. A new
 * intent re-runs setupAdapter and reloads that page, and onResume resets the title.
 */
package com.wellebex.winner.application.hsactivity.quote.hk_sh;

import android.content.Intent;

import com.wellebex.winner.application.hsactivity.base.activity.AbstractSinglePageHListActivity;
import com.wellebex.winner.cache.SecurityQuote;

import java.util.ArrayList;
import java.util.List;

public class HkShMainBordActivity extends AbstractSinglePageHListActivity {

	// 沪港通
	private String marketName;

	protected List<SecurityQuote> stockList2 = new ArrayList<SecurityQuote>();

	private boolean isFirstLoad = true;

	// 沪港通
	private void setupAdapter() {
		marketName = "沪港通";
		functionId = 9729;
	}

	@Override
	protected final void initViews() {
		String[]  fieldNames = new String[] { "证券名称", "最新", "涨跌", "涨幅", "昨收", "成交量", "成交额", "最高", "最低", "振幅", "量比", "换手", "市盈", "市净率" };
		int[]  fieldIds = new int[] { -1, 10049, 10050, 10057, 10059, -1, 10067, 10053, 10054, 10070, -1, 10122, -1, -1 };
		byte[]  fieldSortFlags = new byte[] { 1, 49, 2, 50, 51, 47, 48, 7, 40, 41, 14, 12, 3, 93, 72 };
		byte[]  columnFlags = new byte[] { 0, 1, 2, 3, 4, 5, 6, 7, 22, 23, 10, 13, 12, 15, 16 };
        this.fieldNames = fieldNames;
        this.fieldIds = fieldIds;
        this.fieldSortFlags = fieldSortFlags;
        this.columnFlags = columnFlags;
        // fieldIds[3] is 10057, so the default sort field and selectedIndex 3 point at the same
        // column.
        sortFieldId = 10057;
        selectedIndex = 3;
		setupAdapter();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent makes later getIntent calls return this intent rather than the one that
		// started the activity.
		setIntent(intent);
		setupAdapter();
		loadPage(9729, "沪港通");
	}

	@Override
	protected void onResume() {
		super.onResume();
		setCustomeTitle("沪港通");
		this.title = "沪港通";
	}

}
