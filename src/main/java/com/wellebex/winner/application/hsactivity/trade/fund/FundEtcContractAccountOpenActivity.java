/*
 * ETC customer account opening screen. onWellebexCreate fills spinners for the single TA company,
 * the session's stock accounts, first or added opening and certificate type, then startOpenAccount
 * sends a fund-registration query and a client-info request, both answered through
 * requestCallback. The OK button builds a confirmation dialog from the current choices.
 * submitOpenAccount assembles a FundAccountOpenRequest from the spinners, fields and the stored
 * client info in openAccountInfo and sends it through the same callback. Card type, card number
 * and mobile are disabled for input on create.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;

import com.wellebex.trade.request4.ClientInfoRequest;
import com.wellebex.protocol.core.packet.data.trade.fund.FundAccountOpenRequest;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.net.TradeRequests;
import com.wellebex.winner.util.DataResponseHandler;

import java.util.List;

/**
 * ETC客户开户
 * 
 */
public class FundEtcContractAccountOpenActivity extends TradeAbstractActivity implements View.OnClickListener
{
	/**
	 * Order matters: submitOpenAccount sends the cardTypeCodes entry at the selected position (for example 营业执照 →
	 * "2"), so inserting an entry shifts every later value. Both this array and cardTypeCodes have
	 * 21 entries.
	 */
	private static final String[] certTypes = {"身份证","外国护照 ","营业执照","军官证","社会保障号","解放军文职干部证","警官证","解放军士兵证","户口簿",
			"港澳回乡通行证","台湾通行证及其他有效旅行证","本国护照","武警文职干部证","武警士兵证","社会团体","临时身份证","全国组织机构代码","海外客户编号","境外身份证","港澳台居民身份证","其他有效证件"};
	/**
	 * The second code is "1 " with a trailing space; submitOpenAccount trims each code, so 外国护照 is
	 * sent as "1".
	 */
	static final String[] cardTypeCodes = {"0","1 ","2","3","4","C","D","E","F","G","H","J","K","L","M","N","P","Q","R","S","X"};
	/**
	 * Sent as the TA code on every open request; it matches the only company entry "[99]沪市TA", so
	 * the company spinner itself is never read when submitting.
	 */
	static String taCode = "99";
	private Spinner companySpinner;
	Spinner accountTypeSpinner,stockAccountSpinner,cardTypeSpinner;
	EditText cardNoEdit,mobileEdit;
	Button okButton;
	
	/** 客户资料 */
	ClientInfoRequest openAccountInfo;
	
	@Override
	public void onWellebexCreate(Bundle savedInstanceState){
		setContentView(R.layout.fund_etc_contract_account_open_activity);
		this.companySpinner = (Spinner) this.findViewById(R.id.account_open_company);
		this.stockAccountSpinner = (Spinner) this.findViewById(R.id.account_open_stockaccount);
		this.accountTypeSpinner = (Spinner) this.findViewById(R.id.account_open_type);
		this.cardTypeSpinner = (Spinner) this.findViewById(R.id.account_open_card_type);
		this.cardNoEdit = (EditText) this.findViewById(R.id.account_open_card_no);
		// Nothing in this class enables these fields again, so the confirm dialog and the request
		// use whatever text they hold.
		this.cardNoEdit.setEnabled(false);
		this.mobileEdit = (EditText) this.findViewById(R.id.account_open_mobile);
		this.mobileEdit.setEnabled(false);
		this.okButton = (Button) this.findViewById(R.id.ok_btn);
		this.okButton.setOnClickListener(this);
		//设置软键盘
		ScrollView sv = (ScrollView) this.findViewById(R.id.sv);
		// Both edit fields share one keyboard attached to the scroll view.
		mSoftKeyBoardForEditText = new MySoftKeyBoard(this,0);
		mSoftKeyBoardForEditText.attachScrollView(sv);
		mSoftKeyBoardForEditText.bindEditText(cardNoEdit);
		mSoftKeyBoardForEditText.bindEditText(mobileEdit);
		
		//初始化基金公司
		ArrayAdapter<String> companyAdapter = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item,new String[]{"[99]沪市TA"}
		);
		companyAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		companySpinner.setAdapter(companyAdapter);
		// Stock accounts come from the session's value list under key "1" and are copied into an
		// array for the adapter.
		List<String> stockaccountInfos = WinnerApplication.getInstance().getCacheManager().getUserSession().getValuesByKey().get("1");
		String[] stockaccountStrings = new String[stockaccountInfos.size()];

		for (int i = 0; i < stockaccountInfos.size(); i++)
		{
			stockaccountStrings[i] = stockaccountInfos.get(i);
		}
		ArrayAdapter<String> stockAdatper = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, stockaccountStrings);
		stockAdatper.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		stockAccountSpinner.setAdapter(stockAdatper);
		ArrayAdapter<String> accountTypeAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, new String[]{"首次开户","新增开户"});
		accountTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		accountTypeSpinner.setAdapter(accountTypeAdapter);
		ArrayAdapter<String> certTypeAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,certTypes);
		certTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		cardTypeSpinner.setAdapter(certTypeAdapter);
		cardTypeSpinner.setEnabled(false);
		startOpenAccount();
	}
	final void startOpenAccount()
	{
		showProgressDialog();
		// Both loading requests report to requestCallback, the same handler that later receives
		// the open request's reply.
		TradeRequests.queryFundRegistrations(requestCallback);
		sendOpenRequest();
	}
	private void sendOpenRequest()
	{
		ClientInfoRequest request = new ClientInfoRequest();
		TradeRequests.sendRequestWithFlag(request,requestCallback, false);
	}
	/**
	 * As a field initializer, this runs at construction, before onWellebexCreate uses the callback.
	 */
	DataResponseHandler requestCallback = new AccountOpenHandler(this);

	/** 按界面输入和客户资料组装开户请求并发送 */
	static void submitOpenAccount(FundEtcContractAccountOpenActivity activity)
	{
		activity.showProgressDialog();
		FundAccountOpenRequest request = new FundAccountOpenRequest();
		// Id kind and cert type both take the code for the same spinner position, and the card number fills
		// both id number and cert number.
		request.setIdKind(cardTypeCodes[activity.cardTypeSpinner.getSelectedItemPosition()].trim());
		// The card number fills both the id number here and the cert number below.
		request.setIdNo(activity.cardNoEdit.getText().toString());
		request.setTaCode(taCode);
		request.setCertType(cardTypeCodes[activity.cardTypeSpinner.getSelectedItemPosition()].trim());
		request.setCertNo(activity.cardNoEdit.getText().toString());
		// Open type is the spinner position: 0 for 首次开户, 1 for 新增开户.
		request.setOpenType(String.valueOf(activity.accountTypeSpinner.getSelectedItemPosition()));
		// Null when the session has no stock accounts; the request then carries no stock account.
		Object stockAccount = activity.stockAccountSpinner.getSelectedItem();
		if (stockAccount != null)
		{
			request.setStockAccount(stockAccount.toString());
		}
		request.setMobile(activity.mobileEdit.getText().toString());
		// Without client info, name, address, zip, email and phone stay unset. With it, contact
		// address repeats the address and home address repeats the id address.
		if (activity.openAccountInfo != null)
		{
			request.setClientName(activity.openAccountInfo.getClientName());
			request.setAddress(activity.openAccountInfo.getAddress());
			request.setZipCode(activity.openAccountInfo.getZipcode());
			request.setEmail(activity.openAccountInfo.getEMail());
			request.setPhone(activity.openAccountInfo.getPhonecode());
			request.setContactAddress(activity.openAccountInfo.getAddress());
			request.setIdAddress(activity.openAccountInfo.getIdAddress());
			request.setHomeAddress(activity.openAccountInfo.getIdAddress());
		}
		TradeRequests.sendRequestWithFlag(request, activity.requestCallback, false);
	}
	
	@Override
	public void onClick(View view) {
		// Only ok_btn is handled; clicks from any other view do nothing.
		switch(view.getId())
		{
			case R.id.ok_btn:
				// Company and stock account lines are added only when something is selected. The
				// other spinners always have items, so their values are read without a null check.
				StringBuffer confirm=new StringBuffer();
				//基金公司
				if (companySpinner.getSelectedItem() != null)
				{
					confirm.append("基金公司:");
					confirm.append(companySpinner.getSelectedItem().toString());
					confirm.append("\n");
				}
				//股东账号
				if (stockAccountSpinner.getSelectedItem() != null)
				{
					confirm.append("股东账号:");
					confirm.append(stockAccountSpinner.getSelectedItem().toString());
					confirm.append("\n");
				}
				confirm.append("申请类别:").append(accountTypeSpinner.getSelectedItem().toString()).append("\n");
				confirm.append("证件类别:").append(cardTypeSpinner.getSelectedItem().toString()).append("\n");
				confirm.append("证件号码:").append(cardNoEdit.getText().toString()).append("\n");
				confirm.append("联系电话:").append(mobileEdit.getText().toString()).append("\n");		
				// The dialog only confirms; the open request is built in submitOpenAccount, not
				// here.
				new AlertDialog.Builder(this)
				.setTitle(R.string.tradeconfirm_dialog_title)
				.setMessage(confirm.toString())
				.setPositiveButton("确定", new AccountOpenConfirmListener(this))
				.setNegativeButton("取消", new DismissAndRefreshListener(this))
				.setIcon(android.R.drawable.ic_menu_agenda).show();
				break;
		}
		
	}
}
