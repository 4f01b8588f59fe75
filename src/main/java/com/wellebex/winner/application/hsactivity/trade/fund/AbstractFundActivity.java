/*
 * Base for fund trading screens. onWellebexCreate binds the fund code, name, NAV and OK views,
 * fills the dividend spinner, watches the code field, sends a money query and, when configured,
 * asks the server for the agreement sign status. showFundInfo takes a FundNameQueryRequest result
 * and fills the views plus fields such as risk level, charge type and contract type that
 * subclasses read. Subclasses implement refreshData, onSubmitClick and onMessageReceived; setting
 * pendingRefresh makes the next showFundInfo call refreshData once.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;

import com.wellebex.trade.message2.TradeRequest;
import com.wellebex.a.c.a.a.i.entrust.FundNameQueryRequest;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.input.InputTypeWatcher;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.net.TradeRequests;
import com.wellebex.winner.util.DataResponseHandler;
import com.wellebex.winner.util.StringUtils;

/**
 * 基金基础Activity
 *
 */
public abstract class AbstractFundActivity extends TradeAbstractActivity
{
	protected EditText fundCodeEdit;

	protected TextView fundNameView;

	protected TextView fundNavView;

	protected Button okButton;

	protected FundAgreementSigner stateHelper;

	protected FundRiskChecker choiceHelper;

	protected FundNameQueryRequest fundInfoPacket;

	protected String fundCompany;

	protected Handler handler;

	protected String riskLevelName;

	protected String chargeType;

	protected String endDate;

	protected String riskLevel;

	protected TableRow minInputRow;

	private TextView minInputView;

	// 红利处理
	private Spinner bonusSpinner;

	/** 基金代码 */
	protected String fundCode = "";

	/** 刷新数据 */
	protected boolean pendingRefresh = false;
	
	/** 基金类型 */
	protected int fundType = 0;

	/**
	 * Field initializers such as this one, submitClickListener and requestCallback run at
	 * construction, so they exist before onWellebexCreate hands them to requests and the OK
	 * button.
	 */
	protected Handler resultHandler = new FundActivityHandler(this);
	
	protected String ofundType;
	
	// 合约类型
	protected String contractType;

	/**
	 * Only the config value "1" enables the cash-dividend choice; "0" and any other value disable
	 * it.
	 */
	protected static boolean isCashDividendEnabled()
	{
		String flag = WinnerApplication.getInstance().getConfigManager().getConfig("fund_dividend_flag");
		if (flag.equals("0"))
			return false;
		else if (flag.equals("1"))
			return true;
		else
			return false;
	}
	
	@Override
	public DialogInterface.OnClickListener getNegativeButtonOnClickListener() {
		return new CancelClickListener(this);
	}
	
	@Override
	public DialogInterface.OnClickListener getPositiveButtonOnClickListener() {
		return new QueryClickListener(this);
	}

	@Override
	public void onWellebexCreate(Bundle icicle)
	{
		fundCodeEdit = (EditText) findViewById(R.id.fund_code);
		fundNameView = (EditText) findViewById(R.id.fund_name);
		fundNavView = (EditText) findViewById(R.id.fund_nav);
		okButton = (Button) findViewById(R.id.fund_ok_button);

		bonusSpinner = (Spinner) findViewById(R.id.fund_bonus);
		if (bonusSpinner != null)
		{
			if (isCashDividendEnabled())
			{
				// Entry order is the value getBonusType sends: entry 0 from R.string.zaitouzi maps
				// to "0", entry 1 现金分红 to "1".
				String[] entries = new String[2];
				entries[0] = getString(R.string.zaitouzi);
				entries[1] = "现金分红";
				ArrayAdapter<String> professionAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, entries);
				professionAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				bonusSpinner.setAdapter(professionAdapter);
			}
			else
				findViewById(R.id.fund_bonus_table).setVisibility(View.GONE);
		}

		minInputRow = (TableRow) findViewById(R.id.fundMinInputRow);
		minInputView = (TextView) findViewById(R.id.fundMinInputTV);

		InputTypeWatcher textWatcher = new InputTypeWatcher(10, 6);
		textWatcher.setListener(new FundCodeChangeListener(this));
		// The watcher is attached before the intent's fund code is set below, so that preset text
		// also passes through it.
		fundCodeEdit.addTextChangedListener(textWatcher);
		Intent intent = getIntent();
		String fundcode = intent.getStringExtra("fund_code");
		if (fundcode != null)
		{
			fundCodeEdit.setText(fundcode);
		}
		okButton.setOnClickListener(submitClickListener);
		// Risk checking runs only for subclasses that override shouldShowChoice, and is skipped
		// when the session already marks is_choice as "true".
		if (shouldShowChoice())
		{
			String isChoice = WinnerApplication.getInstance().getCacheManager().getUserSession().getAttributes().get("is_choice");
			choiceHelper = new FundRiskChecker(this, handler);
			if (isChoice == null || !isChoice.equals("true"))
				choiceHelper.checkFundRisk();
		}
		fundCompany = intent.getStringExtra("fund_company");
		TradeRequests.queryMoney(resultHandler);
		// 初始化权利申报状态
		String agreementSignType = WinnerApplication.getInstance().getConfigManager().getConfig("trade_etc_contract_sign_type");
		// With sign type "1" and no etcconvention_rights in the session, a status request is sent
		// and its reply goes to requestCallback.
		if (agreementSignType.equals("1"))
		{
			String signState = WinnerApplication.getInstance().getCacheManager().getUserSession().getAttributes().get("etcconvention_rights");
			// 如果签署状态为空 ，那么去服务器查
			if (StringUtils.isEmpty(signState))
			{
				TradeRequest req = new TradeRequest(28594);
				TradeRequests.sendRequestWithFlag(req, requestCallback, false);
			}
		}
	}
	
	/**
	 * 是否要显示风险等级选择
	 */
	protected boolean shouldShowChoice()
	{
		return false;
	}

	public final String getBonusType()
	{
		// A screen without a bonus spinner always reports "0".
		if (bonusSpinner == null)
			return "0";
		if (bonusSpinner.getSelectedItemPosition() == 1)
			return "1";
		else
			return "0";

	}

	protected void onFundCodeChanged(String fundCode)
	{

	}

	protected abstract void refreshData();

	protected abstract void onSubmitClick(View view);

	private View.OnClickListener submitClickListener = new View.OnClickListener()
	{
		@Override
		public void onClick(View view)
		{
			onSubmitClick(view);
		}
	};
	
	private DataResponseHandler requestCallback = new SignStatusHandler(this);
	
	protected abstract void onMessageReceived(Message msg);

	protected final void showFundInfo(FundNameQueryRequest info)
	{
		// The result is stored even when it is empty; in that case only the nullsuchfund toast is
		// shown and the views keep their old values.
		fundInfoPacket = info;
		if (info.getRecordCount() <= 0)
		{
			showToast(R.string.nullsuchfund);
			return;
		}

		info.setIndex(0);
		fundCode = fundCodeEdit.getText().toString();
		fundNameView.setText(info.getString("fund_name"));
		fundNavView.setText(info.getString("nav"));
		String invest_type = WinnerApplication.getInstance().getCacheManager().getUserSession().getClientType();
		String min_invest_amount = null;
		// Minimum amounts apply only to fund types 1 and 2. A client type of "0" or blank reads
		// person_invest and any other reads mach_invest, so type "1" reads mach_invest.
		if ((fundType == 1 || fundType == 2) && invest_type != null)
		{
			min_invest_amount = info.getString(("0".equals(invest_type) || invest_type.trim().length() <= 0) ? "person_invest" : "mach_invest");
		}
		// A blank minimum hides its row (the fund has none).
		if (!TextUtils.isEmpty(min_invest_amount) && min_invest_amount.trim().length() > 0)
		{
			minInputView.setText(min_invest_amount);
			minInputRow.setVisibility(View.VISIBLE);
		}
		else
			minInputRow.setVisibility(View.GONE);
		fundCompany = info.getString("fund_company");
		riskLevelName = info.getString("fund_risklevel_name");
		chargeType = info.getString("charge_type");
		endDate = info.getString("end_date");
		riskLevel = info.getString("fund_risklevel");
		contractType = info.getString("contract_type");
		ofundType = info.getString("ofund_type");
		// Cleared after one refresh so later lookups do not refresh again until a subclass sets it
		// once more.
		if (pendingRefresh)
		{
			refreshData();
			pendingRefresh = false;
		}
	}

	/**
	 * Clears only name and NAV; the minimum row and the stored fund fields keep their last values.
	 */
	protected void clearFundInfo()
	{
		fundNameView.setText("");
		fundNavView.setText("");
	}
}
