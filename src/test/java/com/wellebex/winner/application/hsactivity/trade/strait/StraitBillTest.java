package com.wellebex.winner.application.hsactivity.trade.strait;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.Message;

import com.wellebex.a.c.a.a.i.futures.CheckResultRequest;
import com.wellebex.a.c.a.a.i.futures.CheckTabDataRequest;
import com.wellebex.sdk.net.client.message.RequestEnvelope;
import com.wellebex.winner.application.menu.ActivityStack;
import com.wellebex.winner.net.SessionStart;
import com.wellebex.winner.net.SessionStart.Sent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** 海峡 对账单 (StraitBillActivity): the bill that 搜索 asks for (1521) is shown, then 确定 confirms it (1008). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Sent.class)
public class StraitBillTest {

	@Test
	public void shownBillIsConfirmed() throws Exception {
		SessionStart.connect();
		StraitBillActivity page = Robolectric.buildActivity(StraitBillActivity.class).setup().get();
		assertFalse(page.okButton.isEnabled());
		page.searchButton.performClick();
		assertEquals(1521, Sent.last.getReturnCode());

		// the bill as the counter sends it: LZO1X-compressed GBK, Base64 with '-' for '='
		CheckTabDataRequest bill = new CheckTabDataRequest();
		bill.getDataSet().putString("check_tab_data", "IjxwcmU+veHL47WlPC9wcmU+EQAA");
		RequestEnvelope event = new RequestEnvelope();
		event.setPacket(bill);
		page.callback.handleMessage(Message.obtain(page.callback, 0, event));
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(shadowOf(page.resultWebView).getLastLoadDataWithBaseURL().data.contains("<pre>结算单</pre>"));
		assertTrue(page.okButton.isEnabled());
		page.okButton.performClick();
		assertEquals(1008, Sent.last.getReturnCode());

		// the counter accepts the confirmation: error number 0 and no error info
		ActivityStack.getInstance().push(page);
		CheckResultRequest confirmed = new CheckResultRequest();
		confirmed.getDataSet().putString("error_no", "0");
		event = new RequestEnvelope();
		event.setPacket(confirmed);
		page.callback.handleMessage(Message.obtain(page.callback, 0, event));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("确认成功", ShadowToast.getTextOfLatestToast());
	}
}
