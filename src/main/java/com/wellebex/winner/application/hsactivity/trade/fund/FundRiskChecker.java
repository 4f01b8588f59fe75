/*
 * Checks whether the client's fund risk assessment is missing, expired or invalid, and shows the
 * dialog that redirects the user or closes the screen. The risk status is kept as string
 * attributes on the shared UserSession. When no risk level is cached, checkFundRisk first requests
 * 7424; FundRuleHandler stores the reply through saveRiskStatus and then calls checkNewRule. The
 * config value fund_new_rule chooses the path: 0 checks fund_rules_status on the calling thread,
 * while 1 checks op_status inside RiskCheckRunnable on the UI thread. A 7423 reply is wrapped by
 * the handler and reported to resultHandler by FundRiskResultRunnable.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.app.AlertDialog;
import android.os.Handler;
import android.text.TextUtils;

import com.wellebex.a.c.a.a.i.entrust.FundEnableRequest;
import com.wellebex.a.c.a.a.i.entrust.SessionOnlyRequest;
import com.wellebex.protocol.message.DatasetPacket;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.cache.UserSession;
import com.wellebex.winner.net.TradeRequests;
import com.wellebex.winner.util.StringUtils;

/**
 *基金安全检测
 */
public final class FundRiskChecker {

	/**
	 * Receives the replies to all three requests this class sends with sendRequestWithFlag.
	 */
	private Handler handler = new FundRuleHandler(this);
	
	/**
	 * May be null. When set, it gets a message whose bundle carries corp_valid_flag once a risk
	 * match is accepted.
	 */
	Handler resultHandler;
	
	AbstractActivity activity;
	
	public FundRiskChecker(AbstractActivity activity, Handler resultHandler){
		this.resultHandler = resultHandler;
		this.activity = activity;
		// Read once here, while checkNewRule reads fund_new_rule again on each call.
		riskRuleMode = WinnerApplication.getInstance().getConfigManager().getInt("fund_new_rule");
	}
	
	/**
	 * 保存风险规则状态字段
	 */
	static void saveRiskStatus(String fundRulesStatus, String validFlag, String riskLevel, String riskLevelName, String opStatus){
		// Every argument is passed straight to the session, null ones included.
		getUserInfo().setAttribute("fund_rules_status", fundRulesStatus);
		getUserInfo().setAttribute("valid_flag", validFlag);
		getUserInfo().setAttribute("client_risklevel",riskLevel);
		getUserInfo().setAttribute("client_risklevel_name", riskLevelName);
		
		getUserInfo().setAttribute("op_status", opStatus);
	}
	
	/**
	 * 获得用户信息缓存对象
	 */	
	public static UserSession getUserInfo() {
		return WinnerApplication.getInstance().getCacheManager().getUserSession();
	}
	
	/**
	 * 获得客户风险等级名称
	 */
	public static String getClientRiskLevelName() {
		return getUserInfo().getAttributes().get("client_risklevel_name");
	}
	
	//检测风险规则
	final void checkNewRule(){
		int newRule = WinnerApplication.getInstance().getConfigManager().getInt("fund_new_rule");
		// Config values other than 0 and 1 run no check at all.
		if(newRule == 0){
			checkRiskRules();
		} else if (1 == newRule){
			postRiskCheck();
		}
	}
	
	/**
	 * Chooses whether showNotDoneDialog, showOutTimeDialog and the 7424 parsing use op_status (1)
	 * or fund_rules_status (0).
	 */
	int riskRuleMode = 0; //0 为旧规则   1 为新规则
	
	final boolean showNotDoneDialog(){
		String riskStatus = getUserInfo().getAttributes().get("fund_rules_status");
		if(riskRuleMode == 1){//新规则
			riskStatus = getUserInfo().getAttributes().get("op_status");
		}
		// Status "0" means no assessment has been made. Returning true tells the caller to stop,
		// so only one dialog shows.
		if (riskStatus != null && riskStatus.equals("0")) {
			//未做过风险评测的客户
			AlertDialog.Builder builder = new AlertDialog.Builder(activity);
			builder.setTitle(R.string.fund_risk_alert_title);
			int msgRes = 0;
			// With both switches on, the message tells the user to take the assessment, and OK
			// opens that page through FundRiskConfirmListener. Otherwise fund_risk_never_done
			// picks the text.
			if(WinnerApplication.getInstance().getTaskManager().isFunctionEnabled("1-21-4-27")
					&& WinnerApplication.getInstance().getQuoteManager().isEnabled("1-21-4-27-1")){
				msgRes = R.string.fund_risk_level_error;
			}else{
				if(isRiskNeverDone()){
					msgRes = R.string.fund_risk_level_error_never;
				}else{
					msgRes = R.string.fund_risk_level_never_done;
				}
			}
			builder.setPositiveButton(R.string.dialog_ok_btn_text, new FundRiskConfirmListener(this));
			builder.setNegativeButton(R.string.dialog_cancel_btn_text, new RiskNeverDoneCancelListener(this));
			//点击窗体无法关闭dialog
			builder.setCancelable(false);
			builder.setMessage(msgRes);
			builder.show();
			return true;
		}
		return false;
	}
	
	final void showErrorDialog(){
		//风险测评无效（风险等级变化，用户需要重新进行风险评测）
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle(R.string.fund_risk_alert_title);
		
		builder.setPositiveButton(R.string.dialog_ok_btn_text, new RiskErrorOkListener(this));
		//点击窗体无法关闭dialog
		builder.setCancelable(false);
		builder.setMessage(R.string.fund_risk_level_error);
		activity.runOnUiThread(new ShowDialogRunnable(this,builder));
	}
	final boolean showOutTimeDialog(){
		String riskStatus = getUserInfo().getAttributes().get("fund_rules_status");
		if(riskRuleMode == 1){//新规则
			riskStatus = getUserInfo().getAttributes().get("op_status");
		}
		// Status "3" marks an expired assessment. FundRuleHandler derives it when valid_flag is
		// "0" but a risk level is present.
		if (riskStatus != null && riskStatus.equals("3")) {
			//风险测评过期
			AlertDialog.Builder builder = new AlertDialog.Builder(activity);
			builder.setTitle(R.string.fund_risk_alert_title);
			builder.setPositiveButton(R.string.dialog_ok_btn_text, new OutTimeConfirmListener(this));
			builder.setNegativeButton(R.string.dialog_cancel_btn_text, new OutTimeCancelListener(this));
			//点击窗体无法关闭dialog
			builder.setCancelable(false);
			builder.setMessage(R.string.fund_risk_level_error_outtime);
			builder.show();
			return true;
		}		
		return false;
	}
	
	private void postRiskCheck() {
		// In new mode the checks run inside RiskCheckRunnable on the UI thread. That runnable also
		// handles status "2".
		activity.runOnUiThread(new RiskCheckRunnable(this));
	}

	private void checkRiskRules() {
		// Old-rule order is: not done, then expired, then valid_flag "0". Each dialog shown ends
		// the chain.
		if(!isNewRuleEnabled()){
			return;
		}
		if (showNotDoneDialog()) {
			return;
		}
				
		if(showOutTimeDialog()){
			return;
		}
		if("0".equals(getUserInfo().getAttributes().get("valid_flag"))){
			showErrorDialog();
		}
	}
	
	//客户风险等级、基金风险等级符合开关
	static boolean isNewRuleEnabled(){
		// This function switch gates both the old and the new check path.
		return WinnerApplication.getInstance().getTaskManager().isFunctionEnabled("1-21-5-13");
	}
	
	static boolean isRiskNeverDone(){//客户是否已做风险评测
		String isNeverDone = WinnerApplication.getInstance().getConfigManager().getConfig("fund_risk_never_done");
		// Returns true only when the config value is exactly "0".
		if(isNeverDone.equals("0")){
			return true;
		}
		return false;
	}
	
	/**
	  * 
	  * 方法说明：检查是否需要风险测评
	  */
	public final void checkFundRisk(){
		// With no cached level, the check waits for the 7424 reply, whose handler calls
		// checkNewRule. Otherwise the check runs at once.
		if(TextUtils.isEmpty(getUserInfo().getClientRiskLevel())){
			DatasetPacket ds = new DatasetPacket(103, 7424);
			TradeRequests.sendRequestWithFlag(ds, handler, false);
		} else {
			checkNewRule();
		}
	}

	/**
	 * 
	  *   用户未做过风险评测时提交客户风险等级
	 */
	protected final void submitRiskLevel(String clientRiskLevel) {
		SessionOnlyRequest request = new SessionOnlyRequest();
		request.putString("client_risklevel", clientRiskLevel);
		TradeRequests.sendRequestWithFlag(request, handler, false);
		// The level is cached as valid without waiting for the reply: valid_flag becomes "1",
		// fund_rules_status and client_risklevel become the level, and op_status is passed as
		// null.
		saveRiskStatus(clientRiskLevel, "1", clientRiskLevel, StringUtils
				.getRiskLevelText(clientRiskLevel), null);
	}
	public final void submitRiskEvaluation(String clientRiskLevel,String sysTemNo,String dataSourceType){
		// The progress dialog stays up until the handler dismisses it when a reply arrives.
		activity.showProgressDialog();
		FundEnableRequest riskQuery = new FundEnableRequest();
		// The three arguments go into the request's fund code, fund company and business flag
		// fields.
		riskQuery.setFundCode(clientRiskLevel);
		riskQuery.setFundCompany(sysTemNo);
		riskQuery.setBusinessFlag(dataSourceType);
		TradeRequests.sendRequestWithFlag(riskQuery, handler, false);
	}
}
