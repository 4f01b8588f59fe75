/*
 * Pull-to-refresh wrapper whose list is the listContainer of a PullHListView rather than a newly
 * created list.
 */
package com.wellebex.winner.application.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

import com.wellebex.winner.application.widget.pulllist.PullToRefreshListView;

final class PullHListRefreshView extends PullToRefreshListView {

    final PullHListView owner;

    /** The view being built: the super constructor calls init before owner is set. */
    private static PullHListView building;

    public PullHListRefreshView(PullHListView view,Context context, AttributeSet attrs) {
        super(building(view, context), attrs);
        owner = view;
    }

    /**
     * This is evaluated as the argument to super(), which is the only place code can run before
     * the superclass constructor.
     */
    private static Context building(PullHListView view, Context context) {
        building = view;
        return context;
    }

    @Override
    protected final ListView init(Context context, AttributeSet attrs) {
        // The reused list is given android.R.id.list as its id, and createContentView returns this
        // same list.
        building.listContainer.setId(android.R.id.list);
        return building.listContainer;
    }

    @Override
    protected final View createContentView(Context context, AttributeSet attrs) {
        return init(context, attrs);
    }
}
