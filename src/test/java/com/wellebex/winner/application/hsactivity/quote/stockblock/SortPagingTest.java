package com.wellebex.winner.application.hsactivity.quote.stockblock;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The block list of page 1-6-6 sorts by the column header the user taps and pages by pulls, 20
 * rows a page, asking its page for a new request each time.
 */
@RunWith(RobolectricTestRunner.class)
public class SortPagingTest {
	private final List<String> requests = new ArrayList<String>();

	private BaseHList list() {
		// as the page's layout builds it
		BaseHList list = new BaseHList(RuntimeEnvironment.getApplication(), Robolectric.buildAttributeSet().build());
		list.setColumns(new String[] { "名称", "最新", "涨幅", "成交量" }, new int[] { -1, 49, 10057, 13 },
				new byte[] { 1, 49, 2, 13 }, null, 10057, 2, (short) 0x1100);
		list.setRefreshListener(() -> requests.add("sort " + list.sortField + "/" + list.sortOrder + " from " + list.requestOffset));
		list.setPageListener(() -> requests.add("page from " + list.requestOffset));
		requests.clear();
		return list;
	}

	private static String title(BaseHList list, int column) {
		return ((TextView) list.getColumnView(column)).getText().toString();
	}

	@Test
	public void tappingAHeaderSortsByItsColumnAndTappingAgainFlipsTheOrder() {
		BaseHList list = list();
		assertEquals("涨幅↓", title(list, 2));
		// on page 3
		list.currentOffset = 40;
		list.requestOffset = 40;

		list.getColumnView(2).performClick();
		assertEquals("涨幅↑", title(list, 2));
		list.getColumnView(1).performClick();
		assertEquals("最新↓", title(list, 1));
		assertEquals("涨幅", title(list, 2));
		// the order flips on the same page; a new column starts again from the first page
		assertEquals(List.of("sort 10057/0 from 40", "sort 49/1 from 0"), new ArrayList<String>(new LinkedHashSet<String>(requests)));
	}

	@Test
	public void pullsMoveOnePageWhileThereAreMoreRows() {
		BaseHList list = list();
		PageNavigationListener pulls = new PageNavigationListener(list);
		list.currentOffset = 20;
		pulls.onPullDown();
		// a reply of 21 rows tells that more rows follow
		list.lastPage = true;
		pulls.onPullUp();
		list.lastPage = false;
		pulls.onPullUp();
		assertEquals(List.of("page from 0", "page from 40"), requests);
	}
}
