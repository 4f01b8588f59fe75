package com.wellebex.winner.application.hsactivity.quote.tick;

import static org.junit.Assert.assertEquals;

import com.wellebex.core.packet.FieldId;
import com.wellebex.winner.cache.SecurityQuote;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The tick list (page 1-6-4) places each tick by its minute offset within the trading sessions:
 * offset 0 is the opening auction, 1 the first minute, and the lunch break is skipped.
 */
@RunWith(RobolectricTestRunner.class)
public class TickMinutesTest {

	@Test
	public void offsetsCountThroughTheSessionsOfTheDay() {
		SecurityQuote stock = new SecurityQuote();
		stock.setSecurity(new FieldId("600000", 0x1101));
		ChengjiaomingxiView ticks = new ChengjiaomingxiView(RuntimeEnvironment.getApplication());
		ticks.setQuoteData(stock);

		assertEquals(9 * 60 + 25, ticks.getTimeMinutes(0));
		assertEquals(9 * 60 + 30, ticks.getTimeMinutes(1));
		assertEquals(11 * 60 + 30, ticks.getTimeMinutes(121));
		assertEquals(13 * 60 + 1, ticks.getTimeMinutes(122));
		assertEquals(15 * 60, ticks.getTimeMinutes(241));
		// past the last session
		assertEquals(0, ticks.getTimeMinutes(300));
	}
}
