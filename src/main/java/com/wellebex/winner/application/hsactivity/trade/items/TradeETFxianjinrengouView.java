/*
 * Builds an ETF entry form from the etf_xianjinrengou_view layout. Code and name live in an
 * OfflineLinkageViewGroup, whose events go to a XianjinLinkageListener. Only etfInfo supplies the
 * name and exchange type, so both return null until it is set. Amount and price return the same
 * raw edit text. validateInputs checks the account, then the amount through InputValidator, then
 * the offline group, and stops at the first failure.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.TextView;

import com.wellebex.a.c.a.a.i.trade.StockRecord;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.util.InputValidator;
import com.wellebex.winner.util.StringUtils;

public class TradeETFxianjinrengouView extends TradeETFAbstractView {
	
	TextView enableNumView;
	TextView rengouUpView;
	TextView rengouDownView;
	EditText priceAmountEdit;
	private OfflineLinkageViewGroup offlineLinkedGroup;
	StockRecord etfInfo;
	
	
	public TradeETFxianjinrengouView(Context context) {
		super(context);
	}
	
	public TradeETFxianjinrengouView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	@Override
	protected final void initViews() {
		super.initViews();
		inflate(getContext(), R.layout.etf_xianjinrengou_view, this); 
		enableNumView = (TextView) findViewById(R.id.enable_num);
		priceAmountEdit = (EditText) findViewById(R.id.price_amount);
		rengouUpView = (TextView) findViewById(R.id.rengou_up);
		rengouDownView = (TextView) findViewById(R.id.rengou_down);
		offlineLinkedGroup = (OfflineLinkageViewGroup) findViewById(R.id.LinkedGroup);
		offlineLinkedGroup.setCodeLabel("认购代码");
		offlineLinkedGroup.setNameLabel("认购名称");
		// The enable_num text view serves as the inherited tipView for this form.
		tipView = enableNumView;
		offlineLinkedGroup.setListener(new XianjinLinkageListener(this));
	}

	@Override
	public final void bindKeyboard(MySoftKeyBoard keyboard) {
		keyboard.bindEditText(priceAmountEdit);
		keyboard.bindEditText(offlineLinkedGroup.getCodeEdit());
	}

	@Override
	public final void setCode(String code) {
		offlineLinkedGroup.setCode(code);
	}

	@Override
	public final void reset(boolean isCanCellCode) {
		offlineLinkedGroup.clearInputs(isCanCellCode);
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
		String content = "股票代码：" + offlineLinkedGroup.getCode();
		content += "\n股票名称:" + offlineLinkedGroup.getName();
		content += "\n股东账号:" + getStockAccount();
		// The amount line uses getPrice, which here is the raw amount text.
		content += "\n认购金额:" +  getPrice();
		return content;
	}

	@Override
	public final String getPrice() {
		// A blank field stays "" here; it is not turned into "0".
		return priceAmountEdit.getText().toString();
	}
	
	@Override
	public final String getCode() {
		// Returns the stock name from etfInfo, or null when etfInfo is unset.
		if (etfInfo != null) {
			return etfInfo.getStockName();
		}
		return null;
	}
	@Override
	public final String getAmount() {
		// Delegates to getPrice, so amount and price can never differ.
		return getPrice();
	}

	@Override
	public final boolean validateInputs() {
		// If the account check fails, the amount and the offline group are not checked.
		if (!checkAccount()) {
			return false;
		}
		boolean inValid = true;
		int errorRes = InputValidator
				.validateAmount(priceAmountEdit.getText().toString());
		// A non-zero value is a string resource id and is posted as a message. The offline group
		// is then skipped and the method returns false.
		if (errorRes != 0) {
			inValid = false;
			StringUtils.postMessageId(errorRes);
		}
		if (inValid) {
			return offlineLinkedGroup.validateInput();
		}
		return false;
	}

	@Override
	public final String getStockCode() {
		return offlineLinkedGroup.getCode();
	}

	@Override
	public final String getExchangeType() {
		if (etfInfo != null) {
			return etfInfo.getExchangeType();
		}
		return null;
	}
}
