/*
 * Builds and submits buy and sell orders from a form. initViews binds the form's views, wires the
 * step and submit buttons, and sets the labels, marketType and entrustDirection from entrustType.
 * loadStockAccounts fills the account spinner from the cached session's sorted pairs, and
 * selectAccountByCode reads those same pairs. Requests go out with responseHandler, and
 * handleResponse branches on the function id to fill the name, the available amount or money, or
 * the shareholder account, or to report a placed order. confirmEntrust validates the input and
 * shows a confirmation dialog. initViews must run before any method that touches a view or
 * inputLimitWatcher.
 */
package com.wellebex.winner.application.hsactivity.trade.newthridmarket;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import com.wellebex.core.packet.AccountItem;
import com.wellebex.fund.StockSearch;
import com.wellebex.trade.message2.RecordRequest;
import com.wellebex.trade.message.request.EntrustOrderRequest;
import com.wellebex.trade.message.request.TransRequest;
import com.wellebex.trade.request4.EntrustQueryResponse;
import com.wellebex.trade.request4.EntrustQueryResult;
import com.wellebex.trade.request4.StockExchangeRequest;
import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.input.InputTypeWatcher;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.net.TradeRequests;
import com.wellebex.winner.util.StringUtils;

public class NewthridmarketEntrustBaseActivity extends TradeAbstractActivity {

	// UI components
	
	protected Spinner 				accountSpinner;
	protected EditText 				codeEdit;
	protected TextView 				nameView;
	protected TextView 				usableMoneyView;
	protected EditText 				priceEdit;
	protected TextView 				canBuyAmountView; // 可买股票数
	protected EditText 				amountEdit;
	protected ImageButton 			priceReduceButton;
	protected ImageButton 			priceAddButton;
	protected ImageButton			amountReduceButton;
	protected ImageButton			amountAddButton;
	protected Button				submitButton;
	protected TextView				priceLabelView;
	protected TextView				availableLabelView;
	protected TextView				amountLabelView;
	
	// parameters
	
	protected String				shareholderAccount;
	/**
	 * Written by selectAccountByCode on a match and by a 407 reply. It keeps its last value
	 * otherwise, so it starts as null and can carry an earlier account.
	 */
	protected String				marketCode;
	protected String				entrustDirection; //　委托方向：1买2卖
	/**
	 * Set only in initViews: "a" for HB and HS, "b" for OB and OS, "c" for IB and IS, "e" for EB
	 * and ES. It stays null for any other type.
	 */
	protected String				marketType;
	
	protected AccountItem entrustInfo;
	
	/**
	 * Read by initViews and submitEntrust, so a different type must be set before initViews runs.
	 */
	protected TradeType entrustType = TradeType.HB; // 委托类型
	
	protected int mode = 0;		
	/**
	 * submitEntrust, sendCheckedEntrust and submitOrder read this field. confirmEntrust writes the
	 * literal "9" instead, so changing this field does not change the placed order or its account
	 * lookup.
	 */
	protected String exchangeType = "9";
	protected boolean inputEnabled = true;
	
	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		super.onWellebexCreate(savedInstanceState);
	}
	
	/**
	 * 去除前后空格，获取结果；为空时返回null
	 */
	private static String getTrimmedText(EditText tv) {
		// The emptiness test runs before trimming, so text of only spaces returns "" rather than
		// null. For example, "  " gives "", while " 600 " gives "600".
		if(tv != null) {
			String str = tv.getText().toString();
			if (!TextUtils.isEmpty(str)) {
				return str.trim();
			}
		}
		return null;
	}
	
	private static boolean isNotBlank(String str) {
		// Whitespace-only text counts as blank. For example, "  " gives false.
		return (str != null) && (str.trim().length() > 0);
	}
	
	private String selectAccountByCode(String code) {
		// With no adapter set, nothing is selected and the previous marketCode is returned
		// unchanged.
		if(accountSpinner.getAdapter() != null) {
			int count = accountSpinner.getAdapter().getCount();
			// accounts[0] holds the codes compared with the argument, and accounts[1] holds the
			// matching accounts. The indexes line up with the spinner because loadStockAccounts
			// builds its adapter from the same pairs.
			CharSequence [][] accounts = 
				WinnerApplication.getInstance().getCacheManager()
					.getTradeSession().getSortedPairs();
			for(int i = 0; i < count; i++) {
				// The first match wins. For example, with codes {"1", "9"} and a code of "9", the
				// spinner selects index 1 and marketCode becomes accounts[1][1].
				if(accounts[0][i].equals(code)) {
					accountSpinner.setSelection(i);
					marketCode = accounts[1][i].toString();
					break;
				}
			}
		}
		return marketCode;
	}
	
	private void showCanBuyAmount(String amount) {
		// Used by both the 300 and 301 replies before the value is displayed.
		String formattedAmount = StringUtils.formatDecimals(0, amount);
		canBuyAmountView.setText(formattedAmount);
	}
	
	/**
	 * Leaves the stock code in place, unlike resetForm.
	 */
	protected void clearInputs(){
		nameView.setText("");
		priceEdit.setText("");
		canBuyAmountView.setText("");
		amountEdit.setText("");
	}
	
	/**
	 * Field initializers run when the object is built, so this listener exists before initViews
	 * attaches it to all five buttons.
	 */
	private View.OnClickListener clickListener = 
		new EntrustButtonClickListener(this);

	
	/**
	 * Every request sent from this class passes this handler, with the flag false.
	 */
	public Handler responseHandler = new EntrustResponseHandler(this);
	
	
	
	private String defaultAmount = "1000";
	protected void handleResponse(int functionId, byte[] data) {
		// A null body is ignored, and so is any function id not listed below.
		if (data == null)
			return;

		switch (functionId) {
		case 300: // 卖出数量查询
			EntrustQueryResult queryResult = new EntrustQueryResult(data);
			// An empty reply shows "--" instead of an amount.
			if (queryResult.getRecordCount() > 0) {
				showCanBuyAmount(queryResult.getEnableAmount());
			} else {
				canBuyAmountView.setText("--");
			}
			break;
		case 393:
			TransRequest tp = new TransRequest(data);
			if (tp.getRecordCount() > 0) {
				// Setting the index to -1 and then calling moveNext positions the cursor on the
				// first record.
				tp.setIndex(-1);
				tp.moveNext();
				amountEdit.setText(isNotBlank(tp.getEntrustAmount()) ? tp.getEntrustAmount() : "");
				String entrustPrice = tp.getEntrustPrice();
				if (entrustPrice != null && entrustPrice.trim().length() > 0) {
					priceEdit.setText(entrustPrice);
				}else{
					priceEdit.setText("");
				}
				// Tests the text just written, so submitEntrust runs only when the reply carried a
				// non-blank price. That run chains into a fresh quantity query.
				if (isNotBlank(priceEdit.getText().toString())) {
					submitEntrust();
				}
			}
			break;
		case 407: { // 股东账号查询
			StockExchangeRequest stockExchange = new StockExchangeRequest(data);
			if (stockExchange.getRecordCount() > 0) {
				shareholderAccount = stockExchange.getSeatNo();
				// The values kept are read after the cursor is positioned on the first record.
				stockExchange.setIndex(-1);
				stockExchange.moveNext();
				shareholderAccount = stockExchange.getSeatNo();
				marketCode = stockExchange.getStockAccount();
			} else {
				showToast("无对应股东账号!");
			}
		}
		break;
		case 301: { // 买入数量查询
			EntrustQueryResponse response = new EntrustQueryResponse(data);
			// Same display rule as case 300: the enable amount when there are records, "--" when
			// there are none.
			if (response.getRecordCount() > 0) {
				showCanBuyAmount(response.getEnableAmount());
			} else
				canBuyAmountView.setText("--");
			break;
		}
		case 332: // 委托下单
			EntrustOrderRequest order = new EntrustOrderRequest(data);

			// The success dialog appears only when the reply has a record, but resetForm runs
			// either way and clears the code and all inputs.
			if (order.getRecordCount() > 0) {
				String msg = "委托成功.\n委托编号：" + order.getEntrustNo();
				
				AlertDialog.Builder bd = new AlertDialog.Builder(this).setTitle(R.string.trade_dialog_title).
				setNegativeButton("确定", null).
				setIcon(android.R.drawable.ic_menu_agenda)
				.setMessage(msg);
				bd.show();
			}
			resetForm();
			break;

		case 200: // 证券代码查询
			StockSearch ss = new StockSearch(data);
			// With no records, both the name shown and entrustInfo stay unchanged.
			if(ss.getRecordCount() > 0){
				if(entrustInfo == null){
					entrustInfo = new AccountItem();
				}
				entrustInfo.setName(ss.getStockName());
				entrustInfo.setCodeType((short)ss.getStockType());
				nameView.setText(ss.getStockName());
			}
			break;
		case 405: // 可用资金查询
			RecordRequest rr = new RecordRequest(data);
			// Both a null object and zero records show the toast and "--". Otherwise,
			// "enable_balance" is read from record 0.
			if (rr.asObject() == null || rr.getRecordCount() == 0) {
				showToast("无资金信息");
				usableMoneyView.setText("--");
			} else {
				if (rr.getRecordCount() > 0) {
					rr.setIndex(0);
					usableMoneyView.setText(rr.getString("enable_balance"));
				} else {
					usableMoneyView.setText("--");
				}
			}
			break;
		}
	}

	protected void showErrorToast(ResponseEvent event) {
		showToast(event.getErrorInfo());
	}
	/**
	 * Checks run in a fixed order: code, price present, price not "0", price parses, price
	 * numeric, amount present, amount non-zero, amount numeric. The first failure shows its toast
	 * and returns false.
	 */
	protected final boolean checkEntrustInput(String stockCode, String entrustPrice,
			String amount) {
		if (TextUtils.isEmpty(stockCode)) {
			showToast(R.string.codeisnull);
			return false;
		}

		if (TextUtils.isEmpty(entrustPrice)) {
			showToast(R.string.priceisnull);
			return false;
		}
		
		if(entrustPrice.equals("0")){
			showToast("委托价格不能为0");
			return false;
		}
		
		try{
			Double.parseDouble(entrustPrice);
		}catch(NumberFormatException e){
			e.printStackTrace();
			showToast(R.string.priceiserror);
			return false;
		}

		if (!StringUtils.isDoubleNumeric(entrustPrice)) {
			showToast(R.string.priceiserror);
			return false;
		}

		if (TextUtils.isEmpty(amount)) {
			showToast(R.string.amountisnull);
			return false;
		}

		// The amount is compared as a number, so "0" and "0.0" are both rejected. Text that Double
		// cannot parse, such as "abc", gets the amount-error toast.
		try {
			if ((Double.parseDouble(amount) == 0)) {
				showToast("委托数量不能为0");
				return false;
			}
		} catch (NumberFormatException e) {
			e.printStackTrace();
			showToast(R.string.amountiserror);
			return false;
		}
		if (!StringUtils.isDoubleNumeric(amount)) {
			showToast(R.string.amountiserror);
			return false;
		}
		return true;
	}

	protected void submitEntrust() {
		String stockCode = codeEdit.getText().toString();
		// A blank code returns without a message or a request.
		if (!isNotBlank(stockCode)) {
			return;
		}

		String stockAccount = selectAccountByCode(exchangeType);

		// With no account found, a shareholder-account query is sent instead. Case 407 parses the
		// same StockExchangeRequest type and stores marketCode.
		if (stockAccount == null) {
			StockExchangeRequest request = new StockExchangeRequest();
			request.setStockCode(stockCode);
			request.setExchangeType2(exchangeType);
			TradeRequests.sendRequestWithFlag(request, responseHandler, false);
		} else {

			// HB and OB send the buy-direction query through submitOrder, and HS and OS send the
			// sell query. IB, IS, EB and ES send nothing here.
			if (entrustType == TradeType.HB) {
				submitOrder(stockAccount);
			} else if (entrustType == TradeType.HS) {
				sendCheckedEntrust(stockAccount);
			} else if (entrustType == TradeType.OB) {
				submitOrder(stockAccount);
			} else if (entrustType == TradeType.OS) {
				sendCheckedEntrust(stockAccount);
			}
		}
	}
	
	protected final void sendCheckedEntrust(String stockAccount) {
		EntrustQueryResult request = new EntrustQueryResult();
		request.setStockAccount(stockAccount);
		request.setExchangeType(exchangeType);
		request.setStockCode(codeEdit.getText().toString());
		request.putExchangeType(marketType);
		// Always "2", whatever entrustDirection holds.
		request.setEntrustBs("2"); // 买卖方向1买2卖
		TradeRequests.sendRequestWithFlag(request, responseHandler, false);
	}
	
	/**
	 * All five buttons share clickListener. After this call, marketType and entrustDirection match
	 * entrustType.
	 */
	protected void initViews() {
		accountSpinner = (Spinner) findViewById(R.id.stockaccount_sp);
		codeEdit = (EditText) findViewById(R.id.stockcode_et);
		nameView = (TextView) findViewById(R.id.stockname_tv);
		usableMoneyView = (TextView) findViewById(R.id.usablemoney_tv);
		priceEdit = (EditText) findViewById(R.id.price_et);
		canBuyAmountView = (TextView) findViewById(R.id.kemaishuliang_tv);
		amountEdit = (EditText) findViewById(R.id.number_et);
		priceLabelView = (TextView)findViewById(R.id.pricename_tv);
		availableLabelView = (TextView)findViewById(R.id.kemainame_tv);
		amountLabelView = (TextView)findViewById(R.id.numbername_tv);
		
		priceReduceButton = (ImageButton)findViewById(R.id.price_reduce_bt);
		priceReduceButton.setOnClickListener(clickListener);
		priceAddButton = (ImageButton)findViewById(R.id.price_add_bt);
		priceAddButton.setOnClickListener(clickListener);
		amountReduceButton = (ImageButton)findViewById(R.id.numberreduce_bt);
		amountReduceButton.setOnClickListener(clickListener);
		amountAddButton = (ImageButton)findViewById(R.id.numberadd_bt);
		amountAddButton.setOnClickListener(clickListener);
		submitButton = (Button)findViewById(R.id.submit_button);
		submitButton.setOnClickListener(clickListener);

		// Buy types set a direction of "1" and sell types "2". For example, OS gives the
		// order-type labels, a marketType of "b" and a direction of "2". The default branch leaves
		// both null.
		switch (entrustType) {
		case HB:
			this.priceLabelView.setText(R.string.xsb_yixiangjiage);
			availableLabelView.setText(R.string.xsb_buy);
			amountLabelView.setText(R.string.xsb_yixiangshuliang);
			marketType = "a";
			entrustDirection = "1";
			break;
		case HS:
			this.priceLabelView.setText(R.string.xsb_yixiangjiage);
			availableLabelView.setText(R.string.xsb_sell);
			amountLabelView.setText(R.string.xsb_yixiangshuliang);
			marketType = "a";
			entrustDirection = "2";
			break;
		case OB:
			this.priceLabelView.setText(R.string.xsb_weituojiage);
			availableLabelView.setText(R.string.xsb_buy);
			amountLabelView.setText(R.string.xsb_weituoshuliang);
			marketType = "b";	
			entrustDirection = "1";
			break;
		case OS:
			this.priceLabelView.setText(R.string.xsb_weituojiage);
			availableLabelView.setText(R.string.xsb_sell);
			amountLabelView.setText(R.string.xsb_weituoshuliang);
			marketType = "b";
			entrustDirection = "2";
			break;
		case IB:
			this.priceLabelView.setText(R.string.xsb_weituojiage);
			availableLabelView.setText(R.string.xsb_buy);
			amountLabelView.setText(R.string.xsb_weituoshuliang);
			marketType = "c";	
			entrustDirection = "1";
			break;
		case IS:
			this.priceLabelView.setText(R.string.xsb_weituojiage);
			availableLabelView.setText(R.string.xsb_sell);
			amountLabelView.setText(R.string.xsb_weituoshuliang);
			marketType = "c";
			entrustDirection = "2";
			break;
		case EB:
			this.priceLabelView.setText(R.string.xsb_weituojiage);
			availableLabelView.setText(R.string.xsb_buy);
			amountLabelView.setText(R.string.xsb_weituoshuliang);
			marketType = "e";	
			entrustDirection = "1";
			break;
		case ES:
			this.priceLabelView.setText(R.string.xsb_weituojiage);
			availableLabelView.setText(R.string.xsb_sell);
			amountLabelView.setText(R.string.xsb_weituoshuliang);
			marketType = "e";
			entrustDirection = "2";
			break;
		default:
			break;
		}

		priceEdit.addTextChangedListener(new NumericInputWatcher(this));
		amountEdit.addTextChangedListener(new NumberInputWatcher(this));
		
		// One keyboard serves the code, price and amount fields and scrolls the view with id sv.
		mSoftKeyBoardForEditText = new MySoftKeyBoard(this, 0);
		ScrollView sv = (ScrollView) findViewById(R.id.sv);
		mSoftKeyBoardForEditText.attachScrollView(sv);
		mSoftKeyBoardForEditText.bindEditText(codeEdit);
		mSoftKeyBoardForEditText.bindEditText(priceEdit);
		mSoftKeyBoardForEditText.bindEditText(amountEdit);

		// Only the code field carries this watcher, and resetForm needs it to exist.
		inputLimitWatcher = new InputTypeWatcher(1, 6);
		inputLimitWatcher.setListener(new EntrustConfirmCallback(this));
		codeEdit.addTextChangedListener(inputLimitWatcher);
	}
	
	protected final void submitOrder(String stockAccount){
		String price = priceEdit.getText().toString();

		// The price is not trimmed, so text of only spaces still sends the query.
		if (price == null || price.length() == 0)
			return;

		EntrustQueryResponse request = new EntrustQueryResponse();
		request.setStockAccount(stockAccount);
		request.setExchangeType(exchangeType);
		request.setStockCode(codeEdit.getText().toString());
		String entrustPrice = priceEdit.getText().toString();
		request.setEntrustPrice(entrustPrice);
		request.setEntrustProp(marketType);
		// The buy direction "1" is fixed here, whatever entrustDirection holds.
		request.setEntrustBs("1");
		TradeRequests.sendRequestWithFlag(request, responseHandler, false);
	}

	protected void confirmEntrust() {

		// Only the code is trimmed. The amount and price are validated and sent as typed.
		String stockCode = getTrimmedText(codeEdit);
		String amount = amountEdit.getText().toString();
		String price = priceEdit.getText().toString();

		if (!checkEntrustInput(stockCode, price, amount)) {
			return;
		}

		EntrustOrderRequest request = new EntrustOrderRequest();
		request.setMarketFlag("1");
		request.setExchangeType("9");
		request.setStockCode(stockCode);
		request.setEntrustAmount(amount);
		request.setEntrustPrice(price);
		request.setEntrustProp(marketType);
		request.setEntrustBs(entrustDirection);

		String stockAccount = selectAccountByCode("9");
		request.setStockAccount(stockAccount);

		DialogInterface.OnClickListener cancelListener = new DismissProgressListener(
				this);

		// Nothing is sent from this method. The order goes to ConfirmOrderListener and is acted on
		// only from the dialog's positive button.
		DialogInterface.OnClickListener okListener = new ConfirmOrderListener(
				this, request);

		String msg = "股东代码：" + stockAccount + "\n证券代码：" + stockCode
				+ "\n委托价格：" + price + "\n委托数量：" + amount;

		msg += "\n买卖方向：" + getCustomeTitle() + "\n";

		msg += "\n确定要发出该委托吗?";

		AlertDialog.Builder bd = new AlertDialog.Builder(this)
				.setTitle(R.string.tradeconfirm_dialog_title)
				.setIcon(android.R.drawable.ic_menu_agenda)
				.setMessage(msg)
				.setPositiveButton(R.string.dialog_ok_btn_text,
						okListener)
				.setNegativeButton(R.string.dialog_cancel_btn_text,
						cancelListener);
		bd.show();
	}
	
	protected void resetForm() {
		// Detaching the watcher before clearing the code keeps the clear from reaching it.
		// Re-adding it afterwards makes later typing reach it again.
		codeEdit.removeTextChangedListener(inputLimitWatcher);
		codeEdit.setText("");
		nameView.setText("");
		priceEdit.setText("");
		canBuyAmountView.setText("");
		amountEdit.setText("");
		codeEdit.addTextChangedListener(inputLimitWatcher);
	}

	protected final void loadStockAccounts() {
		CharSequence accounts[][] = 
			WinnerApplication.getInstance().getCacheManager().getTradeSession().getSortedPairs();

		// With no pairs, the spinner keeps no adapter, so selectAccountByCode returns the old
		// marketCode.
		if (accounts == null)
			return;

		int num = accounts[0].length;
		CharSequence strAccount[] = new CharSequence[num];
		for (int i = 0; i < num; i++) {
			// Each label joins a code and its account with "-", so the pair ("9", "X") shows as
			// "9-X".
			strAccount[i] = StringUtils.nullToEmpty((String) accounts[0][i]) + 
				"-" + accounts[1][i];
		}
		
		ArrayAdapter<CharSequence> accountAdapter = new ArrayAdapter<CharSequence>(
				this, R.layout.spinner_item_mktbuy , strAccount);
		accountAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		accountSpinner.setAdapter(accountAdapter);
	}

	/**
	 * Created in initViews and read by resetForm, so resetForm before initViews would detach and
	 * add a null watcher.
	 */
	InputTypeWatcher inputLimitWatcher;

	protected final boolean isCodeValid() {
		String code = getTrimmedText(codeEdit);
		// The length is counted after trimming. For example, " 123456 " is valid and "12345" is
		// not; an empty field gives null and is invalid.
		return code != null && code.length() == 6;
	}
	
	/**
	 * 获取股票代码
	 */
	protected final String getStockCode() {
		return getTrimmedText(codeEdit);
	}
	
	/**
	 * 获取委托数量
	 */
	protected final String getAmount() {
		return getTrimmedText(amountEdit);
	}
	
	/**
	 * 获取委托价格
	 */
	protected final String getPrice() {
		return getTrimmedText(priceEdit);
	}
}
