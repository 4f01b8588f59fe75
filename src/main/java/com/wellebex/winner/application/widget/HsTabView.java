/*
 * Tab bar above a content area: a vertical layout holding a horizontal strip of text tabs and a
 * frame that fills the remaining height. addTab inflates each tab, puts a divider before every tab
 * except the first, and gives the tab a TabClickListener that carries its child index; the first
 * tab added is clicked at once. selectTab selects by performing a click, mapping tab positions to
 * child indexes that skip the dividers. The static helpers updateSelectedTab and showContentView
 * keep the selected child highlighted and only one content view visible.
 */
package com.wellebex.winner.application.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.StyleableIds;
import com.wellebex.winner.util.StringUtils;

public class HsTabView extends LinearLayout {
    private Context context;
    private Drawable dividerDrawable = null;
    private Drawable tabBackground = null;
    /**
     * Pixels when read from attributes; stays 0 with the Context-only constructor, which gives the
     * strip no height until setTabHeight is called.
     */
    private int tabHeight = 0;
    private int tabSelectorRes;
    private LayoutParams tabParams;
    private float tabTextSize = 0.0f;
    TabSelectListener tabChangeListener;
    LinearLayout tabContainer;
    FrameLayout contentContainer;
    View currentView = null;
    /**
     * A child index in tabContainer, with dividers counted, or -1 while nothing is selected.
     */
    int selectedIndex = -1;
    /**
     * Only the attribute constructor sets this; otherwise it stays 0.
     */
    int selectedColor;

    public HsTabView(Context context) {
        super(context);
        init(context);
    }

    public HsTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attribute slots: 0 is the strip background, 1 the divider, 2 the strip height and 3 the
        // selected text colour. Missing height and colour fall back to resource defaults.
        TypedArray a = context.obtainStyledAttributes(attrs, StyleableIds.attrs10);
        tabBackground = a.getDrawable(0);
        dividerDrawable = a.getDrawable(1);
        selectedColor = a.getColor(3, getResources().getColor(R.color.home_text_color));
        tabHeight = a.getDimensionPixelOffset(2, (int) getResources().getDimension(R.dimen.hs_tabview_height));
        a.recycle();
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        setOrientation(LinearLayout.VERTICAL);
        tabSelectorRes = R.drawable.tabview_selector;
        // Defaults apply only where the attributes gave nothing, which is why init runs after the
        // attributes are read.
        if (dividerDrawable == null) this.dividerDrawable = this.context.getResources().getDrawable(R.drawable.line_fg);
        if (tabBackground == null) this.tabBackground = this.context.getResources().getDrawable(R.drawable.noselect_tab);
        tabParams = new LayoutParams(LayoutParams.FILL_PARENT, tabHeight);
        tabParams.setMargins(0, 0, 0, 0);
        tabContainer = new LinearLayout(context);
        tabContainer.setLayoutParams(tabParams);
        tabContainer.setBackgroundDrawable(tabBackground);
        tabContainer.setOrientation(LinearLayout.HORIZONTAL);
        tabContainer.setPadding(0, 0, 0, 0);
        addView(tabContainer);
        LayoutParams layoutParams = new LayoutParams( LayoutParams.FILL_PARENT,  LayoutParams.FILL_PARENT);
        layoutParams.setMargins(0, 0, 0, 0);
        // Weight 1 makes the content frame take all the height left under the tab strip.
        layoutParams.weight = 1.0f;
        contentContainer = new FrameLayout(context);
        contentContainer.setLayoutParams(layoutParams);
        addView(contentContainer);
        selectedIndex = -1;
    }

    /**
     * 更新选中的标签及其文字颜色.
     */
    static void updateSelectedTab(HsTabView view, int index) {
        // An out-of-range index is ignored. The previous tab goes back to white text.
        if (index >= 0 && index < view.tabContainer.getChildCount()) {
            // The old tab is cleared only if its index is still valid and differs from the new
            // one, so selecting the same tab again keeps it highlighted.
            if (view.selectedIndex >= 0 && view.selectedIndex < view.tabContainer.getChildCount() && index != view.selectedIndex) {
                view.getTabView(view.selectedIndex).setSelected(false);
                ((TextView) view.getTabView(view.selectedIndex)).setTextColor(Color.WHITE);
            }
            view.selectedIndex = index;
            view.getTabView(view.selectedIndex).setSelected(true);
            ((TextView) view.getTabView(view.selectedIndex)).setTextColor(view.selectedColor);
        }
    }

    /**
     * 显示新的内容页并隐藏之前的内容页.
     */
    static void showContentView(HsTabView view, View content) {
        if (content == null) return;
        // The previous page is hidden only when a different view comes in; passing the current
        // view again just keeps it visible.
        if (view.currentView != null && !view.currentView.equals(content)) view.currentView.setVisibility(GONE);
        view.currentView = content;
        view.currentView.setVisibility(VISIBLE);
    }

    private void addTab(String tabName, int position, int resId) {
        // A divider goes before every tab except the first, so three tabs give the children tab,
        // divider, tab, divider, tab.
        if (tabContainer.getChildCount() > 0) {
            LayoutParams dividerParams = new LayoutParams(dividerDrawable.getIntrinsicWidth(), LayoutParams.FILL_PARENT);
            dividerParams.setMargins(0, 0, 0, 0);
            ImageView divider = new ImageView(getContext());
            divider.setLayoutParams(dividerParams);
            divider.setBackgroundDrawable(dividerDrawable);
            tabContainer.addView(divider);
        }
        LayoutParams layoutParams = new LayoutParams( LayoutParams.FILL_PARENT,  LayoutParams.FILL_PARENT);
        layoutParams.setMargins(0, 0, 0, 0);
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.weight = 1.0f;
        TextView tab = (TextView) View.inflate(getContext(), R.layout.item_tabview_element, null);
        tab.setLayoutParams(layoutParams);
        if (0.0f < tabTextSize) tab.setTextSize(tabTextSize);
        tab.setText(tabName);
        tab.setBackgroundResource(tabSelectorRes);
        tabContainer.addView(tab);
        // The listener receives the tab's child index, which counts dividers, together with the
        // caller's position, the name and the resource ID.
        tab.setOnClickListener(new TabClickListener(this,  tabContainer.getChildCount() - 1, position, tabName,  resId,  (byte) 0));
        // While nothing is selected, each new tab triggers a click on the first tab.
        if (selectedIndex == -1) selectTab( 0);
    }

    /**
     * Takes a raw child index, so with dividers the second tab is child 2.
     */
    final View getTabView(int position) {return tabContainer.getChildAt(position);}

    private View getTabByPosition(int position) {
        LinearLayout container;
        // Init always gives dividerDrawable a value, so this branch always runs: tab position 1
        // becomes child 2.
        if (dividerDrawable != null) {
            container = this.tabContainer;
            position *= 2;
        } else container = this.tabContainer;
        return container.getChildAt(position);
    }

    public final void hideExtraTabs() {
        // With dividers, (childCount + 1) / 2 is the tab count. With more than two tabs, child 4
        // (the third tab) and child 3 (the divider before it) are hidden; for example 4 tabs give
        // 7 children.
        if (2 >= (tabContainer.getChildCount() + 1) / 2) return;
        tabContainer.getChildAt(4).setVisibility(GONE);
        tabContainer.getChildAt(3).setVisibility(GONE);
    }

    public final void setTabHeight(int tabHeight) {
        // The strip gets the dp argument converted to pixels, but the field keeps the unconverted
        // value.
        tabContainer.getLayoutParams().height = StringUtils.dpToPx(tabHeight);
        this.tabHeight = tabHeight;
        this.requestLayout();
        this.invalidate();
    }

    public final void addTabByResId( int resId, int position) {
        String title = context.getResources().getString(resId);
        // A blank string for the resource ID throws a RuntimeException instead of adding an empty
        // tab.
        if (StringUtils.isBlank(title)) throw new RuntimeException("title 不存在 " + resId);
        addTab(title, position, resId);
    }

    public final void setOnTabChangeListener(TabSelectListener listener) {this.tabChangeListener = listener;}

    public final void addTab(String tabName,  int position) {addTab(tabName, position, -1);}

    public final void clearTabs() {
        tabContainer.removeAllViews();
        // The strip is hidden as well as emptied.
        tabContainer.setVisibility(GONE);
    }

    /**
     * Selection goes through the tab's own click listener, so it follows the same path as a user's
     * tap.
     */
    public final void selectTab(int position) {if (position >= 0 && position < tabContainer.getChildCount()) getTabByPosition(position).performClick();}
}
