package com.wellebex.winner.application.hsactivity.trade.fund;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.EditText;

import com.wellebex.protocol.message.DatasetPacket;
import com.wellebex.sdk.net.client.message.RequestEnvelope;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.trade.message2.TradeRequest;
import com.wellebex.winner.application.menu.ActivityNavigator;
import com.wellebex.winner.application.menu.ActivityStack;
import com.wellebex.winner.net.SessionStart;
import com.wellebex.winner.net.SessionStart.Sent;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Fund subscription (page 1-21-5-2, FundShengouActivity): the code brings the fund's details
 * (7413), the amount is confirmed, and the order (7402) goes out with the form's values.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Sent.class)
public class FundShengouTest {

	@Before
	public void startSession() throws Exception {
		SessionStart.connect();
		SessionStart.login();
	}


	/** The page as the trade menu opens it. */
	private static FundShengouActivity open() {
		ActivityStack.getInstance().clear();
		android.app.Activity host = Robolectric.buildActivity(android.app.Activity.class).setup().get();
		ActivityNavigator.startPageWithIntent(host, "1-21-5-2", new Intent());
		Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		return Robolectric.buildActivity(FundShengouActivity.class, started).setup().get();
	}

	private static String submitAndToast(FundShengouActivity page) {
		page.okButton.performClick();
		ShadowLooper.idleMainLooper();
		return ShadowToast.getTextOfLatestToast();
	}

	@Test
	public void subscriptionGoesOutWithTheFormValues() throws Exception {
		FundShengouActivity page = open();
		EditText amount = (EditText) page.findViewById(R.id.balance);
		page.fundCodeEdit.setText("000001");
		TradeRequest fund = new TradeRequest(7413);
		String[] fields = { "fund_code", "000001", "fund_name", "华夏成长", "nav", "1.0520",
				"fund_company", "HX", "charge_type", "1", "contract_type", "0" };
		for (int i = 0; i < fields.length; i += 2) {
			fund.getDataSet().putString(fields[i], fields[i + 1]);
		}
		RequestEnvelope reply = new RequestEnvelope();
		reply.setPacket(fund);
		page.resultHandler.sendMessage(Message.obtain(page.resultHandler, 0, reply));
		ShadowLooper.idleMainLooper();
		assertEquals("华夏成长", page.fundNameView.getText().toString());
		assertEquals("1.0520", page.fundNavView.getText().toString());
		amount.setText("2000.00");
		page.okButton.performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		DatasetPacket order = Sent.last;
		assertEquals(7402, order.getReturnCode());
		assertEquals("000001", order.getString("fund_code"));
		assertEquals("HX", order.getString("fund_company"));
		assertEquals("2000.00", order.getString("balance"));
		assertEquals("1", order.getString("charge_type"));
	}

	@Test
	public void subscriptionNeedsACodeAndANumericAmount() throws Exception {
		FundShengouActivity page = open();
		EditText amount = (EditText) page.findViewById(R.id.balance);
		assertEquals(page.getString(R.string.codeisnull), submitAndToast(page));
		page.fundCodeEdit.setText("000001");
		assertEquals(page.getString(R.string.balanceisnull), submitAndToast(page));
		amount.setText("2,000");
		assertEquals("申购金额错误", submitAndToast(page));
		amount.setText("2000.5");
		page.okButton.performClick();
		assertTrue(page.WaringDialogMessage.contains("基金代码：000001\n申购金额：2000.5\n"));
	}
}
