/*
 * Runs the fund purchase (申购) screen. onSubmitClick checks the code and amount and stages a
 * confirmation summary for the warning dialog; sendSubscribeRequest builds a FundDividendRequest
 * order and sends it with resultHandler. Replies return to onMessageReceived, which dispatches on
 * the function id to show fund details, the available balance, a status popup or the order
 * outcome. refreshData keeps one FundAgreementSigner wired to a ShengouCallback, and function
 * "1-21-5-13" adds fund and client risk levels to both the summary and the order.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.trade.message2.RecordRequest;
import com.wellebex.trade.request4.FundStatusRequest;
import com.wellebex.a.c.a.a.i.entrust.FundDividendRequest;
import com.wellebex.a.c.a.a.i.entrust.FundNameQueryRequest;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.net.ConnectionManager;
import com.wellebex.winner.net.TradeRequests;
import com.wellebex.winner.util.StringUtils;


/**
 * @description 基金申购
 **/
@SuppressLint("HandlerLeak")
public class FundShengouActivity extends AbstractFundActivity {

	private EditText amountInput;
	private TextView availableBalanceView;

	/**
	 * Only ResponseEvent messages are handled. Each closes the progress dialog, and an
	 * unsuccessful one only toasts the server error info. The amount is not reset here on a code
	 * change; only clearFundInfo and an accepted order empty it.
	 */
	@Override
	protected final void onMessageReceived(Message msg) {
		if (msg.obj instanceof ResponseEvent) {
			dismissProgressDialog();
			ResponseEvent dataSet = (ResponseEvent) msg.obj;
			byte[] data = dataSet.getMessageBody();
			if (ConnectionManager.isSuccess(dataSet)) {
				switch (dataSet.getFunctionId()) {
				case 7413:
					if (data != null) {
						// 显示基金信息
						FundNameQueryRequest request = new FundNameQueryRequest(data);
						showFundInfo(request);
					} else {
						showToast(R.string.nullsuchfund);
					}
					break;
				// For 405 replies, enable_balance of the record at index 0 is shown as the
				// available funds; a null asObject() leaves the view as it was.
				case 405:
					RecordRequest request3 = new RecordRequest(data);
					if (request3.asObject() != null) {
						request3.setIndex(0);
						String enBalance = request3.getString("enable_balance");
						availableBalanceView.setText(enBalance);
					}
					break;
				// Success pops up only for an error number of exactly "0"; anything else, null
				// included, pops up failure with the server error info.
				case 7475:
					FundStatusRequest repStatus = new FundStatusRequest(data);
					if (!"0".equals(repStatus.getErrorNo())) {
						String info = "委托失败,错误信息：" + repStatus.getErrorInfo();
						StringUtils.showPopup(FundShengouActivity.this, info);
					}else{
						StringUtils.showPopup(FundShengouActivity.this, "委托成功");
					}
					break;
				// 7402 replies are decoded with FundDividendRequest, the class that also builds
				// the order, and an error number of "0" or an empty one counts as accepted. Either
				// outcome ends in an alert titled ft_shengou that shows the accepted text or the
				// server's error info.
				case 7402:
					//基金申购返回结果
					String message=null;
					FundDividendRequest dividendRequest = new FundDividendRequest(data);
					String errorNo = dividendRequest.getErrorNo();
					//判断委托返回结果
					if ("0".equals(errorNo)||StringUtils.isEmpty(errorNo)) {
						message = "基金申购已提交！";
						//清空输入的基金信息
						amountInput.setText("");
						// Together with the amount, every fund field is emptied and the code field
						// refocused for the next order; the balance query is then sent again
						// through resultHandler.
						fundCodeEdit.setText("");
						fundNameView.setText("");
						fundNavView.setText("");
						fundCodeEdit.requestFocus();
						//重新查询余额
						TradeRequests.queryMoney(resultHandler);
					}else{
						message = dividendRequest.getErrorInfo();
					}
					//显示委托返回信息
					new AlertDialog.Builder(this)
							.setTitle(R.string.ft_shengou)
							.setNegativeButton("确定", null)
							.setIcon(
									android.R.drawable.ic_menu_agenda)
							.setMessage(message)
							.show();
					break;
					
				default:
					break;
			}
			}else{
				showToast(dataSet.getErrorInfo());
			}

		} 
		
	}

	/**
	 * Only fund_ok_button is handled, and nothing is sent here: on valid input the summary goes
	 * into WaringDialogMessage and DIALOG_WARNING is shown.
	 */
	@Override
	protected final void onSubmitClick(View v) {
		if(v.getId() == R.id.fund_ok_button){
			//确认信息触发
			
			String code = fundCodeEdit.getText().toString();
			if (code.length() == 0) {
				showToast( R.string.codeisnull);
				return;
			}
			String price = amountInput.getText().toString();
			if (price.length() == 0) {
				showToast( R.string.balanceisnull);
				return;
			}
			// Each dot-separated piece must pass isDoubleNumeric: "2000.00" is checked as "2000"
			// and "00". The first failing piece shows the error toast and returns.
			String[] balances = price.split("\\.");
			for (int num = 0; num < balances.length; num++) {
				if (!StringUtils.isDoubleNumeric(balances[num])) {
					showToast("申购金额错误");
					return;
				}
			}
			
			//显示确认信息框
			StringBuilder messageBuilder=new StringBuilder();
			messageBuilder.append("基金名称：").append(fundNameView.getText()).append("\n");
			messageBuilder.append("基金代码：").append(code).append("\n");
			messageBuilder.append("申购金额：").append(price).append("\n");
			messageBuilder.append("基金净值：").append(fundNavView.getText()).append("\n");
			if(WinnerApplication.getInstance().getTaskManager().isFunctionEnabled("1-21-5-13")){
				messageBuilder.append("基金风险等级：").append(riskLevelName).append("\n");
				messageBuilder.append("客户风险等级：").append(FundRiskChecker.getClientRiskLevelName()).append("\n");
			}
			WaringDialogMessage = messageBuilder.toString();
			showDialog(DIALOG_WARNING);
			
		}
	
	}

	@Override
	protected final boolean shouldShowChoice() {
		return WinnerApplication.getInstance().getTaskManager().isFunctionEnabled("1-21-5-13");
	}

	/**
	 * Also empties the amount, so resetting the fund info leaves no amount typed for a previous
	 * fund.
	 */
	@Override
	protected final void clearFundInfo() {
		super.clearFundInfo();
		amountInput.setText("");
	}
	
	/**
	 * fundValid is passed through as the order's risk flag. An ofundType of "m" in any case sends
	 * a pair query with the code and amount instead, so no dividend, company, charge or risk field
	 * is used. The dividend flag is set only when cash dividends are enabled and getBonusType
	 * returns non-null.
	 */
	protected final void sendSubscribeRequest(String fundValid){
		showProgressDialog();
		String fundDividendMethod=null;
		if(isCashDividendEnabled())
			fundDividendMethod=getBonusType();
		if(!TextUtils.isEmpty(ofundType)&&ofundType.equalsIgnoreCase("m"))
			TradeRequests.sendPairQuery(fundCodeEdit.getText().toString(), amountInput.getText().toString(), resultHandler);
		else{
			String code=fundCodeEdit.getText().toString();
			String balanceValue=amountInput.getText().toString();
			FundDividendRequest request = new FundDividendRequest();
			if(fundDividendMethod!=null)
				request.setDividendFlag(fundDividendMethod);
			request.setFundCode(code);
			request.setFundCompany(fundCompany);
			request.setBalance(balanceValue);
			request.setChargeType(chargeType);
			request.setRiskFlag(fundValid);
			if(WinnerApplication.getInstance().getTaskManager().isFunctionEnabled("1-21-5-13")){
				//在发送申购请求中加入客户风险等级和基金风险等级
				request.putString("client_risklevel", FundRiskChecker.getUserInfo().getClientRiskLevel());
				request.putString("fund_risklevel", riskLevel);
			}
			TradeRequests.sendRequestWithFlag(request, resultHandler, false);
		}
	}
	
	/**
	 * Only the first call builds the FundAgreementSigner, wired to a ShengouCallback; later calls
	 * keep it and just reload fundInfoPacket.
	 */
	@Override
	protected final void refreshData() {
		if(stateHelper == null)
			stateHelper = new FundAgreementSigner(this, new ShengouCallback(this), fundInfoPacket);
		else
			stateHelper.loadParams(fundInfoPacket);
	}

	@Override
	public CharSequence getCustomeTitle() {
		return getResources().getText(R.string.ft_shengou);
	}

	@Override
	public int getWarningDialogTitle() {
		return R.string.ft_shengou;
	}

	/**
	 * Reuses the subscription layout with the amount label swapped, so the view ids match
	 * FundRengouActivity. fundType and handler are set before super.onWellebexCreate runs.
	 */
	@Override
	public void onWellebexCreate(Bundle icicle) {
		setContentView(R.layout.trade_fund_rengou_activity);
		((TextView)findViewById(R.id.fund_price_label)).setText(R.string.shengoubalance_label);
		
		amountInput = (EditText) findViewById(R.id.balance);
		availableBalanceView = (TextView) findViewById(R.id.keyongzijin);
		fundType = 2;
		handler = new ShengouCorpFlagHandler(this);
		
		
		super.onWellebexCreate(icicle);
		
		ScrollView sv = (ScrollView) findViewById(R.id.sv);
		
		mSoftKeyBoardForEditText = new MySoftKeyBoard(FundShengouActivity.this, 0);
		mSoftKeyBoardForEditText.attachScrollView(sv);
		mSoftKeyBoardForEditText.bindEditText(amountInput);
		mSoftKeyBoardForEditText.bindEditText(fundCodeEdit);
	}
}
