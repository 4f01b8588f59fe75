/*
 * Shareholder vote declaration form with six text inputs bound to a custom soft keyboard and one
 * declaration button. The button runs validateInputs through VoteSubmitClickListener. If
 * validation passes, a cancelable confirm dialog appears, and its OK sends the vote through
 * ConfirmSubmitListener. VoteResponseHandler then shows the request number and re-enables the
 * button. The fields are package-private so these listener classes can read them, and clearInputs
 * empties the form once the result dialog is confirmed.
 */
package com.wellebex.winner.application.hsactivity.trade.hugangtong;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;

import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.util.DataResponseHandler;

/**
 * 沪港通-投票
 * 
 */
public class HKVoteDeclarationActivity extends TradeAbstractActivity {

	/** 证券代码Edit */
	EditText stockCodeEdit;
	/** 公告编号Edit */
	EditText announcementIdEdit;
	/** 议案编号Edit */
	EditText motionIdEdit;
	/** 赞成票数Edit */
	EditText prosCountEdit;
	/** 反对票数Edit */
	EditText oppositionCountEdit;
	/** 弃权票数Edit */
	EditText abstainingCountEdit;
	/** 确认Button */
	Button declarationButton;

	/**
	 * Never null after onWellebexCreate. It is "" when no "G" account is cached.
	 */
	String shareholderCode;

	/**
	 * 清空所有输入框
	 */
	static void clearInputs(HKVoteDeclarationActivity activity) {
		activity.stockCodeEdit.setText("");
		activity.announcementIdEdit.setText("");
		activity.motionIdEdit.setText("");
		activity.prosCountEdit.setText("");
		activity.oppositionCountEdit.setText("");
		activity.abstainingCountEdit.setText("");
	}

	final void showConfirmDialog(String title, String msg,
			DialogInterface.OnClickListener okListener, boolean hasCancel) {
		// Both variants have 确定 wired to okListener. With hasCancel true, a 取消 button with no
		// listener is added. The dialog is created and shown immediately.
		final AlertDialog.Builder dialog = hasCancel ? (new AlertDialog.Builder(this))
				.setTitle(title).setMessage(msg)
				.setPositiveButton("确定", okListener)
				.setNegativeButton("取消", null) : (new AlertDialog.Builder(this))
				.setTitle(title).setMessage(msg)
				.setPositiveButton("确定", okListener);
		dialog.create().show();
	}

	/**
	 * 校验输入，不通过时弹出提示
	 * 
	 * @return 是否通过校验
	 */
	static boolean validateInputs(HKVoteDeclarationActivity activity) {
		// The checks run in order and only the first failure's message is kept. For example, an
		// empty code and an empty announcement report only 证券代码不能为空.
		String s = "";
		if ("".equals(activity.stockCodeEdit.getText().toString().trim())) {
			s = "证券代码不能为空";
		} else if ("".equals(activity.announcementIdEdit.getText().toString().trim())) {
			s = "公告编号不能为空";
		} else if ("".equals(activity.motionIdEdit.getText().toString().trim())) {
			// The counts fail only when all three are blank or exactly "0". For example, "0",
			// blank, "5" passes, while "0", blank, "0" fails.
			s = "议案编号不能为空";
		} else if (("".equals(activity.prosCountEdit.getText().toString().trim())
				|| "0".equals(activity.prosCountEdit.getText().toString().trim()))
				&& ("".equals(activity.oppositionCountEdit.getText().toString().trim())
				|| "0".equals(activity.oppositionCountEdit.getText().toString().trim()))
				&& ("".equals(activity.abstainingCountEdit.getText().toString().trim())
				|| "0".equals(activity.abstainingCountEdit.getText().toString().trim()))) {
			s = "数量不能都为空或零";
		}
		// "".endsWith(s) is true only when s is still empty, that is, when no check above failed.
		if ("".endsWith(s)) {
			return true;
		}
		// The error dialog has only 确定, and its listener just dismisses it, leaving the inputs as
		// typed.
		activity.showConfirmDialog("提示", s, new InputErrorListener(activity), false);
		return false;
	}

	/**
	 * onCreate
	 * 
	 * @param bundle
	 */
	@Override
	public void onWellebexCreate(Bundle bundle) {
		// The layout must be set before super.onWellebexCreate and before the findViewById calls
		// below.
		setContentView(R.layout.trade_stock_hk_vote_declaration_layout);
		super.onWellebexCreate(bundle);
		// The first value cached under "G" in the current session is sent as the stock account
		// with every vote.
		shareholderCode = WinnerApplication.getInstance().getCacheManager().getCurrentSession().getFirstValue("G");
		if (shareholderCode == null) {
			shareholderCode = "";
		}
		// The keyboard scrolls the ScrollView with id sv and is bound to all six inputs below.
		mSoftKeyBoardForEditText = new MySoftKeyBoard(this, 0);
		mSoftKeyBoardForEditText.attachScrollView((ScrollView) findViewById(R.id.sv));
		stockCodeEdit = (EditText) findViewById(R.id.trade_hk_zhengquan_code_et);
		announcementIdEdit = (EditText) findViewById(R.id.trade_hk_announcement_id_et);
		motionIdEdit = (EditText) findViewById(R.id.trade_hk_motion_id_et);
		prosCountEdit = (EditText) findViewById(R.id.trade_hk_pros_count_et);
		oppositionCountEdit = (EditText) findViewById(R.id.trade_hk_opposition_count_et);
		abstainingCountEdit = (EditText) findViewById(R.id.trade_hk_abstaining_count_et);

		mSoftKeyBoardForEditText.bindEditText(stockCodeEdit);
		mSoftKeyBoardForEditText.bindEditText(announcementIdEdit);
		mSoftKeyBoardForEditText.bindEditText(motionIdEdit);
		mSoftKeyBoardForEditText.bindEditText(prosCountEdit);
		mSoftKeyBoardForEditText.bindEditText(oppositionCountEdit);
		mSoftKeyBoardForEditText.bindEditText(abstainingCountEdit);

		declarationButton = (Button) findViewById(R.id.declaration);
		// ConfirmSubmitListener disables this button when it sends a request, and
		// VoteResponseHandler enables it again.
		declarationButton.setOnClickListener(new VoteSubmitClickListener(this));

	}

	/**
	 * Initialized with the instance, before onWellebexCreate. ConfirmSubmitListener sends the vote
	 * request to this handler.
	 */
	DataResponseHandler responseHandler = new VoteResponseHandler(this);

	
	

}
