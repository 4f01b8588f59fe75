/*
 * Builds and validates a repurchase buy entrust form. initViews binds the product detail views and
 * fills the shareholder spinner from the session list under "2". It registers the amount field as
 * input and attaches BjhgSpinnerListener to the product spinner. getLabelView and getSpinner
 * expose these views by TradeColumn id so shared code can read and fill them. isValid demands a
 * product code and a valid amount before deferring to the base checks. clearInputs and
 * onInvalidCode both empty the amount after the base behaviour.
 */
package com.wellebex.winner.application.hsactivity.trade.szbjhg;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.base.common.TradeColumn;
import com.wellebex.winner.application.hsactivity.trade.items.TradeEntrustMainView;
import com.wellebex.winner.util.StringUtils;

import java.util.List;

/**
 * 回购买入委托界面
 *
 */public class BjhgBuyEntrustView extends TradeEntrustMainView{
	 private Spinner shareholderSpinner; // 股东帐户
	 private Spinner productSpinner; // 品种名称
	 private TextView productCodeView; // 产品代码
	 private TextView tradeUnitView; // 交易单位
	 private TextView deadlineView; // 期限
	 private TextView limitView; // 购买起点
	 private TextView deadlineRateView; // 期限利率
	 private TextView aheadRateView; // 提前赎回利率
	 private TextView usableMoneyView; // 可用金额
	 private EditText amountEdit; // 回购金额
	
	public BjhgBuyEntrustView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public BjhgBuyEntrustView(Context context) {
		super(context);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.bjhg_buy_entrust_view;
	}

	/**
	 * rate_row maps to the early-redemption rate text view, not to a row layout; amount maps to
	 * the editable amount field.
	 */
	@Override
	public TextView getLabelView(TradeColumn id) {
		if (TradeColumn.amount == id) {
			return amountEdit;
		}
		
		if (TradeColumn.code == id) {
			return productCodeView;
		}
		
		if (TradeColumn.available_funds == id) {
			return usableMoneyView;
		}
		
		if (TradeColumn.rate == id) {
			return deadlineRateView;
		}
		
		if (TradeColumn.rate_row == id) {
			return aheadRateView;
		}
		
		if (TradeColumn.date == id) {
			return deadlineView;
		}
		
		if (TradeColumn.limitunit == id) {
			return limitView;
		}
		
		if (TradeColumn.entrustunit == id) {
			return tradeUnitView;
		}
		return super.getLabelView(id);
	}
	
	@Override
	protected void initViews() {
		super.initViews();
		shareholderSpinner = (Spinner) findViewById(R.id.bjhg_shareholder_sp);
		productSpinner = (Spinner) findViewById(R.id.bjhg_pinzhong_name_sp);
		productCodeView = (TextView) findViewById(R.id.bjhg_pinzhong_code_tv);
		tradeUnitView = (TextView) findViewById(R.id.bjhg_trade_unit_tv);
		deadlineView = (TextView) findViewById(R.id.bjhg_deadline_tv);
		limitView = (TextView) findViewById(R.id.bjhg_limit_tv);
		deadlineRateView = (TextView) findViewById(R.id.bjhg_deadline_rate_tv);
		aheadRateView = (TextView) findViewById(R.id.bjhg_ahead_rate_tv);
		usableMoneyView = (TextView) findViewById(R.id.bjhg_usable_money_tv);
		amountEdit = (EditText) findViewById(R.id.bjhg_amouunt_money_tv);
		
		// Requires the session map to hold a list under "2"; a null list fails at stocks.size().
		List<String> stocks = WinnerApplication.getInstance().getCacheManager().getUserSession().getValuesByKey().get("2");
		String[] values = new String[stocks.size()];
        for (int i = 0; i < stocks.size(); i++) {
        	values[i] = stocks.get(i);
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getContext(), R.layout.spinner_item_mktbuy, values);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		shareholderSpinner.setAdapter(adapter);
		
		addInputField(amountEdit);
		// Only the product spinner gets a selection listener; the shareholder spinner has none.
		productSpinner.setOnItemSelectedListener(new BjhgSpinnerListener(this));
	}
	
	@Override
	public Spinner getSpinner(TradeColumn id) {
		if (TradeColumn.name == id) {
			return productSpinner;
		}
		if (TradeColumn.stockaccount == id) {
			return shareholderSpinner;
		}
		return super.getSpinner(id);
	}

	/**
	 * The code check comes first, so an empty product code shows only its own toast, and the
	 * amount is not checked.
	 */
	@Override
	public boolean isValid() {
		if (StringUtils.isEmpty(productCodeView.getText().toString())) {
			StringUtils.showToast("产品代码不能为空");
			return false;
		} else if (!isValidAmount(amountEdit)) {
			StringUtils.showToast("回购金额错误，请检查");
			return false;
		}
		return super.isValid();
	}
	
	/**
	 * The amount is emptied after the base reset.
	 */
	@Override
	public void clearInputs() {
		super.clearInputs();
		amountEdit.setText("");
	}
	
	/**
	 * The amount is emptied after the base invalid-code handling.
	 */
	@Override
	protected void onInvalidCode() {
		super.onInvalidCode();
		amountEdit.setText("");
	}
}
