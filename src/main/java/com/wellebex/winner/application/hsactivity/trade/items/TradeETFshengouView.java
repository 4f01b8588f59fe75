/*
 * Builds an ETF entry form on the etf_shengou_view layout that is shared with its siblings. A
 * LinkageViewGroup holds the code and name, and a ShengouLinkageListener handles code events. The
 * amount edit box and the linked group are public, and initViews, buildConfirmMessage and
 * checkAmount are not final, so subclasses can change setup, confirm text and the amount rule.
 * Price and amount read the same edit box. Validation checks the account, then checkAmount, then
 * the linked group.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.TextView;

import com.wellebex.fund.StockInfoRequest;
import com.wellebex.a.c.a.a.i.trade.StockRecord;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.util.InputValidator;
import com.wellebex.winner.util.StringUtils;

public class TradeETFshengouView extends TradeETFAbstractView {
	
	TextView enablePriceView;
	public EditText priceAmountEdit;
	public LinkageViewGroup linkedGroup;
	
	StockInfoRequest stockInfo;
	StockRecord etfInfo;
	
	public TradeETFshengouView(Context context) {
		super(context);
	}
	
	public TradeETFshengouView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	@Override
	protected void initViews() {
		super.initViews();
		inflate(getContext(), R.layout.etf_shengou_view, this); 
		enablePriceView = (TextView) findViewById(R.id.enable_price);
		priceAmountEdit = (EditText) findViewById(R.id.price_amount);
		linkedGroup = (LinkageViewGroup) findViewById(R.id.LinkedGroup);
		linkedGroup.setCodeLabel("申购代码");
		linkedGroup.setNameLabel("股票名称");
		tipView = enablePriceView;
		linkedGroup.setListener(new ShengouLinkageListener(this));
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
	public String buildConfirmMessage() {
		String content = "股票代码：" + linkedGroup.getCode();
		content += "\n股票名称:" + linkedGroup.getName();
		content += "\n股东账号:" + getStockAccount();
		content += "\n申购数量:" +  getAmount();
		return content;
	}

	@Override
	public final String getAmount() {
		String amount = priceAmountEdit.getText().toString();
		// A blank field yields "0", and getPrice returns this same value.
		return StringUtils.isBlank(amount) ? "0" : amount;
	}
	
	/**
	 * Returns true when InputValidator reports 0. Otherwise it posts the returned resource id as a
	 * message and returns false. validateInputs calls this overridable method, so a subclass's
	 * rule takes effect there.
	 */
	protected boolean checkAmount() {
		boolean inValid = true;
		int errorRes = InputValidator
				.validateAmount(priceAmountEdit.getText().toString());
		if (errorRes != 0) {
			inValid = false;
			StringUtils.postMessageId(errorRes);
		}
		return inValid;
	}
	
	@Override
	public final String getCode() {
		if (stockInfo != null) {
			// The name comes from stockInfo if it is set, otherwise from etfInfo, otherwise null.
			return stockInfo.getStockName();
		}else if (etfInfo != null) {
			return etfInfo.getStockName();
		}
		return null;
	}
	
	@Override
	public final String getPrice() {
		// Price mirrors the amount, so an empty field gives "0" for both.
		return getAmount();
	}

	@Override
	public final boolean validateInputs() {
		if (!checkAccount()) {
			return false;
		}
		// The value equals checkAmount(); the linked group is validated only when it is true.
		boolean inValid = true && checkAmount();
		if (inValid) {
			return linkedGroup.validateInput();
		}
		return false;
	}

	@Override
	public final String getStockCode() {
		return linkedGroup.getCode();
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
}
