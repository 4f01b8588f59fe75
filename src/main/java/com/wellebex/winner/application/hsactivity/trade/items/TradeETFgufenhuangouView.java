/*
 * Adds a second layout to the ETF base form, holding an amount field and two linked code groups,
 * one for the stock and one for the fund. The account comes from resolveAccount using stockInfo's
 * exchange type, so it stays null until stockInfo is assigned, which this class never does.
 * Validation checks the account, then the amount through InputValidator, then each linked group,
 * stopping at the first failure. getCode and getOrderCode read orderReply first and fall back to
 * fundInfo.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.TextView;

import com.wellebex.a.c.a.a.i.trade.StockRecord;
import com.wellebex.fund.StockInfoRequest;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.util.InputValidator;
import com.wellebex.winner.util.StringUtils;

public class TradeETFgufenhuangouView extends TradeETFAbstractView {

	EditText amountInput;

	private LinkageViewGroup stockLinkedGroup;
	private OfflineLinkageViewGroup fundLinkedGroup;

	public TradeETFgufenhuangouView(Context context, AttributeSet attrs) {
		super(context, attrs);

	}

	public TradeETFgufenhuangouView(Context context) {
		super(context);
	}

	/**
	 * Preferred over fundInfo by getOrderCode and getCode whenever it is non-null.
	 */
	StockInfoRequest orderReply;

	StockRecord stockInfo;

	StockRecord fundInfo;

	TextView enableNumLabel;

	@Override
	public final String buildConfirmMessage() {
		String text = "股票代码：" + stockLinkedGroup.getCode();
		text += "\n股票名称:" + stockLinkedGroup.getName();
		text += "\n股东账号:" + getStockAccount();
		text += "\n换购数量:" + getAmount();
		return text;
	}
	
	/**
	 * Returns the amount field's text, the same value getAmount gives.
	 */
	@Override
	public final String getPrice() {
		return amountInput.getText().toString();
	}

	@Override
	public final String getExchangeType() {
		if (stockInfo != null) {
			return stockInfo.getExchangeType();
		}
		return null;

	}

	/**
	 * Reads the fund group, while setCode and getStockCodeText use the stock group.
	 */
	@Override
	public final String getStockCode() {
		return fundLinkedGroup.getCode();

	}

	/**
	 * Runs from the base constructor. super.initViews binds the spinner and loads accounts before
	 * the second layout is inflated into the same LinearLayout, below trade_etf_view, and gets its
	 * labels and listeners.
	 */
	@Override
	protected final void initViews() {
		super.initViews();
		inflate(getContext(), R.layout.etf_gufenhuangou_view, this);
		enableNumLabel = (TextView) findViewById(R.id.enable_num);
		amountInput = (EditText) findViewById(R.id.price_amount);
		fundLinkedGroup = (OfflineLinkageViewGroup) findViewById(R.id.rengouLinkedGroup);
		fundLinkedGroup.setCodeLabel("认购代码");
		fundLinkedGroup.setNameLabel("认购名称");
		stockLinkedGroup = (LinkageViewGroup) findViewById(R.id.stockLinkedGroup);
		stockLinkedGroup.setCodeLabel("股票代码");
		stockLinkedGroup.setNameLabel("股票名称");
		stockLinkedGroup.setListener(new StockLinkageListener(this));
		fundLinkedGroup.setListener(new FundLinkageListener(this));

	}
	
	@Override
	public final void setNameText(String amount) {
		
	}

	/**
	 * Parses the spinner item the same way as the base getStockAccount, without going through
	 * resolveAccount.
	 */
	public final String getSelectedAccount() {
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

	public final void enableFundLinkage() {
		fundLinkedGroup.getCodeEdit().setEnabled(true);
	}

	@Override
	public final void setCode(String code) {
		stockLinkedGroup.setCode(code);
	}

	/**
	 * Clearing selectedAccount makes the next getStockAccount resolve again, which can reopen the
	 * account dialog.
	 */
	@Override
	public final void reset(boolean setFocus) {
		stockLinkedGroup.clearInputs(setFocus);
		amountInput.setText("");
		selectedAccount = null;
	}

	@Override
	public final boolean validateInputs() {
		// checkAccount calls getStockAccount, so this check may itself block on the account
		// dialog. A nonzero code from validateAmount is posted as a message id, and the && chain
		// skips the group checks once one step fails.
		if (checkAccount()) {
			int errorCode = InputValidator.validateAmount(amountInput.getText()
					.toString());
			boolean valid = errorCode == 0;
			if (!valid) {
				StringUtils.postMessageId(errorCode);
			}
			valid = valid && stockLinkedGroup.validateInput();
			valid = valid && fundLinkedGroup.validateInput();
			return valid;
		}
		return false;
	}

	/**
	 * Resolves the account from the stock's exchange type instead of reading the spinner. Returns
	 * null until stock info is known.
	 */
	@Override
	public final String getStockAccount() {
		// Only the first call after a reset can prompt; later calls return the cached
		// selectedAccount.
		if (stockInfo != null) {
			return resolveAccount(stockInfo.getExchangeType());
		} else {
			return null;
		}
	}

	@Override
	public final String getAmount() {
		final String amount = amountInput.getText().toString();
		return amount;
	}

	@Override
	public final void bindKeyboard(MySoftKeyBoard keybord) {
		keybord.bindEditText(amountInput);
		keybord.bindEditText(stockLinkedGroup.getCodeEdit());
		keybord.bindEditText(fundLinkedGroup.getCodeEdit());
	}

	public final String getStockCodeText() {
		return stockLinkedGroup.getCode();
	}

	public final String getOrderCode() {
		return orderReply != null ? orderReply.getExchangeType() : fundInfo
				.getExchangeType();
	}

	/**
	 * Returns a stock name, from orderReply if set, else from fundInfo, else null.
	 */
	@Override
	public final String getCode() {
		if (orderReply != null) {
			return orderReply.getStockName();
		}
		if (fundInfo != null) {
			return fundInfo.getStockName();
		}
		return null;
	}

	@Override
	public final void setPrice(String price) {
		
	}

	@Override
	public final void setCodeLabel(String label) {

	}

}
