package com.wellebex.winner.application.hsactivity.trade.strait;

import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;
import android.content.Intent;

import com.wellebex.trade.message2.TradeRequest;
import com.wellebex.trade.message2.RecordRequest;
import com.wellebex.winner.net.SessionStart;
import com.wellebex.winner.net.SessionStart.Sent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** 海峡 当日委托 (StraitTodayEntrustActivity): 撤单 on a row sends a cancel (1005) of that entrust on its exchange. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Sent.class)
public class StraitTodayEntrustTest {

	@Test
	public void cancelNamesTheRowsExchange() throws Exception {
		SessionStart.connect();
		SessionStart.login();
		StraitTodayEntrustActivity page = Robolectric.buildActivity(StraitTodayEntrustActivity.class,
				new Intent().putExtra("activity_id", "1-21-4-9")).setup().get();
		TradeRequest entrusts = new TradeRequest(1504);
		entrusts.getDataSet().appendRow();
		entrusts.getDataSet().putString("entrust_no", "7");
		entrusts.getDataSet().putString("futu_exch_type", "F2");
		page.response = new RecordRequest(entrusts.getData());
		page.response.setIndex(0);
		page.getPositiveButtonOnClickListener().onClick(null, DialogInterface.BUTTON_POSITIVE);
		assertEquals(1005, Sent.last.getReturnCode());
		assertEquals("F2", Sent.last.getDataSet().getString("futu_exch_type"));
	}
}
