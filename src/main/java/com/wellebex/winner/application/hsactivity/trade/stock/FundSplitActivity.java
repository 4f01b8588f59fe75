/*
 * Lets the user split a fund holding: pick a shareholder from a spinner filled from the cached
 * sorted account pairs, enter a fund code and an amount, and submit a FundSplitPacket. Helper
 * listener and handler classes are each given this activity, and the static helpers here take the
 * activity as a parameter and read its package-private fields. Both the amount query and the split
 * request reply to resultHandler. Each spinner row lines up by index with the account pairs.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;

import com.wellebex.core.packet.AccountItem;
import com.wellebex.sdk.message.packet.biz.trade.fund.FundAmountQueryPacket;
import com.wellebex.sdk.message.packet.biz.trade.fund.FundSplitPacket;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.input.InputTypeWatcher;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.application.hsactivity.trade.fund.FundPanHouZhuanHuanActivity;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.net.TradeRequests;
import com.wellebex.winner.util.StringUtils;

public class FundSplitActivity extends TradeAbstractActivity {

	EditText fundCodeEdit;
	EditText fundNameEdit;
	EditText availableAmountEdit;
	EditText amountEdit;
	private Button submitButton;
	/**
	 * Used as the exchange type in both the amount query and the split request; queryFundSplitInfo
	 * sends nothing while it is empty.
	 */
	String shareholderCode;
	private Spinner shareholderSpinner;
	private View.OnClickListener submitClickListener = new FundSplitSubmitClickListener(
			this);
	/**
	 * Account of the row last matched by selectShareholderByCode; it is kept, not cleared, when a
	 * later lookup finds no match.
	 */
	private String selectedStockAccount;
	AccountItem accountInfo;

	/**
	 * 在界面线程中显示交易结果对话框
	 */
	static void showTradeResultDialog(FundSplitActivity activity,
			String message, Context context) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context)
				.setIcon(android.R.drawable.ic_dialog_info)
				.setCancelable(true).setTitle("交易结果").setMessage(message);
		builder.setPositiveButton(android.R.string.ok, null);
		// The dialog is built here but shown through runOnUiThread, so this may be called from any
		// thread; OK has no listener and just dismisses.
		activity.runOnUiThread(new FundSplitDialogShower(activity, builder));
	}

	/**
	 * 获取基金代码
	 */
	final String getFundCode() {
		return fundCodeEdit.getText().toString();
	}

	/**
	 * 获取股东代码
	 */
	final String getShareholderNumber() {
		Object opval = shareholderSpinner.getSelectedItem();
		// Rows are "code-account", so index 1 is the account part. The limit -1 keeps a trailing
		// empty part, so "1-" gives "" instead of throwing, which submitSplit then rejects as
		// blank. No selection gives null.
		return opval != null ? opval.toString().split("-", -1)[1] : null;
	}

	/**
	 * 校验输入并提交分拆委托
	 */
	static void submitSplit(FundSplitActivity activity) {
		// Checks run in the order fund code, shareholder account, amount; the first failure shows
		// its warning and returns without sending.
		if (StringUtils.isBlank(activity.fundCodeEdit.getText().toString())) {
			FundPanHouZhuanHuanActivity.showWarningDialog("基金代码不能为空！",
					activity);
			return;
		}
		String shareholderNumber = activity.getShareholderNumber();
		if (shareholderNumber != null
				&& !StringUtils.isBlank(shareholderNumber)) {
			// A blank amount and any exception while reading it end in the same warning; the
			// amount is not checked as a number here.
			try {
				if (StringUtils.isBlank(activity.amountEdit.getText()
						.toString())) {
					FundPanHouZhuanHuanActivity.showWarningDialog("请输入委托数量!",
							activity);
					return;
				}
			} catch (Exception e) {
				FundPanHouZhuanHuanActivity.showWarningDialog("请输入委托数量！",
						activity);
				return;
			}
			FundSplitPacket request = new FundSplitPacket();
			request.setFundCode(activity.fundCodeEdit.getText().toString());
			request.setAmount(activity.amountEdit.getText().toString());
			request.setStockAccount(activity.getShareholderNumber());
			// shareholderCode goes in as the exchange type, and the spinner's account part as the
			// stock account.
			request.setExchangeType(activity.shareholderCode);
			TradeRequests.sendRequestWithFlag(request, activity.resultHandler, false);
			return;
		}
		FundPanHouZhuanHuanActivity.showWarningDialog("股东账号不能为空！", activity);
	}

	/**
	 * 代码与交易类别都已知时查询分拆信息
	 */
	static void queryFundSplitInfo(FundSplitActivity activity) {
		// Both the code and shareholderCode must be non-empty, otherwise the method returns
		// silently without a query.
		if (!StringUtils.isEmpty(activity.getFundCode())
				&& !StringUtils.isEmpty(activity.shareholderCode)) {
			FundAmountQueryPacket request = new FundAmountQueryPacket();
			request.setFundCode(activity.getFundCode());
			request.setStockAccount(activity.getShareholderNumber());
			request.setExchangeType(activity.shareholderCode);
			TradeRequests.sendRequestWithFlag(request, activity.resultHandler, false);
		}
	}

	/**
	 * 选中股东
	 * 
	 * @param stockCode
	 */
	final protected String selectShareholderByCode(final String stockCode) {
		// 选中相应股东
		if (shareholderSpinner.getAdapter() != null) {

			// The loop is bounded by the adapter count but indexes the account pairs directly, so
			// it relies on the adapter being built from the same pairs in the same order; row 0
			// holds codes and row 1 accounts.
			int count = shareholderSpinner.getAdapter().getCount();

			CharSequence[][] accountArray = WinnerApplication.getInstance()
					.getCacheManager().getCurrentAccount().getSortedPairs();

			for (int i = 0; i < count; i++) {

				if (accountArray[0][i].equals(stockCode)) {

					shareholderSpinner.setSelection(i);
					selectedStockAccount = accountArray[1][i].toString();
					break;

				}
			}
		}

		// With no adapter or no match, the previously stored account is returned, which is null at
		// first.
		return selectedStockAccount;

	}

	protected Handler resultHandler = new FundSplitHandler(this);

	/**
	 * 清空输入
	 */
	final protected void clearInputs() {
		fundCodeEdit.setText("");
		fundNameEdit.setText("");
		// The available amount resets to the "--" placeholder, the other fields to empty.
		availableAmountEdit.setText("--");
		amountEdit.setText("");
	}

	@Override
	public CharSequence getCustomeTitle() {

		return "基金分拆";
	}

	@Override
	public void onWellebexCreate(Bundle bundle) {

		setContentView(R.layout.trade_fund_split_activity);
		super.onWellebexCreate(bundle);

		shareholderSpinner = (Spinner) findViewById(R.id.fund_split_shareholder_sp);
		fundCodeEdit = (EditText) findViewById(R.id.fundcode_et);
		fundNameEdit = (EditText) findViewById(R.id.fundname_et);
		availableAmountEdit = (EditText) findViewById(R.id.availableamount_et);
		amountEdit = (EditText) findViewById(R.id.amount_et);

		// The name and available-amount fields are display only, with no cursor and no focus; only
		// the code and amount fields take input and are bound to the custom keyboard.
		availableAmountEdit.setCursorVisible(false); // 隐藏光标
		availableAmountEdit.setFocusable(false);
		availableAmountEdit.setFocusableInTouchMode(false);

		fundNameEdit.setCursorVisible(false); // 隐藏光标
		fundNameEdit.setFocusable(false);
		fundNameEdit.setFocusableInTouchMode(false);

		amountEdit.addTextChangedListener(new FundSplitAmountWatcher(this));

		submitButton = (Button) this.findViewById(R.id.submit_button);
		submitButton.setOnClickListener(submitClickListener);

		ScrollView sv = (ScrollView) this.findViewById(R.id.sv);
		mSoftKeyBoardForEditText = new MySoftKeyBoard(this, 0);
		mSoftKeyBoardForEditText.attachScrollView(sv);
		mSoftKeyBoardForEditText.bindEditText(fundCodeEdit);
		mSoftKeyBoardForEditText.bindEditText(amountEdit);
		// 请输入基金代码后提示出来
		InputTypeWatcher fund_type_watcher = new InputTypeWatcher(1, 6);
		fund_type_watcher.setListener(new FundSplitCodeListener(this));
		fundCodeEdit.addTextChangedListener(fund_type_watcher);

		CharSequence[][] data = WinnerApplication.getInstance()
				.getCacheManager().getCurrentAccount().getSortedPairs();
		// With no cached pairs the spinner gets no adapter, so getShareholderNumber returns null
		// and submitSplit warns that the account is empty.
		if (data != null) {
			if (data[0] != null) {
				int size = data[0].length;
				CharSequence[] shareholderCodeList = new CharSequence[size];
				for (int i = 0; i < size; i++) {
					// Each row reads "code-account"; for example, code "1" and account "A1" give
					// "1-A1", and a null code becomes empty, giving "-A1".
					shareholderCodeList[i] = StringUtils.nullToEmpty((String) data[0][i])
							+ "-" + data[1][i];
				}
				ArrayAdapter<CharSequence> arrayAdapter = new ArrayAdapter<CharSequence>(
						this, R.layout.spinner_item_mktbuy,
						shareholderCodeList);
				arrayAdapter
						.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				shareholderSpinner.setAdapter(arrayAdapter);
			}

		}
	}

}
