/*
 * Handles each reply to a login-related request, working through the LoginActivity it wraps: it
 * reads its widgets and config, and writes back the parsed response, loginSucceeded, lastInput and
 * lastAccount. A nonzero return code goes to LoginErrorToastRunnable, and several function ids are
 * handed to LoginActivity helpers, ending the call there. For a login reply that matches the
 * current level, it builds a UserSession from the parsed fields and the form selections, registers
 * it with the trade manager, and saves or clears the remembered account. It then shows safety and
 * alert dialogs, opens a hybrid page, or calls navigateAfterLogin. The three confirm listeners in
 * this package each call navigateAfterLogin, which closes the login pages and starts the next
 * page.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.protocol.message.DatasetPacket;
import com.wellebex.trade.message.LoginMessage;
import com.wellebex.trade.request4.LoginRequest;
import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.menu.ActivityNavigator;
import com.wellebex.winner.application.menu.ActivityStack;
import com.wellebex.winner.application.widget.TradeDialog;
import com.wellebex.winner.cache.AccountType;
import com.wellebex.winner.cache.ClientLevelInfo;
import com.wellebex.winner.cache.UserSession;
import com.wellebex.winner.net.TradeRequests;
import com.wellebex.winner.util.AccountUtils;
import com.wellebex.winner.util.LocalStore;
import com.wellebex.winner.util.Refreshable;
import com.wellebex.winner.util.StringUtils;
import com.wellebex.winner.util.TokenUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 登录请求结果的处理类
 */
final class LoginResultHandler extends Handler {
	/**
	 * The activity whose widgets, config and result fields every branch reads and writes; the
	 * handler keeps no state of its own.
	 */
	final LoginActivity activity;

	LoginResultHandler(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {

		super.handleMessage(msg);

		// msg.obj must be a ResponseEvent; any other object throws ClassCastException before the
		// progress dialogs are dismissed.
		ResponseEvent message = (ResponseEvent) msg.obj;

		// Both progress dialogs are closed before any branch returns, so an error or an ignored
		// reply still unblocks the screen.
		activity.dismissProgressDialog();
		activity.progressDialog.dismiss();

		// Errors are checked before loginSucceeded, so they are still shown after a success; the
		// toast and form reset are posted through runOnUiThread.
		if (message.getReturnCode() != 0) {
			activity.runOnUiThread(new LoginErrorToastRunnable(this, message));
			return;
		}
		// loginSucceeded is set once a login reply is parsed and, within this class, cleared only
		// in navigateAfterLogin, so any later reply, SMS replies included, is dropped until
		// navigation happens.
		if (activity.loginSucceeded) {
			return;
		}

		// With isSecure set, reply 20056 is handed entirely to LoginActivity.onLoginSuccess and
		// skips session building here.
		if (activity.isSecure && message.getFunctionId() == 20056) {
			LoginActivity.onLoginSuccess(activity, message);
			return;
		}

		// Reply 710030 stores the returned client_id as the current session's web client id and
		// falls through; because it is neither 200 nor 28017, the level checks below then return
		// without further work.
		if (message.getFunctionId() == 710030) {
			DatasetPacket msgck = new DatasetPacket(message.getMessageBody());

			String subBranch = msgck.getString("client_id");
			WinnerApplication.getInstance().getTradeManager().getCurrentSession()
					.setWebClientId(subBranch);
		}

		// Replies 65040, 28009 and 28363 each go to a LoginActivity helper (the SMS toast, the SMS
		// code request, the mobile query dialog) and stop here.
		if (message.getFunctionId() == 65040) {
			LoginActivity.showSmsSentToast();
			return;
		}

		if (message.getFunctionId() == 28009) {
			activity.requestSmsCode(message);
			return;
		}
		if (message.getFunctionId() == 28363) {
			LoginActivity.showMobileQueryDialog(activity, message);
			return;
		}

		// Login types 1 and 4 share the LoginRequest parser, type 2 uses the 28017 LoginRequest and
		// type 3 uses LoginMessage. lastAccount is null when the error number is "0" and otherwise
		// holds the error text.
		if ((1 == activity.currentConfig.getLevel() || 4 == activity
				.currentConfig.getLevel())
				&& (message.getFunctionId() == 200 || message.getFunctionId() == 28017)) {
			activity.queryResponse = new LoginRequest(message.getMessageBody());
			// lastInput takes the token stored under logonTokenKey in the parsed reply; each level
			// branch below does the same with its own parser.
			activity.lastInput = activity.queryResponse
					.getString(activity.logonTokenKey);
			activity.loginSucceeded = true;
			activity.lastAccount = (activity.queryResponse.getErrorNoOrEmpty()
					.equals("0") ? null : activity.queryResponse.getErrorInfo());
		}
		else if ((2 == activity.currentConfig.getLevel())
				&& message.getFunctionId() == 28017) {
			activity.tradeResponse = new com.wellebex.trade.request.LoginRequest(
					message.getMessageBody());
			activity.lastInput = activity.tradeResponse
					.getString(activity.logonTokenKey);
			activity.loginSucceeded = true;
			activity.lastAccount = (activity.tradeResponse.getLoginErrorNo()
					.equals("0") ? null : activity.tradeResponse.getErrorInfo());
		}
		else if (3 == activity.currentConfig.getLevel()) {

			// Level 3 accepts only reply 200; 28017 and other ids are dropped here.
			if (message.getFunctionId() != 200) {
				return;
			}
			activity.responseData = new LoginMessage(message.getMessageBody());
			activity.lastInput = activity.responseData
					.getString(activity.logonTokenKey);
			activity.loginSucceeded = true;
			activity.lastAccount = (activity.responseData.getLoginErrorNo().equals(
					"0") ? null : activity.responseData.getErrorInfo());
		} else {
			// A reply that fits no level ends here with loginSucceeded unchanged, for example
			// reply 200 while the level is 2.
			return;
		}

		if (!StringUtils.isEmpty(activity.lastAccount)) {
			activity.runOnUiThread(new LoginMessageToastRunnable(this, message));
			return;
		} else {
			// Only the reply to the latest request (requestId equal to activity.state), or one
			// with requestId 0, is processed; for example, state 5 accepts ids 5 and 0 and drops
			// 4.
			if ((message.getRequestId() != activity.state)
					&& !(message.getRequestId() == 0)) {
				return;
			}

			// Stops if the activity is closing, since the steps below show dialogs and start pages
			// from it.
			if (activity.isFinishing()) {
				return;
			}

			activity.loginSucceeded = true;

			// values collects the session attributes; HashMap allows null values, so the fields a
			// level does not supply are still stored as keys with null.
			Map<String, String> values = new HashMap<String, String>();

			// Each field starts null and is filled only by the branch for the current level, so
			// the corp_* values stay null for levels 2 and 3, and initDate stays null for levels 1
			// and 4.
			String initDate = null;
			String corpEndDate = null;
			String corpRiskLevel = null;
			String corpRisklevelName = null;
			String validFlag = null;

			String userParam1 = null;
			String userParam2 = null;
			String userParam3 = null;

			String sessionNo = null;
			String fundAccount = null;
			String branchNo = null;

			String accountAlertInfo = null;
			String loginDetail = null;
			String client_Id = null;
			String userReserveMesg = null;
			String lastOpStation = null;
			String lastMacAddr = null;
			String lastLoginRegion = null;

			String assetType = null;
			String client_rights = null;

			if ((1 == activity.currentConfig.getLevel() || 4 == activity
					.currentConfig.getLevel())
					&& (message.getFunctionId() == 200 || message
							.getFunctionId() == 28017)) {

				// A missing or blank fund account stops the login with a toast before any session
				// is created.
				fundAccount = activity.queryResponse.getFundAccount();
				if (fundAccount == null || fundAccount.trim().length() <= 0) {
					activity.showToast("柜台没有返回资金账号！");
					return;
				}

				// When the reply has no branch number, it is taken from row 1 of the config's item
				// table at the sales department spinner position; with no selection (-1) it stays
				// null.
				branchNo = activity.queryResponse.getBranchNo();
				if (branchNo == null || branchNo.trim().length() <= 0) {
					int position = activity.salesDepartmentSpinner
							.getSelectedItemPosition();
					if (position != -1) {
						branchNo = activity.currentConfig.getItemTable()[1][position];
					} else {
						branchNo = null;
					}
				}

				sessionNo = activity.queryResponse.getSessionNo();
				if (StringUtils.isEmpty(sessionNo)) {
					sessionNo = activity.queryResponse.getSessionNo();
				}
				values.put("SessionNo", sessionNo);

				String userCode = activity.queryResponse.getUserCode();
				if (!StringUtils.isEmpty(userCode)) {
					values.put("UserCode", userCode);
				}

				// A blank client id is turned into null, so the session gets either a non-blank id
				// or null.
				client_Id = activity.queryResponse.getClientId();
				if (client_Id == null || client_Id.trim().length() <= 0) {
					client_Id = null;
				}

				userParam1 = activity.queryResponse.getUserParam1();
				userParam2 = activity.queryResponse.getUserParam2();
				userParam3 = activity.queryResponse.getUserParam3();
				accountAlertInfo = activity.queryResponse.getAlertInfo();
				// loginDetail joins the login date and time through AccountUtils.joinNames; the
				// safety dialog later shows it as the last login time.
				loginDetail = AccountUtils.joinNames(
						activity.queryResponse.getLoginDate(),
						activity.queryResponse.getLoginTime());

				corpEndDate = activity.queryResponse.getCorpEndDate();
				corpRiskLevel = activity.queryResponse.getCorpRiskLevel();
				corpRisklevelName = activity.queryResponse
						.getCorpRisklevelName();
				validFlag = activity.queryResponse.getValidFlag();

				assetType = activity.queryResponse.getAssetType();
				client_rights = activity.queryResponse.getClientRights();
			}
			else if ((2 == activity.currentConfig.getLevel())
					&& message.getFunctionId() == 28017) {
				// Level 2 reads initDate but no user params, corp fields, asset type or client
				// rights. Its client id goes only into values as client_id, so client_Id stays
				// null for the session.
				fundAccount = activity.tradeResponse.getFundAccount();
				if (fundAccount == null || fundAccount.trim().length() <= 0) {
					StringUtils.showToast("柜台没有返回资金账号！");
					return;
				}

				branchNo = activity.tradeResponse.getBranchNo();
				if (branchNo == null || branchNo.trim().length() <= 0) {
					int position = activity.salesDepartmentSpinner
							.getSelectedItemPosition();
					if (position != -1) {
						branchNo = activity.currentConfig.getItemTable()[1][position];
					} else {
						branchNo = null;
					}
				}

				initDate = activity.tradeResponse.getInitDate();

				String tradeSessionNo = activity.tradeResponse.getSessionNo();
				sessionNo = tradeSessionNo;
				if (!StringUtils.isEmpty(tradeSessionNo)) {
					values.put("SessionNo", tradeSessionNo);
				}

				String userCode = activity.tradeResponse.getUserData();
				if (!StringUtils.isEmpty(userCode)) {
					values.put("UserCode", userCode);
				}

				String clientId = activity.tradeResponse.getClientId();
				if (clientId != null && clientId.trim().length() > 0) {
					values.put("client_id", clientId);
				}

				accountAlertInfo = activity.tradeResponse.getAlertInfo();
				loginDetail = AccountUtils.joinNames(
						activity.tradeResponse.getLoginDate(),
						activity.tradeResponse.getLoginTime());
			}
			else if ((3 == activity.currentConfig.getLevel())
					&& message.getFunctionId() == 200) {

				fundAccount = activity.responseData.getFundAccount();
				if (fundAccount == null || fundAccount.trim().length() <= 0) {
					activity.showToast("柜台没有返回资金账号！");
					return;
				}

				branchNo = activity.responseData.getBranchNo();
				if (branchNo == null || branchNo.trim().length() <= 0) {
					int position = activity.salesDepartmentSpinner
							.getSelectedItemPosition();
					if (position != -1) {
						branchNo = activity.currentConfig.getItemTable()[1][position];
					} else {
						branchNo = null;
					}
				}

				sessionNo = activity.responseData.getSessionNo();
				if (!StringUtils.isEmpty(sessionNo)) {
					values.put("SessionNo", sessionNo);
				}

				String userCode = activity.responseData.getUserCode();
				if (!StringUtils.isEmpty(userCode)) {
					values.put("UserCode", userCode);
				}

				client_Id = activity.responseData.getClientId();
				if (client_Id == null || client_Id.trim().length() <= 0) {
					client_Id = null;
				}

				initDate = activity.responseData.getInitDate();

				// Level 3 reads alert_info through the generic getString rather than through a
				// getter.
				accountAlertInfo = activity.responseData
						.getString("alert_info");
				loginDetail = AccountUtils.joinNames(
						activity.responseData.getLoginDate(),
						activity.responseData.getLoginTime());

				assetType = activity.responseData.getAssetType();
				userParam1 = activity.responseData.getUserParam1();
				userParam2 = activity.responseData.getUserParam2();
				userParam3 = activity.responseData.getUserParam3();
				sessionNo = activity.responseData.getSessionNo();
			} else {
				return;
			}

			// extra attributes
			int position = activity.accountTypeSpinner
					.getSelectedItemPosition();
			// The account type spinner position indexes currentConfig.getItems() directly, so the
			// spinner and that list must list entries in the same order.
			values.put("input_content", ((AccountType) activity.currentConfig.getItems()
					.get(position)).getType());
			values.put("content_type", ((AccountType) activity.currentConfig.getItems()
					.get(position)).getMarket());

			values.put("init_date", initDate);
			// 企业客户信息
			values.put("corp_end_date", corpEndDate);
			values.put("corp_risk_level", corpRiskLevel);
			values.put("corp_risklevel_name", corpRisklevelName);
			values.put("corp_valid_flag", validFlag);
			values.put("UserParam1", userParam1);
			values.put("UserParam2", userParam2);
			values.put("UserParam3", userParam3);
			// SessionNo is put again from the local variable, so whichever branch ran, the final
			// map holds it even when it is empty or null.
			values.put("SessionNo", sessionNo);
			// entrust_safety stores the label of the chosen safety type; safetyTypes is the list
			// that the toast runnables reload from auth_product_type.
			values.put(
					"entrust_safety",
					((AccountTypeItem) activity.safetyTypes
							.get(activity.safetyTypeSpinner
									.getSelectedItemPosition())).getLabel());
			values.put("client_rights", client_rights);
			// The account text and password come from the form fields, while the fund account,
			// branch and client id come from the reply.
			UserSession session = new UserSession();
			session.setAttributes(values);
			session.setFundAccount(fundAccount);
			session.setBranchNo(branchNo);
			session.setOpBranchNo(branchNo);
			session.setLoginDate(loginDetail);
			session.setClientId(client_Id);
			session.setAccountContent(activity.accountEdit.getText().toString());
			session.setPassword(activity.passwordEdit.getText().toString());

			// level is the same object as currentConfig, so the renames below also change the
			// activity's config, and the later level checks in this method see the new level.
			// Asset type "1" gives level 3 with autoLogin true; "0" gives level 4 on first load
			// and level 1 otherwise; any other value leaves the level and autoLogin unchanged.
			ClientLevelInfo level = activity.currentConfig;
			if (!StringUtils.isEmpty(assetType)
					&& "0".equals(assetType) && activity.isFirstLoad) {
				activity.autoLogin = false;
				level.setName("个股期权");
				level.setLevel(4);
			} else if (!StringUtils.isEmpty(assetType)
					&& "0".equals(assetType)) {
				activity.autoLogin = false;
				level.setName("普通交易");
				level.setLevel(1);
			} else if (!StringUtils.isEmpty(assetType)
					&& "1".equals(assetType)) {
				activity.autoLogin = true;
				level.setName("融资融券");
				level.setLevel(3);
			}
			session.setLevelInfo(level);

			session.setOperatorId(activity.getAccountTypeCode());
			session.setSessionToken(activity.getAccountTypeName());
			WinnerApplication.getInstance().getTradeManager()
					.addAccount(session);
			int curGuaranteeMode = WinnerApplication
					.getInstance()
					.getConfigManager()
					.getInt("margin_guarantee_submit");
			// For guarantee modes other than 0 and 4, the current session gets an empty
			// UserSession as its parent.
			if (curGuaranteeMode != 0
					&& curGuaranteeMode != 4) {
				WinnerApplication.getInstance()
						.getTradeManager().getCurrentSession()
						.setParent(new UserSession());
			}
			AccountUtils.checkAndLoad((Refreshable) null);
			final LocalStore store = LocalStore.getInstance(activity
					.getApplicationContext());
			activity.saveRememberState(store,
					activity.rememberCheckBox.isChecked());
			// Remembered values are saved under keys that end with tradeType: for example,
			// tradeType 1 gives remember1, account1, acctype1 and branchno1, with spinner
			// positions stored as strings. The writes run in one database transaction while
			// holding the store's lock.
			if (activity.rememberCheckBox.isChecked()) {
				synchronized (store) {
					store.getDatabase().beginTransaction();
					store.saveValue("remember" + activity.tradeType,
							"true");
					store.saveValue(
							"account" + activity.tradeType,
							activity.accountEdit.getText().toString());
					store.saveValue(
							"acctype" + activity.tradeType,
							String.valueOf(activity.accountTypeSpinner
									.getSelectedItemPosition()));
					store.saveValue(
							"branchno" + activity.tradeType,
							String.valueOf(activity.salesDepartmentSpinner
									.getSelectedItemPosition()));
					store.saveValue("tradetype",
							String.valueOf(activity.tradeType));
					store.getDatabase().setTransactionSuccessful();
					store.getDatabase().endTransaction();
				}
			} else {
				synchronized (store) {
					store.getDatabase().beginTransaction();
					// Unchecking removes the per-type keys but keeps the shared tradetype key.
					store.remove("remember" + activity.tradeType);
					store.remove("account" + activity.tradeType);
					store.remove("acctype" + activity.tradeType);
					store.remove("branchno" + activity.tradeType);
					store.getDatabase().setTransactionSuccessful();
					store.getDatabase().endTransaction();
				}
			}
			LoginActivity.saveAccountHistory(activity, activity.rememberCheckBox.isChecked());

			TradeRequests.sendWithTerminalInfo(fundAccount,
					"2", true);
			// The customer query runs only when function 1-22 is enabled, message_center_mode is
			// "1" and disable_message_service is false; TokenUtil.init runs before getToken is
			// read.
			if (WinnerApplication
					.getInstance()
					.getTaskManager()
					.isFunctionEnabled("1-22")
					&& WinnerApplication
							.getInstance().getConfigManager().getString("message_center_mode").equals("1")) {
				boolean flag = WinnerApplication.getInstance().getPreferences()
						.getBooleanValue("disable_message_service");
				String customerId = StringUtils.getSavedUser();
				if (!flag) {
					TokenUtil.init(activity);
					TradeRequests.queryCustomer(customerId,
									TokenUtil.getToken(), null);
				}
			}
			
			// A hybrid login opens the page picked by the first isHybrid* flag that is set,
			// passing web_url and title, then returns without markPending, the safety dialog or
			// navigateAfterLogin; with no flag set, no page starts.
			if (activity.isHybrid) {
				Intent intent = new Intent();
				String web_url = activity.getIntent().getStringExtra("web_url");
				if (web_url != null) {
					intent.putExtra("web_url", web_url);
				}
				if (activity.hybridDtTitle != null) {
					intent.putExtra("title", activity.hybridDtTitle);
				}
				if (activity.isFinishing()) {
					return;
				}
				if (activity.isHybridDt) {
					ActivityNavigator.startPageWithIntent(activity,
							"1-24", intent);
				} else if (activity.isHybridIr) {
					ActivityNavigator.startPageWithIntent(activity,
							"1-25", intent);
				} else if (activity.isHybridData) {
					ActivityNavigator.startPageWithIntent(activity,
							"1-93", intent);
				} else if (activity.isHybridPc) {
					ActivityNavigator.startPageWithIntent(activity,
							"1-34", intent);
				} else if (activity.isHybridMi) {
					ActivityNavigator.startPageWithIntent(activity,
							"1-33", intent);
				}
				return;
			}
			UserSession.markPending();
			// 安全信息
			if (activity.getWinnerApplication().getTaskManager().isFunctionEnabled("1-21-20")) {
				LayoutInflater layoutInflater = (LayoutInflater) activity
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				View view = layoutInflater.inflate(R.layout.safety_info, null);
				TextView reservedInfo = (TextView) view
						.findViewById(R.id.reserved_info);
				TextView lastLoginTime = (TextView) view
						.findViewById(R.id.last_login_time);
				TextView networkAdress = (TextView) view
						.findViewById(R.id.network_addr);
				TextView mac = (TextView) view.findViewById(R.id.mac_addr);
				TextView region = (TextView) view.findViewById(R.id.addr);
				TextView teltext = (TextView) view
						.findViewById(R.id.safety_info_tips);
				
				LinearLayout regonRow = (LinearLayout) view.findViewById(R.id.regon_row);
				
				String tel = activity.getWinnerApplication().getConfigManager()
						.getString("sercices_telephone");
				teltext.setText(String.format(
						activity.getText(R.string.safety_info_tips).toString(),
						tel));

				// Last-login fields come from the level 1/4 or level 3 parser, and any other level
				// clears loginDetail so the dialog shows no login time. When the reply has no last
				// op station, the phone number is shown instead.
				if (1 == activity.currentConfig.getLevel() || 4 == activity
						.currentConfig.getLevel()) {
					userReserveMesg = activity.queryResponse
							.getUserReserveMesg();
					if (activity.queryResponse.getLastOpStation() != null) {
						lastOpStation = activity.queryResponse
								.getLastOpStation();
					} else {
						lastOpStation = activity.phoneNumber;
					}

					lastMacAddr = activity.queryResponse.getLastMacAddr();
					lastLoginRegion = activity.queryResponse
							.getLastLoginRegion();
				} else if (3 == activity.currentConfig.getLevel()) {
					userReserveMesg = activity.responseData.getUserReserveMesg();
					if (activity.responseData.getLastOpStation() != null) {
						lastOpStation = activity.responseData
								.getLastOpStation();
					} else {
						lastOpStation = activity.phoneNumber;
					}

					lastMacAddr = activity.responseData.getLastMacAddr();
					lastLoginRegion = activity.responseData
							.getLastLoginRegion();
				} else {
					loginDetail = null;
				}

				session.setUserReserveMesg(userReserveMesg);
				session.setLastOpIp(lastOpStation);
				session.setLastMacAddr(lastMacAddr);
				session.setLastLoginRegion(lastLoginRegion);

				reservedInfo.setText(userReserveMesg);
				lastLoginTime.setText(loginDetail);
				networkAdress.setText(lastOpStation);
				mac.setText(lastMacAddr);
				region.setText(lastLoginRegion);

				// Confirming this dialog calls navigateAfterLogin through
				// SafetyInfoConfirmListener, and touches outside the dialog cannot close it.
				final TradeDialog safetyDialog = new TradeDialog(
						activity, view);
				TradeDialog safety = safetyDialog.setTitle("安全信息");
				// 设置外部不可点击
				safety.setCanceledOnTouchOutside(false);
				safety
						.setLeftListener(new SafetyInfoConfirmListener(this,
								message));

				// unified_ismiss_value hides the region row and also changes the 融资融券 flow below.
				boolean hideRegion = WinnerApplication.getInstance().getConfigManager()
						.getBoolean("unified_ismiss_value");
				if (hideRegion) {
					regonRow.setVisibility(View.GONE);
				} else {
					regonRow.setVisibility(View.VISIBLE);
				}

				// 普通交易 always shows the safety dialog. 融资融券 with the region hidden goes straight
				// to the alert or to navigation. Other level names also show the safety dialog.
				if (level.getName().equals("普通交易")) {
						safetyDialog.show();
				} else if (level.getName().equals("融资融券")) {
					if (hideRegion) {
						if (StringUtils.isEmpty(accountAlertInfo)) {
							navigateAfterLogin(message);
						} else {
							final TradeDialog dialog = new TradeDialog(
									activity)
									.setContent(accountAlertInfo)
									.hideRightButton();
							dialog.setCanceledOnTouchOutside(false);
							dialog.setLeftListener(
									new RiskConfirmListener(this,
											message)).show();
						}
						// Returning here keeps the alert from being shown a second time by
						// showMessageDialog below.
						return;
					} else {
						safetyDialog.show();
					}
				} else {
					safetyDialog.show();
				}

				// When alert info exists, showMessageDialog shows it in addition to the safety
				// dialog that is already open.
				if (!StringUtils.isEmpty(accountAlertInfo)) {
					LoginActivity.showMessageDialog(activity, accountAlertInfo);
				}
			} else {
				// Without the safety-info feature, a non-empty alert needs a confirmation before
				// navigateAfterLogin runs, and an empty alert navigates at once.
				if (!StringUtils.isEmpty(accountAlertInfo)) {
					final TradeDialog dialog = new TradeDialog(
							activity)
							.setContent(accountAlertInfo).hideRightButton();
					dialog.setCanceledOnTouchOutside(false);
					dialog.setLeftListener(
							new LoginConfirmListener(this, message))
							.show();
				} else {
					navigateAfterLogin(message);
				}
			}

		}

	}

	/**
	 * Closes the pages under 1-21-4, resets the cache and clears loginSucceeded before choosing
	 * the next page, so a later login reply is processed again.
	 */
	void navigateAfterLogin(ResponseEvent message) {
	        ActivityStack.getInstance().finishActivitiesOf("1-21-4");
	        WinnerApplication.getInstance().getCacheManager().reset();
	        activity.loginSucceeded = false;
	        final Intent intent = activity.getIntent();
	        // A from_activity_id extra takes priority and reopens that page with the original
	        // intent; the login activity is not finished on this path.
	        if(!StringUtils.isEmpty(activity.getIntent().getStringExtra("from_activity_id"))) {
	            ActivityNavigator.startPageWithIntent(activity, activity.getIntent()
	                .getStringExtra("from_activity_id"), 
							activity.getIntent());
	        } else {
	            final String nextActivityId = intent.getStringExtra("next_activity_id");
	            if (nextActivityId != null) {
	            	// Both my_info ids send the current session's client id and fund account with
	            	// this handler as the callback; only my_info_login then opens page 1-33, and
	            	// my_info_login_return, or the switch-account flag, opens no page.
	            	if (nextActivityId.equals("my_info_login_return") 
	            			|| intent.getBooleanExtra("my_info_switch_account", false)) {
	            		TradeRequests.sendAppAccount(
								WinnerApplication.getInstance().getTradeManager().getCurrentSession().getClientId(), 
								WinnerApplication.getInstance().getTradeManager().getCurrentSession().getFundAccount(),
								this);
		            } else if (nextActivityId.equals("my_info_login")) {
		            	TradeRequests.sendAppAccount(
								WinnerApplication.getInstance().getTradeManager().getCurrentSession().getClientId(), 
								WinnerApplication.getInstance().getTradeManager().getCurrentSession().getFundAccount(),
								this);
		    			ActivityNavigator.startPageWithIntent(activity, "1-33", new Intent());
	                } else if (activity.autoLogin
								&& !nextActivityId.startsWith("1-21-9")) {
	                    ActivityNavigator.startPageWithIntent(activity,
											"1-21-9", intent);
					} else if (activity.isFirstLoad && !nextActivityId.startsWith("1-21-24")) {
						ActivityNavigator.startPageWithIntent(activity,
								"1-21-24", intent);
	                } else {
	                    ActivityNavigator.startPageWithIntent(activity, nextActivityId, intent);
	                }
	                activity.finish();
	            } else {
	            	// With no next id, replies 200 and 28017 open 1-21-4, or 1-21-9 under
	            	// autoLogin, or 1-21-24 on first load; other function ids open nothing, but
	            	// the activity still finishes.
	            	if (message.getFunctionId() == 200 || message.getFunctionId() == 28017) {
	            		String nextId = "1-21-4";
	            		if (activity.autoLogin) {
	            			nextId = "1-21-9";
	            		} else if (activity.isFirstLoad) {
	            			nextId = "1-21-24";
	            		}
	            		ActivityNavigator.startPageWithIntent(activity, nextId, intent);
	            	} else if (message.getFunctionId() == 28017) {
	            		ActivityNavigator.startPageWithIntent(activity, "2-6", intent);
	            	}
	            }
	            activity.finish();
	        }
		}
}
