/*
 * Runs the fund subscription (认购) screen. onSubmitClick checks the code and amount and stages a
 * confirmation summary for the warning dialog; sendSubscribeRequest builds the order and sends it
 * through TradeRequests with resultHandler. Replies come back to onMessageReceived, which
 * dispatches on the function id to show fund details, the available balance, a status popup or the
 * order outcome. When function "1-21-5-13" is enabled, fund and client risk levels go into both
 * the summary and the order.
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
import com.wellebex.a.c.a.a.i.entrust.FundNameQueryRequest;
import com.wellebex.sdk.comm.packet.biz.trade.fund.FundRengouRequest;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.net.ConnectionManager;
import com.wellebex.winner.net.TradeRequests;
import com.wellebex.winner.util.StringUtils;

/**
 * @description 基金认购
 * 
 **/
@SuppressLint("HandlerLeak")
public class FundRengouActivity extends AbstractFundActivity {

	EditText balanceInput;
	private TextView availableBalanceView;

	/**
	 * The amount reset runs before the message type is checked, so any message clears a stale
	 * amount once the typed code differs from fundCode. Only ResponseEvent messages close the
	 * progress dialog, and an unsuccessful one only toasts the server error info.
	 */
	@Override
	protected final void onMessageReceived(Message msg) {
		//判断是否需要重置认购金额
		if (!fundCode.equals(fundCodeEdit.getText().toString())) {
			balanceInput.setText("");
		}
		
		if (msg.obj instanceof ResponseEvent) {
			dismissProgressDialog();
			ResponseEvent dataSet = (ResponseEvent) msg.obj;
			byte[] data = dataSet.getMessageBody();
			if (ConnectionManager.isSuccess(dataSet)) {
				switch (dataSet.getFunctionId()) {
				// 7413 replies are decoded as FundNameQueryRequest and shown; a null body gives
				// the nullsuchfund toast instead.
				case 7413:
					if (data != null) {
						// 显示基金信息
						FundNameQueryRequest request = new FundNameQueryRequest(data);
						showFundInfo(request);
					} else {
						showToast(R.string.nullsuchfund);
					}
					break;
				// For 405 replies, enable_balance of the record at index 1 is shown as the
				// available funds; a null asObject() leaves the view as it was.
				case 405:
					RecordRequest request3 = new RecordRequest(data);
					if (request3.asObject() != null) {
						request3.setIndex(1);
						String enBalance = request3.getString("enable_balance");
						availableBalanceView.setText(enBalance);
					}
					break;
				// Success pops up only for an error number of exactly "0"; any other value, null
				// included, pops up failure with the server error info.
				case 7475:
					FundStatusRequest repStatus = new FundStatusRequest(data);
					if (!"0".equals(repStatus.getErrorNo())) {
						String info = "委托失败,错误信息：" + repStatus.getErrorInfo();
						StringUtils.showPopup(FundRengouActivity.this, info);
					}else{
						StringUtils.showPopup(FundRengouActivity.this, "委托成功");
					}
					break;
				// 7401 replies are decoded as FundRengouRequest, and an error number of "0" or an
				// empty one counts as accepted. Either outcome ends in an alert titled ft_rengou
				// that shows the accepted text or the server's error info.
				case 7401:
					String message=null;
					FundRengouRequest fundRengouRequest = new FundRengouRequest(data);
					String errorNo = fundRengouRequest.getErrorNo();
					//判断委托返回结果
					if ("0".equals(errorNo)||StringUtils.isEmpty(errorNo)) {
						message = "基金认购已提交！";
						//清空输入的基金信息
						balanceInput.setText("");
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
						message = fundRengouRequest.getErrorInfo();
					}
					
					new AlertDialog.Builder(this)
							.setTitle(R.string.ft_rengou)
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

	@Override
	protected final void onSubmitClick(View v) {
		if(v.getId() == R.id.fund_ok_button){
			String code = fundCodeEdit.getText().toString();
			if (code.length() == 0) {
				showToast(R.string.codeisnull);
				return;
			}
			String price = balanceInput.getText().toString();
			if (price.length() == 0) {
				showToast(R.string.balanceisnull);
				return;
			}
			/**判断认购金额是否合法*/
			String[] balances = price.split("\\.");
			// Each dot-separated piece must pass isDoubleNumeric: "100.50" is checked as "100" and
			// "50". The first failing piece shows the error toast and stops before any summary is
			// built.
			for (int num = 0; num < balances.length; num++) {
				if (!StringUtils.isDoubleNumeric(balances[num])) {
					showToast("认购金额错误");
					return;
				}
			}
			
			//显示确认信息框
			StringBuilder messageBuilder=new StringBuilder();
			messageBuilder.append("基金名称：").append(fundNameView.getText()).append("\n");
			messageBuilder.append("基金代码：").append(code).append("\n");
			messageBuilder.append("认购金额：").append(price).append("\n");
			messageBuilder.append("认购价格：").append(fundNavView.getText()).append("\n");
			if(WinnerApplication.getInstance().getTaskManager().isFunctionEnabled("1-21-5-13")){
				messageBuilder.append("基金风险等级：").append(riskLevelName).append("\n");
				messageBuilder.append("客户风险等级：").append(FundRiskChecker.getClientRiskLevelName()).append("\n");
			}
			// Nothing is sent here; the summary is stored in WaringDialogMessage, then
			// DIALOG_WARNING is shown.
			WaringDialogMessage=messageBuilder.toString();
			showDialog(DIALOG_WARNING);
		}
		

	}
	
	
	@Override
	protected final boolean shouldShowChoice() {
		return WinnerApplication.getInstance().getTaskManager().isFunctionEnabled("1-21-5-13");
	}

	@Override
	protected final void clearFundInfo() {
		super.clearFundInfo();
	}

	/**
	 * fundValid is passed through as the order's risk flag. An ofundType of "m" in any case sends
	 * a pair query with the code and amount instead, so no dividend, company, charge or risk field
	 * is used. The dividend flag is set only when cash dividends are enabled and getBonusType
	 * returns non-null.
	 */
	void sendSubscribeRequest(String fundValid){
		showProgressDialog();
		String fundDividendMethod=null;
		if(isCashDividendEnabled())
			fundDividendMethod=getBonusType();
		if(!TextUtils.isEmpty(ofundType)&&ofundType.equalsIgnoreCase("m"))
			TradeRequests.sendPairQuery(fundCodeEdit.getText().toString(), balanceInput.getText().toString(), resultHandler);
		else{
			String code=fundCodeEdit.getText().toString();
			String balanceValue=balanceInput.getText().toString();
			FundRengouRequest request = new FundRengouRequest();
			if(fundDividendMethod!=null)
				request.setDividendFlag(fundDividendMethod);
			request.setFundCode(code);
			request.setFundCompany(fundCompany);
			request.setBalance(balanceValue);
			request.setChargeType(chargeType);
			if(WinnerApplication.getInstance().getTaskManager().isFunctionEnabled("1-21-5-13")){
				//在发送认购请求中加入客户风险等级和基金风险等级
				request.putString("client_risklevel", FundRiskChecker.getUserInfo().getClientRiskLevel());
				request.putString("fund_risklevel", riskLevel);
			}
			request.setRiskFlag(fundValid);
			TradeRequests.sendRequestWithFlag(request, resultHandler, false);
		}
	}
	
	/**
	 * Only the first call builds the FundAgreementSigner, wired to a RengouCallback; later calls
	 * keep it and just reload fundInfoPacket.
	 */
	@Override
	protected final void refreshData() {
		if(stateHelper == null)
			stateHelper = new FundAgreementSigner(this, new RengouCallback(this), fundInfoPacket);
		else
			stateHelper.loadParams(fundInfoPacket);
	}

	@Override
	public CharSequence getCustomeTitle() {
		return getResources().getString(R.string.ft_rengou);
	}

	@Override
	public int getWarningDialogTitle() {
		return R.string.ft_rengou;
	}

	/**
	 * fundType, the input views and handler are assigned before super.onWellebexCreate runs. The
	 * soft keyboard is bound afterwards, once fundCodeEdit exists.
	 */
	@Override
	public void onWellebexCreate(Bundle icicle) {
		setContentView(R.layout.trade_fund_rengou_activity);
		
		fundType = 1;
		
		balanceInput = (EditText) findViewById(R.id.balance);
		availableBalanceView = (TextView) findViewById(R.id.keyongzijin);
		handler = new RengouCorpFlagHandler(this);
		super.onWellebexCreate(icicle);
		
		ScrollView sv = (ScrollView) findViewById(R.id.sv);
		
		mSoftKeyBoardForEditText = new MySoftKeyBoard(FundRengouActivity.this, 0);
		mSoftKeyBoardForEditText.attachScrollView(sv);
		mSoftKeyBoardForEditText.bindEditText(balanceInput);
		mSoftKeyBoardForEditText.bindEditText(fundCodeEdit);
	}

}
