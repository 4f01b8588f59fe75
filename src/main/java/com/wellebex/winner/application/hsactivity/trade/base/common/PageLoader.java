/*
 * Drives paging for a pull-to-refresh list: pulling down goes back a page and pulling up goes
 * forward. Each move first updates pageIndex through the subclass and then requests the page with
 * the subclass's marker and page type. When there is no page to move to, onPagesExhausted runs and
 * nothing is requested.
 */
package com.wellebex.winner.application.hsactivity.trade.base.common;

import com.wellebex.trade.message2.RecordRequest;
import com.wellebex.winner.application.widget.PullListener;

/**
 * 抽象的分页加载对象，主要由下拉刷新和上一页下一页的按钮点击事件触发相应的加载函数。外部类需要实现parseResult接口，从rr中获取数据，并做相应的数据存取工作。 重新加载当前页使用 reloadPage() 方法
 */
public abstract class PageLoader implements PullListener {

    /**
     * Zero-based; loadPage always receives pageIndex + 1, so the first page is requested as 1.
     */
    protected int pageIndex = 0;

    public PageLoader() {
    }

    @Override
    public final void onPullDown() {
        if (hasPreviousPage()) {
            // The index must move before getPositionStr is read, so that the marker matches the
            // page being loaded.
            rewindPage();
        } else {
            onPagesExhausted();
            return;
        }

        loadPage(pageIndex + 1, getPositionStr(), getPageType());
    }

    @Override
    public final void onPullUp() {
        if (hasNextPage()) {
            advancePage();
        } else {
            onPagesExhausted();
            return;
        }

        loadPage(pageIndex + 1, getPositionStr(), getPageType());
    }

    /**
     * 向服务器请求数据
     *
     * @param Index 请求的页数
     * @param position_str 分页标记
     * @param pageType 请求的页面类型
     */
    protected abstract void loadPage(int Index, String position_str, String pageType);

    /**
     * @return 分页标记
     */
    protected abstract String getPositionStr();

    /**
     * @return 页面类型
     */
    protected abstract String getPageType();

    /**
     * 解析RR中的数据，进行存储和显示
     *
     * @param rr 返回的数据
     */
    public abstract void parseResult(RecordRequest rr);

    protected abstract void onPagesExhausted();

    protected abstract boolean hasPreviousPage();

    protected abstract boolean hasNextPage();

    protected abstract void rewindPage();

    protected abstract void advancePage();

    public void reset() {
        pageIndex = 0;
    }

    /**
     * Requests the current page again without moving the index.
     */
    public final void reloadPage() {
        loadPage(pageIndex + 1, getPositionStr(), getPageType());
    }

}
