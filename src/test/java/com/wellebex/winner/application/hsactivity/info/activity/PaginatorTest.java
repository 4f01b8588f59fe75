package com.wellebex.winner.application.hsactivity.info.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PaginatorTest {
	@Test
	public void walksForwardOverEveryPageAndStopsAtTheLast() {
		Paginator pager = new Paginator();
		pager.setTotal(50);
		assertEquals(1, pager.getPageIndex());
		assertFalse(pager.hasPrevious());
		pager.advance();
		pager.advance();
		assertEquals(3, pager.getPageIndex());
		assertFalse(pager.hasNext());
		pager.advance();
		assertEquals(3, pager.getPageIndex());
	}

	@Test
	public void reachesALastPageThatHoldsOnlyOneRecord() {
		Paginator pager = new Paginator();
		pager.setTotal(41);
		pager.advance();
		assertTrue(pager.hasNext());
		pager.advance();
		assertEquals(3, pager.getPageIndex());
		assertFalse(pager.hasNext());
	}

	@Test
	public void walksBackToTheFirstPageAndNoFurther() {
		Paginator pager = new Paginator();
		pager.setTotal(100);
		pager.advance();
		pager.advance();
		assertTrue(pager.hasPrevious());
		pager.retreat();
		pager.retreat();
		assertEquals(1, pager.getPageIndex());
		assertFalse(pager.hasPrevious());
		pager.retreat();
		assertEquals(1, pager.getPageIndex());
	}

	@Test
	public void aFreshPagerHasOnePageUntilTheTotalIsKnown() {
		Paginator pager = new Paginator();
		assertFalse(pager.hasNext());
		assertFalse(pager.hasPrevious());
	}
}
