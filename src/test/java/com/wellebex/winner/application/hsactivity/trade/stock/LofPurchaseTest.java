package com.wellebex.winner.application.hsactivity.trade.stock;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;

import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.base.activity.StockTradeJobTest;
import com.wellebex.winner.net.ConnectionManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * LOF purchase (1-21-4-17): 申购 with 510050 and 1000 asks first and is off while it asks; leaving
 * the question with the back key turns 申购 on again.
 */
@RunWith(RobolectricTestRunner.class)
public class LofPurchaseTest {

	@Test
	public void backOnTheQuestionTurnsPurchaseOnAgain() throws Exception {
		StockTradeJobTest.logIn(StockTradeJobTest.loginPage("1-21-4"), "123456");
		StockTradeJobTest.until(() -> WinnerApplication.getInstance().getTradeManager().getCurrentSession() != null
				&& WinnerApplication.getInstance().getTradeManager().getCurrentSession().getValuesByKey() != null);
		final OTLofFundPurchaseRedeemActivity page = Robolectric.buildActivity(OTLofFundPurchaseRedeemActivity.class,
				new Intent().putExtra("activity_id", "1-21-4-17")).setup().get();
		page.fundCodeEdit.setText("510050");
		StockTradeJobTest.until(() -> page.selectedAccount != null && page.selectedAccount.length() > 0);
		page.purchaseBalanceEdit.setText("1000");
		page.entrustButton.performClick();
		Dialog question = ShadowDialog.getLatestDialog();
		assertTrue(question.isShowing());
		assertFalse(page.entrustButton.isEnabled());

		question.cancel();
		ShadowLooper.idleMainLooper();
		assertTrue(page.entrustButton.isEnabled());
		ConnectionManager.disconnect();
	}
}
