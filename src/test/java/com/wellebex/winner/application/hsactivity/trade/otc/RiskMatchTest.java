package com.wellebex.winner.application.hsactivity.trade.otc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Message;

import com.wellebex.sdk.net.client.message.RequestEnvelope;
import com.wellebex.trade.message2.TradeRequest;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.application.hsactivity.trade.adequacy.STAdequacyQuestionnaire;
import com.wellebex.winner.application.menu.ActivityNavigator;
import com.wellebex.winner.application.menu.ActivityStack;
import com.wellebex.winner.cache.UserSession;
import com.wellebex.winner.net.SessionStart;
import com.wellebex.winner.net.SessionStart.Sent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

/**
 * Risk matching before an OTC purchase (page 1-21-21-3-4): a product riskier than the client's
 * level asks first and goes on only when accepted; an expired or never-taken assessment sends the
 * client to the questionnaire instead of signing. A signed agreement goes on to the contract.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Sent.class)
public class RiskMatchTest {
	private UserSession session;
	private AbstractActivity page;
	private int confirmed;
	private final ContractCallback callback = new ContractCallback() {
		public void onRiskConfirmed() {
			confirmed++;
		}

		public void onSignCompleted() {
		}
	};

	@Before
	public void purchasePage() throws Exception {
		// As the start does (the connect makes the trade connection), then what a trade login keeps.
		SessionStart.connect();
		session = SessionStart.login();
		session.setAttribute("SessionNo", "1");
		session.setCorpRiskLevel("3");
		session.setCorpRisklevelName("积极型");
		ActivityStack.getInstance().clear();
		// A start of the same page within 500 ms of the last test's is dropped.
		ReflectionHelpers.setStaticField(ActivityNavigator.class, "lastStartTime", 0L);
		ActivityNavigator.startPageWithIntent(Robolectric.buildActivity(Activity.class).setup().get(), "1-21-21-3-4", new Intent());
		Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		Class<? extends Activity> pageClass = Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class);
		page = (AbstractActivity) Robolectric.buildActivity(pageClass, started).setup().get();
		Sent.last = null;
	}


	private static void press(int button) {
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		ShadowLooper.idleMainLooper();
	}

	@Test
	public void aRiskierProductGoesOnOnlyWhenAccepted() {
		EtcContractFlow flow = new EtcContractFlow(page, callback, "10086", "P001", "1", "", "4");
		flow.checkRiskLevel();
		assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()
				.startsWith("当前账户风险等级：积极型,产品风险等级大于账户风险等级"));
		press(AlertDialog.BUTTON_NEGATIVE);
		assertEquals(0, confirmed);
		flow.checkRiskLevel();
		press(AlertDialog.BUTTON_POSITIVE);
		assertEquals(1, confirmed);
		// The same level, or a level not known on either side, goes on without asking.
		ShadowAlertDialog.reset();
		flow.setup("10086", "P001", "1", "", "3");
		flow.checkRiskLevel();
		flow.setup("10086", "P001", "1", "", "");
		flow.checkRiskLevel();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		assertEquals(3, confirmed);
	}

	@Test
	public void anAssessmentNotValidSendsTheClientToTheQuestionnaire() {
		session.setAttribute("corp_valid_flag", "1");
		new EtcContractFlow(page, callback, "10086", "P001", "1", "", "4");
		assertEquals("风险测评过期", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
		session.setAttribute("corp_valid_flag", "2");
		new EtcContractFlow(page, callback, "10086", "P001", "1", "", "4");
		assertEquals("您尚未进行风险承受能力评测，请先进行评测！",
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertNull(Sent.last);
		press(AlertDialog.BUTTON_POSITIVE);
		Intent questionnaire = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(STAdequacyQuestionnaire.class.getName(), questionnaire.getComponent().getClassName());
		assertEquals(1, questionnaire.getIntExtra("etc_contract", -1));
		// A valid assessment goes straight to the contract check of the product.
		session.setAttribute("corp_valid_flag", "0");
		new EtcContractFlow(page, callback, "10086", "P001", "1", "", "4");
		assertNotNull(Sent.last);
	}

	private static void reply(EtcContractFlow flow, TradeRequest packet) {
		RequestEnvelope reply = new RequestEnvelope();
		reply.setPacket(packet);
		flow.messageHandler.handleMessage(Message.obtain(flow.messageHandler, 0, reply));
	}

	@Test
	public void aSignedAgreementGoesOnToTheContractDocuments() {
		session.setAttribute("client_rights", "0");
		EtcContractFlow flow = new EtcContractFlow(page, callback, "10086", "P001", "1", "电子合同|http://127.0.0.1/c;", "");
		// not signed yet (no record), and the rights lack the agreement: it asks for a signature
		reply(flow, new TradeRequest(28385));
		assertEquals("电子签名约定书", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
		TradeRequest signed = new TradeRequest(207);
		signed.getDataSet().putString("error_no", "0");
		reply(flow, signed);
		assertEquals("电子合同相关介绍", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
	}
}
