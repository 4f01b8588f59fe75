/*
 * Frame layout that inflates a ViewPager together with a NoticeNum counter. setViews fills the
 * pager's adapter, sets the counter to the page count and selects currentIndex. Page changes go to
 * a PageChangeListener that holds this view.
 */
package com.wellebex.winner.application.items;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.hsactivity.quote.base.items.NoticeNum;

import java.util.List;

/**
 * 分页显示一组视图，并用NoticeNum指示当前页
 */
public class HsViewPager extends FrameLayout {
    private ViewPager viewPager;
    private ViewPagerAdapter pagerAdapter;
    private Context context;
    NoticeNum noticeNum;

    int currentIndex = 0;

    public HsViewPager(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public HsViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }


    private void initView() {
        inflate(context, R.layout.item_hs_viewpager, this);
        viewPager = (ViewPager) findViewById(R.id.item_hs_viewpager);
        noticeNum = (NoticeNum) findViewById(R.id.item_notice_num);
        pagerAdapter = new ViewPagerAdapter();
        // The pager starts with no adapter and gets one only when setViews receives at least one
        // view.
        viewPager.setAdapter(null);
        viewPager.setOnPageChangeListener(new PageChangeListener(this));
    }

    /**
     * An empty list changes nothing and leaves any earlier pages and count in place; otherwise the
     * pages are set and currentIndex is reselected, which is index 0 on a fresh view.
     */
    public final void setViews(List<View> views) {
        if (views.size() > 0) {
            pagerAdapter.setViews(views);
            viewPager.setAdapter(pagerAdapter);
            viewPager.setCurrentItem(currentIndex);
        }

        if (views.size() > 0) {
            this.noticeNum.setNoticeCount(views.size());
            this.noticeNum.setSelected(currentIndex);
        }
    }
}
