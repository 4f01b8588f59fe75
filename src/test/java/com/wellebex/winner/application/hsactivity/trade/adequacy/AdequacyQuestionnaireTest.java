package com.wellebex.winner.application.hsactivity.trade.adequacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.wellebex.protocol.message.DatasetPacket;
import com.wellebex.sdk.message.core.packet.access.MessageAccessor;
import com.wellebex.sdk.net.client.message.RequestEnvelope;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.menu.ActivityNavigator;
import com.wellebex.winner.application.menu.ActivityStack;
import com.wellebex.winner.cache.UserSession;
import com.wellebex.winner.net.SessionStart;
import com.wellebex.winner.net.SessionStart.Sent;
import com.wellebex.winner.util.StringUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The risk questionnaire (1-21-4-27-1): the questions (28339) become one choice group each, the
 * single-choice answers go out as "question,choice,score" (28340), and the graded level is kept
 * or replaced by a level picked by hand (240), after which the end date (7424) is stored.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Sent.class)
public class AdequacyQuestionnaireTest {
	private UserSession session;

	@Before
	public void loggedIn() throws Exception {
		// As the start does (the connect makes the trade connection), then what a trade login keeps.
		SessionStart.connect();
		session = SessionStart.login();
		session.setAttribute("SessionNo", "1");
		STAdequacyQuestionnaire.groups = null;
	}


	/** Opened as the contract flow opens it, to come back with its result. */
	private static STAdequacyQuestionnaire open() {
		ActivityStack.getInstance().clear();
		ActivityNavigator.startPageWithIntent(Robolectric.buildActivity(Activity.class).setup().get(),
				"1-21-4-27-1", new Intent().putExtra("etc_contract", 1));
		Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		return Robolectric.buildActivity(STAdequacyQuestionnaire.class, started).setup().get();
	}

	/** A reply of the function, columns in the first row, records in the others. */
	private static void reply(STAdequacyQuestionnaire page, int function, String[]... rows) {
		DatasetPacket packet = new DatasetPacket(103, function);
		MessageAccessor data = packet.getDataSet();
		for (String column : rows[0])
			data.addColumn(column);
		for (int r = 1; r < rows.length; r++) {
			data.appendRow();
			for (int i = 0; i < rows[0].length; i++)
				data.putString(rows[0][i], rows[r][i]);
		}
		RequestEnvelope envelope = new RequestEnvelope();
		envelope.setPacket(packet);
		page.responseHandler.sendMessage(Message.obtain(page.responseHandler, 0, envelope));
		ShadowLooper.idleMainLooper();
	}

	private static void press(int button) {
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		ShadowLooper.idleMainLooper();
	}

	private static String[] row(String... values) {
		return values;
	}

	@Test
	public void singleChoiceAnswersGoOutWithTheirScores() {
		STAdequacyQuestionnaire page = open();
		assertEquals(28339, Sent.last.getReturnCode());
		assertEquals("0", Sent.last.getString("query_type"));
		reply(page, 28339, row("question_no", "question_text", "question_kind", "question_choice", "choice_score", "choice_text"),
				row("Q1", "年龄", "0", "A", "5", "30岁以下"), row("Q1", "年龄", "0", "B", "3", "30岁以上"),
				row("Q2", "品种", "1", "A", "2", "股票"), row("Q2", "品种", "1", "B", "1", "基金"),
				row("Q3", "期限", "0", "A", "1", "一年内"), row("Q3", "期限", "0", "B", "4", "三年以上"));
		LinearLayout questions = (LinearLayout) page.findViewById(R.id.ade_question_lin);
		View ok = questions.getChildAt(questions.getChildCount() - 1);
		ok.performClick();
		assertEquals("第1题没有选择", ShadowToast.getTextOfLatestToast());
		page.rgs.get(0).getChildAt(1).performClick();
		ok.performClick();
		// The multiple-choice question counts in the numbering but not in the answers.
		assertEquals("第3题没有选择", ShadowToast.getTextOfLatestToast());
		((CheckBox) questions.getChildAt(4)).setChecked(true);
		page.rgs.get(1).getChildAt(1).performClick();
		ok.performClick();
		assertEquals(28340, Sent.last.getReturnCode());
		assertEquals("Q1,B,3;Q3,B,4", Sent.last.getString("batch_entrust_info"));
	}

	@Test
	public void aRejectedGradeIsReplacedByTheLevelPickedByHand() {
		STAdequacyQuestionnaire page = open();
		String[] graded = row("total_score", "invest_advice", "corp_risk_level");
		reply(page, 28340, graded, row("62", "可投资中风险产品", "3"));
		assertEquals("3", session.getCorpRiskLevel());
		assertEquals("0", session.getAttributes().get("corp_valid_flag"));
		assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()
				.contains("您的得分为62分，风险等级为" + StringUtils.getRiskTypeText("3")));
		// "No" offers the levels; confirming none sends nothing.
		press(AlertDialog.BUTTON_NEGATIVE);
		press(AlertDialog.BUTTON_POSITIVE);
		assertEquals("未选择等级", ShadowToast.getTextOfLatestToast());
		assertEquals(28339, Sent.last.getReturnCode());
		reply(page, 28340, graded, row("62", "可投资中风险产品", "3"));
		press(AlertDialog.BUTTON_NEGATIVE);
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(3);
		press(AlertDialog.BUTTON_POSITIVE);
		assertEquals("5", Sent.last.getString("corp_risk_level"));
		reply(page, 240, row("error_no"), row("0"));
		assertEquals("5", session.getCorpRiskLevel());
		assertEquals(StringUtils.getRiskTypeText("5"), session.getCorpRisklevelName());
		assertEquals(7424, Sent.last.getReturnCode());
		reply(page, 7424, row("valid_date"), row("20271231"));
		assertEquals("20271231", session.getCorpEndDate());
		assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
		assertTrue(page.isFinishing());
	}
}
