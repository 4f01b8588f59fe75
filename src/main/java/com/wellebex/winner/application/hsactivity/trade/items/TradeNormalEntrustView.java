/*
 * Implements an order-entry form where the user types a security code, chooses an account, and
 * enters a price and an amount. A host reads these back through the TradeEtfView getters.
 * refreshLimits sends a code query with queryCallback as its handler. handleQueryResponse turns a
 * code-query response into either a suggestion drop-down on codeEdit or, when a product lookup is
 * pending, the stockInfo and productCode that applyProductInfo uses to filter the account spinner.
 * The inUpdate flag and stockInfo together gate notifyInputChanged, so text changes made by reset
 * or during a host callback are not forwarded to the host. validateInputs checks the fields before
 * an order, and buildConfirmMessage formats them for confirmation.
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

import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.core.packet.AccountItem;
import com.wellebex.core.packet.FieldId;
import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.fund.StockInfoRequest;
import com.wellebex.chart.indicator.StockInfoMessage;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.adapter.TradeCodeAdapter;
import com.wellebex.winner.application.hsactivity.base.input.InputTypeWatcher;
import com.wellebex.winner.application.hsactivity.splash.SplashActivity;
import com.wellebex.winner.application.hsactivity.trade.base.view.TradeEtfView;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.tradetext.TradeStrings;
import com.wellebex.winner.cache.SecurityQuote;
import com.wellebex.winner.net.TradeRequests;
import com.wellebex.winner.util.AccountUtils;
import com.wellebex.winner.util.AmountSelector;
import com.wellebex.winner.util.DataResponseHandler;
import com.wellebex.winner.util.InputValidator;
import com.wellebex.winner.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class TradeNormalEntrustView extends FrameLayout implements TradeEtfView {
	/**
	 * Exchange type of the current product, taken from the product lookup response. It is used to
	 * filter the account list and is what getExchangeType returns.
	 */
	protected String productCode;
	protected TradeEntrustCallback callback;
	protected AutoCompleteTextView codeEdit;

	protected Spinner accountSpinner;
	protected TextView accountLabel;
	protected TextView codeLabel;
	protected TextView nameLabel;
	protected EditText priceEdit;
	public EditText amountEdit;
	protected TextView nameEdit;
	protected TextView priceLabel;
	protected TextView enableAmountLabel;
	protected TextView enableAmountView;
	protected TextView amountLabel;
	protected AmountSelector amountButtonsHelper;
	/**
	 * Only one of the two price watchers is attached to priceEdit at a time; bindPriceWatcher and
	 * useSimplePriceWatcher switch between them.
	 */
	private InputTypeWatcher priceWatcher = new InputTypeWatcher(4, 100);
	private InputTypeWatcher simplePriceWatcher = new InputTypeWatcher(10, 100);
	/**
	 * Holds the code length limit from getCodeLengthLimit (5 in option mode, otherwise 6), which
	 * initViews passes to the code watcher.
	 */
	int priceDecimals = 6;
	boolean codeLookupPending = false;
	/**
	 * When true, the next code-query response is treated as a product lookup that fills stockInfo
	 * and productCode instead of building the suggestion list. setSelectionMode sets it, and it is
	 * cleared once a response resolves to one or zero records.
	 */
	boolean productLookupPending = false;
	/**
	 * Account asked for before the account list is filtered; applyProductInfo selects it once and
	 * then clears it.
	 */
	private String pendingAccount;
	/**
	 * Null until a product lookup finds one record; reset clears it again, and notifyInputChanged
	 * ignores input while it is null.
	 */
	SecurityQuote stockInfo; // 证券信息
	boolean inUpdate; // 正在更新标志，因为交易相关都是事件驱动的，有些事件可能会接而触发其他事件，而这种触发是不合法，要锁定起来
	AlertDialog dialog;
	String[] optionItems;

	private View.OnClickListener stepClickListener = new TradeNormalEntrustViewPriceClickListener(this); // 加减号点击事件
	DialogInterface.OnClickListener dialogClickListener = new TradeNormalEntrustViewDialogClickListener(this);
	/**
	 * Response handler passed to TradeRequests.queryByCode in refreshLimits.
	 */
	protected DataResponseHandler queryCallback = new TradeNormalEntrustViewQueryHandler(this);

	public TradeNormalEntrustView(Context paramContext, AttributeSet paramAttributeSet, int paramInt) {
		super(paramContext, paramAttributeSet, paramInt);
		initView(paramContext);
	}

	public TradeNormalEntrustView(Context paramContext, AttributeSet paramAttributeSet) {
		super(paramContext, paramAttributeSet);
		initView(paramContext);
	}

	public TradeNormalEntrustView(Context paramContext) {
		super(paramContext);
		initView(paramContext);
	}

	/**
	 * Clears only when text is present, so an already empty field does not fire its text watchers
	 * again.
	 */
	public static void clearText(TextView paramTextView) {
		if (!TextUtils.isEmpty(paramTextView.getText()))
			paramTextView.setText("");
	}

	/**
	 * Takes a string resource id, the form in which InputValidator reports its results.
	 */
	private void showMessage(int paramInt) {
		StringUtils.showToast(getResources().getString(paramInt));
	}

	/**
	 * When AccountUtils has no accounts it starts a load with a refresh listener and disables the
	 * spinner. Setting the null adapter leaves the spinner empty in that case.
	 */
	private void refreshAccountSpinner() {
		ArrayAdapter<CharSequence> localArrayAdapter = AccountUtils.createAdapter(getContext());
		Spinner localSpinner;
		boolean bool;
		if (localArrayAdapter == null) {
			AccountUtils.checkAndLoad(new TradeNormalEntrustViewRefreshListener(this));
			localSpinner = accountSpinner;
			bool = false;
		} else {
			localSpinner = accountSpinner;
			bool = true;
		}
		localSpinner.setEnabled(bool);
		accountSpinner.setAdapter(localArrayAdapter);
	}

	public final boolean validatePrice() {
		// A non-zero result is a string resource id describing the problem, shown as a toast; zero
		// means the price is accepted.
		int validateResult = InputValidator.validatePrice(priceEdit.getText().toString());
		if (validateResult != 0) {
			showMessage(validateResult);
			return false;
		}
		return true;
	}

	public final boolean validateAmount() {
		int validateResult = InputValidator.validateAmount(amountEdit.getText().toString());
		if (validateResult != 0) {
			showMessage(validateResult);
			return false;
		}
		return true;
	}

	/**
	 * Both watchers are removed first, so repeated calls never leave two watchers on priceEdit; a
	 * fresh listener is bound to priceWatcher each time.
	 */
	protected final void bindPriceWatcher() {
		priceEdit.removeTextChangedListener(priceWatcher);
		priceEdit.removeTextChangedListener(simplePriceWatcher);
		priceWatcher.setListener(new TradeNormalEntrustViewTextListener(this));
		priceEdit.addTextChangedListener(priceWatcher);
	}

	/**
	 * Restricts the account spinner to accounts for productCode, then selects the pending account
	 * if one was set, otherwise the first market name. Nothing is selected when the product has no
	 * market names. The host is asked to show the quote in either case.
	 */
	protected void applyProductInfo() {
		ArrayList<String> arrayList = AccountUtils.getMarketNames(productCode);
		ArrayAdapter<CharSequence> adapter = AccountUtils.createFilteredAdapter(getContext(), productCode);
		accountSpinner.setAdapter(adapter);
		if (arrayList.size() > 0)
			if (!TextUtils.isEmpty(pendingAccount)) {
				selectAccount(pendingAccount);
				pendingAccount = null;
			} else {
				selectAccount(arrayList.get(0));
			}
		if (callback != null)
			callback.showQuote(stockInfo);
	}

	protected final void useSimplePriceWatcher() {
		priceEdit.removeTextChangedListener(priceWatcher);
		priceEdit.removeTextChangedListener(simplePriceWatcher);
		priceEdit.addTextChangedListener(simplePriceWatcher);
	}
	
	@Override
	public String getExchangeType() {
		return productCode;
	}

	@Override
	public final void setAmountPercent(int paramInt) {
		amountButtonsHelper.setMultiple(paramInt);
	}

	/**
	 * The layout is inflated before initViews so that subclasses overriding initViews can find the
	 * children with findViewById.
	 */
	protected void initView(Context paramContext) {
		inflate(paramContext, R.layout.trade_normal_entrust_view, this);
		initViews();
	}

	/**
	 * Receives every response whose function id is not 217; it does nothing here so subclasses can
	 * handle their own responses.
	 */
	protected void onPacketReceived(ResponseEvent responseEvent) {
	}

	@Override
	public final void setSelectionMode(boolean selection) {
		productLookupPending = selection;
	}

	@Override
	public final void setCallback(TradeEntrustCallback paramCallback) {
		callback = paramCallback;
	}

	@Override
	public final void bindKeyboard(MySoftKeyBoard my) {
		my.bindEditText(codeEdit);
		my.bindEditText(priceEdit);
		my.bindEditText(amountEdit);
	}

	/**
	 * Sends a code query for the typed text. The HK builds take precedence over product mode when
	 * choosing the market type, and the response arrives through queryCallback.
	 */
	protected void refreshLimits(CharSequence paramCharSequence) {
		boolean isProduct = WinnerApplication.getInstance().getTaskManager().isProductMode();
		boolean isCredit = WinnerApplication.getInstance().getTaskManager().isHkVersion() || WinnerApplication.getInstance().getTaskManager().isHkTradeVersion();
		int marketType;
		if (isCredit)
			marketType = 16;
		else
			// 256 为产品交易
			marketType = isProduct ? 256 : 4;
		TradeRequests.queryByCode(queryCallback, marketType, paramCharSequence.toString());
	}

	@Override
	public final void setCode(String paramString) {
		codeEdit.setText(paramString);
	}

	/** 重置交易界面 */
	@Override
	public void reset(boolean paramBoolean) {
		amountButtonsHelper.reset();
		// inUpdate is held while the fields are cleared, so notifyInputChanged ignores the text
		// changes that this reset makes.
		inUpdate = true;
		stockInfo = null;
		// Passing true also clears the typed code; false keeps it.
		if (paramBoolean)
			clearText(codeEdit);
		clearText(priceEdit);
		clearText(amountEdit);
		enableAmountView.setText("- -");
		clearText(nameEdit);
		clearText(enableAmountView);
		refreshAccountSpinner();
		inUpdate = false;
	}

	/****
	 * 处理通用查询返回，特殊各个交易界面，再自己实现此方法
	 */
	protected final void handleQueryResponse(ResponseEvent responseEvent) {
		// Only code-query responses (function id 217) are handled here; every other function id
		// goes to onPacketReceived. A response without a data set is ignored.
		if (responseEvent == null)
			return;
		// 代码查询返回报文
		if (responseEvent.getFunctionId() == 217) {
			StockInfoRequest stockInfoRequest = new StockInfoRequest(responseEvent.getMessageBody());
			if (stockInfoRequest.getDataSet() != null) {
				int recordCount = stockInfoRequest.getRecordCount();
				// Product lookup: exactly one record fills stockInfo, productCode and the name.
				// More than one record returns early and leaves the lookup pending. Zero records
				// shows an error and ends the lookup.
				if (productLookupPending) {
					if (recordCount == 1) {
						stockInfo = new SecurityQuote();
						stockInfo.setSecurity(new FieldId(stockInfoRequest.getStockCode(), (short) stockInfoRequest.getStockType()));
						// The security's name, not its code, is stored through setCode.
						stockInfo.setCode(stockInfoRequest.getStockName());
						productCode = stockInfoRequest.getExchangeType();
						nameEdit.setText(stockInfoRequest.getStockName());

						// Both the name and the exchange type must be non-blank for the product to
						// be applied; otherwise the user is told the product code does not exist.
						if (stockInfoRequest.getStockName().trim().length() > 0 && productCode.trim().length() > 0) {
							applyProductInfo();
						} else {
							StringUtils.showToast("无此产品代码");
						}
					} else {
						if (stockInfoRequest.getRecordCount() > 0)
							return;
						StringUtils.showToast("输入的代码不存在！");
					}
					productLookupPending = false;
					return;
				}

				// Normal lookup: each record becomes an AccountItem keyed by getKey() and a
				// display string made of the code, a hyphen and the formatted trimmed name. The
				// two are kept side by side for TradeCodeAdapter.
				if (recordCount > 0) {
					HashMap<String, AccountItem> accountItemHashMap = new HashMap<>(stockInfoRequest.getRecordCount());
					String[] arrayOfString = new String[stockInfoRequest.getRecordCount()];
					stockInfoRequest.clearRecords();
					// clearRecords() rewinds the cursor. The loop ends only when moveNext is false, so the
					// rows must not outnumber getRecordCount, or the array index overflows.
					for (int i = 0;; ++i) {

						if (!stockInfoRequest.moveNext()) {
							// The adapter is filtered by the current text before it is attached.
							// Any exception from showDropDown is swallowed, so the adapter stays
							// in place and handling still ends normally.
							TradeCodeAdapter filterCodeAdapter = new TradeCodeAdapter(getContext(), accountItemHashMap, arrayOfString);
							filterCodeAdapter.getFilter().filter(codeEdit.getText());
							codeEdit.setAdapter(filterCodeAdapter);
							try {
								codeEdit.showDropDown();
							} catch (Exception localException) {
							}
							break;
						}
						AccountItem accountItem = new AccountItem(stockInfoRequest.getStockCode(), (short) stockInfoRequest.getStockType());
						accountItem.setName(stockInfoRequest.getStockName());
						accountItemHashMap.put(accountItem.getKey(), accountItem);
						arrayOfString[i] = stockInfoRequest.getStockCode() + "-" + StringUtils.formatName(stockInfoRequest.getStockName().trim());
					}
				}
			}
		} else
			onPacketReceived(responseEvent);
	}

	/**
	 * Forwards user edits to the host only once a security is known and only outside an update.
	 * inUpdate is held during the callback, so text changes it causes are not forwarded again.
	 */
	protected void notifyInputChanged(CharSequence paramCharSequence) {
		if (inUpdate)
			return;
		if (stockInfo == null)
			return;
		inUpdate = true;
		if (callback != null)
			callback.setCode(String.valueOf(paramCharSequence));
		inUpdate = false;
	}

	@Override
	public void setPrice(String paramString) {
		// With a known security the price is reformatted by StringUtils.formatPrice for that
		// security. Text that does not parse as a number (null included) leaves the field
		// unchanged. Without a security the string is set as given.
		if ((stockInfo != null) && (stockInfo.getSecurity() != null))
			try {
				paramString = StringUtils.formatPrice(stockInfo.getSecurity(), Double.parseDouble(paramString));
			} catch (Exception localException) {
				return;
			}
		priceEdit.setText(paramString);
	}

	@Override
	public final boolean isPriceShown() {
		return priceEdit.isShown();
	}

	@Override
	public final void setEnableAmount(String paramString) {
		String str;
		// Empty or non-numeric values show the '- -' placeholder; numeric values go through
		// formatDecimals with 0.
		if ((StringUtils.isEmpty(paramString)) || (!StringUtils.isDoubleNumeric(paramString)))
			enableAmountView.setText("- -");
		else {
			str = StringUtils.formatDecimals(0, paramString);
			enableAmountView.setText(str);
		}
	}

	@Override
	public final boolean isPriceEnabled() {
		return priceEdit.isEnabled();
	}

	/** 确认框的消息文本，子类可以覆盖 */
	@Override
	public String buildConfirmMessage() {
		// Option mode uses its own product labels and returns early. Otherwise the first matching
		// mode picks the name and code labels. Only the fallback starts with the shareholder
		// account, which is why its default name label begins with a newline while the
		// mode-specific labels, which open the message, do not.
		StringBuilder stringBuilder = new StringBuilder();
		// 期权特殊处理
		if (WinnerApplication.getInstance().getTaskManager().isOptionMode()) {
			stringBuilder.append("产品名称：");
			if (!StringUtils.isEmpty(getCode()))
				stringBuilder.append(getCode());
			stringBuilder.append("\n产品代码：").append(getStockCode()).append("\n委托价格：").append(getPrice()).append("\n委托数量：").append(getAmount());
			return stringBuilder.toString();
		}

		String secName = "\n证券名称：";
		String secCode = "\n证券代码：";

		if (WinnerApplication.getInstance().getTaskManager().isFuturesMode()) {
			secName = "商品名称：";
			secCode = "\n商品代码：";
		} else if (WinnerApplication.getInstance().getTaskManager().isCommodityMode()) {
			secName = "商品名称：";
			secCode = "\n商品代码：";
		} else if (WinnerApplication.getInstance().getTaskManager().isStockMode()) {
			secName = "股份名称：";
			secCode = "\n股份代码：";
		} else if (WinnerApplication.getInstance().getTaskManager().isFundEdition()) {
			secName = "商品名称：";
			secCode = "\n商品代码：";
		} else if (WinnerApplication.getInstance().getTaskManager().isProductMode()) {
			secName = "产品名称：";
			secCode = "\n产品代码：";
		} else {
			stringBuilder.append("股东代码：").append(getStockAccount());
		}

		stringBuilder.append(secName);
		if (!StringUtils.isEmpty(getCode()))
			stringBuilder.append(getCode());
		stringBuilder.append(secCode).append(getStockCode()).append("\n委托价格：").append(getPrice()).append("\n委托数量：").append(getAmount());
		return stringBuilder.toString();
	}

	@Override
	public final void setPendingAccount(String paramString) {
		pendingAccount = paramString;
	}

	@Override
	public final String getAmount() {
		return String.valueOf(amountEdit.getText());
	}

	@Override
	public final void postSetCode(String paramString) {
		// The code is filled on a later pass of the view's message queue, not during this call.
		post(new TradeNormalEntrustViewFillRunnable(this, paramString));
	}

	@Override
	public final void setEnableAmountLabel(String paramString) {
		enableAmountLabel.setText(paramString);
	}

	@Override
	public boolean validateInputs() {
		// Checks run in the order account, code, price, amount and stop at the first failure, so
		// only that failure's message is shown.
		return (validateAccount()) && (validateCode()) && (validatePrice()) && (validateAmount());
	}

	@Override
	public String getStockAccount() {
		// A selected item of the form 'prefix-account' is cut after the first hyphen; for example
		// 'SH-A123' gives 'A123'. Text with no hyphen, a leading hyphen or nothing after the
		// hyphen is returned whole. Returns null when nothing is selected, which validateAccount
		// reports.
		String account;
		if (accountSpinner.getSelectedItem() != null) {
			account = accountSpinner.getSelectedItem().toString();
			if ((account.indexOf("-") > 0) && (account.length() > 1 + account.indexOf("-")))
				account = account.substring(1 + account.indexOf("-"));
			return account;
		}
		return null;
	}

	@Override
	public final void setNameText(String paramString) {
		nameLabel.setText(paramString);
	}

	@Override
	public final String getCode() {
		// Returns the displayed security name, not the typed code; getStockCode returns the code.
		return String.valueOf(nameEdit.getText());
	}

	@Override
	public final void setCodeLabel(String paramString) {
		codeLabel.setText(paramString);
	}

	@Override
	public String getEntrustProp() {
		return TradeStrings.codeZero.toString();
	}

	@Override
	public String getPrice() {
		// Returns null rather than an empty string when no price has been typed.
		if (StringUtils.isEmpty(priceEdit.getText()))
			return null;
		return priceEdit.getText().toString();
	}

	@Override
	public final String getStockCode() {
		return String.valueOf(codeEdit.getText());
	}

	@Override
	public final void hideAccountRow() {
		findViewById(R.id.accountRow).setVisibility(View.GONE);
	}

	/**
	 * getCodeLengthLimit must run after codeEdit is found, because in option mode it sets an input
	 * filter on it. The account spinner is filled last.
	 */
	protected void initViews() {
		accountLabel = ((TextView) findViewById(R.id.account_label));
		accountSpinner = ((Spinner) findViewById(R.id.account_sp));
		accountSpinner.setOnItemSelectedListener(new TradeNormalEntrustViewSpinnerListener(this));
		codeLabel = ((TextView) findViewById(R.id.code_label));
		codeEdit = ((AutoCompleteTextView) findViewById(R.id.code_et));
		nameLabel = ((TextView) findViewById(R.id.name_label));
		nameEdit = ((TextView) findViewById(R.id.name_et));
		priceEdit = ((EditText) findViewById(R.id.price_et));
		priceLabel = ((TextView) findViewById(R.id.price_label));
		// The price step buttons may be absent from the layout, so they are wired only if present.
		View priceAdd = findViewById(R.id.price_add);
		if (priceAdd != null)
			priceAdd.setOnClickListener(stepClickListener);
		View priceSub = findViewById(R.id.price_sub);
		if (priceSub != null)
			priceSub.setOnClickListener(stepClickListener);
		enableAmountLabel = ((TextView) findViewById(R.id.enableamouunt_label));
		enableAmountView = ((TextView) findViewById(R.id.enableamouunt_tv));
		amountLabel = ((TextView) findViewById(R.id.amount_label));
		amountEdit = ((EditText) findViewById(R.id.amount_et));
		enableAmountView.setText("- -");
		// Suggestions start after one typed character, and the drop-down is limited to a quarter
		// of the screen height recorded by SplashActivity.
		codeEdit.setThreshold(1);
		codeEdit.setDropDownHeight(SplashActivity.screenHeight / 4);
		InputTypeWatcher amountWatcher = new InputTypeWatcher(1, 20);
		amountWatcher.setListener(new TradeNormalEntrustViewInputListener(this));
		amountEdit.addTextChangedListener(amountWatcher);
		amountButtonsHelper = new AmountSelector();
		// The quarter, third, half and all buttons are bound with 4, 3, 2 and 1. The helper reads
		// enableAmountView and writes to amountEdit, with a starting multiple of 1.
		amountButtonsHelper.bindButton(this, R.id.trade_one_four_btn, 4);
		amountButtonsHelper.bindButton(this, R.id.trade_one_third_btn, 3);
		amountButtonsHelper.bindButton(this, R.id.trade_half_btn, 2);
		amountButtonsHelper.bindButton(this, R.id.trade_all_btn, 1);
		amountButtonsHelper.setInputView(enableAmountView);
		amountButtonsHelper.setResultView(amountEdit);
		amountButtonsHelper.setMultiple(1);
		findViewById(R.id.clear_code_img).setOnClickListener(new TradeNormalEntrustViewClearClickListener(this));
		bindPriceWatcher();
		priceDecimals = getCodeLengthLimit();
		InputTypeWatcher codeWatcher = new InputTypeWatcher(3, priceDecimals);
		codeWatcher.setListener(new TradeNormalEntrustViewTextChangeListener(this));
		codeEdit.addTextChangedListener(codeWatcher);
		refreshAccountSpinner();
	}

	public final void setPriceLabel(String paramString) {
		priceLabel.setText(paramString);
	}

	public final void setAmountLabel(String label) {
		amountLabel.setText(label);
	}

	/**
	 * A null account means the spinner has no selection, which blocks validateInputs.
	 */
	public boolean validateAccount() {
		if (getStockAccount() == null) {
			StringUtils.showToast("股东帐号不允许为空！");
			return false;
		}
		return true;
	}

	/**
	 * In option mode codes are capped at 5 characters by an input filter; otherwise 6 is returned
	 * and no filter is set.
	 */
	protected int getCodeLengthLimit() {
		if (WinnerApplication.getInstance().getTaskManager().isOptionMode()) {
			codeEdit.setFilters(new InputFilter[] { new InputFilter.LengthFilter(5) });
			return 5;
		}
		return 6;
	}

	/**
	 * Selects the first spinner item whose text contains the given string, so a short value can
	 * match a longer entry. If nothing matches, the selection is left unchanged.
	 */
	public final void selectAccount(String paramString) {
		SpinnerAdapter localSpinnerAdapter = accountSpinner.getAdapter();
		for (int i = 0; i < localSpinnerAdapter.getCount(); ++i) {
			if (!String.valueOf(localSpinnerAdapter.getItem(i)).contains(paramString))
				continue;
			accountSpinner.setSelection(i, true);
			break;
		}
	}

	/**
	 * Stock mode uses a fixed step of 0.01. Otherwise the step is 0.1 raised to the security's
	 * decimal count, so 3 decimals gives 0.001; this path needs stockInfo to be set.
	 */
	protected double getPriceStep() {
		if (WinnerApplication.getInstance().getTaskManager().isStockMode())
			return 0.01D;
		return Math.pow(0.1D, StockInfoMessage.decimalsFor(stockInfo.getSecurity()));
	}

	public String getCodeType() {
		return TradeStrings.limitOrderText.toString();
	}

	/**
	 * Only checks that a code was typed, not that it exists.
	 */
	public final boolean validateCode() {
		if (TextUtils.isEmpty(getStockCode())) {
			showMessage(R.string.codeisnull);
			return false;
		}
		return true;
	}

}
