/*
 * Lists a configurable set of index quotes. applyIntent picks a config key and a title from the
 * intent, and loadIndexCodes reads that key's comma-separated codes into stockList.
 * computeTotalCount then sizes the page from that list. initViews and onNewIntent both run
 * applyIntent before loadIndexCodes, because the codes are read under the pageKey it sets.
 */
package com.wellebex.winner.application.hsactivity.quote.indexs;

import android.content.Intent;
import android.os.Bundle;

import com.wellebex.core.packet.FieldId;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractSinglePageHListActivity;
import com.wellebex.winner.util.StringUtils;

import java.util.ArrayList;

public class DapanStockActivity extends AbstractSinglePageHListActivity {

    // 模块指数代码
    public String pageKey = "page_indexs";

    /**
     * The locals start at the default key and title and are copied to the fields at the end. An
     * index_type other than the two known values keeps the defaults.
     */
    private void applyIntent(Intent intent) {
        String pageKey = "page_indexs";
        String title = "大盘指数";
        Bundle args = intent.getExtras();
        if (args != null) {
            String indexType = args.getString("index_type");
            if (indexType != null) {
                if (indexType.equals("sz_indexs")) {
                    pageKey = "sz_indexs";
                    title = "上证指数";
                } else if (indexType.equals("zz_indexs")) {
                    pageKey = "zz_indexs";
                    title = "中证指数";
                }
            } else {
                // Reached only when extras exist but carry no index_type. Each "key:label" entry
                // of the quote_function config is scanned, and the first one keyed "1-8" supplies
                // the title. For "1-1:A,1-8:B" the title becomes "B" while the key stays the
                // default.
                if (WinnerApplication.getInstance().getTaskManager().isCustomMenuMode()) {
                    String menuStr = WinnerApplication.getInstance().getConfigManager().getValue("quote_function");
                    String[] menus = menuStr.split(",");
                    for (int i = 0; i < menus.length; i++) {
                        String[] items = menus[i].split(":");
                        if (items.length >= 2 && items[0].equals("1-8")) {
                            title = items[1];
                            pageKey = "page_indexs";
                            this.pageKey = pageKey;
                            this.title = title;
                            return;
                        }
                    }
                }
            }
        }
        this.pageKey = pageKey;
        this.title = title;
    }

    // 从配置中读取指数代码列表
    private void loadIndexCodes() {
        try {
            String codes = getWinnerApplication().getConfigManager().getValue(pageKey);
            // A missing or empty config value leaves stockList as it was, including codes read
            // under an earlier key.
            if (codes != null && codes.length() != 0) {
                String[] codeArray = codes.split(",");
                if (stockList == null) {
                    stockList = new ArrayList<>();
                } else {
                    stockList.clear();
                }
                for (String code : codeArray) {
                    FieldId codeInfo = StringUtils.parseStockKey(code);
                    // Codes that parseStockKey cannot turn into a FieldId are skipped, so the list
                    // may be shorter than the config entry.
                    if (codeInfo != null) {
                        stockList.add(codeInfo);
                    }
                }
            }
        } catch (Exception e) {
            showToast("指数缓存出错！");
            e.printStackTrace();
        }
    }

    @Override
    protected final void initViews() {
        fieldNames = WinnerApplication.getInstance().getTaskManager().isCustomMenuMode()
                ? new String[] { "名称", "最新", "涨跌", "涨幅", "昨收", "成交量", "成交额", "最高", "最低", "振幅", "量比" }
                : new String[] { "证券名称", "最新", "涨跌", "涨幅", "昨收", "成交量", "成交额", "最高", "最低", "振幅", "量比" };
        fieldIds = new int[] { -1, 10049, 10050, 10057, -1, 10051, 10067, -1, -1, -1, -1 };
        fieldSortFlags = new byte[] { 1, 49, 72, 2, 50, 51, 47, 48, 3, 93, 72 };
        columnFlags = new byte[] { 0, 1, 2, 3, 4, 5, 6, 7, 22, 23, 10, 13 };
        // No function id: the list comes from the codes in stockList.
        functionId = -1;
        applyIntent(getIntent());
        loadIndexCodes();
        selectedIndex = 0;
        sortFieldId = 0;
    }

    @Override
    protected final void computeTotalCount() {
        // With no list yet, totalCount keeps its previous value.
        if (stockList != null) {
            totalCount = stockList.size();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        applyIntent(intent);
        loadIndexCodes();
        // Only the title and the code list are refreshed here; initViews is not run again.
        setCustomeTitle(buildTitle());
    }

}
