package com.wellebex.winner.application.hsactivity.trade.stock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.base.activity.StockTradeJobTest;
import com.wellebex.winner.application.menu.ActivityNavigator;
import com.wellebex.winner.net.ConnectionManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/**
 * The password page (1-21-2) after a 普通交易 login: 确定 on a filled form while the type list is
 * empty leaves the page as it is, and the swipe to the next function, with 1-21-2 in no group of
 * the main functions, opens the trade guide 1-21-32.
 */
@RunWith(RobolectricTestRunner.class)
public class PasswordPageTest {

	@Test
	public void submitWithoutATypeAndSwipeKeepTheAppRunning() throws Exception {
		StockTradeJobTest.logIn(StockTradeJobTest.loginPage("1-21-4"), "123456");
		StockTradeJobTest.until(() -> WinnerApplication.getInstance().getTradeManager().getCurrentSession() != null);

		PasswordActivity page = Robolectric.buildActivity(PasswordActivity.class,
				new Intent().putExtra("activity_id", "1-21-2")).setup().get();
		View root = page.getWindow().getDecorView();
		root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, 720, 1280);
		page.oldPasswordEdit.setText("123456");
		page.newPasswordEdit.setText("112233");
		page.confirmPasswordEdit.setText("112233");
		page.findViewById(R.id.submit_ok_button).performClick();
		assertFalse(page.isFinishing());

		ReflectionHelpers.setStaticField(ActivityNavigator.class, "lastStartTime", 0L);
		PasswordActivity.showNextFunction(page);
		assertEquals("1-21-32", shadowOf(page).getNextStartedActivity().getStringExtra("activity_id"));
		ConnectionManager.disconnect();
	}
}
