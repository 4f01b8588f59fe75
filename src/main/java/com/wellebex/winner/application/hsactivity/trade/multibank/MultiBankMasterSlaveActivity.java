/*
 * Transfer screen between two fund accounts. queryBalances asks for the accounts with their
 * balances, and the two account spinners share one list. outSelectedPos and inSelectedPos choose
 * which record row fills each side's current and collect balances. The currency spinner follows
 * the out account only. confirmTransfer asks before a transfer and passes the amount to its
 * confirm listener, and showTransferResult shows WaringDialogMessage with a close button.
 */
package com.wellebex.winner.application.hsactivity.trade.multibank;

import android.app.AlertDialog;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import com.wellebex.trade.message2.fund.CurrentBalanceInfo;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.net.TradeRequests;
import com.wellebex.winner.util.DataResponseHandler;

public class MultiBankMasterSlaveActivity extends TradeAbstractActivity
{
	/**
	 * Row indexes into the balance record for the out and in spinners; both start at row 0.
	 */
	int outSelectedPos = 0;
	int inSelectedPos = 0;
	String pendingAmount;
	private Spinner outAccountSpinner;
	private Spinner inAccountSpinner;
	private Spinner moneyTypeSpinner;
	ArrayAdapter<String> accountAdapter;
	ArrayAdapter<String> currencyAdapter;
	private Button submitButton;
	TextView outCurrentBalance;
	TextView inCurrentBalance;
	TextView outEnableBalance;
	TextView inEnableBalance;
	EditText amountEdit;
	CurrentBalanceInfo currentAccount;
	DataResponseHandler refreshListener = new TransferResultHandler(this);

	// Spinner label of an account: name[account account]
	static String getAccountLabel(CurrentBalanceInfo info)
	{
		// Example: bank name B, fund account 1001 and bank account 62 give "B[1001 62]".
		return new StringBuffer().append(info.getBankName()).append("[").append(info.getFundAccount()).append(" ")
				.append(info.getBankAccount()).append("]").toString();
	}

	void showAccountBalance(CurrentBalanceInfo info, boolean isOutAccount)
	{
		// Only the out side also refreshes the currency list; the in side sets just its two
		// balance fields.
		if (isOutAccount)
		{
			this.outCurrentBalance.setText(info.getCurrentBalance());
			this.outEnableBalance.setText(info.getString("collect_balance"));
			updateCurrencyList(info);
			return;
		}
		this.inCurrentBalance.setText(info.getCurrentBalance());
		this.inEnableBalance.setText(info.getString("collect_balance"));
	}

	final void updateCurrencyList(CurrentBalanceInfo balanceInfo)
	{
		this.currencyAdapter.clear();
		// Money types 0, 1 and 2 map to the yuan, US dollar and Hong Kong dollar labels; any other
		// code leaves the list empty.
		if (balanceInfo.getMoneyType().equals("0"))
			this.currencyAdapter.add("人民币");
		else if (balanceInfo.getMoneyType().equals("1"))
			this.currencyAdapter.add("美圆");
		else if (balanceInfo.getMoneyType().equals("2"))
			this.currencyAdapter.add("港币");
		// notifyDataSetChanged makes the spinner redraw from the rebuilt list.
		this.currencyAdapter.notifyDataSetChanged();
	}

	void confirmTransfer(String amount)
	{
		// String.valueOf turns a null amount into the text null.
		this.WaringDialogMessage = "确定要转金额数量为".concat(String.valueOf(amount));
		new AlertDialog.Builder(this).setIcon(android.R.drawable.ic_dialog_alert)
				.setPositiveButton("确定", new ConfirmTransferListener(this, amount)).setNegativeButton("取消", null)
				.setTitle("主辅资金划转").setMessage(this.WaringDialogMessage).show();
	}

	// Shows the balances of the selected out and in accounts
	void showSelectedBalances(CurrentBalanceInfo info)
	{
		// setIndex moves the record's cursor, so the out row is read first and the cursor is left
		// on the in row afterwards.
		info.setIndex(this.outSelectedPos);
		this.outCurrentBalance.setText(info.getCurrentBalance());
		this.outEnableBalance.setText(info.getString("collect_balance"));
		updateCurrencyList(info);
		info.setIndex(this.inSelectedPos);
		this.inCurrentBalance.setText(info.getCurrentBalance());
		this.inEnableBalance.setText(info.getString("collect_balance"));
	}

	// Asks for the fund accounts with their balances (9602), which TransferResultRunnable lists
	void queryBalances()
	{
		// The reply goes to refreshListener, a TransferResultHandler for this activity.
		TradeRequests.sendRequestWithFlag(new CurrentBalanceInfo(), this.refreshListener, false);
	}

	public final void showTransferResult()
	{
		// WaringDialogMessage must be set before this call; the close button gets a
		// TransferResultCloseListener.
		new AlertDialog.Builder(this).setIcon(android.R.drawable.ic_dialog_alert).setNegativeButton("关闭", new TransferResultCloseListener(this)).setTitle("主辅资金划转").setMessage(this.WaringDialogMessage).show();
	}

	@Override
	public CharSequence getCustomeTitle()
	{
		return "主辅资金划转";
	}

	@Override
	public void onWellebexCreate(Bundle savedInstanceState)
	{
		setContentView(R.layout.multi_bank_master_slave_transfer);
		// One accountAdapter backs both account spinners, so they always list the same accounts.
		this.accountAdapter = new ArrayAdapter<String>(this, 17367048);
		this.accountAdapter.setDropDownViewResource(17367049);
		this.currencyAdapter = new ArrayAdapter<String>(this, 17367048);
		this.currencyAdapter.setDropDownViewResource(17367049);
		this.outAccountSpinner = ((Spinner) findViewById(R.id.outAccountSpinner));
		this.inAccountSpinner = ((Spinner) findViewById(R.id.inAccountSpinner));
		this.moneyTypeSpinner = ((Spinner) findViewById(R.id.moneytypespinner));
		this.outAccountSpinner.setAdapter(this.accountAdapter);
		this.inAccountSpinner.setAdapter(this.accountAdapter);
		this.moneyTypeSpinner.setAdapter(this.currencyAdapter);
		this.outCurrentBalance = ((TextView) findViewById(R.id.out_current_balance));
		this.inCurrentBalance = ((TextView) findViewById(R.id.in_current_balance));
		this.outEnableBalance = ((TextView) findViewById(R.id.out_enable_balance));
		this.inEnableBalance = ((TextView) findViewById(R.id.in_enable_balance));
		this.amountEdit = ((EditText) findViewById(R.id.balance));
		// Each spinner gets its own selection listener holding this activity.
		this.outAccountSpinner.setOnItemSelectedListener(new SourceAccountSelectedListener(this));
		this.inAccountSpinner.setOnItemSelectedListener(new TargetAccountSelectedListener(this));
		this.moneyTypeSpinner.setOnItemSelectedListener(new MoneyTypeSelectedListener(this));
		this.submitButton = ((Button) findViewById(R.id.submit_ok_button));
		this.submitButton.setOnClickListener(new TransferClickListener(this));
		// Balances are requested before the soft keyboard is set up, and the replies arrive later
		// through refreshListener.
		queryBalances();
		ScrollView scrollView = (ScrollView) findViewById(R.id.sv);
		// The soft keyboard is bound to amountEdit and scrolls the screen's ScrollView.
		this.mSoftKeyBoardForEditText = new MySoftKeyBoard(this, 0);
		this.mSoftKeyBoardForEditText.attachScrollView(scrollView);
		this.mSoftKeyBoardForEditText.bindEditText(this.amountEdit);
	}
}
