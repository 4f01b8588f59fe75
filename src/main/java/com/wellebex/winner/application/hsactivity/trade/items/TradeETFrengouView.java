/*
 * Builds an ETF order entry form on top of TradeETFAbstractView. initViews inflates the shared
 * etf_shengou_view layout, relabels the code, name and amount rows, and gives code events to a
 * RengouLinkageListener. Code and name are read from the LinkageViewGroup, the amount from its
 * edit box, and the name and exchange type from the stockInfo or etfInfo record, with stockInfo
 * checked first. validateInputs checks the account, then the amount, then the linked group, and
 * stops at the first failure.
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

public class TradeETFrengouView extends TradeETFAbstractView {
	
	TextView enablePriceView;
	EditText priceAmountEdit;
	private LinkageViewGroup linkedGroup;
	
	StockInfoRequest stockInfo;
	StockRecord etfInfo;
	
	public TradeETFrengouView(Context context) {
		super(context);
	}
	
	public TradeETFrengouView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	@Override
	protected final void initViews() {
		super.initViews();
		inflate(getContext(), R.layout.etf_shengou_view, this); 
		enablePriceView = (TextView) findViewById(R.id.enable_price);
		priceAmountEdit = (EditText) findViewById(R.id.price_amount);
		linkedGroup = (LinkageViewGroup) findViewById(R.id.LinkedGroup);
		linkedGroup.setCodeLabel("认购代码");
		linkedGroup.setNameLabel("股票名称");
		((TextView) findViewById(R.id.rengou_price)).setText("认购金额");
		// The enable_price text view serves as the inherited tipView for this form.
		tipView = enablePriceView;
		linkedGroup.setListener(new RengouLinkageListener(this));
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
	public final String buildConfirmMessage() {
		String content = "股票代码：" + linkedGroup.getCode();
		content += "\n股票名称:" + linkedGroup.getName();
		content += "\n股东账号:" + getStockAccount();
		content += "\n认购金额:" +  getAmount();
		return content;
	}

	@Override
	public final String getAmount() {
		String amount = priceAmountEdit.getText().toString();
		// An empty amount is reported as "0" rather than "", so the confirm message never shows a
		// blank amount.
		return StringUtils.isBlank(amount) ? "0" : amount;
	}
	
	@Override
	public final String getCode() {
		// Returns the record's stock name, not a code; the typed code comes from getStockCode.
		// When neither record is set the result is null.
		if (stockInfo != null) {
			return stockInfo.getStockName();
		}else if (etfInfo != null) {
			return etfInfo.getStockName();
		}
		return null;
	}

	@Override
	public final String getPrice() {
		// The price is fixed at "1" here, so the entered figure travels only as the amount.
		return "1";
	}

	@Override
	public final boolean validateInputs() {
		// The account is checked first. If that check fails, the amount is never validated and no
		// amount message is posted.
		if (!checkAccount()) {
			return false;
		}
		boolean inValid = true;
		int errorRes = InputValidator
				.validateAmount(priceAmountEdit.getText().toString());
		// A non-zero result is a string resource id from InputValidator and is posted as a
		// message; zero means the amount passed.
		if (errorRes != 0) {
			inValid = false;
			StringUtils.postMessageId(errorRes);
		}
		// The linked group is validated only after the amount has passed, so it never runs on a
		// rejected amount.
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
