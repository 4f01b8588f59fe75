package com.wellebex.winner.application.hsactivity.trade.futures;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.os.Message;
import android.view.MotionEvent;

import com.wellebex.a.c.a.a.i.futures.CheckResultRequest;
import com.wellebex.a.c.a.a.i.futures.CheckTabDataRequest;
import com.wellebex.protocol.message.DatasetPacket;
import com.wellebex.sdk.net.client.message.RequestEnvelope;
import com.wellebex.winner.application.menu.ActivityStack;
import com.wellebex.winner.net.SessionStart;
import com.wellebex.winner.net.SessionStart.Sent;


import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The futures settlement bill (BillActivity): the search button asks for the bill (1521), whose
 * reply the page shows and then lets the user confirm (1008).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Sent.class)
public class BillTest {

	@Before
	public void startSession() throws Exception {
		SessionStart.connect();
	}


	/** A touch on the date field opens the page's date picker; the date is set there. */
	private static void pickDate(BillActivity page, int year, int month, int day) {
		page.dateEdit.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
		DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
		shadowOf(picker).getOnDateSetListenerCallback().onDateSet(picker.getDatePicker(), year, month, day);
	}

	private static void receive(BillActivity page, DatasetPacket reply, String... pairs) {
		for (int i = 0; i < pairs.length; i += 2) {
			reply.getDataSet().putString(pairs[i], pairs[i + 1]);
		}
		RequestEnvelope event = new RequestEnvelope();
		event.setPacket(reply);
		page.handler.handleMessage(Message.obtain(page.handler, 0, event));
	}

	@Test
	public void billIsQueriedShownAndConfirmed() throws Exception {
		BillActivity page = Robolectric.buildActivity(BillActivity.class).setup().get();
		assertFalse(page.confirmButton.isEnabled());
		page.dayRadio.performClick();
		pickDate(page, 2026, 10, 5);
		page.dataTypeSpinner.setSelection(1);
		page.searchButton.performClick();
		DatasetPacket query = Sent.last;
		assertEquals(1521, query.getReturnCode());
		assertEquals("2", query.getString("total_type"));
		assertEquals("20261105", query.getString("begin_date"));
		assertEquals("20261105", query.getString("end_date"));

		receive(page, new CheckTabDataRequest(), "check_tab_data", "<p>结算单</p>");
		assertEquals("<html><p>结算单</p></html>", shadowOf(page.contentView).getLastLoadDataWithBaseURL().data);
		assertTrue(page.confirmButton.isEnabled());
		page.confirmButton.performClick();
		// Toasts show on the page at the stack's bottom, the home page in the app.
		ActivityStack.getInstance().clear();
		ActivityStack.getInstance().push(page);
		assertEquals(1008, Sent.last.getReturnCode());
		assertEquals(new SimpleDateFormat("yyyyMMdd").format(new Date()), Sent.last.getString("check_date"));
		receive(page, new CheckResultRequest(), "error_no", "0");
		assertEquals("确认成功", ShadowToast.getTextOfLatestToast());
		receive(page, new CheckResultRequest(), "error_no", "-1", "error_info", "已确认");
		assertEquals("确认失败。已确认", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void monthBillCoversTheWholeMonthOfTheChosenDate() throws Exception {
		BillActivity page = Robolectric.buildActivity(BillActivity.class).setup().get();
		page.monthRadio.performClick();
		pickDate(page, 2026, 1, 17);
		assertEquals("202602", page.dateEdit.getText().toString());
		page.dataTypeSpinner.setSelection(2);
		page.searchButton.performClick();
		DatasetPacket query = Sent.last;
		assertEquals("0", query.getString("total_type"));
		assertEquals("20260201", query.getString("start_date"));
		assertEquals("20260231", query.getString("end_date"));
	}
}
