/*
 * Builds an ETF redemption-style form on the shared etf_shengou_view layout. It hides the
 * enable-price row and shows the portion row instead. queryEnablePortion builds an EtfPortionQuery
 * from the linked group's code, the stock account and stockInfo, and sends it through
 * TradeRequests; the reply goes to this view's refreshHandler. initViews attaches a
 * ShuhuiSpinnerListener to the account spinner and a ShuhuiLinkageListener to the linked group,
 * and both receive this view. Validation checks the account, then the local numeric check in
 * loadAccounts, then the linked group. Price and amount both return the raw edit text.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.TableRow;
import android.widget.TextView;

import com.wellebex.fund.StockInfoRequest;
import com.wellebex.a.c.a.a.i.trade.StockRecord;
import com.wellebex.sdk.comm.data.packet.trade.query.EtfPortionQuery;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.net.TradeRequests;
import com.wellebex.winner.util.StringUtils;

public class TradeETFshuhuiView extends TradeETFAbstractView {
	
	
	TextView enableShuhuiPortionView;
	EditText priceAmountEdit;
	LinkageViewGroup linkedGroup;
	private TableRow enablePriceRow;
	private TableRow shuhuiPortionRow;

	StockInfoRequest stockInfo;
	StockRecord etfInfo;
	
	/**
	 * A RefreshHandler built with this view receives the portion-query replies sent by
	 * queryEnablePortion.
	 */
	Handler refreshHandler = new RefreshHandler(this);
	
	public TradeETFshuhuiView(Context context) {
		super(context);
	}
	
	public TradeETFshuhuiView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	/** 查询可赎回份额，结果交给 refreshHandler 处理 */
	static void queryEnablePortion(TradeETFshuhuiView view) {
		// No request is sent when the typed code is null or empty, or when stockInfo is unset. The
		// request's stock name and code come from stockInfo, not from the typed text.
		String code = view.linkedGroup.getCode();
		if (code != null && code.length() > 0 && view.stockInfo != null) {
			EtfPortionQuery query = new EtfPortionQuery();
			query.setFunctionId(103);
			query.setStockAccount(view.getStockAccount());
			query.setStockName(view.stockInfo.getStockName());
			query.setStockCode(view.stockInfo.getStockCode());
			// The entrust property is read from the etf_available_redemption_entrust_prop config
			// entry. A value that StringUtils.isEmpty treats as empty falls back to "N".
			String entrustProp = WinnerApplication.getInstance().getConfigManager()
					.getConfig("etf_available_redemption_entrust_prop");
			query.setEntrustProp(StringUtils.isEmpty(entrustProp) ? "N" : entrustProp);
			query.setQueryMode("2");
			TradeRequests.sendRequestWithFlag(query, view.refreshHandler, false);
		}
	}
	
	@Override
	protected final void initViews() {
		super.initViews();
		inflate(getContext(), R.layout.etf_shengou_view, this); 
		enablePriceRow  = (TableRow) findViewById(R.id.enable_price_row);
		// The enable-price row is hidden and tipView is not reassigned, so this form keeps the
		// tipView it inherits.
		enablePriceRow.setVisibility(View.GONE);
		priceAmountEdit = (EditText) findViewById(R.id.price_amount);
		linkedGroup = (LinkageViewGroup) findViewById(R.id.LinkedGroup);
		linkedGroup.setCodeLabel("赎回代码");
		linkedGroup.setNameLabel("股票名称");
		shuhuiPortionRow = (TableRow) findViewById(R.id.enable_shuhui_portion_row);
		shuhuiPortionRow.setVisibility(View.VISIBLE);
		enableShuhuiPortionView = (TextView) findViewById(R.id.enable_shuhui_portion);
		// Of the ETF forms here, only this one listens for account spinner selections.
		accountSpinner.setOnItemSelectedListener(new ShuhuiSpinnerListener(this));
		linkedGroup.setListener(new ShuhuiLinkageListener(this));
	}

	@Override
	public final void bindKeyboard(MySoftKeyBoard keyboard) {
		keyboard.bindEditText(priceAmountEdit);
		keyboard.bindEditText(linkedGroup.getCodeEdit());
	}

	@Override
	public final void setCode(String code) {
		linkedGroup.setCode(code);
	}

	@Override
	public final void reset(boolean isCanCellCode) {
		linkedGroup.clearInputs(isCanCellCode);
		priceAmountEdit.setText("");
		// The portion text is cleared as well, so a figure from the previous code is not left on
		// screen after a reset.
		enableShuhuiPortionView.setText("");
	}

	@Override
	public final void setCodeLabel(String code) {
		
	}

	@Override
	public final void postSetCode(String account) {
		
	}

	@Override
	public final void setNameText(String name) {
		
	}

	@Override
	public final String buildConfirmMessage() {
		String content = "股票代码：" + linkedGroup.getCode();
		content += "\n股票名称:" + linkedGroup.getName();
		content += "\n股东账号:" + getStockAccount();
		// getPrice returns the raw amount text, so this line shows exactly what getAmount returns.
		content += "\n赎回数量:" +  getPrice();
		return content;
	}

	@Override
	public final String getAmount() {
		// Unlike the rengou and shengou forms, a blank field comes back as "" rather than "0".
		return priceAmountEdit.getText().toString();
	}
	
	@Override
	public final boolean validateInputs() {
		if (!checkAccount()) {
			return false;
		}
		// loadAccounts performs the amount check here instead of InputValidator. The linked group
		// is validated only when that check passes.
		boolean inValid = true && loadAccounts();
		if (inValid) {
			return linkedGroup.validateInput();
		}
		return false;
	}
	
	@Override
	public final String getCode() {
		if (stockInfo != null) {
			return stockInfo.getStockName();
		}else if (etfInfo != null) {
			return etfInfo.getStockName();
		}
		return null;
	}

	@Override
	public final String getPrice() {
		return priceAmountEdit.getText().toString();
	}

	@Override
	public final String getExchangeType() {
		if (stockInfo != null) {
			return stockInfo.getExchangeType();
		}else if (etfInfo != null) {
			return etfInfo.getExchangeType();
		}
		return null;
	}

	/**
	 * Examples: "" gives amountisnull; "0.00005" lies inside ±0.0001 and gives amountiszero; "-1"
	 * gives amountisnegative; "abc" throws NumberFormatException and gives amountiserror; "5"
	 * returns true. Only one message is posted, then the method returns false.
	 */
	private boolean loadAccounts() {
		int errorRes = 0;
		String strAmount = priceAmountEdit.getText().toString();
		if (StringUtils.isEmpty(strAmount)) {
			errorRes = R.string.amountisnull;
		} else {
			try {
				double amount = Double.parseDouble(strAmount);
				if ((amount > -0.0001) && (amount < 0.0001)) {
					errorRes = R.string.amountiszero;
				} else if (amount <= -0.0001) {
					errorRes = R.string.amountisnegative;
				}
			} catch (NumberFormatException e) {
				e.printStackTrace();
				errorRes = R.string.amountiserror;
			}
		}
		
		if (errorRes != 0) {
			StringUtils.postMessageId(errorRes);
			return false;
		}
		return true;
	}

	@Override
	public final String getStockCode() {
		return linkedGroup.getCode();
	}
	
	
}
