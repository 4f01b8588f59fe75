package com.wellebex.winner.application.hsactivity.trade.base.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.LocalActivityManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.android.sdksandbox.flags.FakeFeatureFlagsImpl;
import com.android.sdksandbox.flags.FeatureFlagsImpl;
import com.android.sdksandbox.flags.Flags;
import com.wellebex.net.client.session.SessionConnectionTest;
import com.wellebex.sdk.net.client.message.RequestEnvelope;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.trade.message.AgreementStatusQuery;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.chart.indicator.PushMessage;
import com.wellebex.chart.indicator.QuoteRepliesTest;
import com.wellebex.core.packet.FieldId;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractListActivity;
import com.wellebex.winner.application.hsactivity.trade.cultural.bargaining.PriceBuyActivity;
import com.wellebex.winner.application.hsactivity.trade.cultural.entrust.BusinessDelegateActivity;
import com.wellebex.winner.application.hsactivity.trade.hugangtong.HKStockTabActivity;
import com.wellebex.winner.application.hsactivity.trade.items.TradeNormalEntrustView;
import com.wellebex.winner.application.hsactivity.trade.securitiesmargin.DBWLoginActivity;
import com.wellebex.winner.application.hsactivity.trade.securitiesmargin.FeiJYGHCXActivity;
import com.wellebex.winner.application.hsactivity.trade.stock.AssignTradeActivity;
import com.wellebex.winner.application.hsactivity.trade.stock.ETFPurchaseRedemptActivity;
import com.wellebex.winner.application.hsactivity.trade.stock.QuanZhengActivity;
import com.wellebex.winner.application.hsactivity.trade.stock.STChiCangActivity;
import com.wellebex.winner.application.hsactivity.trade.stock.STTodayEntrustActivity;
import com.wellebex.winner.application.hsactivity.trade.stock.STWithdrawActivity;
import com.wellebex.winner.application.hsactivity.trade.stock.StockBuyActivity;
import com.wellebex.winner.application.menu.ActivityStack;
import com.wellebex.winner.cache.SecurityQuote;
import com.wellebex.winner.cache.UserSession;
import com.wellebex.winner.net.SessionStart;
import com.wellebex.winner.net.SessionStart.Sent;
import com.wellebex.winner.util.AccountUtils;
import com.wellebex.winner.util.PageNavigator;

import java.net.ServerSocket;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import standin.StandinServer;

/**
 * Stock trading against the stand-in server: the trade login refuses a wrong password with the
 * server's message and logs the data file's account in; the buy page fills in 600000's first ask;
 * a buy of 100 of 600000 at that ask fills (today's orders, holdings); a buy below its price stays
 * open until the cancel page cancels it; a query page without its date row queries as it shows.
 * 担保物登录, done twice after a 融资融券 login, leaves the credit account the current one; the credit
 * session keeps the client's information.
 * An ETF purchase that is accepted clears the form, and the same code typed again is looked up again.
 * 权证行权 shows the amount that the typed code allows, and, opened before the session's accounts
 * are in, lists the accounts that its own query brings; 指定交易 without a Shanghai shareholder
 * account closes its progress dialog.
 * 港股通's tab page, closed, closes its tab pages. A quote push of the loaded stock gives the buy,
 * 市商委托 and 定价买入 pages the push's latest price.
 */
@RunWith(RobolectricTestRunner.class)
public class StockTradeJobTest {

	/** Runs the main looper until the condition holds (the stand-in answers on its own threads). */
	public static void until(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
			Thread.sleep(50);
			ShadowLooper.idleMainLooper();
		}
		assertTrue(done.getAsBoolean());
	}

	private static <T extends Activity> T open(Class<T> page, String id) {
		return Robolectric.buildActivity(page, new Intent().putExtra("activity_id", id)).setup().get();
	}

	/** The stand-in serves the site, the start connects to it, and the trade page asked for opens the login page. */
	public static LoginActivity loginPage(String pageId) throws Exception {
		ServerSocket site = SessionConnectionTest.loopbackServer();
		new StandinServer(StandinServer.load(StandinServer.DATA_FILE)).serveSite(site);
		SessionStart.connect("127.0.0.1:" + site.getLocalPort() + ":" + site.getLocalPort());
		WinnerApplication.getInstance().getCacheManager().loadChannels();
		Activity home = Robolectric.buildActivity(Activity.class).setup().get();
		Thread.sleep(510);
		ActivityStack.getInstance().clear();
		PageNavigator.openPage(home, pageId, null);
		return Robolectric.buildActivity(LoginActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
	}

	/** Logs the data file's account 10086 in with the password given, as a user fills in the login page. */
	public static void logIn(LoginActivity page, String password) throws InterruptedException {
		page.accountEdit.setText("10086");
		page.passwordEdit.setText(password);
		page.safetyPasswordEdit.setText(page.captchaView.getCode());
		page.findViewById(R.id.login_btn).performClick();
		until(() -> !page.progressDialog.isShowing());
	}

	private static void buy(String price, String amount) throws InterruptedException {
		StockBuyActivity page = open(StockBuyActivity.class, "1-21-4-1");
		TradeNormalEntrustView form = (TradeNormalEntrustView) page.entrustView;
		form.setCode("600000");
		until(() -> page.stock != null);
		// the stock's quote (36862) fills the price with its first ask
		until(() -> form.getPrice() != null);
		assertEquals("10.21", form.getPrice());
		form.setPrice(price);
		form.amountEdit.setText(amount);
		page.findViewById(R.id.trade_ok_btn).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.tv_left).performClick();
		until(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("委托提交成功"));
	}

	private static <T extends TradeAbstractListActivity> T list(Class<T> page, String id) throws InterruptedException {
		T list = open(page, id);
		until(() -> list.response != null);
		return list;
	}

	@Test
	public void logInBuyAndCancel() throws Exception {
		LoginActivity login = loginPage("1-21-4");

		logIn(login, "999999");
		assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
		logIn(login, "123456");
		until(() -> {
			UserSession session = WinnerApplication.getInstance().getTradeManager().getCurrentSession();
			return session != null && session.getValuesByKey() != null;
		});
		// 统一认证 (1-21-20) is on: the session keeps the safety information that the login answered
		assertEquals("湖北武汉", WinnerApplication.getInstance().getCacheManager().getUserSession().getLastLoginRegion());

		buy("10.21", "100");
		STTodayEntrustActivity orders = list(STTodayEntrustActivity.class, "1-21-4-9");
		orders.response.setIndex(0);
		assertEquals("600000", orders.response.getString("stock_code"));
		assertEquals("已成", orders.response.getString("status_name"));
		STChiCangActivity holdings = list(STChiCangActivity.class, "1-21-4-6");
		holdings.response.setIndex(holdings.response.getRecordCount() - 1);
		assertEquals("600000", holdings.response.getString("stock_code"));
		assertEquals("100", holdings.response.getString("current_amount"));

		buy("9.50", "200");
		STWithdrawActivity cancels = list(STWithdrawActivity.class, "1-21-4-5");
		assertEquals(1, cancels.response.getRecordCount());
		ListView rows = cancels.getListView();
		rows.getAdapter().getView(0, null, rows).findViewById(R.id.cancelBtn).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.tv_left).performClick();
		until(() -> cancels.response.getRecordCount() == 0);

		list(FeiJYGHCXActivity.class, "1-21-9-4-5");
	}

	@Test
	public void guaranteeLoginTwiceKeepsTheCreditAccountCurrent() throws Exception {
		LoginActivity login = loginPage("1-21-9");
		Spinner types = (Spinner) login.findViewById(R.id.tradetypespinner);
		for (int i = 0; i < types.getCount(); i++) {
			if (String.valueOf(types.getItemAtPosition(i)).contains("融资融券")) types.setSelection(i);
		}
		ShadowLooper.idleMainLooper();
		logIn(login, "123456");
		UserSession credit = WinnerApplication.getInstance().getTradeManager().getCurrentSession();
		assertEquals("融资融券", credit.getLevelInfo().getName());
		// with its accounts in, the next load asks the client's information (415), which the credit session keeps
		until(() -> credit.getValuesByKey() != null);
		AccountUtils.checkAndLoad(null);
		until(() -> credit.getClientContext() != null);

		// the page logs in as it opens (1-21-9 > 担保物 > 担保物登录); its reply closes the progress dialog
		for (int i = 0; i < 2; i++) {
			open(DBWLoginActivity.class, "1-21-9-4-6");
			until(() -> !ShadowDialog.getLatestDialog().isShowing());
		}
		assertSame(credit, WinnerApplication.getInstance().getTradeManager().getCurrentSession());
	}

	@Test
	public void etfPurchaseOfTheSameCodeAgainLooksItUp() throws Exception {
		logIn(loginPage("1-21-4"), "123456");
		until(() -> {
			UserSession session = WinnerApplication.getInstance().getTradeManager().getCurrentSession();
			return session != null && session.getValuesByKey() != null;
		});
		ETFPurchaseRedemptActivity page = open(ETFPurchaseRedemptActivity.class, "1-21-4-19");
		EditText code = (EditText) page.findViewById(R.id.ot_loffund_purchase_stockCode_ET);
		TextView name = (TextView) page.findViewById(R.id.ot_loffund_purchase_stockName_TV);
		code.setText("510050");
		until(() -> "50ETF".contentEquals(name.getText()));
		((EditText) page.findViewById(R.id.ot_loffund_purchase_purchaseBalance_ET)).setText("1000");
		page.findViewById(R.id.ot_loffund_purchase_entrust_Btn).performClick();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		until(() -> code.length() == 0);
		code.setText("510050");
		until(() -> "50ETF".contentEquals(name.getText()));
	}

	@Test
	public void warrantExerciseShowsTheTypedCodesAmount() throws Exception {
		logIn(loginPage("1-21-4"), "123456");
		until(() -> {
			UserSession session = WinnerApplication.getInstance().getTradeManager().getCurrentSession();
			return session != null && session.getValuesByKey() != null;
		});
		QuanZhengActivity page = open(QuanZhengActivity.class, "1-21-4-15");
		TextView amount = (TextView) page.findViewById(R.id.amount_enable_value);
		((EditText) page.findViewById(R.id.quanzheng_code_et)).setText("600036");
		until(() -> "500".contentEquals(amount.getText()));
	}

	@Test
	@Config(shadows = Sent.class)
	public void warrantExerciseOpenedBeforeTheAccountsAreInListsThem() throws Exception {
		SessionStart.connect();
		SessionStart.login();
		QuanZhengActivity page = open(QuanZhengActivity.class, "1-21-4-15");
		// the page asked the accounts (407); their reply comes in
		AgreementStatusQuery accounts = new AgreementStatusQuery();
		accounts.getDataSet().putString("exchange_type", "1");
		accounts.getDataSet().putString("stock_account", "A123456789");
		RequestEnvelope reply = new RequestEnvelope();
		reply.setPacket(accounts);
		Handler replies = ReflectionHelpers.getField(page, "handler");
		replies.sendMessage(Message.obtain(replies, 0, reply));
		ShadowLooper.idleMainLooper();
		((EditText) page.findViewById(R.id.quanzheng_code_et)).setText("580001");
		((EditText) page.findViewById(R.id.amount_et)).setText("100");
		page.findViewById(R.id.ok_button).performClick();
		assertEquals("股东代码：A123456789\n行权代码：580001\n行权数量：100",
				String.valueOf(shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage()));
	}

	@Test
	public void assignWithoutAShanghaiAccountClosesTheProgressDialog() throws Exception {
		SessionStart.connect();
		SessionStart.login();
		AssignTradeActivity page = open(AssignTradeActivity.class, "1-21-4-34");
		page.findViewById(R.id.ok_button).performClick();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertEquals("股东账号异常", ShadowToast.getTextOfLatestToast());
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void aQuotePushGivesTheEntrustPagesItsLatestPrice() throws Exception {
		SessionStart.connect();
		SessionStart.login();
		EntrustActivity buy = open(StockBuyActivity.class, "1-21-4-1");
		EntrustBusinessActivity business = open(BusinessDelegateActivity.class, "1-21-45-2");
		EntrustProtocolActivity protocol = open(PriceBuyActivity.class, "1-21-44-4");
		SecurityQuote[] stocks = { new SecurityQuote(), new SecurityQuote(), new SecurityQuote() };
		for (SecurityQuote stock : stocks) {
			stock.setSecurity(new FieldId("600000", 0x1101));
		}
		buy.stock = stocks[0];
		business.stock = stocks[1];
		protocol.stock = stocks[2];
		PushMessage push = QuoteRepliesTest.push(stocks[0].getSecurity());
		buy.onPush(push);
		business.onPush(push);
		protocol.onPush(push);
		ShadowLooper.idleMainLooper();
		for (SecurityQuote stock : stocks) {
			assertEquals(push.getNewPrice(), stock.getPrice(), 0f);
		}
	}

	@Test
	public void hkTabPageClosedClosesItsTabPages() throws Exception {
		logIn(loginPage("1-21-4"), "123456");
		// Robolectric can't answer SDK 35's sandbox check when a tab page starts its pages.
		FakeFeatureFlagsImpl flags = new FakeFeatureFlagsImpl(new FeatureFlagsImpl());
		flags.setFlag(Flags.FLAG_SANDBOX_ACTIVITY_SDK_BASED_CONTEXT, false);
		ReflectionHelpers.setStaticField(Flags.class, "FEATURE_FLAGS", flags);
		ActivityController<HKStockTabActivity> tab = Robolectric.buildActivity(HKStockTabActivity.class,
				new Intent().putExtra("activity_id", "1-21-39")).setup();
		Activity buy = ((LocalActivityManager) ReflectionHelpers.getField(tab.get(), "activityManager")).getActivity("B");
		tab.get().onBackPressed();
		tab.pause().stop().destroy();
		assertTrue(buy.isDestroyed());
	}
}
