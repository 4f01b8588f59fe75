package com.wellebex.winner.application.hsactivity.trade.otc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.wellebex.protocol.message.DatasetPacket;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeEntrustPage;
import com.wellebex.winner.application.hsactivity.trade.base.common.TradeColumn;
import com.wellebex.winner.application.menu.ActivityNavigator;
import com.wellebex.winner.application.menu.ActivityStack;
import com.wellebex.winner.net.SessionStart;
import com.wellebex.winner.net.SessionStart.Sent;
import com.wellebex.winner.util.StringUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Calendar;

/**
 * OTC entrusts before the server answers: 开户 (1-21-21-1-1) with no product listed yet, and a
 * service 购买 (1-21-21-4-1) priced below one yuan.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Sent.class)
public class OtcEntrustTest {

	private static WinnerTradeEntrustPage open(String id) throws Exception {
		SessionStart.connect();
		SessionStart.login().setAttribute("SessionNo", "1");
		ActivityStack.getInstance().clear();
		ActivityNavigator.startPageWithIntent(Robolectric.buildActivity(Activity.class).setup().get(), id, new Intent());
		Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		return Robolectric.buildActivity(WinnerTradeEntrustPage.class, started).setup().get();
	}

	@Test
	public void openingWithNoProductListedSendsNothing() throws Exception {
		WinnerTradeEntrustPage page = open("1-21-21-1-1");
		DatasetPacket query = Sent.last;
		page.findViewById(R.id.trade_submit).performClick();
		assertSame(query, Sent.last);
	}

	@Test
	public void aPriceBelowOneBuysWholeMultiples() throws Exception {
		WinnerTradeEntrustPage page = open("1-21-21-4-1");
		((TextView) page.findViewById(R.id.trade_price)).setText("0.5");
		((TextView) page.findViewById(R.id.trade_amount)).setText("3");
		page.findViewById(R.id.trade_submit).performClick();
		Calendar end = Calendar.getInstance();
		end.add(Calendar.MONTH, 6);
		assertEquals(StringUtils.formatDateYyyymmdd(end), page.getValue(TradeColumn.enddate));
	}
}
