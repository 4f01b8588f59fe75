/*
 * Changes the ETF shengou entry of TradeETFshengouView so that an amount of money is entered. It
 * renames the rengou_price caption to the amount wording. It checks the entered text with
 * InputValidator.validateBalance and builds the confirm message around that amount.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.util.InputValidator;
import com.wellebex.winner.util.StringUtils;

public class ETFMoneyshengouView
		extends TradeETFshengouView
{
	public ETFMoneyshengouView(Context paramContext)
	{
		super(paramContext);
	}

	public ETFMoneyshengouView(Context paramContext, AttributeSet paramAttributeSet)
	{
		super(paramContext, paramAttributeSet);
	}

	@Override
	public final String buildConfirmMessage()
	{
		// Builds four newline-separated lines: code and name from linkedGroup, the stock account,
		// then the amount from getAmount.
		String str1 = "股票代码：" + this.linkedGroup.getCode();
		String str2 = str1 + "\n股票名称:" + this.linkedGroup.getName();
		String str3 = str2 + "\n股东账号:" + getStockAccount();
		return str3 + "\n申购金额:" + getAmount();
	}

	@Override
	protected final void initViews()
	{
		// The base setup runs first, and the caption text is overwritten after it, so this wording
		// is what remains shown.
		super.initViews();
		((TextView)findViewById(R.id.rengou_price)).setText("申购金额");
	}

	/**
	 * Validates the amount typed into priceAmountEdit. Any non-zero
	 * code from validateBalance is shown as a toast and blocks the entry.
	 */
	@Override
	protected final boolean checkAmount()
	{
		int errorRes = InputValidator.validateBalance(this.priceAmountEdit.getText().toString());
		if (errorRes != 0)
		{
			StringUtils.postMessageId(errorRes);
			return false;
		}
		return true;
	}
}
