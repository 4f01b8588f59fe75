/*
 * Builds and runs the input form of the bid page: a code box with a suggestion drop-down, name,
 * step, price and earnest-money fields, and an account spinner. queryCode sends code lookups on
 * responseHandler. Replies with function id 217 are parsed in handleStockEvent, which either fills
 * the suggestion list or, when awaitingStockQuery is set, takes a single match as the chosen
 * product. For a chosen product it loads the matching accounts and calls
 * priceCallback.onSecurityChanged and then onRefresh, so the owning business can request prices.
 * reset clears the form and reloads accounts, and isValid checks code and price before submit.
 */
package com.wellebex.winner.application.hsactivity.trade.cultural.electronic;

import android.content.Context;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.fund.StockInfoRequest;
import com.wellebex.core.packet.AccountItem;
import com.wellebex.core.packet.FieldId;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.adapter.TradeCodeAdapter;
import com.wellebex.winner.application.hsactivity.base.input.InputTypeWatcher;
import com.wellebex.winner.application.hsactivity.splash.SplashActivity;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.EntrustBusiness;
import com.wellebex.winner.application.hsactivity.trade.base.common.TradeColumn;
import com.wellebex.winner.application.hsactivity.trade.items.TradeEntrustMainView;
import com.wellebex.winner.cache.SecurityQuote;
import com.wellebex.winner.net.TradeRequests;
import com.wellebex.winner.util.AccountUtils;
import com.wellebex.winner.util.DataResponseHandler;
import com.wellebex.winner.util.InputValidator;
import com.wellebex.winner.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 报价投标主页面元素
 */

public final class OfferPayEntrustView extends TradeEntrustMainView {
	protected TextView codeLabel, nameLabel, nameLabelAlt, priceLabel,
			accountLabel, earnestMoneyLabel, addPriceView;

	protected AutoCompleteTextView codeInput;

	protected TextView nameText;

	protected EditText priceInput;

	protected TextView earnestMoneyView;

	/**
	 * Target of the code lookups sent by queryCode.
	 */
	protected DataResponseHandler responseHandler = new ResultHandler(this);

	protected Spinner accountSpinner;
	protected String exchangeType;

	protected EntrustBusiness business = null;

	boolean awaitingSearchResult = false;

	// 是否正在初始化投标账号列表
	boolean resetting;

	// 当前选择的产品代码信息
	SecurityQuote securityQuote;

	// 是否等待产品名称
	boolean awaitingStockQuery = false;
	// 交易代码输入框最大长度
	int codeMaxLength = 6;

	/**
	 * Set by setPriceCallback; while it is null, a chosen product is not reported to anyone.
	 */
	PriceCallback priceCallback = null;

	public OfferPayEntrustView(Context context, EntrustBusiness business) {
		super(context);
		this.business = business;
	}

	// 按加价幅度增减投标价格
	static void stepPrice(OfferPayEntrustView view, View button) {
		// Does nothing without a chosen security or with a blank price. The price_add button adds
		// the step and any other button subtracts it: with price 10.5 and step 0.5 the result is
		// 11.0 or 10.0, which formatPrice then formats for the security. A non-numeric price makes
		// Double.valueOf throw.
		if (view.securityQuote != null) {
			String price = view.priceInput.getText().toString();
			if (!StringUtils.isBlank(price)) {
				double step = button.getId() == R.id.price_add ? view.getAddPrice().doubleValue()
						: -1.0 * view.getAddPrice().doubleValue();
				double newPrice = Double.valueOf(price) + step;
				view.priceInput.setText(StringUtils.formatPrice(view.securityQuote.getSecurity(), newPrice));
			}
		}
	}

	static boolean markAwaitingSearchResult(OfferPayEntrustView view) {
		// Always returns true after setting the flag.
		view.awaitingSearchResult = true;
		return true;
	}

	static boolean markAwaitingStockQuery(OfferPayEntrustView view) {
		view.awaitingStockQuery = true;
		return true;
	}

	final Double getAddPrice() {
		String price = addPriceView.getText().toString();
		// An empty step counts as 0.0, so stepping then leaves the value unchanged. Any other text
		// must parse as a double, or parseDouble throws.
		return price.equals("") ? 0.0 : Double.parseDouble(price);
	}

	@Override
	public final void clearInputs() {
		// The form is reset, code included, before the base class clears its own fields.
		reset(true);
		super.clearInputs();
	}

	private static void clearTextIfNotEmpty(TextView v) {
		// setText runs only on non-empty fields, so text watchers are not fired for fields that
		// are already empty.
		if (!TextUtils.isEmpty(v.getText()))
			v.setText("");
	}

	/**
	 * When non-empty, this is used once by handleStockEvent after a single-match reply and then
	 * cleared.
	 */
	private String pendingSelection;

	private void selectAccount(String account) {
		// Selects the first item whose text contains the given account; if no item matches, the
		// current selection stays.
		SpinnerAdapter adapter = accountSpinner.getAdapter();
		for (int i = 0; i < adapter.getCount(); i++) {
			if (String.valueOf(adapter.getItem(i)).contains(account)) {
				accountSpinner.setSelection(i, true);
				break;
			}
		}
	}

	// 加载当前所有投标账号，并显示在列表中
	final void loadAccounts() {
		ArrayAdapter<CharSequence> adapter = AccountUtils.createAdapter(getContext());
		// With no adapter yet, the accounts are loaded through AccountUtils.checkAndLoad with a
		// RefreshCallback and the spinner is disabled. The adapter, null in that case, is set
		// either way.
		if (adapter == null) {
			AccountUtils.checkAndLoad(new RefreshCallback(this));
			// 投标账号列表
			accountSpinner.setEnabled(false);
		} else {
			accountSpinner.setEnabled(true);
		}
		accountSpinner.setAdapter(adapter);
	}

	// 获取各字段的取值控件
	@Override
	public final TextView getLabelView(TradeColumn column) {
		// Returns the widget holding a column's value; columns other than name, price, code,
		// addPrice and earnestMoney return null.
		TextView textView = null;
		switch (column) {
			case name:
				textView = nameText;
				break;
			case price:
				textView = priceInput;
				break;
			case code:
				textView = codeInput;
				break;
			case addPrice:
				textView = addPriceView;
				break;
			case earnestMoney:
				textView = earnestMoneyView;
				break;
			default:
				break;
		}
		return textView;
	}

	// 获取页面Label
	@Override
	public final TextView getTextView(TradeColumn column) {
		// Returns a column's label widget; the step amount uses nameLabelAlt, and unlisted columns
		// return null.
		TextView textView = null;
		switch (column) {
			case name:
				textView = nameLabel;
				break;
			case addPrice:
				textView = nameLabelAlt;
				break;
			case price:// 投标金额
				textView = priceLabel;
				break;
			case code:
				textView = codeLabel;
				break;
			case earnestMoney:
				textView = earnestMoneyLabel;
				break;
		}
		return textView;
	}

	protected final void handleStockEvent(ResponseEvent event) {
		if (event == null) {
			return;
		}
		// Only code-lookup replies with function id 217 are handled; null events and other ids are
		// ignored.
		if (event.getFunctionId() == 217) {
			StockInfoRequest result = new StockInfoRequest(event.getMessageBody());
			if (result.asObject() != null) {
				final int resultCount = result.getRecordCount();
				if (awaitingStockQuery) {
					// Exactly one match is taken as the chosen product. Several matches leave
					// awaitingStockQuery set, and none clears it and shows a message.
					if (resultCount == 1) {
						securityQuote = new SecurityQuote();
						securityQuote.setSecurity(new FieldId(result.getStockCode(), (short) result.getStockType()));
						securityQuote.setCode(result.getStockName());
						exchangeType = result.getExchangeType();
						nameText.setText(result.getStockName());
						// 重新刷新投标账号列表
						if (result.getStockName().trim().length() > 0 && exchangeType.trim().length() > 0) {
							// 加载、过滤可用于认购的投标账号
							// Accounts are filtered by the product's exchange type. A pending
							// selection is used once and then cleared; otherwise the first market
							// name is selected.
							ArrayList<String> list = AccountUtils.getMarketNames(exchangeType);
							ArrayAdapter<CharSequence> adapter = AccountUtils.createFilteredAdapter(getContext(), exchangeType);
							accountSpinner.setAdapter(adapter);
							int count = list.size();
							if (count > 0) {
								if (!TextUtils.isEmpty(pendingSelection)) {
									selectAccount(pendingSelection);
									pendingSelection = null;
								} else {
									selectAccount(list.get(0));
								}
							}
							// The quote must be stored before onRefresh, since
							// OfferPayActivity.requestNewPriceCode sends nothing without it.
							if (priceCallback != null) {
								priceCallback.onSecurityChanged(securityQuote);
								priceCallback.onRefresh();
							}
						} else {
							StringUtils.showToast("无此产品代码");
						}
						awaitingStockQuery = false;
					} else if (result.getRecordCount() > 0) {

					} else {
						StringUtils.showToast("输入的代码不存在！");
						awaitingStockQuery = false;
					}
				} else { // 显示下拉菜单中的候选产品列表
					// Without a pending lookup, the matches fill the drop-down, each entry reading
					// code-name with the trimmed name passed through formatName. Candidates are
					// keyed by name, so rows sharing a name keep only the last AccountItem.
					if (resultCount > 0) {
						// 将查询结果转换为自动完成提示接口
						HashMap<String, AccountItem> candidates = new HashMap<String, AccountItem>(result.getRecordCount());
						String[] values = new String[result.getRecordCount()];
						int index = 0;
						result.clearRecords();
						while (result.moveNext()) {
							AccountItem account = new AccountItem(result.getStockCode(), (short) result.getStockType());
							account.setName(result.getStockName());
							candidates.put(account.getName(), account);
							values[index] = result.getStockCode()+"-"
									+ StringUtils.formatName(result.getStockName().trim());
							index++;
						}
						// 将查询结果反馈给交易代码输入框
						TradeCodeAdapter adapter = new TradeCodeAdapter(getContext(), candidates, values);
						// The filter runs on the current input before the adapter is attached to
						// the code box.
						adapter.getFilter().filter(codeInput.getText());
						codeInput.setAdapter(adapter);
						// 将代码下拉提示窗口打开
						try {
							codeInput.showDropDown();
						} catch (Exception e) {
						}
					}
				}
			}
		}
	}

	public final void setPriceCallback(PriceCallback callback) {
		priceCallback = callback;
	}

	// 查询产品代码
	protected final void queryCode(CharSequence s) {
		// The query type sent depends on product mode: 256 in product mode, 4 otherwise.
		boolean fullMode = WinnerApplication.getInstance().getTaskManager().isProductMode();
		TradeRequests.queryByCode(responseHandler, (fullMode) ? 256 : 4, s.toString());
	}

	// 重置页面
	public final void reset(boolean clearCode) {
		// resetting is true only while the fields are cleared and the accounts reloaded.
		resetting = true;
		// Dropping the quote also makes stepPrice do nothing until a new product is chosen.
		securityQuote = null;
		// With clearCode false the typed code stays, while every other field is cleared.
		if (clearCode)
			clearTextIfNotEmpty(codeInput);
		clearTextIfNotEmpty(nameText);
		clearTextIfNotEmpty(addPriceView);
		clearTextIfNotEmpty(priceInput);
		clearTextIfNotEmpty(earnestMoneyView);
		loadAccounts();
		resetting = false;
	}

	// 初始化界面
	@Override
	protected final void initViews() {
		inflate(getContext(), R.layout.trade_price_entrust_view, this);
		// The account row is hidden, yet its spinner is still wired and is reloaded by reset and
		// handleStockEvent.
		findViewById(R.id.accountRow).setVisibility(View.GONE);
		accountLabel = (TextView) findViewById(R.id.account_label);
		accountSpinner = (Spinner) findViewById(R.id.account_sp);
		accountSpinner.setOnItemSelectedListener(new ItemSelectedListener(this));
		codeLabel = (TextView) findViewById(R.id.code_label);
		codeInput = (AutoCompleteTextView) findViewById(R.id.code_et); // 产品代码
		nameLabel = (TextView) findViewById(R.id.name_label); // 产品名称
		nameLabelAlt = (TextView) findViewById(R.id.name_label1);
		addPriceView = (TextView) findViewById(R.id.add_price);
		nameText = (TextView) findViewById(R.id.name_et);
		priceInput = (EditText) findViewById(R.id.price_et); // 投标金额
		priceLabel = (TextView) findViewById(R.id.price_label);
		View priceAdd = findViewById(R.id.price_add);
		// The step buttons are looked up with null checks, so a layout without them still works.
		// The clear-code button is not checked.
		if (priceAdd != null) {
			priceAdd.setOnClickListener(new SearchClickListener(this));
		}
		View priceSub = findViewById(R.id.price_sub);
		if (priceSub != null) {
			priceSub.setOnClickListener(new SubmitClickListener(this));
		}
		earnestMoneyLabel = (TextView) findViewById(R.id.earnestmoney_label);
		earnestMoneyView = (TextView) findViewById(R.id.earnestmoney_tv);
		// Suggestions may show after one character; the drop-down is limited to a quarter of the
		// screen height.
		codeInput.setThreshold(1);
		codeInput.setDropDownHeight(SplashActivity.screenHeight / 4);
		View btnClearCode = findViewById(R.id.clear_code_img);
		btnClearCode.setOnClickListener(new ClearInputClickListener(this));
		InputTypeWatcher watcher = new InputTypeWatcher(4, 100);
		watcher.setListener(new InputChangeListener(this));
		priceInput.addTextChangedListener(watcher);
		// When isOptionMode is true, code input is limited to 5 characters; otherwise 6. The same
		// limit is passed to the code watcher below.
		boolean fullMode = WinnerApplication.getInstance().getTaskManager().isOptionMode();
		if (fullMode) {
			codeInput.setFilters(new InputFilter[] { new InputFilter.LengthFilter(5) });
			codeMaxLength = 5;
		} else {
			codeMaxLength = 6;
		}
		watcher = new InputTypeWatcher(3, codeMaxLength);
		watcher.setListener(new StockCodeTextWatcher(this));
		codeInput.addTextChangedListener(watcher);
		addLengthWatcher(codeInput, 3);
		addInputField(priceInput);
		// super.initViews runs last, after every widget field is assigned and every watcher
		// attached.
		super.initViews();
	}

	@Override
	public final boolean isValid() {
		// 检查产品代码是否为空，非空则继续检查投标价格
		boolean valid = false;
		// An empty code posts codeisnull and fails. Otherwise an empty price is passed as null,
		// and InputValidator.validatePrice returns 0 or the id of a message, which is posted.
		String code = String.valueOf(codeInput.getText());
		if (TextUtils.isEmpty(code)) {
			StringUtils.postMessageId(R.string.codeisnull);
		} else {
			valid = true;
		}
		if (valid) {
			String balance = (StringUtils.isEmpty(priceInput.getText()) ? null : priceInput.getText().toString());
			int ret = InputValidator.validatePrice(balance);
			if (ret != 0) {
				StringUtils.postMessageId(ret);
				valid = false;
			} else {
				valid = true;
			}
			if (valid)
				return true;
		}

		return false;

	}

	// 产品代码无效时重置页面
	@Override
	protected final void onInvalidCode() {
		// An invalid code clears the whole form, code included, and reloads the accounts.
		reset(true);
	}
}
