package com.wellebex.winner.application.items;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.hsactivity.trade.futures.FuturesPuTongWeiTuoActivity;
import com.wellebex.winner.net.SessionStart;
import com.wellebex.winner.net.SessionStart.Sent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/** 期货 普通委托 (2-8-3): a touch on 合约代码 shows the futures keyboard (type 3), whose keys type the contract. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Sent.class)
public class FuturesKeyboardTest {

	@Test
	public void contractIsTypedOnTheFuturesKeyboard() throws Exception {
		SessionStart.connect();
		SessionStart.login();
		FuturesPuTongWeiTuoActivity page = Robolectric.buildActivity(FuturesPuTongWeiTuoActivity.class).setup().get();
		EditText code = (EditText) page.findViewById(R.id.heyue_code_name_et);
		// the listener focuses the touched box; Robolectric answers getCurrentFocus() from its own field
		shadowOf(page).setCurrentFocus(code);
		code.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
		MySoftKeyBoard board = page.mSoftKeyBoardForEditText;
		assertTrue(board.isShowing());
		View keys = board.keyboardWindow.getContentView();
		keys.findViewById(R.id.futures_name_dl).performClick();
		((ViewGroup) keys.findViewById(R.id.linearLayout_futures_dl_first)).getChildAt(0).performClick();
		for (int id : new int[] {R.id.futures_num_1, R.id.futures_num_6, R.id.futures_num_0, R.id.futures_num_9}) {
			keys.findViewById(id).performClick();
		}
		assertEquals("A1609", code.getText().toString());
	}

	@Test
	public void aLonePointIsLeftAsTypedByThePriceButtons() throws Exception {
		SessionStart.connect();
		SessionStart.login();
		FuturesPuTongWeiTuoActivity page = Robolectric.buildActivity(FuturesPuTongWeiTuoActivity.class).setup().get();
		EditText price = (EditText) page.findViewById(R.id.price_et);
		price.setText(".");
		page.findViewById(R.id.ImageButton01).performClick();
		page.findViewById(R.id.ImageButton02).performClick();
		assertEquals(".", price.getText().toString());
	}

	@Test
	public void anOrderBeforeTheAccountsAreKnownIsConfirmed() throws Exception {
		SessionStart.connect();
		SessionStart.login();
		FuturesPuTongWeiTuoActivity page = Robolectric.buildActivity(FuturesPuTongWeiTuoActivity.class).setup().get();
		((EditText) page.findViewById(R.id.heyue_code_name_et)).setText("A1609");
		((EditText) page.findViewById(R.id.price_et)).setText("3500");
		((EditText) page.findViewById(R.id.weituo_amount_et)).setText("1");
		page.findViewById(R.id.buy_open).performClick();
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
	}
}
