package com.wellebex.winner.application.hsactivity.trade.stockrepurchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.wellebex.sdk.net.client.message.RequestEnvelope;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.trade.message2.TradeRequest;
import com.wellebex.winner.application.menu.ActivityStack;
import com.wellebex.winner.net.SessionStart;
import com.wellebex.winner.net.SessionStart.Sent;

import java.util.HashMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Stock pledge (股票质押), choosing the stocks to pledge (RepurchaseNormalAddActivity): the amounts
 * typed in the rows of the 28537 reply are valued at each stock's last price, and the total goes
 * back to the entrust page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Sent.class)
public class PledgeTotalTest {


	@Before
	public void startSession() throws Exception {
		SessionStart.connect();
		SessionStart.login();
		ActivityStack.getInstance().clear();
	}

	/** The chooser with two stocks, one at 5.50 and one the server sends without a price. */
	private static RepurchaseNormalAddActivity chooser(String first, String second) {
		// The entrust page starts each choice with an empty selection.
		RepurchaseNormalEntrustPage.selectedStocks = new HashMap<Integer, String>();
		RepurchaseNormalAddActivity page = Robolectric.buildActivity(RepurchaseNormalAddActivity.class).setup().get();
		ActivityStack.getInstance().push(page);
		// A record reply: the titles row and the flags row, then one row a stock.
		String[][] rows = { { "证券名称", "最新价" }, { "1", "1" }, { "恒生电子", "5.50" }, { "国债", "" } };
		TradeRequest reply = new TradeRequest(28537);
		for (String[] row : rows) {
			reply.getDataSet().appendRow();
			reply.getDataSet().putString("stock_name", row[0]);
			reply.getDataSet().putString("last_price", row[1]);
		}
		RequestEnvelope event = new RequestEnvelope();
		event.setPacket(reply);
		page.handleEvent(event);
		type(page, 0, first);
		type(page, 1, second);
		page.findViewById(R.id.ok_btn).performClick();
		ShadowLooper.idleMainLooper();
		return page;
	}

	private static void type(RepurchaseNormalAddActivity page, int row, String amount) {
		((EditText) page.normalAdapter.getView(row, null, page.chooseListView).findViewById(R.id.trade_option)).setText(amount);
	}

	@Test
	public void pledgedAmountsAreValuedAtTheirLastPrice() {
		RepurchaseNormalAddActivity page = chooser("100", "50");
		assertEquals("600.0", shadowOf(page).getResultIntent().getStringExtra("total"));
		// Zero and negative amounts count for nothing.
		page = chooser("0", "-50");
		assertEquals("0.0", shadowOf(page).getResultIntent().getStringExtra("total"));
	}

	@Test
	public void aMalformedAmountKeepsTheChooserOpen() {
		RepurchaseNormalAddActivity page = chooser("1o0", "50");
		assertFalse(page.isFinishing());
		assertEquals("输入格式错误，请检查", ShadowToast.getTextOfLatestToast());
	}
}
