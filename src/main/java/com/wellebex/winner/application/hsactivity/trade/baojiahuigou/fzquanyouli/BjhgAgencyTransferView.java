/*
 * A transfer registration form with three tabs, register (0), modify (1) and cancel (2), added
 * when the views are set up. changeTab records the chosen tab and resets fields. Register gets the
 * default transfer type, currency, state, fund account and dates, modify gets those fields
 * blanked, and cancel also hides the password, money and remainder rows. The base class reaches
 * the widgets through getLabelView, getSpinner and getRadioGroup, keyed by TradeColumn. isValid
 * checks the amount and bank password except on cancel, and the fund account on every tab, before
 * running the base check.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou.fzquanyouli;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.base.common.TradeColumn;
import com.wellebex.winner.application.hsactivity.trade.base.common.EntrustAction;
import com.wellebex.winner.application.hsactivity.trade.items.TradeEntrustMainView;
import com.wellebex.winner.util.StringUtils;

import java.util.Calendar;

/**
 * 转账登记View
 * 
 */
public class BjhgAgencyTransferView extends TradeEntrustMainView {
	//转账类型
	TextView transferTypeView;
	// 银行账号
	Spinner bankAccountSpinner;
	//币种类型
	TextView moneyTypeView;
	// 银行密码
	EditText bankPasswordEdit;
	// 资金账号
	TextView fundAccountView;
	// 起始日期
	TextView beginDateView;
	// 截止日期
	TextView endDateView;
	//可用余额
	private TextView enableBalanceView;
	// 状态
	TextView stateView;
	// 预留金额
	EditText amountEdit;
	RadioGroup tabGroup;
	private CompoundButton.OnCheckedChangeListener tabCheckListener;
	/** 当前选中的tab标签 */
	int currentTab = 0;
	/**
	 * Returned for the viewtab column, so callers read the button last passed to changeTab.
	 */
	RadioButton selectedTabButton;
	/**
	 * Shared by all tab buttons. Width 0 with weight 1 gives each tab an equal share of the
	 * group's width.
	 */
	private RadioGroup.LayoutParams tabLayoutParams;

	public BjhgAgencyTransferView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public BjhgAgencyTransferView(Context context) {
		super(context);
	}

    /**
     * Builds a tab-styled radio button with a transparent check mark and tags it with its index,
     * which changeTab reads back as an Integer. The button is then added to the group.
     */
    private RadioButton createTabButton(String label, Object tag, RadioGroup tabs, CompoundButton.OnCheckedChangeListener checkedListener) {
        RadioButton button = new RadioButton(getContext());
        button.setButtonDrawable(android.R.color.transparent);
        button.setBackgroundResource(R.drawable.tabs_item_bg);
        button.setTextColor(getResources().getColorStateList(R.color.color_list_trade_main_tab));
        button.setGravity(Gravity.CENTER);
        button.setText(label);
        button.setTag(tag);
        button.setOnCheckedChangeListener(checkedListener);
        if (tabLayoutParams == null) {
            tabLayoutParams = new RadioGroup.LayoutParams(0, RadioGroup.LayoutParams.WRAP_CONTENT);
            tabLayoutParams.weight = 1;
        }
        tabs.addView(button, tabLayoutParams);
        return button;
    }

	/** 切换tab：0 登记，1 修改，2 取消 */
	void changeTab(CompoundButton button) {
		// The button is recorded even when its tab is already current, but the resets below run
		// only on a real change.
		selectedTabButton = (RadioButton) button;
		int intValue = (Integer) button.getTag();
		if (currentTab != intValue) {
			switch (intValue) {
				case 0:
					inflateLayout();
					// 登记时重置界面后同样通知tab切换
				case 1:
				case 2:
					notifyAction(EntrustAction.VIEW_TAB_CHANGED);
					break;
				default:
					break;
			}
			// currentTab still holds the old tab while notifyAction runs and is updated only after
			// it.
			currentTab = intValue;
			// Every real tab change clears the amount, password and fund account. Register then
			// fills the fund account again below.
			amountEdit.setText("");
			bankPasswordEdit.setText("");
			fundAccountView.setText("");
			// Cancel hides three rows, blanks the descriptive fields and disables the bank
			// spinner. It returns before the rows are made visible again.
			if (currentTab == 2) {
				findViewById(R.id.agency_bank_pas_tr).setVisibility(View.GONE);
				findViewById(R.id.agency_money_tr).setVisibility(View.GONE);
				findViewById(R.id.agency_remainder_tr).setVisibility(View.GONE);
				transferTypeView.setText("");
				moneyTypeView.setText("");
				stateView.setText("");
				beginDateView.setText("");
				endDateView.setText("");
				stateView.setText("");
				bankAccountSpinner.setEnabled(false);
				return;
			}
			// Register restores the fixed texts and the fund account but not the dates, because
			// inflateLayout in the switch has already set them.
			if (currentTab == 0) {
				transferTypeView.setText("银转证");
				moneyTypeView.setText("人民币");
				stateView.setText("正常");
				bankAccountSpinner.setEnabled(true);
				showFundAccount();
			} else {
				transferTypeView.setText("");
				moneyTypeView.setText("");
				stateView.setText("");
				beginDateView.setText("");
				endDateView.setText("");
				stateView.setText("");
				bankAccountSpinner.setEnabled(false);
			}
			// Reached only for register and modify. It shows every row again, including the ones
			// cancel hid.
			findViewById(R.id.agency_bank_pas_tr).setVisibility(View.VISIBLE);
			findViewById(R.id.agency_begin_date_tr).setVisibility(View.VISIBLE);
			findViewById(R.id.agency_end_date_tr).setVisibility(View.VISIBLE);
			findViewById(R.id.agency_money_tr).setVisibility(View.VISIBLE);
			findViewById(R.id.agency_remainder_tr).setVisibility(View.VISIBLE);
			findViewById(R.id.agency_state_tr).setVisibility(View.VISIBLE);
		}
	}

    /**
     * Fills the register defaults: the current fund account, the dates, and the fixed transfer,
     * currency and state texts.
     */
    final void inflateLayout() {
		showFundAccount();
		showDates();
		transferTypeView.setText("银转证");
		moneyTypeView.setText("人民币");
		stateView.setText("正常");
	}

	final void showFundAccount() {
		// The fund account comes from the account currently held by the application's cache
		// manager.
		String fundAccount = WinnerApplication.getInstance().getCacheManager().getCurrentAccount().getFundAccount();
		fundAccountView.setText(fundAccount);
	}

	private void showDates() {
		Calendar c = Calendar.getInstance();
		// The begin date is today, formatted by StringUtils.formatDateYyyymmdd.
		beginDateView.setText(StringUtils.formatDateYyyymmdd(c));
		// The end date comes from the bjhg_entrust_date config and falls back to 29991231 when
		// that value is empty.
		if(StringUtils.isEmpty(WinnerApplication.getInstance().getConfigManager().getConfig("bjhg_entrust_date"))) {
			endDateView.setText("29991231");
		} else {
			endDateView.setText(WinnerApplication.getInstance().getConfigManager().getConfig("bjhg_entrust_date"));
		}
	}

	@Override
	protected final int getLayoutId() {
		return R.layout.bjhg_agency_transfer_view;
	}

	@Override
	public final TextView getLabelView(TradeColumn column) {
		switch (column) {
			case begindate:
				return beginDateView;
			case enddate:
				return endDateView;
			case bankpas:
				return bankPasswordEdit;
			case enable_balance:
				return enableBalanceView;
			case amount:
				return amountEdit;
			case viewtab:
				return selectedTabButton;
			case fundaccount:
				return fundAccountView;
			case state:
				return stateView;
			case tranfer:
				return transferTypeView;
			case moneytype:
				return moneyTypeView;
			default:
				break;
		}
		return null;
	}

	@Override
	public final RadioGroup getRadioGroup(TradeColumn column) {
		switch (column) {
			case viewtab:
				return tabGroup;
			default:
				break;
		}
		return null;
	}

	@Override
	protected final void initViews() {
		// The lookups must come first, because inflateLayout at the end writes to these views.
		transferTypeView = (TextView) findViewById(R.id.bjhg_agency_transfer_type_sp);
		bankAccountSpinner = (Spinner) findViewById(R.id.bjhg_agency_bank_account_sp);
		moneyTypeView = (TextView) findViewById(R.id.bjhg_agency_money_type_sp);
		bankPasswordEdit = (EditText) findViewById(R.id.bjhg_agency_bank_pas_ed);
		fundAccountView = (TextView) findViewById(R.id.bjhg_agency_fund_account_tv);
		beginDateView = (TextView) findViewById(R.id.bjhg_agency_begin_date_tv);
		endDateView = (TextView) findViewById(R.id.bjhg_agency_end_date_tv);
		enableBalanceView = (TextView) findViewById(R.id.bjhg_agency_enable_balance_tv);
		stateView = (TextView) findViewById(R.id.bjhg_agency_state_sp);
		amountEdit = (EditText) findViewById(R.id.bjhg_agency_remainder_money_ed);

		tabGroup = (RadioGroup) findViewById(R.id.trade_tabs);
        tabCheckListener = new TabCheckedListener2(this);
        // 登记
        createTabButton("登记", 0, tabGroup, tabCheckListener).performClick();
        // 修改
        createTabButton("修改", 1, tabGroup, tabCheckListener);
        // 取消
        createTabButton("取消", 2, tabGroup, tabCheckListener);

		addInputField(amountEdit);
		addInputField(bankPasswordEdit);
		inflateLayout();
	}

	@Override
	public final Spinner getSpinner(TradeColumn column) {
		switch (column) {
			case bankno:
				return bankAccountSpinner;
			default:
				break;
		}
		return null;
	}

	@Override
	public final boolean isValid() {
		String msg;
		// Cancel skips the amount and password checks.
		if (currentTab != 2) {
			if (StringUtils.isEmpty(amountEdit.getText().toString())) {
				msg = "预留金额不能为空!";
				StringUtils.showToast(msg);
				return false;
			} else {
				if (!StringUtils.isEmpty(amountEdit.getText().toString())
						&& !isValidAmount(amountEdit)) {
					msg = "预留金额不合法，请重新输入";
					StringUtils.showToast(msg);
					return false;
				}
			}

			if (StringUtils.isEmpty(bankPasswordEdit.getText().toString())) {
				msg = "银行密码不能为空!";
				StringUtils.showToast(msg);
				return false;
			}
		}
		// The base validation runs only after every check here passes. An empty fund account on
		// any tab shows a toast and fails.
		if (!StringUtils.isEmpty(fundAccountView.getText().toString())) {
			return super.isValid();
		}
		msg = "资金账号不能为空!";
		StringUtils.showToast(msg);
		return false;
	}

	@Override
	public final void clearInputs() {
		bankPasswordEdit.setText("");
		beginDateView.setText("");
		endDateView.setText("");
		amountEdit.setText("");

		// On register, the fund account and fixed texts survive a clear, while other tabs lose
		// them too. Password, dates and amount are cleared on every tab.
		if (currentTab != 0) {
			fundAccountView.setText("");
			transferTypeView.setText("");
			moneyTypeView.setText("");
			stateView.setText("");
		}
	}

	@Override
	protected final void onInvalidCode() {
		// Clears the same four fields as clearInputs does on register, but leaves the fund account
		// and descriptive texts alone on every tab.
		bankPasswordEdit.setText("");
		beginDateView.setText("");
		endDateView.setText("");
		amountEdit.setText("");
	}
}
