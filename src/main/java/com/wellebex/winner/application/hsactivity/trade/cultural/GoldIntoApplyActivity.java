/*
 * Drives an entrust page that submits a transfer-in request against a bank picked from a
 * server-supplied list, optionally in one of several configured currencies. onCreateEntrustMain
 * splits the cultural_support_moneytype config on commas and hides the currency and
 * converted-amount widgets when it yields one entry. On VIEW_INIT, onEntrustViewAction wires the
 * listeners and sends the bank-list request, plus an exchange-rate request when several currencies
 * are configured. handleEvent fills the spinners, writes the rate tip or reports the submit reply,
 * and onSubmit depends on bankQuery having been filled by the earlier bank-list reply.
 */
package com.wellebex.winner.application.hsactivity.trade.cultural;

import android.text.InputType;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.wellebex.protocol.message.DatasetPacket;
import com.wellebex.a.c.a.a.i.stocktrade.CurrencyAccountRequest;
import com.wellebex.sdk.protocol.packet.message.trade.request.BankAccountRequest;
import com.wellebex.sdk.protocol.packet.message.trade.request.BankTransferRequest;
import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.EntrustBusiness;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeEntrustPage;
import com.wellebex.winner.application.hsactivity.trade.base.interfaces.EntrustBusinessHandler;
import com.wellebex.winner.application.hsactivity.trade.base.common.TradeColumn;
import com.wellebex.winner.application.hsactivity.trade.base.common.EntrustAction;
import com.wellebex.winner.application.hsactivity.trade.items.CulturalGoldIntoView;
import com.wellebex.winner.application.hsactivity.trade.items.TradeEntrustMainView;
import com.wellebex.winner.net.TradeRequests;
import com.wellebex.winner.util.DecimalUtils;
import com.wellebex.winner.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class GoldIntoApplyActivity extends EntrustBusiness implements EntrustBusinessHandler {
	
	/**
	 * Parsed bank-list reply whose record order matches the bank spinner rows; onSubmit moves it
	 * to the selected row to read the bank number.
	 */
	BankAccountRequest bankQuery;
	/**
	 * Stays null until a currency-account reply with at least one record arrives.
	 */
	String exchangeRate;
	private AdapterView.OnItemSelectedListener moneyTypeSelectedListener = new MoneyTypeSpinnerListener(this);
	private String supportMoneyTypesConfig = "";//配置的币种
	private AdapterView.OnItemSelectedListener bankSelectedListener = new IntoAccountSpinnerListener(this);
	/**
	 * Its length decides whether the currency widgets are shown and which columns the confirm
	 * message lists; it is set at view creation and again on VIEW_INIT.
	 */
	String[] supportMoneyTypes;
	
	public GoldIntoApplyActivity(WinnerTradeEntrustPage entrustPage) {
		super(entrustPage);
	}
	@Override
	public boolean checkEtcContract() {
		return false;
	}
	@Override
	public String getEntrustConfirmMsg() {
		// More than one currency adds currency, amount and converted amount to the confirmation;
		// one entry lists only the fields left visible.
		if(supportMoneyTypes.length>1){
			return getEntrustPage().getEntrustConfirmMsg(new TradeColumn[] { TradeColumn.bank, TradeColumn.account, TradeColumn.moneytype,TradeColumn.amount, TradeColumn.intoAmount });
		}else{
			return getEntrustPage().getEntrustConfirmMsg(new TradeColumn[] { TradeColumn.bank, TradeColumn.account, TradeColumn.amount });
		}

	}
	@Override
	public String getListParam() {
		return null;
	}
	@Override
	public void handleEvent(ResponseEvent event) {
		if(28600 == event.getFunctionId()){
			bankQuery = new BankAccountRequest(event.getMessageBody());
			bankQuery.clearRecords();
			List<String> list = new ArrayList<String>();
			while(bankQuery.moveNext()){
				// Each row reads "[bankNo]bankName", so bank number 3 named X shows as "[3]X".
				list.add("[" + bankQuery.getBankNo() + "]" + bankQuery.getBankName());
			}
			ArrayAdapter<String> datas = new ArrayAdapter<String>(getContext(),
				     android.R.layout.simple_spinner_item, list);
			datas.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			getEntrustPage().getSpinner(TradeColumn.bank).setAdapter(datas);
			List<String> moneyTypeList = new ArrayList<String>();
			// With a single configured currency the spinner gets an empty adapter, and its widgets
			// were already hidden at creation.
			if(supportMoneyTypes.length>1){
				// Matching is by substring on the raw config, so "2,0" still yields the labels for
				// codes 0 and 2 in the fixed order 0, 1, 2.
				if (supportMoneyTypesConfig.contains("0")) {
					moneyTypeList.add("人民币");
				}
				if (supportMoneyTypesConfig.contains("1")) {
					moneyTypeList.add("美元");
				}
				if (supportMoneyTypesConfig.contains("2")) {
					moneyTypeList.add("港币");
				}
			}
			ArrayAdapter<String> moneyTypeDatas = new ArrayAdapter<String>(getContext(),
				     android.R.layout.simple_spinner_item, moneyTypeList);
			moneyTypeDatas.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			getEntrustPage().getSpinner(TradeColumn.moneytype).setAdapter(moneyTypeDatas);
			
		} else if (event.getFunctionId() == 28368) {
			CurrencyAccountRequest cAccountRequest = new CurrencyAccountRequest(event.getMessageBody());
			// An empty reply leaves exchangeRate and the tip unchanged.
			if (cAccountRequest.getRecordCount() > 0) {
				this.exchangeRate = cAccountRequest.getExchangeRate();
				String currency_out = StringUtils.getCurrencyName(cAccountRequest.getMoneyTypeQ());
				String currency_in = StringUtils.getCurrencyName(cAccountRequest.getMoneyType());
				StringBuilder tip = new StringBuilder();
				tip.append("本交易中心当前汇率为");
				// The tip joins the rate passed through formatScale with scale 3, the outgoing
				// currency name, "= 1.000" and the incoming currency name.
				tip.append(DecimalUtils.formatScale(exchangeRate, 3) + "元");
				tip.append(currency_out);
				tip.append("= 1.000");
				tip.append(currency_in);
				View tipView = getEntrustPage().getView(TradeColumn.tip);
				((TextView) tipView).setText(tip.toString());
			}
		} else if (28602 == event.getFunctionId()) {
			BankTransferRequest rep = new BankTransferRequest(event.getMessageBody());
			// An empty or "0" error number counts as success: the serial number is shown and the
			// page's onSubmitEx runs; otherwise the server's error text is shown.
			if (StringUtils.isEmpty(rep.getErrorNo()) || rep.getErrorNo().equals("0")) {
				StringUtils.showToast(getContext(), "委托成功，委托号：" + rep.getSerialNo());
				getEntrustPage().onSubmitEx();
			} else {
				StringUtils.showToast(getContext(), rep.getErrorInfo());
			}
		}
	}
	@Override
	public TradeEntrustMainView onCreateEntrustMain() {
		CulturalGoldIntoView view = new CulturalGoldIntoView(getEntrustPage());
		supportMoneyTypesConfig = WinnerApplication.getInstance().getConfigManager().getConfig("cultural_support_moneytype");
		// A config of "0" gives one entry and hides the currency widgets; "0,1,2" gives three and
		// keeps them.
		supportMoneyTypes = supportMoneyTypesConfig.split(",");
		//只支持一种币种时，隐藏币种及转存金额
		if(supportMoneyTypes!=null && supportMoneyTypes.length==1){
			view.getTextView(TradeColumn.moneytype).setVisibility(View.GONE);
			view.getSpinner(TradeColumn.moneytype).setVisibility(View.GONE);
			view.getTextView(TradeColumn.intoAmount).setVisibility(View.GONE);
			view.getLabelView(TradeColumn.intoAmount).setVisibility(View.GONE);
		}
		return view;
	}
	@Override
	public void onEntrustViewAction(EntrustAction event) {
		if(EntrustAction.VIEW_INIT == event){
			// The amount field accepts numbers only and is watched by AmountTextWatcher; both
			// spinner listeners are attached before any data arrives.
			getEntrustPage().getView(TradeColumn.amount).setInputType(InputType.TYPE_CLASS_NUMBER);
			getEntrustPage().getView(TradeColumn.amount).addTextChangedListener(new AmountTextWatcher(this));
			getEntrustPage().getSpinner(TradeColumn.bank).setOnItemSelectedListener(bankSelectedListener);
			getEntrustPage().getSpinner(TradeColumn.moneytype).setOnItemSelectedListener(moneyTypeSelectedListener);
			TradeRequests.sendRequest(new BankAccountRequest(), getHandler());
			supportMoneyTypes = WinnerApplication.getInstance().getConfigManager().getConfig("cultural_support_moneytype").split(",");
			if(supportMoneyTypes!=null && supportMoneyTypes.length > 1){
				CurrencyAccountRequest request = new CurrencyAccountRequest();
				// Asks for the rate between the fixed money-type codes "2" and "0"; the reply
				// becomes the tip in handleEvent.
				request.setMoneyType("2");
				request.setMoneyTypeQ("0");
				TradeRequests.sendRequestWithFlag(request,
						getHandler(), false);
			}
		}		
			
	}
	@Override
	public DatasetPacket onListQuery() {
		return null;
	}
	@Override
	public void onSubmit() {
		// Requires the bank-list reply to have arrived, since the row index is applied to
		// bankQuery.
		int pos = getEntrustPage().getSpinner(TradeColumn.bank).getSelectedItemPosition();
		bankQuery.setIndex(pos);
		String passWord = getEntrustPage().getSpinnerValue(TradeColumn.account);
		// The intoAmount value is sent with transaction type "01", the code the GoldIntoApply
		// query builders filter on.
		String amount = getEntrustPage().getValue(TradeColumn.intoAmount);
		getEntrustPage().getSpinner(TradeColumn.moneytype).getSelectedItemPosition();
		TradeRequests.sendCodeDetail(bankQuery.getBankNo(), passWord, amount, "01", getHandler());
	}

}
