package com.wellebex.winner.application.widget;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A paged list (要闻 1-18-3, 1-92) asks for the next page at each drag that ends at its last row, not
 * only at the first.
 */
@RunWith(RobolectricTestRunner.class)
public class MovePageListViewTest {

	@Test
	public void everyDragAtTheEndAsksForTheNextPage() {
		MovePageListView list = new MovePageListView(RuntimeEnvironment.getApplication());
		final int[] asked = new int[1];
		list.setMovePageListener(new MovePageListener() {
			public void onReachBottom() { asked[0]++; }
			public void onReachTop() { }
			public void onVisibleRangeChanged(int first, int last) { }
		});
		list.setAdapter(new ArrayAdapter<String>(list.getContext(), android.R.layout.simple_list_item_1, new String[] {"a", "b"}));
		list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 720, 1280);
		list.swipeUp = true;
		MovePageScrollListener scroll = new MovePageScrollListener(list);
		for (int drag = 0; drag < 2; drag++) {
			scroll.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL);
			scroll.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_FLING);
			scroll.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		}
		// one page a drag: the fling and the idle at the end of the same drag ask once
		assertEquals(2, asked[0]);
	}
}
