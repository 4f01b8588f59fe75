package com.wellebex.winner.application.hsactivity.quote.colligate;

import static org.junit.Assert.assertEquals;

import com.wellebex.core.packet.FieldId;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.cache.SecurityQuote;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The quote head's previous and next buttons step through the stocks of the list the page was
 * opened from, wrapping at both ends.
 */
@RunWith(RobolectricTestRunner.class)
public class StockSwitchTest {
	private final List<String> switchedTo = new ArrayList<String>();

	private static SecurityQuote stock(String code) {
		SecurityQuote stock = new SecurityQuote();
		stock.setSecurity(new FieldId(code, 0x1101));
		return stock;
	}

	private ColligateHeadView headOn(String code) {
		ColligateHeadView head = new ColligateHeadView(RuntimeEnvironment.getApplication());
		head.stock = code == null ? null : stock(code);
		head.setSwitchListener(new ColligateHeadListener() {
			@Override
			public void onPreviousStock(SecurityQuote stock) {
				switchedTo.add("<" + stock.getSecurity().getName());
			}

			@Override
			public void onNextStock(SecurityQuote stock) {
				switchedTo.add(">" + stock.getSecurity().getName());
			}
		});
		return head;
	}

	@Test
	public void previousAndNextStepThroughTheListAndWrap() {
		WinnerApplication.getInstance().getMenuData().items = Arrays.asList(stock("600000"), stock("600036"), stock("601398"));
		headOn("600036").switchToPrevious();
		headOn("600036").switchToNext();
		headOn("600000").switchToPrevious();
		headOn("601398").switchToNext();
		// a stock that is not in the list counts as the first one
		headOn("000001").switchToPrevious();
		headOn("000001").switchToNext();
		headOn(null).switchToNext();
		assertEquals(Arrays.asList("<600000", ">601398", "<601398", ">600000", "<601398", ">600036", ">600036"), switchedTo);
	}
}
