/*
 * Base LinearLayout for ETF order screens. It sets vertical orientation, inflates trade_etf_view
 * and then calls the overridable initViews, which binds the account spinner and loads accounts
 * from AccountUtils, or asks for them to be loaded when none are ready. resolveAccount picks an
 * account for an exchange type: the cached selectedAccount, a single match, or a user choice from
 * a dialog that blocks in a nested message loop. Several TradeEtfView hooks are empty or return
 * fixed values here, for subclasses to override where they are not final.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.hsactivity.trade.base.view.TradeEtfView;
import com.wellebex.winner.net.TradeRequests;
import com.wellebex.winner.util.AccountUtils;
import com.wellebex.winner.util.StringUtils;

import java.util.ArrayList;

/**
 * Base for ETF trade views. It owns the account spinner and account selection, and leaves the
 * price and amount hooks of TradeEtfView empty: ETF orders take no price or lot.
 */
public abstract class TradeETFAbstractView extends LinearLayout implements
		TradeEtfView {

	protected TextView tipView;

	protected Spinner accountSpinner;

	TradeEntrustCallback callback;

	@Override
	public final void setCallback(TradeEntrustCallback callback) {
		this.callback = callback;
	}

	public TradeETFAbstractView(Context context) {
		super(context);
		initView(context);
	}

	public TradeETFAbstractView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	/**
	 * initViews runs from this base constructor, so a subclass override executes before that
	 * subclass's own constructor body.
	 */
	private void initView(Context context) {
		this.setOrientation(LinearLayout.VERTICAL);
		inflate(context, R.layout.trade_etf_view, this);
		initViews();
	}

	// 供同包的监听类设置标志
	static boolean markAccountResolved(TradeETFAbstractView view) {
		// Sets the flag and returns true in every case.
		view.accountResolved = true;
		return true;
	}

	// 供同包的监听类重新加载股东帐号
	static void reloadAccounts(TradeETFAbstractView view) {
		view.loadAccounts();
	}

	/**
	 * With no adapter, this asks AccountUtils to load accounts and returns without touching the
	 * spinner, so any earlier list stays in place.
	 */
	private void loadAccounts() {
		ArrayAdapter<CharSequence> adapter = AccountUtils
				.createAdapter(getContext());
		if (adapter == null) {
			AccountUtils.checkAndLoad(new EtfAccountLoadCallback(this));
			return;
		}
		accountSpinner.setAdapter(adapter);

	}

	boolean accountResolved = false;

	/**
	 * Cache filled by resolveAccount; while it is non-null, resolveAccount returns it without
	 * asking again.
	 */
	String selectedAccount = null;


	@Override
	public final String getEntrustProp() {

		return null;
	}

	@Override
	public final void hideAccountRow() {

	}

	@Override
	public String buildConfirmMessage() {
		return null;
	}

	@Override
	public final void setEnableAmount(String amount) {

	}

	@Override
	public void setPrice(String price) {

	}

	/**
	 * Forwards to setPrice, which is empty here, so the call has an effect only in a subclass that
	 * overrides setPrice.
	 */
	@Override
	public void postSetCode(String price) {
		setPrice(price);
	}

	@Override
	public final void setSelectionMode(boolean selection) {
	}

	@Override
	public final boolean isPriceShown() {
		return false;
	}

	@Override
	public final boolean isPriceEnabled() {
		return false;
	}

	@Override
	public final void setEnableAmountLabel(String sellPrice) {
	}

	@Override
	public final void setAmountPercent(int status) {

	}

	/**
	 * Narrows the spinner to accounts of this exchange type. It selects pendingAccount once if
	 * set, or else the first name; an empty list selects nothing.
	 */
	public final void setAccounts(String code) {
		ArrayList<String> list = AccountUtils.getMarketNames(code);
		ArrayAdapter<CharSequence> adapter = AccountUtils
				.createFilteredAdapter(getContext(), code);
		accountSpinner.setAdapter(adapter);
		if (list.size() > 0) {
			if (pendingAccount != null) {
				selectAccount(pendingAccount);
				pendingAccount = null;
			} else {
				selectAccount(list.get(0));
			}

		}
	}

	/**
	 * Zero names leave the result null, and one name is cached directly. Several names open a
	 * single-choice dialog with the first entry checked. Looper.loop then blocks the calling
	 * message until a RuntimeException unwinds it, which cancelling the dialog raises. The value
	 * returned is whatever selectedAccount holds at that point.
	 */
	public final String resolveAccount(String code) {
		ArrayList<String> list = AccountUtils.getMarketNames(code);
		if (selectedAccount != null) {
			return selectedAccount;
		}
		if (list.size() == 1) {
			selectedAccount = list.get(0);
		} else if (list.size() > 1) {
			AccountChoiceListener selectionListener = new AccountChoiceListener(this);
			int size = list.size();
			accountNames = new String[size];
			for (int i = 0; i < size; i++) {
				accountNames[i] = list.get(i);
			}
			accountDialog = new AlertDialog.Builder(getContext()).setTitle(
					"请选择股东账号").setInverseBackgroundForced(
					true).setSingleChoiceItems(accountNames, 0,
					selectionListener).setOnCancelListener(
					new DialogInterface.OnCancelListener() {
						@Override
						public void onCancel(DialogInterface dialog) {
							throw new RuntimeException();
						}
					}).show();
			// 阻塞等待用户在对话框中选择帐号
			try {
				Looper.loop();
			} catch (RuntimeException e) {
				// nothing
			}
		}
		return selectedAccount;
	}

	@Override
	public String getStockAccount() {
		if (accountSpinner.getSelectedItem() != null) {
			String account = accountSpinner.getSelectedItem().toString();
			if (account.indexOf("-") > 0) {
				if (account.length() > (account.indexOf("-") + 1)) {
					account = account.substring(account.indexOf("-") + 1);
				}
			}
			return account;
		} else {
			return null;
		}
	}

	protected void initViews() {
		accountSpinner = (Spinner) findViewById(R.id.account_sp);
		accountSpinner
				.setOnItemSelectedListener(new EtfAccountSelectedListener(this));
		loadAccounts();

	}

	String[] accountNames;

	AlertDialog accountDialog;

	/**
	 * 选中股东帐号
	 */
	public final void selectAccount(String account) {
		SpinnerAdapter adapter = accountSpinner.getAdapter();
		for (int i = 0; i < adapter.getCount(); i++) {
			String cur = String.valueOf(adapter.getItem(i));
			if (cur.contains(account)) {
				accountSpinner.setSelection(i, true);
				return;
			}
		}
	}

	DialogInterface.OnClickListener dialogListener = new AccountDialogListener(this);

	/**
	 * Shows a toast and returns false when getStockAccount yields null.
	 */
	public final boolean checkAccount() {
		boolean result = true;
		if (getStockAccount() == null) {
			result = false;
			StringUtils.showToast("股东帐号不允许为空！");
		}
		return result;
	}

	/**
	 * Does nothing without tipView. Otherwise a TipHandler is given the view, and its handler,
	 * cast to Handler, receives the reply of queryMoney.
	 */
	public final void showTipLater() {
		if (tipView != null) {
			TipHandler tipHandler = new TipHandler(this);
			tipHandler.view = tipView;
			TradeRequests.queryMoney((Handler) tipHandler.handler);
		}
	}

	/**
	 * Set by setPendingAccount and consumed by the next setAccounts call.
	 */
	private String pendingAccount;

	@Override
	public final void setPendingAccount(String fundAccount) {
		this.pendingAccount = fundAccount;
	}

}
