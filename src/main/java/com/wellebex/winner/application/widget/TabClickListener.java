/*
 * Click handler for one tab of HsTabView, which also moves that tab's content into the tab view
 * when created. The constructor looks up the content view by id inside the tab view, hides it,
 * moves it into contentContainer if it sits elsewhere, and calls showContentView for the tab
 * view's current view if one exists. A click on an unselected tab updates the selected tab, shows
 * this content view and then reports the position to the tab change listener.
 */
package com.wellebex.winner.application.widget;

import android.view.View;
import android.view.ViewGroup;

final class TabClickListener implements View.OnClickListener {

    final HsTabView tabView;

    /**
     * Compared with selectedIndex, while position below is what the listener receives; the two are
     * set separately.
     */
    private final int index;

    private final View contentView;

    private final CharSequence label;

    private final int position;

    private TabClickListener(HsTabView tabView, int index, int contentId,
                             CharSequence label, int position) {
        this.tabView = tabView;
        this.index = index;
        // A missing id leaves contentView null, and the constructor then skips all moving.
        this.contentView = tabView.findViewById(contentId);
        this.label = label;
        this.position = position;
        if (this.contentView != null) {
            this.contentView.setVisibility(View.GONE);
            // move the content view into the tab view's container
            if (this.contentView.getParent() != null
                    && !this.contentView.getParent().equals(tabView.contentContainer))
                ((ViewGroup) this.contentView.getParent())
                        .removeView(this.contentView);
            // After the removal above, or if it had no parent, the view is added; a view already
            // inside contentContainer stays where it is.
            if (this.contentView.getParent() == null)
                tabView.contentContainer.addView(this.contentView);
            // Runs showContentView for the current view after the new content was hidden and
            // attached.
            if (tabView.currentView != null)
                HsTabView.showContentView(tabView, tabView.currentView);
        }
    }

    /**
     * Package-level entry point; the byte argument is ignored.
     */
    TabClickListener(HsTabView tabView, int index, int contentId,
                     CharSequence label, int position, byte unused) {
        this(tabView, index, contentId, label, position);
    }

    @Override
    public final void onClick(View view) {
        if (this.index == this.tabView.selectedIndex) {
            return;
        }
        // Selection state first, then content, then the listener, so the listener is called after
        // the new content is shown.
        HsTabView.updateSelectedTab(this.tabView, this.index);

        HsTabView.showContentView(this.tabView, this.contentView);

        if (this.tabView.tabChangeListener != null)
            this.tabView.tabChangeListener
                    .onTabSelected(this.position);
    }
}
