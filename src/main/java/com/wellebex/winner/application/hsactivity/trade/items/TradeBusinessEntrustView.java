/*
 * Builds a combined buy-and-sell order form (account spinner, security code field with
 * autocomplete, buy price and amount, sell price and amount, available quantities) and exposes it
 * through TradeEntrustView. submitQuery sends a by-code request with queryCallback as its handler,
 * and onQueryResult turns a reply either into a chosen security or into drop-down suggestions,
 * depending on queryPending. The chosen security is held in securityInfo and its exchange type in
 * stockCode. Price edits reach the callback only while securityInfo is set and the updating flag
 * is down. reset raises that flag while it clears the fields, so a price handler called during the
 * reset does nothing.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.chart.indicator.StockInfoMessage;
import com.wellebex.fund.StockInfoRequest;
import com.wellebex.core.packet.AccountItem;
import com.wellebex.core.packet.FieldId;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.adapter.TradeCodeAdapter;
import com.wellebex.winner.application.hsactivity.base.input.InputTypeWatcher;
import com.wellebex.winner.application.hsactivity.splash.SplashActivity;
import com.wellebex.winner.application.hsactivity.trade.base.view.TradeEntrustView;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.tradetext.TradeStrings;
import com.wellebex.winner.cache.SecurityQuote;
import com.wellebex.winner.net.TradeRequests;
import com.wellebex.winner.util.AccountUtils;
import com.wellebex.winner.util.DataResponseHandler;
import com.wellebex.winner.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class TradeBusinessEntrustView extends FrameLayout implements
		TradeEntrustView {

	/**
	 * Receives forwarded buy and sell prices and the stock-changed notice; while it is null, price
	 * edits are dropped.
	 */
	protected BusinessEntrustViewListener callback;
	/**
	 * Holds the exchange type taken from a single-match reply, not the typed code, and is what
	 * getExchangeType returns.
	 */
	protected String stockCode;
	/**
	 * Raised while a price is forwarded and while reset runs, so a price handler reached during
	 * that time returns without acting.
	 */
	boolean updating;
	protected TextView accountLabel;
	protected TextView nameLabel;
	protected TextView priceLabel;
	protected TextView sellPriceLabel;
	protected TextView enableAmountLabel;
	protected TextView amountLabel;
	protected TextView enableSellLabel;
	protected TextView sellAmountLabel;
	protected TextView enableAmountView;
	protected TextView enableSellView;
	protected TextView codeLabel;
	protected AutoCompleteTextView codeInput;
	protected TextView nameView;
	protected Spinner accountSpinner;
	protected EditText priceInput;
	protected EditText amountInput;
	protected EditText sellPriceInput;
	protected EditText sellAmountInput;

	AlertDialog accountDialog;

	String[] accountNames;

	/**
	 * Account text to prefer the next time a single-match reply rebuilds the account list; it is
	 * used once and then cleared.
	 */
	private String pendingCode;

	public TradeBusinessEntrustView(Context context) {
		super(context);
		initView(context);
	}

	public TradeBusinessEntrustView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}

	public TradeBusinessEntrustView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	private void initView(Context context) {
		inflate(context, R.layout.trade_business_entrust_view, this);
		bindViews();
	}

	/**
	 * Writes only when the field holds text, so an already-empty field gets no setText call and
	 * its text watchers are not triggered for nothing.
	 */
	private static void clearText(TextView textView) {
		if (!TextUtils.isEmpty(textView.getText())) {
			textView.setText("");
		}
	}

	// 供同包的监听类设置标志
	static boolean markAccountLoaded(TradeBusinessEntrustView view) {
		// Sets the flag and returns true in every case.
		view.accountLoaded = true;
		return true;
	}

	// 供同包的监听类设置标志
	static boolean markQueryPending(TradeBusinessEntrustView view) {
		view.queryPending = true;
		return true;
	}

	/**
	 * Views are looked up before any watcher or adapter is attached, because the setup calls at
	 * the end of this method use those fields.
	 */
	private void bindViews() {
		accountLabel = (TextView) findViewById(R.id.account_label);
		accountSpinner = (Spinner) findViewById(R.id.account_sp);
		accountSpinner
				.setOnItemSelectedListener(new AccountSelectedListener(this));
		codeLabel = (TextView) findViewById(R.id.code_label);
		codeInput = (AutoCompleteTextView) findViewById(R.id.code_et);
		nameLabel = (TextView) findViewById(R.id.name_label);
		nameView = (TextView) findViewById(R.id.name_et);
		priceInput = (EditText) findViewById(R.id.price_et);
		priceLabel = (TextView) findViewById(R.id.price_label);
		// The step buttons are optional in the layout. When present, both buy buttons share
		// priceStepListener, and both sell buttons share sellPriceStepListener.
		final View priceAdd = findViewById(R.id.price_add);
		if (priceAdd != null) {
			priceAdd.setOnClickListener(priceStepListener);
		}
		final View priceSub = findViewById(R.id.price_sub);
		if (priceSub != null) {
			priceSub.setOnClickListener(priceStepListener);
		}
		enableAmountLabel = (TextView) findViewById(R.id.enableamouunt_label);
		enableAmountView = (TextView) findViewById(R.id.enableamouunt_tv);
		amountLabel = (TextView) findViewById(R.id.amount_label);
		amountInput = (EditText) findViewById(R.id.amount_et);

		sellPriceInput = (EditText) findViewById(R.id.price_sell_et);
		sellPriceLabel = (TextView) findViewById(R.id.price_sell_label);
		final View priceSellAdd = findViewById(R.id.price_sell_add);
		if (priceSellAdd != null) {
			priceSellAdd.setOnClickListener(sellPriceStepListener);
		}
		final View priceSellSub = findViewById(R.id.price_sell_sub);
		if (priceSellSub != null) {
			priceSellSub.setOnClickListener(sellPriceStepListener);
		}
		enableSellLabel = (TextView) findViewById(R.id.enableamouunt_sell_label);
		enableSellView = (TextView) findViewById(R.id.enableamouunt_sell_tv);
		sellAmountLabel = (TextView) findViewById(R.id.amount_sell_label);
		sellAmountInput = (EditText) findViewById(R.id.amount_sell_et);
		
		enableSellView.setText("0");

		// Suggestions may appear after a single character, and the drop-down is limited to a
		// quarter of SplashActivity.screenHeight.
		codeInput.setThreshold(1);
		codeInput.setDropDownHeight(SplashActivity.screenHeight / 4);

		final InputTypeWatcher amountWatcher = new InputTypeWatcher(1, 20);
		amountWatcher.setListener(new AmountInputListener(this));
		amountInput.addTextChangedListener(amountWatcher);

		findViewById(R.id.clear_code_img).setOnClickListener(
				new AdapterSetRunnable(this));
		/**
		 * 股价输入
		 */
		setupPriceWatchers();
		/**
		 * 股票代码处理
		 */
		setupCodeWatcher();

		/**
		 * 股东帐号处理
		 */
		loadAccounts();

	}

	/**
	 * Set through markAccountLoaded.
	 */
	boolean accountLoaded = false;

	/**
	 * When true, the next function-217 reply is treated as a selection and fills the form. When
	 * false, replies only feed the autocomplete list. It is set by setSelectionMode or
	 * markQueryPending.
	 */
	boolean queryPending = false;

	/**
	 * With no adapter available, this asks AccountUtils to load accounts and disables the spinner.
	 * The spinner's adapter is still set, to null, so any earlier list is dropped until loading
	 * finishes.
	 */
	final void loadAccounts() {
		ArrayAdapter<CharSequence> adapter = AccountUtils
				.createAdapter(getContext());
		if (adapter != null) {
			accountSpinner.setEnabled(true);
		} else {
			AccountUtils.checkAndLoad(new AccountLoadCallback(this));
			accountSpinner.setEnabled(false);
		}
		accountSpinner.setAdapter(adapter);
	}

	/**
	 * 根据不同交易系统，对部分输入框长度进行限制
	 * 
	 * @return 代码输入的最大长度
	 */
	private int applyCodeLengthLimit() {

		// In option mode, the code field gets a 5-character LengthFilter, which replaces any
		// filters it had, and 5 is returned. Otherwise no filter is added and 6 is returned.
		if (WinnerApplication.getInstance().getTaskManager()
				.isOptionMode()) {
			codeInput.setFilters(new InputFilter[] { new InputFilter.LengthFilter(
					5) });
			return 5;
		} else {
			return 6;
		}
	}

	/**
	 * Default of 6, overwritten by setupCodeWatcher before the code watcher is built.
	 */
	int codeMaxLength = 6;

	private void setupCodeWatcher() {
		// The limit must be known first because it is the watcher's upper bound. In option mode
		// the watcher is built with (3, 5), otherwise with (3, 6).
		codeMaxLength = applyCodeLengthLimit();

		final InputTypeWatcher codeWatcher = new InputTypeWatcher(
				3, codeMaxLength);

		codeWatcher.setListener(new CodeInputListener(this));

		codeInput.addTextChangedListener(codeWatcher);
	}

	/**
	 * 股票价格处理
	 */
	private void setupPriceWatchers() {
		// 买入价格格式化
		priceInput.removeTextChangedListener(buyPriceWatcher);
		// Removing before adding keeps buyPriceWatcher from being attached to the field twice.
		priceInput.removeTextChangedListener(limitWatcher);
		buyPriceWatcher.setListener(new PriceInputListener(this));
		priceInput.addTextChangedListener(buyPriceWatcher);
		// 卖出价格格式化
		InputTypeWatcher sellPriceWatch = new InputTypeWatcher(
				4, 100);
		sellPriceInput.removeTextChangedListener(sellPriceWatch);
		sellPriceInput.removeTextChangedListener(limitWatcher);
		sellPriceWatch.setListener(new SellPriceInputListener(this));
		sellPriceInput.addTextChangedListener(sellPriceWatch);
	}

	/**
	 * The second argument is 256 in product mode and 4 otherwise, and the reply goes to
	 * queryCallback.
	 */
	protected final void submitQuery(CharSequence code) {
		boolean shouldQueryExt = WinnerApplication.getInstance()
				.getTaskManager().isProductMode();
		TradeRequests.queryByCode(queryCallback,
				shouldQueryExt ? 256 : 4, code.toString());
	}

	/**
	 * When the text equals the String "0", the amount field is cleared and disabled instead of the
	 * price being forwarded. Any other text goes to callback.onPriceInput.
	 */
	protected final void onPriceInput(CharSequence charSequence) {
		if (!updating && securityInfo != null) {
			updating = true;
			if (callback != null) {
				if ("0".equals(charSequence)) {
					disableAmount();
				} else {
					callback.onPriceInput(String.valueOf(charSequence));
				}
			}
			updating = false;
		}
	}

	/**
	 * Same guard as onPriceInput, with no zero case; the text goes to callback.onPriceInputAlt.
	 */
	protected final void onSellPriceInput(CharSequence charSequence) {
		if (!updating && securityInfo != null) {
			updating = true;
			if (callback != null) {
				callback.onPriceInputAlt(String.valueOf(charSequence));
			}
			updating = false;
		}
	}

	private InputTypeWatcher buyPriceWatcher = new InputTypeWatcher(
			4, 100);

	private InputTypeWatcher limitWatcher = new InputTypeWatcher(
			10, 100);

	SecurityQuote securityInfo;

	private View.OnClickListener priceStepListener = new BuyPriceStepListener(this);

	private View.OnClickListener sellPriceStepListener = new SellPriceStepListener(this);

	DialogInterface.OnClickListener dialogListener = new EntrustDialogListener(this);

	/**
	 * In stock mode the step is a fixed 0.01. Otherwise it is 0.1 raised to the security's decimal
	 * count, for example 3 decimals gives 0.001, so securityInfo must be set outside stock mode.
	 */
	protected final double getPriceStep() {
		if (WinnerApplication.getInstance().getTaskManager().isStockMode()) {
			return 0.01;
		} else {
			return Math.pow(0.1, StockInfoMessage
					.decimalsFor(securityInfo.getSecurity()));
		}
	}

	protected DataResponseHandler queryCallback = new InfoSerialsItemClickListener(this);

	protected final void onQueryResult(ResponseEvent event) {
		if (event == null) {
			return;
		}
		// Only function id 217 is handled; other replies, and replies whose body yields no object,
		// are ignored.
		if (event.getFunctionId() == 217) {
			final StockInfoRequest reply = new StockInfoRequest(
					event.getMessageBody());
			if (reply.asObject() != null) {
				int count = reply.getRecordCount();
				if (queryPending) {
					// 仅仅返回一个结果时，填进去
					if (count == 1) {
						// A new SecurityQuote is built from the reply's stock code and type, and
						// the reply's stock name is stored through setCode.
						securityInfo = new SecurityQuote();
						securityInfo.setSecurity(new FieldId(reply
								.getStockCode(), (short) reply
								.getStockType()));
						securityInfo.setCode(reply.getStockName());
						stockCode = reply.getExchangeType();

						nameView.setText(reply.getStockName());
						// Both the name and the exchange type must be non-blank. Otherwise the
						// "无此产品代码" toast is shown and the callback is not told of a change.
						if (reply.getStockName().trim().length() > 0
								&& stockCode.trim().length() > 0) {
							final String code = stockCode;
							ArrayList<String> list = AccountUtils
									.getMarketNames(code);
							// The spinner is narrowed to the accounts of this exchange type. It
							// preselects pendingCode if one was set, which also consumes it, or
							// else the first market name. With an empty list, nothing is selected.
							ArrayAdapter<CharSequence> adapter = AccountUtils
									.createFilteredAdapter(getContext(),
											code);
							accountSpinner.setAdapter(adapter);
							if (list.size() > 0) {
								if (!TextUtils.isEmpty(pendingCode)) {
									selectAccount(pendingCode);
									pendingCode = null;
								} else {
									selectAccount(list.get(0));
								}
							}
							if (callback != null) {
								callback.onStockChanged(securityInfo);
							}
						} else {
							String err = "无此产品代码";
							StringUtils.showToast(err);
						}
					} else {
						// More than one record returns early with no toast and leaves queryPending
						// set, so the next reply is still treated as a selection. Zero records
						// show "输入的代码不存在！".
						if (reply.getRecordCount() > 0)
							return;
						String err = "输入的代码不存在！";

						StringUtils.showToast(err);
					}

					// Reached after a single match or a zero-record reply, so later replies go
					// back to feeding the autocomplete list.
					queryPending = false;
				} else {
					// Builds suggestions: the map is keyed by name and the index array holds one
					// display string per record.
					if (count > 0) {
						int i = 0;
						final HashMap<String, AccountItem> accountMap = new HashMap<String, AccountItem>(
								reply.getRecordCount());
						String[] idx = new String[reply.getRecordCount()];
						reply.clearRecords();
						while (reply.moveNext()) {
							AccountItem item = new AccountItem(
									reply.getStockCode(),
									(short) reply.getStockType());
							item.setName(reply.getStockName());
							// Two records with the same name leave only the later AccountItem in
							// the map, while idx still gets an entry for each record.
							accountMap.put(item.getName(), item);
							// Entries read "code-name", for example code A1 with name Foo gives
							// "A1-" followed by StringUtils.formatName("Foo").
							idx[i] = reply.getStockCode() + "-"
									+ StringUtils.formatName(reply
											.getStockName().trim());
							i++;
						}
						TradeCodeAdapter tradeCodeAdapter = new TradeCodeAdapter(
								getContext(), accountMap, idx);
						// The filter runs on the current code text before the adapter is attached,
						// so the drop-down opens with matching entries.
						tradeCodeAdapter.getFilter().filter(
								codeInput.getText());
						codeInput.setAdapter(tradeCodeAdapter);
						// Any exception from opening the drop-down is swallowed, so handling a
						// reply never ends with an exception from this step.
						try {
							codeInput.showDropDown();
						} catch (Exception e) {
							// Ignore...
						}
					}
				}
			}
		}
	}

	@Override
	public final void setCallback(BusinessEntrustViewListener callback) {
		this.callback = callback;
	}

	@Override
	public final void bindKeyboard(MySoftKeyBoard keybord) {
		keybord.bindEditText(codeInput);
		keybord.bindEditText(priceInput);
		keybord.bindEditText(amountInput);
		keybord.bindEditText(sellPriceInput);
		keybord.bindEditText(sellAmountInput);
	}

	/**
	 * Null until a single-match reply has set it, and a reset does not clear it.
	 */
	@Override
	public final String getExchangeType() {
		return stockCode;
	}

	@Override
	public final void setStockCode(String code) {
		codeInput.setText(code);
	}

	/**
	 * The code field is cleared and focused only when setFocus is true. enableAmountView is set to
	 * "0" and then cleared, so it ends empty. Clearing securityInfo makes the price handlers
	 * ignore input until the next selection, and loadAccounts restores the full account list.
	 */
	@Override
	public final void reset(boolean setFocus) {
		updating = true;
		securityInfo = null;
		if (setFocus) {
			clearText(codeInput);
			codeInput.requestFocus();
		}
		clearText(priceInput);
		clearText(amountInput);
		enableAmountView.setText("0");
		clearText(nameView);
		clearText(enableAmountView);
		clearText(enableSellView);
		clearText(sellPriceInput);
		clearText(sellAmountInput);
		loadAccounts();
		updating = false;
	}

	@Override
	public final boolean isPriceVisible() {
		return priceInput.isShown();
	}

	@Override
	public final boolean isPriceEnabled() {
		return priceInput.isEnabled();
	}

	/**
	 * With a known security, the text is parsed and reformatted to that security's precision, and
	 * unparsable text leaves the field unchanged. Without a security, the text is set as given.
	 */
	@Override
	public final void setPrice(String price) {
		if (securityInfo != null && securityInfo.getSecurity() != null) {
			try {
				price = StringUtils.formatPrice(securityInfo.getSecurity(),
						Double.parseDouble(price));
			} catch (Exception e) {
				return;
			}
		}
		priceInput.setText(price);
	}

	/**
	 * Returns null for an empty field, whereas getAmount and getSellPrice return the empty text.
	 */
	@Override
	public final String getPrice() {
		if (StringUtils.isEmpty(priceInput.getText())) {
			return null;
		}
		return priceInput.getText().toString();
	}

	@Override
	public final String getAmount() {
		return String.valueOf(amountInput.getText());
	}

	@Override
	public final void setAmount(String amount) {
		amountInput.setText(amount);
	}

	@Override
	public final String getEnableAmount() {
		return String.valueOf(enableAmountView.getText());
	}

	/**
	 * Empty or non-numeric input shows "0". Numeric input is passed through
	 * StringUtils.formatDecimals with 0 decimals before display.
	 */
	@Override
	public final void setEnableAmount(String amount) {
		if (StringUtils.isEmpty(amount) || !StringUtils.isDoubleNumeric(amount)) {
			enableAmountView.setText("0");
		} else {
			amount = StringUtils.formatDecimals(0, amount);
			enableAmountView.setText(amount);
		}
	}

	@Override
	public final String getStockCode() {
		return String.valueOf(codeInput.getText());
	}

	@Override
	public final String getName() {
		return String.valueOf(nameView.getText());
	}

	/**
	 * Keeps only the text after the first '-' when that '-' is not the first character and
	 * something follows it. "SH-A123" gives "A123"; "A123", "-A1" and "SH-" come back unchanged.
	 * With no selection, the result is null.
	 */
	@Override
	public final String getStockAccount() {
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

	/**
	 * 隐藏股东帐号的显示
	 */
	@Override
	public final void hideAccountRow() {
		findViewById(R.id.accountRow).setVisibility(View.GONE);
	}

	/**
	 * 选中股东帐号
	 */
	public final void selectAccount(String account) {
		// Selects the first item whose text contains account, so "A1" also matches "A12". With no
		// match, the selection stays as it was.
		SpinnerAdapter adapter = accountSpinner.getAdapter();
		for (int i = 0; i < adapter.getCount(); i++) {
			String cur = String.valueOf(adapter.getItem(i));
			if (cur.contains(account)) {
				accountSpinner.setSelection(i, true);
				return;
			}
		}
	}

	/**
	 * 设置代码标签的文字
	 */
	@Override
	public final void setCodeLabel(String label) {
		codeLabel.setText(label);
	}

	/**
	 * 设置名称标签的文字
	 */
	@Override
	public final void setNameLabel(String label) {
		nameLabel.setText(label);
	}

	@Override
	public final void setSelectionMode(boolean selection) {
		// Writes queryPending directly, deciding whether the next reply selects a security or only
		// suggests codes.
		queryPending = selection;
	}

	@Override
	public final String buildConfirmMessage() {
		// Fields appear one per line in a fixed order, and the account is resolved through
		// getStockAccount.
		return "股东代码：" + getStockAccount() + "\n证券名称：" + getName() + "\n证券代码："
				+ getStockCode() + "\n买入价格：" + getPrice() + "\n买入数量："
				+ getAmount() + "\n卖出价格：" + getSellPrice() + "\n卖出数量：" + getSellAmount();
	}

	@Override
	public final void setPendingAccount(String code) {
		pendingCode = code;
	}

	@Override
	public final void disableAmount() {
		// The text is cleared before disabling, so a disabled field never carries a stale amount.
		clearText(amountInput);
		amountInput.setEnabled(false);
	}

	@Override
	public final void enableAmount() {
		amountInput.setEnabled(true);
	}

	@Override
	public final boolean validateInput() {
		// The code check runs only when an account is present, so at most one toast appears per
		// call.
		boolean result = true;
		if (getStockAccount() == null) {
			result = false;
			StringUtils.showToast("股东帐号不允许为空！");
		}
        
		if (result) {
			String code = getStockCode();
			if (TextUtils.isEmpty(code)) {
				String err = getResources().getString(R.string.codeisnull);

				StringUtils.showToast(err);
				result = false;
			}
		}
		return result;
	}

	@Override
	public final String getSellPrice() {
		return String.valueOf(sellPriceInput.getText());
	}

	@Override
	public final void setSellPrice(String price) {
		sellPriceInput.setText(price);
	}

	@Override
	public final String getSellEnableAmount() {
		return String.valueOf(enableSellView.getText());
	}

	@Override
	public final void setSellEnableAmount(String amount) {
		// Same rule as setEnableAmount, applied to the sell quantity.
		if (StringUtils.isEmpty(amount) || !StringUtils.isDoubleNumeric(amount)) {
			enableSellView.setText("0");
		} else {
			amount = StringUtils.formatDecimals(0, amount); // 格式化
			enableSellView.setText(amount);
		}
	}

	@Override
	public final String getSellAmount() {
		return String.valueOf(sellAmountInput.getText());
	}

	@Override
	public final String getEntrustProp() {
		// Returns TradeStrings.codeZero as text in every case.
		return TradeStrings.codeZero.toString();
	}
}
