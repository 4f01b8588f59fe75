package com.wellebex.winner.application.hsactivity.trade.fund;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;

import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.hsactivity.trade.base.activity.StockTradeJobTest;
import com.wellebex.winner.application.menu.ActivityNavigator;
import com.wellebex.winner.application.menu.ActivityStack;
import com.wellebex.winner.net.ConnectionManager;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The fund subscription job against the stand-in server: the code brings the fund's name
 * (7413), the confirmed amount goes out (7402), and the subscription then shows in the fund's
 * today-applications page (1-21-5-7, 7410); the e-contract lists (1-21-15-6, 1-21-15-1) show the
 * signed fund and the funds still to sign.
 */
@RunWith(RobolectricTestRunner.class)
public class FundSubscriptionJobTest {

	/** Runs the main looper until the condition holds (the stand-in answers on its own threads). */
	private static void await(Callable<Boolean> condition) throws Exception {
		for (int i = 0; i < 200 && !condition.call(); i++) {
			Thread.sleep(25);
			ShadowLooper.idleMainLooper();
		}
		assertTrue(condition.call());
	}

	private static <T extends Activity> T open(String pageId, Class<T> page) {
		ActivityStack.getInstance().clear();
		ActivityNavigator.startPageWithIntent(Robolectric.buildActivity(Activity.class).setup().get(), pageId, new Intent());
		Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		return Robolectric.buildActivity(page, started).setup().get();
	}

	@Test
	public void aSubscriptionShowsInTodaysApplications() throws Exception {
		StockTradeJobTest.logIn(StockTradeJobTest.loginPage("1-21-5-2"), "123456");

		final FundShengouActivity subscribe = open("1-21-5-2", FundShengouActivity.class);
		subscribe.fundCodeEdit.setText("519001");
		await(() -> "银华价值优选".equals(subscribe.fundNameView.getText().toString()));
		((EditText) subscribe.findViewById(R.id.balance)).setText("2000.00");
		subscribe.okButton.performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		await(() -> "基金申购已提交！".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));

		final FundTodayApplyActivity today = open("1-21-5-7", FundTodayApplyActivity.class);
		await(() -> today.response != null);
		assertEquals(1, today.response.getRecordCount());
		today.response.setIndex(0);
		assertEquals("519001", today.response.getString("fund_code"));
		assertEquals("2000.00", today.response.getString("balance"));
		assertEquals("申购", today.response.getString("business_name"));

		// the e-contracts: the unsign list (7439) lists the signed fund, the sign list (653) titles the others
		final FundEtcContractUnSignActivity unsign = open("1-21-15-6", FundEtcContractUnSignActivity.class);
		await(() -> unsign.response != null && unsign.response.getRecordCount() == 1);
		unsign.response.setIndex(0);
		assertEquals("519001", unsign.response.getString("fund_code"));
		final FundEtcContractSignActivity sign = open("1-21-15-1", FundEtcContractSignActivity.class);
		await(() -> sign.response != null && sign.response.getRecordCount() == 1);
		assertEquals("基金代码", sign.response.getFirstRowTitle(1));
		sign.response.setIndex(0);
		assertEquals("519002", sign.response.getString("fund_code"));
		ConnectionManager.disconnect();
	}

}
