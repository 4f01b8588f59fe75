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

/**
 * Uses its own etf_xianjinrengou_view layout and an OfflineLinkageViewGroup. It holds only
 * etfInfo, so the account and stock code come from it alone.
 */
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
		// tipView is inherited; here it points at the enable_num label.
		tipView = enableNumView;
		offlineLinkedGroup.setListener(new XianjinLinkageListener(this));
	}

	@Override
	public final void bindKeyBoard(MySoftKeyBoard keyboard) {
		keyboard.bindEditText(priceAmountEdit);
		keyboard.bindEditText(offlineLinkedGroup.getCodeEdit());
	}

	@Override
	public final void applyCode(String code) {
		offlineLinkedGroup.setCode(code);
	}

	@Override
	public final void resetInput(boolean isCanCellCode) {
		offlineLinkedGroup.clearInputs(isCanCellCode);
		priceAmountEdit.setText("");
	}

	@Override
	public final void onCodeChanged(String code) {
		
	}

	@Override
	public final void onAccountChanged(String account) {
		
	}

	@Override
	public final void onNameChanged(String name) {
		
	}

	@Override
	public final String getAmountText() {
		String content = "股票代码：" + offlineLinkedGroup.getCode();
		content += "\n股票名称:" + offlineLinkedGroup.getName();
		content += "\n股东账号:" + getAccount();
		content += "\n认购金额:" +  getVolume();
		return content;
	}

	@Override
	public final String getVolume() {
		// Raw field text. Blank stays "", unlike the views that substitute "0".
		return priceAmountEdit.getText().toString();
	}
	
	@Override
	public final String getAccountCode() {
		if (etfInfo != null) {
			return etfInfo.getStockName();
		}
		return null;
	}
	@Override
	public final String getAmount() {
		// Amount and volume are the same text.
		return getVolume();
	}

	@Override
	public final boolean checkInput() {
		// Account is checked first, then the amount, then the offline code group. Each failure
		// stops the later checks.
		if (!checkAccount()) {
			return false;
		}
		boolean inValid = true;
		int errorRes = InputValidator
				.validateAmount(priceAmountEdit.getText().toString());
		if (errorRes != 0) {
			inValid = false;
			StringUtils.showToast(errorRes);
		}
		if (inValid) {
			return offlineLinkedGroup.validateInput();
		}
		return false;
	}

	@Override
	public final String getEtfCode() {
		return offlineLinkedGroup.getCode();
	}

	@Override
	public final String getStockCode() {
		// Returns null until etfInfo is set.
		if (etfInfo != null) {
			return etfInfo.getStockCode();
		}
		return null;
	}
}
