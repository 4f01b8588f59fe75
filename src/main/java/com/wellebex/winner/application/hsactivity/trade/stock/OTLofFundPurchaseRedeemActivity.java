/*
 * Places purchase or redemption orders for an open-ended fund from one screen. The
 * PurchaseRedeemFlag extra, read on create, picks the mode, which sets the labels, the title, the
 * queries sent and the order direction. A six-character fund code triggers a code lookup, and
 * handleStockInfo, given the stock info, selects the shareholder row matching shareholderCode,
 * shows the name and calls queryFundInfo for money and limit, or for the held position. The
 * entrust button runs checkInput and then a confirmation dialog, while sendEntrustRequest builds
 * the order itself. Every request replies to resultHandler, and spinner rows line up by index with
 * the cached account pairs.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;

import com.wellebex.core.packet.AccountItem;
import com.wellebex.trade.request4.EntrustOrderRequest;
import com.wellebex.trade.request4.EntrustQueryResponse;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.input.InputTypeWatcher;
import com.wellebex.winner.application.hsactivity.base.spec.CodeInputListener;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.net.TradeRequests;
import com.wellebex.winner.util.StringUtils;

public class OTLofFundPurchaseRedeemActivity extends TradeAbstractActivity {
	/**
	 * 股东代码
	 */
	Spinner shareholderSpinner;

	/**
	 * 基金代码
	 */
	EditText fundCodeEdit;

	/**
	 * 基金名称
	 */
	TextView fundNameView;

	/**
	 * 可{赎回数量|申购金额|可申购额度}
	 */
	TextView enablePurchaseLimitView;

	/**
	 * <申购>可用资金<br/>
	 * <赎回>可赎股份
	 */
	TextView enableMoneyValueView;

	/**
	 * <申购>可用资金<br/>
	 * <赎回>可赎股份
	 */
	private TextView enableMoneyShowView;
	/**
	 * <申购>申购金额<br/>
	 * <赎回>赎回数量
	 */
	private TextView purchaseBalanceLabel;

	/**
	 * <申购>申购金额<br/>
	 * <赎回>赎回数量
	 */
	EditText purchaseBalanceEdit;

	/**
	 * Purchase-limit row, made visible in purchase mode; nothing here hides it, so in redeem mode
	 * it keeps the layout's own visibility.
	 */
	private TableRow purchaseLimitRow;

	/**
	 * 委托按钮
	 */
	Button entrustButton = null;

	/************* 状态/标志区 **********/
	String lastFundCode;

	boolean isProcessing;

	/************* 应用资源区 **********/
	protected String selectedAccount = "";

	/************* 应用状态区 **********/
	/** 是否已经发送了初始化资金账户的请求 */
	boolean waitingForQuery = false;

	/** 是否正在查询中 */
	boolean queryInProgress = false;

	/**
	 * Used as the exchange type in queries and orders, and matched against row 0 of the account
	 * pairs to choose the spinner row.
	 */
	String shareholderCode;

	/**
	 * Defaults to purchase and is overwritten from the PurchaseRedeemFlag extra on create; it
	 * picks labels, title, queries and the order direction.
	 */
	boolean isPurchase = true;

	/**
	 * Listener of the fund-code InputTypeWatcher set up in onWellebexCreate.
	 */
	private CodeInputListener stockCodeCallback = new OTLofFundPurchaseRedeemCodeListener(
			this);
	private View.OnClickListener entrustClickListener = new FundRedeemClickListener(
			this);

	// ////////////////////////// 显示对话信息ShowMessageDialog//////
	public static void showWarningDialog(Activity activity, String message) {
		// Not cancelable, so only the OK button, which has no listener, closes it; being static,
		// any activity can use it.
		AlertDialog.Builder innerbuilder = new AlertDialog.Builder(activity);
		innerbuilder.setTitle("温馨提示");
		innerbuilder.setPositiveButton(R.string.dialog_ok_btn_text, null);
		innerbuilder.setCancelable(false);
		innerbuilder.setMessage(message).show();
	}

	/**
	 * 收到证券信息后选中对应股东并查询基金信息
	 */
	static void handleStockInfo(OTLofFundPurchaseRedeemActivity activity,
			AccountItem stockInfo) {
		// Selects the spinner row whose code equals shareholderCode; with no cached pairs or no
		// match, the selection stays as it was.
		CharSequence[][] myInfo = WinnerApplication.getInstance()
				.getCacheManager().getCurrentAccount().getSortedPairs();
		if (myInfo != null) {
			for (int i = 0; i < myInfo[0].length; i++) {
				if (myInfo[0][i].equals(activity.shareholderCode)) {
					activity.shareholderSpinner.setSelection(i);
					break;
				}
			}
		}
		// Code type 0 is rejected with a toast before any fund query, and queryInProgress is left
		// unchanged in that case.
		if (stockInfo.getCodeType() == 0) {
			activity.showToast("指数不能进行买卖,请重新输入!");
			return;
		}
		activity.fundNameView.setText(stockInfo.getName());
		activity.queryFundInfo();
		activity.queryInProgress = false;
	}

	// 机构开放式基金申购确认
	private AlertDialog showConfirmDialog(final String shareHolderCodeValue,
			final String purchaseBlanceValue, final String fundCodeEditValue) {
		// When the account cache is empty, an account request is started and a toast shown, but
		// the dialog is still built with whatever selectedAccount held before.
		CharSequence[][] myInfo = getWinnerApplication().getCacheManager()
				.getCurrentAccount().getSortedPairs();
		if (null == myInfo) {
			waitingForQuery = true;
			showProgressDialog();
			TradeRequests.queryStockAccounts(resultHandler, 1);
		}
		if (null == myInfo || 0 == myInfo[0].length) {
			showToast("股东账号获取错误！");
		} else {
			// The spinner position indexes row 1 of the pairs, which holds the account shown in
			// that row.
			selectedAccount = myInfo[1][shareholderSpinner
					.getSelectedItemPosition()].toString();
		}

		// Each text line reads "label  :  value"; the amount line's label follows the mode.
		String StockAccountStr = getResources().getString(
				R.string.lof_fund_stockaccount)
				+ "  :  "
				+ selectedAccount;
		// 获取基金名称
		String fundNameText = getResources().getString(R.string.lof_fund_name)
				+ "  :  " + this.fundNameView.getText().toString();
		// 获取基金代码
		String fundCodeText = getResources().getString(R.string.lof_fund_code)
				+ "  :  " + fundCodeEditValue;
		// 获取申购金额or赎回数量
		String PurchaseBlanceStr = (isPurchase ? getResources().getString(
				R.string.lof_fund_purchase_money)
				: getResources().getString(
						R.string.ot_loffund_redeem_redeemBalance))
				+ "  :  " + purchaseBlanceValue;

		// The rows show account, then the code, then the name, then the amount and the prompt.
		LinearLayout ll = new LinearLayout(this);
		ScrollView sv = new ScrollView(this);
		LinearLayout ll1 = new LinearLayout(this);

		TextView accountView = new TextView(this.getApplicationContext());
		accountView.setText(StockAccountStr);
		accountView.setTextColor(android.graphics.Color.WHITE);
		accountView.setTextSize(16f);
		TextView codeView = new TextView(this.getApplicationContext());
		codeView.setText(fundCodeText);
		codeView.setTextColor(android.graphics.Color.WHITE);
		codeView.setTextSize(16f);
		TextView nameView = new TextView(this.getApplicationContext());
		nameView.setText(fundNameText);
		nameView.setTextColor(android.graphics.Color.WHITE);
		nameView.setTextSize(16f);
		TextView amountView = new TextView(this.getApplicationContext());
		amountView.setText(PurchaseBlanceStr);
		amountView.setTextColor(android.graphics.Color.WHITE);
		amountView.setTextSize(16f);
		TextView promptView = new TextView(this.getApplicationContext());
		promptView.setText("确定要发出委托吗?");
		promptView.setTextColor(android.graphics.Color.WHITE);
		promptView.setTextSize(16f);
		// 设置ll1的padding
		ll1.setPadding(10, 10, 10, 10);
		// 将所有内容加在ll1上
		ll1.addView(accountView);
		ll1.addView(codeView);
		ll1.addView(nameView);
		ll1.addView(amountView);
		ll1.addView(promptView);
		// 设置ll1的格式为垂直(默认是水平的)
		ll1.setOrientation(LinearLayout.VERTICAL);
		// 将ll1加在sv上
		sv.addView(ll1);
		// 将sv加在ll上
		ll.addView(sv);

		// The entrust button stays disabled while the dialog is open, blocking a second press. A
		// cancel by back key or outside touch re-enables it below, and the negative button is
		// handled by FundDialogCancelListener.
		entrustButton.setEnabled(false);

		DialogInterface.OnClickListener purchaseOkListener = new FundPurchaseConfirmListener(
				this, fundCodeEditValue, shareHolderCodeValue,
				purchaseBlanceValue);
		DialogInterface.OnClickListener cancelListener = new FundDialogCancelListener(
				this);

		AlertDialog dialog = new AlertDialog.Builder(this).setPositiveButton(
				android.R.string.ok, purchaseOkListener).setNegativeButton(
				android.R.string.cancel, cancelListener).setIcon(
				android.R.drawable.ic_dialog_alert).setView(ll).create();
		dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
			public void onCancel(DialogInterface d) {
				entrustButton.setEnabled(true);
			}
		});
		// The title follows the mode, like getCustomeTitle.
		dialog
				.setTitle(isPurchase ? getResources().getString(
						R.string.ot_lof_purchase_title) : getResources()
						.getString(R.string.ot_lof_redemption_title));

		dialog.show();
		return dialog;
	}

	/**
	 * 获取基金信息
	 */
	final void queryFundInfo() {

		// The raw code is used only by the redeem-mode position query.
		String stockCode = fundCodeEdit.getText().toString();

		CharSequence[][] myInfo = WinnerApplication.getInstance()
				.getCacheManager().getCurrentAccount().getSortedPairs();
		// Without cached accounts it only requests them, setting waitingForQuery and showing
		// progress, and then returns. An empty account list returns with no request and no
		// message.
		if (null == myInfo) {
			waitingForQuery = true;
			showProgressDialog();
			TradeRequests.queryStockAccounts(resultHandler, 1);
			return;
		}
		if (0 == myInfo[0].length) {
			return;
		}
		selectedAccount = myInfo[1][shareholderSpinner
				.getSelectedItemPosition()].toString();

		// Purchase mode sends two requests: the money query, and an entrust query with price "1",
		// property "L" and shareholderCode as the exchange type, the same values
		// sendEntrustRequest puts in the order.
		if (isPurchase) {
			showProgressDialog();
			TradeRequests.queryMoney(resultHandler);
			EntrustQueryResponse eqResponse = new EntrustQueryResponse();
			eqResponse.setStockAccount(selectedAccount);
			eqResponse.setStockCode(fundCodeEdit.getText().toString());
			eqResponse.setEntrustPrice("1");
			eqResponse.setEntrustProp("L");
			eqResponse.setExchangeType(shareholderCode);// 交易所代码
			TradeRequests.sendRequestWithFlag(eqResponse,
					resultHandler, false);
		} else {
			showProgressDialog();
			// Redeem mode only asks for the position of the typed code.
			TradeRequests.queryPositionRequest(resultHandler, stockCode, false);
		}

	}

	/**
	 * 座席开放式基金进行委托前对各本进行非空判断
	 */
	private boolean checkInput(final String purchaseBlance,
			final String fundCode, final String stockHolderCode) {
		// Checks run code, then account, then amount, and only the first failure is toasted; for
		// example, a null selectedAccount after resetInputs gives the account message even with a
		// valid code.
		String message = null;
		if (fundCode == null || fundCode.trim().length() <= 0) {
			message = "代码不能为空!";

		} else if (stockHolderCode == null
				|| stockHolderCode.trim().length() <= 0) {
			message = "股东账号不能为空!";
		} else {
			// The amount must pass isDoubleNumeric; the message reuses the current label, so it
			// names the purchase money or the redeem amount by mode.
			if (StringUtils.isDoubleNumeric(purchaseBlance)) {
				return true;
			} else {
				message = purchaseBalanceLabel.getText() + "格式不正确,请重新输入!";
			}
		}

		showToast(message);
		return false;
	}

	/**
	 * 清空输入及查询状态
	 */
	static void resetInputs(OTLofFundPurchaseRedeemActivity activity) {
		// lastFundCode becomes null so the next six-character code queries again; shareholderCode
		// and selectedAccount become null, so orders are refused until they are filled again.
		activity.fundCodeEdit.setText("");
		activity.fundNameView.setText("");
		activity.enableMoneyValueView.setText("");
		activity.purchaseBalanceEdit.setText("");
		activity.enablePurchaseLimitView.setText("");
		activity.lastFundCode = null;
		activity.shareholderCode = null;
		activity.selectedAccount = null;
	}

	/** 提交委托 */
	protected final void submitEntrust() {
		final String fundCodeEditValue = fundCodeEdit.getText().toString();
		// 获取申购金额
		final String purchaseBlanceValue = purchaseBalanceEdit.getText()
				.toString();

		// 委托提示框
		if (checkInput(purchaseBlanceValue, fundCodeEditValue, selectedAccount)) {
			showConfirmDialog(shareholderCode, purchaseBlanceValue,
					fundCodeEditValue).show();
		}
	}

	protected final void onEntrustClick(View v) {
		// Only the entrust button's id triggers a submit.
		if (v.getId() == R.id.ot_loffund_purchase_entrust_Btn) {
			submitEntrust();
		}
	}

	protected Handler resultHandler = new FundRedeemHandler(this);

	@Override
	public CharSequence getCustomeTitle() {

		return getString(isPurchase ? R.string.ot_lof_purchase_title
				: R.string.ot_lof_redemption_title);
	}

	/**
	 * Queries only when the text is six characters long and differs from lastFundCode. Trace:
	 * typing "123456" with lastFundCode null stores it and queries; deleting to "12345" clears the
	 * fields and leaves lastFundCode ""; retyping "6" then differs from "" and queries again,
	 * while a repeat event for the same code sends nothing.
	 */
	final protected void onFundCodeChanged(final CharSequence s) {
		if (s.length() == 6) {
			if (lastFundCode == null) {
				String fundCode = fundCodeEdit.getText().toString();
				// The field's own text is rechecked, so an event whose field text is not six
				// characters long sends nothing.
				if (fundCode == null || fundCode.length() != 6) {
					return;
				} else {
					lastFundCode = fundCode;
					showProgressDialog();
					// The old name, money, amount and limit are cleared before the query, so stale
					// values never show beside a new code.
					fundNameView.setText("");
					enableMoneyValueView.setText("");
					purchaseBalanceEdit.setText("");
					enablePurchaseLimitView.setText("");

					TradeRequests.queryByCode(resultHandler, 4,
							lastFundCode);
				}
			} else {
				if (lastFundCode != null
						&& !fundCodeEdit.getText().toString().equals(
								lastFundCode)) {
					lastFundCode = fundCodeEdit.getText().toString();
					showProgressDialog();
					fundNameView.setText("");
					enableMoneyValueView.setText("");
					purchaseBalanceEdit.setText("");
					enablePurchaseLimitView.setText("");

					TradeRequests.queryByCode(resultHandler, 4,
							lastFundCode);
				}

			}

		} else {
			lastFundCode = null;
			lastFundCode = "";
			purchaseBalanceEdit.setText("");
			fundNameView.setText("");
			enableMoneyValueView.setText("");
			enablePurchaseLimitView.setText("");
		}

	}

	/**
	 * 提交申购/赎回委托
	 */
	final protected void sendEntrustRequest(final String stockCodeValue,
			final String shareHolderValue, final String amount) {
		// shareHolderValue goes into the exchange type, while the account comes from
		// selectedAccount. Price "1" and property "L" are fixed, and the direction is "1" in
		// purchase mode and "2" in redeem mode.
		EntrustOrderRequest commitEntrust = new EntrustOrderRequest();
		commitEntrust.setStockCode(stockCodeValue);
		commitEntrust.setEntrustPrice("1");
		commitEntrust.setEntrustProp("L");
		commitEntrust.setExchangeType(shareHolderValue);
		commitEntrust.setEntrustAmount(amount);
		commitEntrust.setStockAccount(selectedAccount);
		commitEntrust.setEntrustBs(isPurchase ? "1" : "2");
		TradeRequests.sendRequestWithFlag(commitEntrust,
				resultHandler, false);
	}

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		// The layout is set first, and the mode flag is read before any label or row is adjusted.
		setContentView(R.layout.ot_loffund_purchase_activity);
		// 该标志确定当前界面是申购/还是赎回界面
		isPurchase = getIntent().getBooleanExtra("PurchaseRedeemFlag", true);
		purchaseLimitRow = (TableRow) findViewById(R.id.lfp_enablepurchaseuplimit_row);

		// 获取股东下拉
		shareholderSpinner = (Spinner) findViewById(R.id.ot_loffund_purchase_stockAccount_SP);
		// 基金代码
		fundCodeEdit = (EditText) findViewById(R.id.ot_loffund_purchase_stockCode_ET);
		// 基金名称
		fundNameView = (TextView) findViewById(R.id.ot_loffund_purchase_stockName_TV);
		// 可买现金/可赎份额(示意信息)
		enableMoneyShowView = (TextView) findViewById(R.id.ot_loffund_purchase_enableMoney_TV_show);
		// 可买现金/可赎份额(查询结果)
		enableMoneyValueView = (TextView) findViewById(R.id.ot_loffund_purchase_enableMoney_TV_value);
		// 可申购额度
		enablePurchaseLimitView = (TextView) findViewById(R.id.ot_loffund_purchase_enablePurchaseUpLimit_TV);
		// 申购金额(赎回数量)(提醒信息)
		purchaseBalanceLabel = (TextView) findViewById(R.id.ot_loffund_purchase_purchaseBalance_TV_show);
		// 申购额度
		purchaseBalanceEdit = (EditText) findViewById(R.id.ot_loffund_purchase_purchaseBalance_ET);
		// 提交申购
		entrustButton = (Button) findViewById(R.id.ot_loffund_purchase_entrust_Btn);
		entrustButton.setOnClickListener(entrustClickListener);

		// 请输入基金代码后提示出来
		InputTypeWatcher fund_type_watcher = new InputTypeWatcher(1, 6);
		fund_type_watcher.setListener(stockCodeCallback);
		fundCodeEdit.addTextChangedListener(fund_type_watcher);
		// Purchase mode shows the limit row; redeem mode relabels the money and amount captions.
		if (isPurchase) {

			purchaseLimitRow.setVisibility(View.VISIBLE);

		} else {

			// 修改“可买现金”、“可买额度”的描述
			enableMoneyShowView.setText(getResources().getString(
					R.string.ot_loffund_redeem_enableRedeemAmount));
			purchaseBalanceLabel.setText(getResources().getString(
					R.string.ot_loffund_redeem_redeemBalance));

		}

		ScrollView sv = (ScrollView) this.findViewById(R.id.sv);
		mSoftKeyBoardForEditText = new MySoftKeyBoard(this, 0);
		mSoftKeyBoardForEditText.attachScrollView(sv);
		mSoftKeyBoardForEditText.bindEditText(fundCodeEdit);
		mSoftKeyBoardForEditText.bindEditText(purchaseBalanceEdit);

		CharSequence[][] myInfo = WinnerApplication.getInstance()
				.getCacheManager().getCurrentAccount().getSortedPairs();
		// Without cached accounts it only requests them and returns, leaving the spinner without
		// an adapter.
		if (null == myInfo) {
			showProgressDialog();
			TradeRequests.queryStockAccounts(resultHandler, 1);

			return;
		}
		int len = myInfo[0].length;
		CharSequence[] optionStr = new CharSequence[len];
		// Rows are "code-account" in the pairs' order, so a spinner position also indexes myInfo;
		// a null code shows as empty.
		for (int i = 0; i < len; i++) {
			optionStr[i] = StringUtils.nullToEmpty((String) myInfo[0][i]).toString()
					+ "-" + myInfo[1][i];
		}
		ArrayAdapter<CharSequence> arrayAdapter = new ArrayAdapter<CharSequence>(
				this, R.layout.spinner_item_mktbuy, optionStr);
		arrayAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		shareholderSpinner.setAdapter(arrayAdapter);
	}

}
