/*
 * A horizontal bar of equal-width text tabs with divider images between them, tracking one
 * highlighted tab. applyTheme must run before setTabs, because it creates the click listener each
 * button is given. Taps go through TabClickListener2 to the MarketTabClickListener callback, which
 * decides whether the highlight moves. Each tab's tag is its index, and the first, last and middle
 * tabs use left, right and centre backgrounds.
 */
package com.wellebex.winner.application.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.hsactivity.base.spec.MarketTabClickListener;
import com.wellebex.winner.util.ColorUtils;

import java.util.ArrayList;

public final class TabBarLayout extends LinearLayout {

    private int tabCount;
    /**
     * The last tab tapped, kept so commitSelection can move the highlight to it later.
     */
    View clickedView;
    View selectedView;
    OnClickListener clickListener;
    /*
     * mode 0 for quote mode 1 for product mode
     */
    private int colorMode = 0;
    MarketTabClickListener callback;
    /**
     * Tags of tabs whose tap still reaches the callback while already selected.
     */
    ArrayList<Integer> enabledTags = new ArrayList<Integer>();

    public TabBarLayout(Context context) {
        super(context);
    }

    void resetTabStyle(View view) {
        int index = (Integer) view.getTag();
        if (view instanceof Button) {
            ((Button) view).setTextColor(ColorUtils
                    .getColor(colorMode == 0 ? R.color.tab_normal_btn_color
                            : R.color.product_store_text_black));
        }
        // Index 0 takes the left piece even when it is also the last tab. For example, with 3
        // tabs, 0 is left, 2 is right and 1 is centre.
        view.setBackgroundResource(index == 0 ? R.drawable.quote_functionbar_tab_l
                : (index == tabCount - 1 ? R.drawable.quote_functionbar_tab_r
                : R.drawable.quote_functionbar_tab_c));
    }

    /**
     * Moves the highlight to the last tapped tab, for cases where the callback's answer did not
     * already move it. Does nothing if that tab is already selected.
     */
    public final void commitSelection() {
        if (selectedView == clickedView) {
            return;
        }
        resetTabStyle(selectedView);
        selectedView = clickedView;
        highlightTab(selectedView);
    }

    public void applyTheme(int mode) {
        colorMode = mode;
        this.setOrientation(LinearLayout.HORIZONTAL);
        this.setBackgroundColor(ColorUtils.getColor(colorMode == 0 ? R.color.quote_title_bg_color
                : R.color.product_page_bg));
        this.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, (int) getResources()
                .getDimension(R.dimen.title_height) + 10));
        ((LayoutParams) this.getLayoutParams()).setMargins(0, 0, 0, 0);

        // setTabs reads this field, so tabs added before applyTheme get a null listener.
        clickListener = new TabClickListener2(this);
    }

    protected void highlightTab(View tab) {
        int index = (Integer) tab.getTag();
        if (tab instanceof Button) {
            ((Button) tab).setTextColor(ColorUtils
                    .getColor(R.color.pressed_btn_color));
        }
        tab.setBackgroundResource(index == 0 ? R.drawable.quote_functionbar_tab_l_highlighted
                : (index == tabCount - 1 ? R.drawable.quote_functionbar_tab_r_highlighted
                : R.drawable.quote_functionbar_tab_c_highlighted));
    }

    /**
     * Creates one button per title; the first one starts highlighted.
     */
    public void setTabs(String[] tabs, MarketTabClickListener callback) {
        this.callback = callback;
        LayoutParams param = new LayoutParams(0, LayoutParams.FILL_PARENT);
        param.weight = 1;
        param.setMargins(0, 0, 0, 0);
        tabCount = tabs.length;
        boolean isFirsh = true;
        int key = 0;
        for (String s : tabs) {
            Button tab = new Button(getContext());
            tab.setPadding(0, 0, 0, 0);
            tab.setSingleLine(true);
            tab.setEllipsize(TextUtils.TruncateAt.MIDDLE);
            tab.setTextColor(getResources().getColor(
                    colorMode == 0 ? R.color.tab_normal_btn_color
                            : R.color.product_store_text_black));
            tab.setText(s);
            tab.setBackgroundResource(R.drawable.transparent);// 设置按钮的背景色与Layout背景色一致
            tab.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    getResources().getDimensionPixelSize(R.dimen.font_small));
            // The first tab always gets the left highlighted piece, and selectedView points at it.
            if (isFirsh) {
                isFirsh = false;
                selectedView = tab;
                tab.setBackgroundResource(R.drawable.quote_functionbar_tab_l_highlighted);
                tab.setTextColor(ColorUtils.getColor(R.color.pressed_btn_color));
            } else {
                // A single-tab bar never reaches here. Otherwise key is this tab's index, so the
                // last tab gets the right piece.
                tab.setBackgroundResource(key == tabs.length - 1 ? R.drawable.quote_functionbar_tab_r
                        : R.drawable.quote_functionbar_tab_c);
            }
            // The Integer tag is the tab index, used by the style methods and by the click
            // listener's enabledTags.contains check.
            tab.setTag(key++);
            tab.setOnClickListener(clickListener);
            tab.setLayoutParams(param);
            addView(tab);
        }
    }

    public void setTabsWithTags(String[] tabs, MarketTabClickListener callback, ArrayList<Integer> enables) {
        this.enabledTags = enables;
        setTabs(tabs, callback);
    }

    @Override
    public void addView(View child) {
        // From the second child on, a divider image 2 pixels wide and full height is added before
        // it. Children therefore alternate tab, divider, tab, and tab i sits at child index 2i.
        if (getChildCount() != 0) {
            ImageView view = new ImageView(getContext());
            view.setBackgroundResource(R.drawable.quote_functionbar_tab_line);
            super.addView(view, 2, LayoutParams.FILL_PARENT);
        }
        super.addView(child);
    }

    public void selectTab(int index) {
        resetTabStyle(selectedView);
        // The index is doubled to skip the dividers, so tab 2 is child 4.
        selectedView = getChildAt(index * 2);
        highlightTab(selectedView);
    }

}
