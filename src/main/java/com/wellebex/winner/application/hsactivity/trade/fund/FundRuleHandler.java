/*
 * Processes replies to FundRiskChecker's requests. A 7424 reply is turned into status strings,
 * saved to the session, and followed by checkNewRule. A 7423 reply becomes a FundEnableRequest
 * shown by FundRiskResultRunnable. A 7425 reply either shows a success toast or a warning whose OK
 * clears cached risk data. handleResponse also routes 7423 to the result dialog, returns on 7424,
 * and passes other functions to DataResponseHandler.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.os.Message;
import android.text.TextUtils;

import com.wellebex.a.c.a.a.i.entrust.FundEnableRequest;
import com.wellebex.protocol.message.DatasetPacket;
import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.winner.util.DataResponseHandler;

final class FundRuleHandler extends DataResponseHandler { //风险规则请求处理
	
	final FundRiskChecker controller;
	
	FundRuleHandler(FundRiskChecker controller){
		this.controller = controller;
	}
	
	
	
	@Override
	public final void onMessage(Message message) {
		// The cast assumes every message's obj is a ResponseEvent.
		ResponseEvent response = (ResponseEvent) message.obj;
		controller.activity.dismissProgressDialog();
		if (7424 == response.getFunctionId()) {
			DatasetPacket dataPacket = new DatasetPacket(response.getMessageBody());
			if(controller.riskRuleMode == 1){//新规则
				// In new mode only a reply with exactly one record is saved, and op_status is
				// stored as returned. Examples: valid_flag "0" with level "3" stores "3"
				// (expired); valid_flag "0" with no level, or an empty flag or level, stores "0";
				// otherwise the server's valid_flag is kept.
				if (dataPacket.getRecordCount() == 1) {
					String op_status = dataPacket.getString("op_status");
					String clientRiskleve = dataPacket.getString("client_risklevel");
					String validFlag = dataPacket.getString("valid_flag");
					String clientRiskleveName = dataPacket
							.getString("client_risklevel_name");
					if("0".equals(validFlag)){
						if(!TextUtils.isEmpty(clientRiskleve)){
							validFlag ="3"; //代表 风险等级有效，风险测评超时过期
						}else{
							validFlag = "0";
						}
					}else if(TextUtils.isEmpty(validFlag)||TextUtils.isEmpty(clientRiskleve)){
						validFlag = "0";
					}					
					//$fund_rules_status 测评-测评有效-测评超时 -null
					FundRiskChecker.saveRiskStatus(validFlag, validFlag, clientRiskleve, clientRiskleveName, op_status);
				}
			}else{//旧规则
				// In old mode any positive record count is accepted, and level "0" counts as no
				// level. Example: an empty flag with level "4" becomes flag "1" and status "1". A
				// flag of "0" with level "4" gives status "3", while level "0" gives status "0".
				// op_status is saved as null.
				if (dataPacket.getRecordCount() > 0) {
					String clientRiskleve = dataPacket.getString("client_risklevel");
					String clientRiskleveName = dataPacket.getString("client_risklevel_name");
					String validFlag = dataPacket.getString("valid_flag");
					if (TextUtils.isEmpty(validFlag)
							&& !TextUtils.isEmpty(clientRiskleve) && !clientRiskleve.equals("0")) {
				
						validFlag = "1";
					}
					String fundRulesStatus;
					if ("0".equals(validFlag)) {
						if (!TextUtils.isEmpty(clientRiskleve) && !clientRiskleve.equals("0")) {
							fundRulesStatus = "3"; //代表 风险等级有效，风险测评超时过期
					
						} else {
							fundRulesStatus = "0";
						
						}
					} else if (TextUtils.isEmpty(validFlag)
							|| TextUtils.isEmpty(clientRiskleve)) {
				
						fundRulesStatus = "0";
					} else {
						fundRulesStatus = validFlag;
					}
					//$fund_rules_status 测评-测评有效-测评超时 -null
					FundRiskChecker.saveRiskStatus(fundRulesStatus, validFlag,
							clientRiskleve, clientRiskleveName, null);
				}
			}
			// This runs even when no record was saved. In that case the check uses whatever was
			// cached before.
			controller.checkNewRule();
		} else if (7423 == response.getFunctionId()) {
			FundEnableRequest result = new FundEnableRequest(
					response.getMessageBody()); //定制提交风险等级、基金风险等级符合
			controller.activity.runOnUiThread(new FundRiskResultRunnable(controller,result));
		}
		else if(7425 == response.getFunctionId()){//处理忘记评测
			if (response.getReturnCode() == 0) {
				controller.activity.showToast("设置成功.");
			} else {
				// A nonzero return code shows a non-cancellable warning. Its OK clears the cached
				// risk fields and closes the activity.
				controller.activity.runOnUiThread(new WarningDialogRunnable(this, response));
			}
		}
	}
	
	
	
	@Override
	public final void onComplete() {
	}
	
	@Override
	public final void handleResponse(ResponseEvent response) {
		controller.activity.dismissProgressDialog();
		// 7424 returns here without checking anything. 7423 is shown exactly as in onMessage.
		if(7424 == response.getFunctionId()){
			return;
		}else if(7423  == response.getFunctionId()){
			FundEnableRequest result = new FundEnableRequest(
					response.getMessageBody());
			controller.activity.runOnUiThread(new FundRiskResultRunnable(controller, result));
			return;
		}
		super.handleResponse(response);
	}	
	
}
