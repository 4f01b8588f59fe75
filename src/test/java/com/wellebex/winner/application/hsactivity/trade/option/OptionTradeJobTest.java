package com.wellebex.winner.application.hsactivity.trade.option;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.TextView;

import com.wellebex.protocol.message.DatasetPacket;
import com.wellebex.sdk.message.core.packet.access.MessageAccessor;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.trade.message2.RecordRequest;
import com.wellebex.trade.message2.TradeRequest;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeTablePage;
import com.wellebex.winner.application.hsactivity.trade.base.activity.LoginActivity;
import com.wellebex.winner.application.hsactivity.trade.base.activity.StockTradeJobTest;
import com.wellebex.winner.application.hsactivity.trade.base.common.PositionPageLoader;
import com.wellebex.winner.application.menu.ActivityNavigator;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * Stock options against the stand-in server: after a login on the 个股期权 channel the entrust page
 * (1-21-24-1-1) shows the underlying's option chain and takes a buy-to-open order, which today's
 * orders (1-21-24-2-1) then list; the holdings page (1-21-24-2-3) lists the account's contracts.
 */
@RunWith(RobolectricTestRunner.class)
public class OptionTradeJobTest {

	private static void until(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
			Thread.sleep(50);
			ShadowLooper.idleMainLooper();
		}
		assertTrue(done.getAsBoolean());
	}

	/** The page as the option menu opens it. */
	private static Activity open(Activity from, String id) throws Exception {
		Thread.sleep(510);
		ActivityNavigator.startPageWithIntent(from, id, new Intent());
		Intent started = shadowOf(from).getNextStartedActivity();
		return Robolectric.buildActivity(Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class),
				started).setup().get();
	}

	private static WinnerTradeTablePage list(Activity from, String id) throws Exception {
		WinnerTradeTablePage page = (WinnerTradeTablePage) open(from, id);
		until(() -> page.responsePacket != null);
		page.responsePacket.setIndex(0);
		return page;
	}

	@Test
	public void logInOrderAndList() throws Exception {
		LoginActivity login = StockTradeJobTest.loginPage("1-21-24");
		Spinner channels = ReflectionHelpers.getField(login, "tradeTypeSpinner");
		for (int i = 0; i < channels.getCount(); i++) {
			if ("个股期权".equals(String.valueOf(channels.getItemAtPosition(i)))) {
				channels.setSelection(i);
			}
		}
		ShadowLooper.idleMainLooper();
		StockTradeJobTest.logIn(login, "123456");
		until(() -> WinnerApplication.getInstance().getTradeManager().getCurrentSession() != null
				&& WinnerApplication.getInstance().getTradeManager().getCurrentSession().getValuesByKey() != null);
		Activity home = Robolectric.buildActivity(Activity.class).setup().get();

		Activity entrust = open(home, "1-21-24-1-1");
		((TextView) entrust.findViewById(R.id.trade_code)).setText("510050");
		// the chain (9100): the strike with its call and put
		until(() -> ((AdapterView<?>) entrust.findViewById(R.id.trade_treport_list)).getCount() == 1);
		// the call's cell, tapped, puts its contract into the contract field
		AdapterView<?> chain = (AdapterView<?>) entrust.findViewById(R.id.trade_treport_list);
		chain.getAdapter().getView(0, null, chain).findViewById(R.id.trade_treport_list_item_c).performClick();
		((TextView) entrust.findViewById(R.id.trade_price)).setText("0.1500");
		((TextView) entrust.findViewById(R.id.trade_amount)).setText("2");
		entrust.findViewById(R.id.trade_buttons).findViewWithTag("1-O").performClick();
		// the labelled fields, confirmed
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		until(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("委托成功"));

		WinnerTradeTablePage orders = list(home, "1-21-24-2-1");
		assertEquals("10000001", orders.responsePacket.getString("option_code"));
		assertEquals("2", orders.responsePacket.getString("entrust_amount"));
		assertEquals("1", orders.responsePacket.getString("entrust_bs"));
		// the next page's request carries the marker of the page before it (PositionPageLoader)
		ReflectionHelpers.callInstanceMethod(ReflectionHelpers.getField(orders, "requestHandler"), "loadPage", ReflectionHelpers.ClassParameter.from(int.class, 2),
				ReflectionHelpers.ClassParameter.from(String.class, "20"), ReflectionHelpers.ClassParameter.from(String.class, "21"));
		assertEquals("20", ((DatasetPacket) ReflectionHelpers.getField(orders, "requestPacket")).getString("position_str"));
		WinnerTradeTablePage holdings = list(home, "1-21-24-2-3");
		assertEquals("10000001", holdings.responsePacket.getString("option_code"));

		// a cancel's reply (9112) reloads the cancel list, which shows the order cancelled and offers no cancel of it
		WinnerTradeTablePage cancels = list(home, "1-21-24-1-4");
		ReflectionHelpers.callInstanceMethod(cancels, "submitWithdraw", ReflectionHelpers.ClassParameter.from(int.class, 0));
		until(() -> {
			cancels.responsePacket.setIndex(0);
			return "6".equals(cancels.responsePacket.getString("entrust_status"));
		});
		assertNull(ReflectionHelpers.callInstanceMethod(cancels.getAdapter(), "getItemText", ReflectionHelpers.ClassParameter.from(int.class, 0)));
	}

	/** A cancel's reload asks the page on screen again, though its 21st row named the next page. */
	@Test
	public void aReloadAsksThePageOnScreen() {
		TradeRequest reply = new TradeRequest(9113);
		MessageAccessor rows = reply.getDataSet();
		// two parameter rows, then 21 orders: the 21st only carries the next page's marker
		for (int i = 0; i < 23; i++) {
			rows.appendRow();
			rows.putString("position_str", i < 2 ? "" : String.valueOf(i - 1));
		}
		final String[] asked = new String[1];
		PositionPageLoader loader = new PositionPageLoader() {
			@Override
			protected void loadPage(int index, String positionStr, String pageType) {
				asked[0] = index + ":" + positionStr;
			}

			@Override
			protected void onPagesExhausted() {
			}
		};
		loader.parseResult(new RecordRequest(reply.getData()));
		loader.reloadPage();
		assertEquals("1:", asked[0]);
		loader.onPullUp();
		assertEquals("2:21", asked[0]);
	}
}
