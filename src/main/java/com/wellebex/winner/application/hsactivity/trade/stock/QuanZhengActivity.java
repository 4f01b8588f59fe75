/*
 * Drives a warrant-exercise form: the user picks a shareholder account, enters an exercise code
 * and quantity, and confirms in a dialog. onWellebexCreate fills the account spinner from the
 * session's sorted pairs, or shows progress and requests accounts through handler when none are
 * cached. The account table holds two parallel rows: row 0 holds the values matched against
 * accountNo and passed to getExchangeName, row 1 the account codes, and spinner positions index
 * both. Code edits, the available-amount query and the final submission go through helper classes
 * that read this activity's package fields.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;

import com.wellebex.core.packet.AccountItem;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.input.InputTypeWatcher;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.net.TradeRequests;
import com.wellebex.winner.util.StringUtils;

/**
 * 柜台交易-权证行权
 * 
 * 
 */
public class QuanZhengActivity extends TradeAbstractActivity {

	// 股东代码
	Spinner stockAccountSpinner;
	EditText codeEdit = null;
	EditText amountEdit = null;
	TableRow amountRow = null;
	Button okButton = null;
	/**
	 * Passed with accountNo to sendAccountQuery; it is not assigned in this file.
	 */
	String tradeCode = null;
	/**
	 * Filled from row 1 of the account table at the selected spinner position, by both
	 * requestEnableAmount and confirm.
	 */
	String stockCode;
	/**
	 * When non-null, supplies the warrant name shown in the confirmation message.
	 */
	AccountItem accountItem;
	TextView amountEnableView = null;

	String accountNo;
	// 异步处理
	Handler handler = new QuanZhengHandler(this);

	/**
	 * 按交易类别选中对应的股东账号
	 */
	static void selectAccountByExchange(QuanZhengActivity activity) {
		// Row 0 of the account table is matched against accountNo. Spinner positions follow the
		// same indices because onWellebexCreate (or the 407 reply) fills the spinner in table
		// order. If nothing matches, the selection is left unchanged.
		CharSequence[][] accounts = WinnerApplication.getInstance()
				.getCacheManager().getCurrentSession().getSortedPairs();
		if (accounts != null) {
			for (int i = 0; i < accounts[0].length; i++) {
				if (accounts[0][i].equals(activity.accountNo)) {
					activity.stockAccountSpinner.setSelection(i);
					return;
				}
			}
		}
	}

	/**
	 * 查询可行权数量
	 */
	static void requestEnableAmount(QuanZhengActivity activity) {
		// Reads the selected account code, then sends the query only when row 0 is non-empty. The
		// literal "P" is passed and the reply goes to handler.
		CharSequence[][] accounts = WinnerApplication.getInstance()
				.getCacheManager().getCurrentSession().getSortedPairs();
		if (accounts != null) {
			activity.stockCode = accounts[1][activity.stockAccountSpinner
					.getSelectedItemPosition()].toString();
			if (accounts[0].length != 0) {
				if (activity.stockCode == null) {
					activity.showToast("股东代码不存在!");
					return;
				}
				TradeRequests.sendAccountQuery(activity.tradeCode, activity.accountNo,
						activity.stockCode, "P", activity.handler);
			}
		}
	}

	/**
	 * Clears both inputs, hides the amount row and shows 0 as the available amount.
	 */
	public final void reset() {
		codeEdit.setText("");
		amountEdit.setText("");
		amountRow.setVisibility(View.GONE);
		amountEnableView.setText("0");
	}

	protected final void confirm() {
		String amount = amountEdit.getText().toString();
		final String code = codeEdit.getText().toString();
		
		// 判断输入
		if (TextUtils.isEmpty(amount) || TextUtils.isEmpty(code)) {
			this.showToast("请确认行权代码和数量");
			return;
		}
		
		// 判断股东代码
		CharSequence[][] accounts = getWinnerApplication()
				.getCacheManager().getCurrentSession().getSortedPairs();
		// A missing table or a missing row 0 stops the confirmation with a toast.
		if (accounts == null || accounts[0] == null) {
			this.showToast("无股东账号！");
			return;
		} else {
			if (accounts[0].length == 0) {
				this.showToast("股东账号获取错误！");
			} else {
				stockCode = accounts[1][stockAccountSpinner
						.getSelectedItemPosition()].toString();
			}
		}
		if (stockCode == null) {
			showToast("股东代码不存在!");
			return;
		}
		
		// 行权信息
		String name = null;
		if(accountItem!=null){
			name = accountItem.getName();
		}		
		// The message lists the account code, then the name line only when it is known, then the
		// code and quantity lines, separated by newlines.
		String message = "股东代码：" + stockCode;
		if(name != null){
			message +="\n权证名称：" + name;
		}
		message +="\n行权代码：" + code+"\n行权数量："+amount;
		
		//确认对话框
		okButton.setEnabled(false);
		// The OK listener gets the code and amount captured above, so later edits do not change
		// them. Cancelling the dialog with back or an outside touch re-enables the button through
		// the callback below.
		AlertDialog.Builder adb = new AlertDialog.Builder(this).setTitle(
				"确认行权").setMessage(message).setIcon(
				android.R.drawable.ic_dialog_alert);
		adb.setPositiveButton(android.R.string.ok,
				new QuanZhengConfirmListener(this, code, amount));
		adb.setNegativeButton(android.R.string.cancel,
				new QuanZhengConfirmCancelListener(this));
		adb.setOnCancelListener(new DialogInterface.OnCancelListener() {
			public void onCancel(DialogInterface dialog) {
				okButton.setEnabled(true);
			}
		});
		adb.show();
		
	}
	
	@Override
	public CharSequence getCustomeTitle() {
		return this.getResources().getString(R.string.st_quanzhengxingquan);
	}

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		setContentView(R.layout.trade_stock_quanzhengxingquan_activity);
		
		stockAccountSpinner = (Spinner) findViewById(R.id.quanzheng_stockAccount_SP);
		codeEdit = (EditText) findViewById(R.id.quanzheng_code_et);
		amountEdit = (EditText) findViewById(R.id.amount_et);
		amountRow = (TableRow) findViewById(R.id.amountableRow);
		okButton = (Button) findViewById(R.id.ok_button);
		amountEnableView = (TextView) findViewById(R.id.amount_enable_value);
		amountEnableView.setOnClickListener(new QuanZhengCopyClickListener(this));
		InputTypeWatcher inputWatcher = new InputTypeWatcher(1, 6);
		inputWatcher.setListener(new QuanZhengTextWatcher(this));
		// The watcher passes code edits on to QuanZhengTextWatcher.
		codeEdit.addTextChangedListener(inputWatcher);
		okButton.setOnClickListener(new QuanZhengQueryClickListener(this));

		ScrollView sv = (ScrollView) findViewById(R.id.sv);
		mSoftKeyBoardForEditText = new MySoftKeyBoard(this,0);
		mSoftKeyBoardForEditText.attachScrollView(sv);
		mSoftKeyBoardForEditText.bindEditText(codeEdit);
	    mSoftKeyBoardForEditText.bindEditText(amountEdit);
		
		// Requires a current session, because getSortedPairs is called on it directly.
		CharSequence[][] accounts = WinnerApplication.getInstance()
				.getCacheManager().getCurrentSession().getSortedPairs();
		// With no cached accounts, this shows progress and requests them, and does not set a
		// spinner adapter here.
		if (accounts == null) {
			this.showProgressDialog();
			TradeRequests.queryStockAccounts(handler, 1);
		} else {			
			int count = accounts[0].length;
			CharSequence[] stockAccounts = new CharSequence[count];

			for (int i = 0; i < count; i++) {
				// Each entry is the exchange name, a hyphen, then the account code, so position i
				// matches column i of both rows.
				stockAccounts[i] = StringUtils.getExchangeName(accounts[0][i]).toString()
						+ "-" + accounts[1][i];
			}

			ArrayAdapter<CharSequence> adapter = new ArrayAdapter<CharSequence>(
					this, R.layout.spinner_item_mktbuy, stockAccounts);
			adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			stockAccountSpinner.setAdapter(adapter);
		}

	}
}
