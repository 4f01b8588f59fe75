package com.wellebex.a.c.a.a.i.trade;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.wellebex.protocol.message.DatasetPacket;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ActionQueryRequestTest {

	@Test
	public void settersFillOneRecordThatTravelsWithTheRequest() {
		ActionQueryRequest request = new ActionQueryRequest();
		request.setExchangeType("1");
		request.setActionIn("2");
		request.setQueryType("0");

		DatasetPacket sent = new DatasetPacket(request.getData());
		assertEquals(1, sent.getRecordCount());
		assertEquals("1", sent.getString("exchange_type"));
		assertEquals("2", sent.getString("action_in"));
		assertEquals("0", sent.getString("query_type"));
	}
}
