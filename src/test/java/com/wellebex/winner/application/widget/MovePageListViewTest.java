package com.wellebex.winner.application.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;

import com.wellebex.winner.application.menu.ActivityNavigator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/**
 * A paged list (要闻 1-18-3, 1-92) asks for the next page at each drag that ends at its last row, not
 * only at the first; a quote list (大盘指数 1-8) tells its page the rows in view as it scrolls, and
 * the rows that a vertical scroll brings into view take the columns' sideways offset; a tapped row
 * of the home information list is answered (without an account, by the login page).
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

	@Test
	public void aQuoteListScrolledToItsEndTellsTheRowsInView() {
		HListView list = new HListView(RuntimeEnvironment.getApplication(), Robolectric.buildAttributeSet().build());
		final int[] range = {-1, -1};
		list.setOnSortListener((first, last) -> { range[0] = first; range[1] = last; });
		String[] rows = new String[26];
		java.util.Arrays.fill(rows, "载入中");
		list.setAdapter(new ArrayAdapter<String>(list.getContext(), android.R.layout.simple_list_item_1, rows));
		list.listView.setSelection(25);
		list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 720, 1280);
		// the last of the 26 rows is in view, past the first page of 20
		assertEquals(25, range[1]);
	}

	@Test
	public void rowsScrolledIntoViewTakeTheColumnsSidewaysOffset() {
		HListView list = new HListView(RuntimeEnvironment.getApplication(), Robolectric.buildAttributeSet().build());
		String[] rows = new String[40];
		java.util.Arrays.fill(rows, "上证指数");
		// Each row: a fixed first part and the columns' part (child 1), as the quote rows are.
		list.setAdapter(new ArrayAdapter<String>(list.getContext(), android.R.layout.simple_list_item_2, android.R.id.text1, rows));
		list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 720, 1280);
		list.listView.horizontalScroll.setOffset(300);
		list.listView.applyOffset();
		int lastShown = list.listView.getLastVisiblePosition();
		list.listView.scrollListBy(600);
		assertTrue(list.listView.getLastVisiblePosition() > lastShown);
		for (int i = 0; i < list.listView.getChildCount(); i++) {
			assertEquals(300, ((ViewGroup) list.listView.getChildAt(i)).getChildAt(1).getScrollX());
		}
	}

	@Test
	public void aTappedHomeInfoRowWithoutAnAccountAsksForALogin() {
		Activity home = Robolectric.buildActivity(Activity.class).setup().get();
		HomeInfoListView list = new HomeInfoListView(home, Robolectric.buildAttributeSet().build());
		ReflectionHelpers.setStaticField(ActivityNavigator.class, "lastStartTime", 0L);
		list.performItemClick(new View(home), 0, 0);
		assertEquals("1-21-1", shadowOf(home).getNextStartedActivity().getStringExtra("activity_id"));
	}
}
