package com.wellebex.winner.application.hsactivity.trade.base.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.trade.request4.LoginRequest;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.menu.ActivityNavigator;
import com.wellebex.winner.application.menu.ActivityStack;
import com.wellebex.winner.cache.AccountType;
import com.wellebex.winner.cache.ClientLevelInfo;
import com.wellebex.winner.net.SessionStart;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The trade login page (1-21-1): the login button builds the login request from the form, and
 * its checks keep a bad form from being sent.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginPageTest {
	private LoginActivity page;

	@Before
	public void openLoginPage() throws Exception {
		SessionStart.connect();
		// The home page loads the trade channels on its first resume.
		WinnerApplication.getInstance().getCacheManager().loadChannels();
		Activity home = Robolectric.buildActivity(Activity.class).setup().get();
		// ActivityNavigator drops a second start of the same class within 500 ms, and starts a page
		// from the top of the page stack, which outlives a test.
		Thread.sleep(510);
		ActivityStack.getInstance().clear();
		ActivityNavigator.startPage(home, "1-21-1");
		Intent started = shadowOf(home).getNextStartedActivity();
		page = (LoginActivity) Robolectric.buildActivity(LoginActivity.class, started).setup().get();
	}

	private void submit(String account, String password, String captcha) {
		page.accountEdit.setText(account);
		page.passwordEdit.setText(password);
		page.safetyPasswordEdit.setText(captcha);
		page.findViewById(R.id.login_btn).performClick();
		ShadowLooper.idleMainLooper();
	}

	@Test
	public void loginSendsTheFormFields() {
		ClientLevelInfo channel = WinnerApplication.getInstance().getCacheManager().getChannels().get(0);
		AccountType customerNo = channel.getItems().get(1);
		page.accountTypeSpinner.setSelection(1);
		ShadowLooper.idleMainLooper();

		submit("10086", "abc123", page.captchaView.getCode());

		LoginRequest sent = page.queryResponse;
		assertEquals("10086", sent.getString("account_content"));
		assertEquals("abc123", sent.getString("password"));
		assertEquals(customerNo.getType(), sent.getString("input_content"));
		assertEquals(customerNo.getMarket(), sent.getString("content_type"));
		assertEquals("1", sent.getString("entrust_safety"));
		assertEquals(channel.getLevelName(), sent.getString("op_entrust_way"));
		assertEquals("1001", sent.getString("branch_no"));
		assertTrue(page.progressDialog.isShowing());
		// Choosing the account type only narrows the account suggestions: the form stays filled.
		assertEquals("10086", page.accountEdit.getText().toString());
	}

	@Test
	public void aBadFormIsNotSent() {
		// A password of other than letters and digits, then a wrong captcha: the password is
		// cleared for a new try. Then an empty account.
		submit("10086", "abc-123", page.captchaView.getCode());
		assertEquals("", page.passwordEdit.getText().toString());
		submit("10086", "abc123", page.captchaView.getCode() + "x");
		assertEquals("", page.passwordEdit.getText().toString());
		submit("", "abc123", page.captchaView.getCode());
		// Only a request that goes out shows the progress dialog.
		assertNull(page.progressDialog);
	}

	@Test
	public void safetyRowsShowAgainForSeveralSafetyTypes() {
		// A trade type without safety types hides the rows; the next one's 通讯密码 and 短信密码
		// must be choosable and typed in again.
		page.loadSafetyTypes("0");
		page.loadSafetyTypes("2|6");
		assertEquals(View.VISIBLE, page.findViewById(R.id.safety_type_row).getVisibility());
		assertEquals(View.VISIBLE, page.findViewById(R.id.safety_pwd_row).getVisibility());
	}
}
