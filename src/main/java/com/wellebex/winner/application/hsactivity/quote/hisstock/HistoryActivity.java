/*
 * Shows the recently browsed stocks as a single-page quote list. On each resume or new intent, the
 * stored history keys are reloaded into stockList. functionId becomes 4353 only when at least one
 * key parses, and stays -1 otherwise. initViews sets the column names, field ids, sort flags and
 * column flags that the inherited list uses, and one bottom-menu item clears the stored history.
 */
package com.wellebex.winner.application.hsactivity.quote.hisstock;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.wellebex.core.packet.FieldId;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractSinglePageHListActivity;
import com.wellebex.winner.cache.MenuItem2;
import com.wellebex.winner.util.StringUtils;

import java.util.ArrayList;

public class HistoryActivity extends AbstractSinglePageHListActivity {

	/** 加载自选股 */
	private void loadFavorites() {

		ArrayList<String> favoriteCode = getWinnerApplication()
				.getPreferences().getHistoryStocks();

		// The list is cleared in place and functionId is reset to -1, so an empty or unparseable
		// history leaves no stale rows or functionId from a previous load.
		if (stockList != null) {
			stockList.clear();
		}
		functionId = -1;

		// With no stored favorites, nothing is requested.
		if (favoriteCode.size() == 0) {
			return;
		}

		for (String code : favoriteCode) {
			FieldId fid = StringUtils.parseStockKey(code);
			// Keys that StringUtils.parseStockKey cannot turn into a FieldId come back null and
			// are skipped silently; the list is created lazily on the first key that parses.
			if (fid != null) {
				if (stockList == null) {
					stockList = new ArrayList<FieldId>();
				}
				stockList.add(fid);
			}
		}

		if (stockList != null && stockList.size() > 0) {
			functionId = 4353;
		}
	}

	@Override
	protected final void initViews() {
		this.fieldNames = new String[] { "证券名称", "最新", "涨幅", "涨跌", "昨收",
				"成交量", "成交额", "最高", "最低", "振幅", "量比", "换手", "市盈", "市净率" };
		this.fieldIds = new int[] { -1, -1, -1, -1, -1, -1, -1, -1, -1, -1,
				-1, -1, -1, -1 };

		this.fieldSortFlags = new byte[] { (byte) 1, (byte) '1', (byte) 2,
				(byte) '2', (byte) '3', (byte) '/', (byte) '0', (byte) 7,
				(byte) '(', (byte) ')', (byte) 14, (byte) 12, (byte) 3,
				(byte) 93, (byte) 72 };
		this.columnFlags = new byte[] { (byte) 0, (byte) 1, (byte) 2, (byte) 4,
				(byte) 3, (byte) 5, (byte) 6, (byte) 7, (byte) 22, (byte) 23,
				(byte) 10, (byte) 13, (byte) 12, (byte) 15, (byte) 16 };
		this.sortFieldId = 0;

		this.title = "我的自选";

	}

	@Override
	public CharSequence getCustomeTitle() {
		return "最近浏览";
	}

	@Override
	protected boolean onMyButtomMenuItemClicked(View v, MenuItem2 item) {
		switch (item.titleRes) {
		case R.string.menu_more_15_text:
			// Only the stored keys are cleared; stockList is not reloaded here, so the rows shown
			// change on the next onResume or onNewIntent.
			getWinnerApplication().getPreferences()
					.clearHistoryStocks();
			Toast.makeText(this, "清空完成", Toast.LENGTH_SHORT).show();
			return true;
		}
		return false;
	}

	@Override
	protected void onNewIntent(Intent intent) {
		loadFavorites();
	}

	@Override
	protected void onResume() {
		// Reloading first means the base class's onResume runs with the fresh stockList and
		// functionId.
		loadFavorites();
		super.onResume();
	}

}
