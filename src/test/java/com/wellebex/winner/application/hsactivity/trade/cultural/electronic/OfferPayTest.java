package com.wellebex.winner.application.hsactivity.trade.cultural.electronic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.os.Message;

import com.wellebex.fund.StockInfoRequest;
import com.wellebex.sdk.net.client.message.RequestEnvelope;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeEntrustPage;
import com.wellebex.winner.net.SessionStart;
import com.wellebex.winner.net.SessionStart.Sent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * 报价买单 (1-21-46-2, OfferPayActivity): a code typed whole picks its product, though the reply to
 * the shorter code typed before it comes in with it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Sent.class)
public class OfferPayTest {

	/** A code lookup's reply (217) listing the products given as code, name pairs. */
	private static Message products(OfferPayEntrustView form, String... products) {
		StockInfoRequest found = new StockInfoRequest();
		for (int i = 0; i < products.length; i += 2) {
			found.getDataSet().appendRow();
			found.getDataSet().putString("stock_code", products[i]);
			found.getDataSet().putString("stock_name", products[i + 1]);
			found.getDataSet().putString("exchange_type", "9");
		}
		RequestEnvelope reply = new RequestEnvelope();
		reply.setPacket(found);
		return Message.obtain(form.responseHandler, 0, reply);
	}

	@Test
	public void theWholeCodesReplyPicksTheProduct() throws Exception {
		SessionStart.connect();
		SessionStart.login();
		WinnerTradeEntrustPage page = Robolectric.buildActivity(WinnerTradeEntrustPage.class,
				new Intent().putExtra("activity_id", "1-21-46-2")).setup().get();
		OfferPayEntrustView form = (OfferPayEntrustView) page.getEntrustMainView();
		form.codeInput.setText("80000");
		form.codeInput.setText("800001");
		form.responseHandler.sendMessage(products(form, "800001", "挂牌产品一号", "800002", "挂牌产品二号"));
		form.responseHandler.sendMessage(products(form, "800001", "挂牌产品一号"));
		ShadowLooper.idleMainLooper();
		assertEquals("挂牌产品一号", form.nameText.getText().toString());
		// no list of candidates is opened over the product picked
		assertNull(form.codeInput.getAdapter());
	}
}
