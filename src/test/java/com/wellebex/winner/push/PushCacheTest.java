package com.wellebex.winner.push;

import static org.junit.Assert.assertEquals;

import com.wellebex.chart.indicator.PushMessage;
import com.wellebex.core.packet.FieldId;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Pages share the pushed stocks: one page dropping a stock leaves it subscribed for the others.
 */
@RunWith(RobolectricTestRunner.class)
public class PushCacheTest {

	static final class Page implements PushListener {
		final List<FieldId> keys = new ArrayList<FieldId>();

		@Override
		public List<FieldId> getKeys() {
			return keys;
		}

		@Override
		public void onPush(PushMessage message) {
		}
	}

	/** Tasks run in order on the cache's one worker: earlier ones are done once this one is. */
	private static void settle() throws Exception {
		PushCache.executor.submit(() -> { }).get();
	}

	@Test
	public void aStockOnePageDropsStaysPushedForTheOther() throws Exception {
		FieldId shared = new FieldId("4352-600000");
		Page quote = new Page();
		quote.keys.add(new FieldId("4352-600001"));
		quote.keys.add(shared);
		Page home = new Page();
		home.keys.add(shared);
		PushCache.subscribe(quote);
		PushCache.subscribe(home);
		settle();
		quote.keys.remove(shared);
		PushCache.refresh(quote);
		PushCache.refresh(quote);
		settle();
		try {
			assertEquals(Arrays.asList(home), PushCache.listenersByKey.get(shared));
		} finally {
			PushCache.unsubscribe(quote);
			PushCache.unsubscribe(home);
			settle();
		}
	}
}
