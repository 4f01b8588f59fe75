/*
 * Configures the stock option list screen for its list base class by setting, in initViews alone,
 * the column captions, field ids, sort and column flags, default sort field, title, first
 * selection and request function id.
 */
package com.wellebex.winner.application.hsactivity.quote.option;

import com.wellebex.winner.application.hsactivity.base.activity.AbstractSinglePageHListActivity;

/**
 * 股票期权——主要列表
 * 
 */
public class StockOptionActivity extends AbstractSinglePageHListActivity {

	@Override
    protected final void initViews() {
		// fieldNames and fieldIds both hold twelve entries, matched by position.
		this.fieldNames = new String[] { "名称", "最新", "涨跌", "涨幅", "昨收", "成交量","今开", "最高", "最低", "昨结算", "到期时间", "行权价" };
		/** 字段标识 */
		this.fieldIds = new int[] { -1, 10049, 10050, 10057, 10059, 10051, 10048, 10053, 10054, 10180, -1,-1};
		/** 字段排序标识 */
		this.fieldSortFlags = new byte[] { 1, 49, 2, 77, 50, 46, 47, 48, 117,72 };
		/** 字段标志 */
		this.columnFlags = new byte[] { 0, 1, 2, 3, 4, 5, 6, 21, 22, 23, 24, 46, 47 };
		/** 排序字段id */
		this.sortFieldId = 10058;
		this.title = "股票期权";
		this.selectedIndex = 0;
		this.functionId = 28672;
	}
}
