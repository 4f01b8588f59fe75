package com.wellebex.winner.application.hsactivity.quote.kline;

import static org.junit.Assert.assertEquals;
import static com.wellebex.winner.application.hsactivity.quote.colligate.ColligateJobTest.STOCK;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import com.wellebex.chart.indicator.QuoteRepliesTest;
import com.wellebex.chart.indicator.StockIndicator;
import com.wellebex.core.packet.FieldId;
import com.wellebex.quote.net.protocol.market.message.factory.MessageFactory;
import com.wellebex.winner.cache.SecurityQuote;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The K-line page's chart (1-6-3) as its page draws it, from a K-line reply.
 */
@RunWith(RobolectricTestRunner.class)
public class KlineViewTest {
	@Test
	public void psyPanelIsScaledFromItsLowestToItsHighestValue() {
		// twelve rising days, then eight falling: PSY (12 days) is 0 until day 12, then 11 rises in 12
		int[][] bars = new int[20][];
		for (int i = 0; i < bars.length; i++) {
			int close = i < 12 ? 1000 + 10 * i : 1110 - 10 * (i - 11);
			bars[i] = new int[] { 20241201 + i, close, close + 5, close - 5, close };
		}
		KlineView view = new KlineView(RuntimeEnvironment.getApplication());
		SecurityQuote stock = new SecurityQuote();
		stock.setSecurity(new FieldId(STOCK, 0));
		view.updateStock(stock);
		view.setData((StockIndicator) MessageFactory.create(QuoteRepliesTest.klines(STOCK, bars)), null, false);
		// the fifth indicator, as four taps in the indicator panel step to it
		view.setIndicatorIndex(4);
		view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
		view.layout(0, 0, 720, 1000);
		final List<String> texts = new ArrayList<String>();
		view.draw(new Canvas(Bitmap.createBitmap(720, 1000, Bitmap.Config.ARGB_8888)) {
			@Override
			public void drawText(String text, float x, float y, Paint paint) {
				texts.add(text);
			}
		});
		// after the PSY and PSYMA values: the panel's top label, then its bottom label
		int psyma = 0;
		while (!texts.get(psyma).startsWith("PSYMA")) {
			psyma++;
		}
		assertEquals("91.00", texts.get(psyma + 1));
		assertEquals("0.00", texts.get(psyma + 2));
	}
}
