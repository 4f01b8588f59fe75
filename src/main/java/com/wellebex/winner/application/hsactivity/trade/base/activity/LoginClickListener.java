/*
 * Dispatches every click on LoginActivity by view id. The login button builds one of three request
 * objects, chosen by the current config's level, fills it from the form and sends it with the
 * activity's handler. The fields written on the activity (the request objects, state, requestType,
 * progressDialog, loginSucceeded, autoLogin, isFirstLoad) are the state it shares with the rest of
 * LoginActivity. The other ids open the account-opening page, request an account content lookup,
 * confirm deletion of a saved account, close the activity, redraw the captcha or open the card
 * login page with the current intent.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Handler;
import android.view.View;

import com.wellebex.protocol.message.request.PasswordRequest;
import com.wellebex.trade.message.LoginMessage;
import com.wellebex.trade.request.LoginRequest;
import com.wellebex.trade.request4.AccountContentRequest;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.menu.ActivityNavigator;
import com.wellebex.winner.net.ConnectionManager;
import com.wellebex.winner.net.TradeRequests;
import com.wellebex.winner.util.StringUtils;

final class LoginClickListener implements View.OnClickListener {

    final LoginActivity activity;

    LoginClickListener(LoginActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (view.getId()) {
            case R.id.new_account: {
                Intent intent = new Intent();
                // The extras carry the activity's account-opening URL and the button's label as
                // the page title for page "1-90".
                intent.putExtra("key_url", activity.openAccountUrl);
                intent.putExtra("activity_title_key", activity.getString(R.string.addaccount_btn_text));
                ActivityNavigator.startPageWithIntent(activity, "1-90", intent);
                break;
            }
            case R.id.login_btn: {
                // Branch number used when no department is selected or the config has no item
                // table; otherwise the spinner choice replaces it below.
                String branchNo = "1001";
                // isSecure is set by TradeTypeSelectListener. This path builds a PasswordRequest
                // with fixed department "10000" and ignores level, safety type and branch. It
                // needs account, password and safety password all non-empty.
                if (activity.isSecure) {
                    activity.loginResponse = new PasswordRequest();
                    String account = activity.accountEdit.getText().toString();
                    String password = activity.passwordEdit.getText().toString();
                    String safetyPassword = activity.safetyPasswordEdit.getText().toString();
                    if (account.length() != 0 && password.length() != 0 && safetyPassword.length() != 0) {
                        activity.progressDialog = ProgressDialog.show(activity, null, "登录中...", true);
                        activity.progressDialog.setCancelable(true);
                        activity.loginResponse.setUserNo(account);
                        activity.loginResponse.setPasswords(password);
                        activity.loginResponse.setDepartNo("10000");
                        activity.requestType = ConnectionManager
                                .sendRequestWithFlag(activity.loginResponse,
                                        activity.handler, false);
                    } else {
                        LoginActivity.showMessageDialog(activity, activity.getResources().getString(R.string.longin_invalid_dialog_text));
                    }

                    // loginSucceeded is cleared whether or not the request was sent, so a failed
                    // field check also leaves it false.
                    activity.loginSucceeded = false;
                    break;
                }

                // Levels 1 and 4 share the request4 LoginRequest, level 2 uses LoginRequest and
                // level 3 uses LoginMessage. The same three-way split is repeated below when each
                // request is filled and when it is sent, so the branches must stay in step.
                if (1 != activity.currentConfig.getLevel() && 4 != activity.currentConfig.getLevel()) {
                    if (2 == activity.currentConfig.getLevel()) {
                        activity.tradeResponse = new LoginRequest();
                    } else if (3 == activity.currentConfig.getLevel()) {
                        activity.responseData = new LoginMessage();
                    }
                } else {
                    activity.queryResponse = new com.wellebex.trade.request4.LoginRequest();
                }

                // The selected safety type label decides what the safety password is used for: "1"
                // means it is checked against the captcha, while "2", "3" and "6" pick which
                // setter receives it below.
                String safetyType = ((AccountTypeItem) activity.safetyTypes
                        .get(activity.safetyTypeSpinner.getSelectedItemPosition())).getLabel();
                String account = activity.accountEdit.getText().toString();
                int branchPosition = activity.salesDepartmentSpinner.getSelectedItemPosition();
                // Row 1 of the item table holds branch numbers in the department spinner's order;
                // for example, position 2 reads getItemTable()[1][2].
                if (branchPosition != -1 && activity.currentConfig.getItemTable() != null) {
                    branchNo = activity.currentConfig.getItemTable()[1][branchPosition];
                }

                if (1 != activity.currentConfig.getLevel() && 4 != activity.currentConfig.getLevel()) {
                    if (2 == activity.currentConfig.getLevel()) {
                        activity.tradeResponse.setEntrustSafety(safetyType);
                        activity.tradeResponse.setEntrustWay(activity.currentConfig.getLevelName());
                        activity.tradeResponse.setBranchNo(branchNo);
                    } else if (3 == activity.currentConfig.getLevel()) {
                        activity.responseData.setEntrustSafety(safetyType);
                        activity.responseData.setOpEntrustWay(activity.currentConfig.getLevelName());
                        activity.responseData.setBranchNo(branchNo);
                    }
                } else {
                    activity.queryResponse.setEntrustSafety(safetyType);
                    activity.queryResponse.setOpEntrustWay(activity.currentConfig.getLevelName());
                    activity.queryResponse.setBranchNo(branchNo);
                }

                String password = activity.passwordEdit.getText().toString();
                String safetyPassword = activity.safetyPasswordEdit.getText().toString();
                // Checks run in order: the general password check, then the alphanumeric rule
                // unless the task manager relaxes it, then field presence and the captcha. Each
                // failure breaks out before anything is sent.
                if (StringUtils.isInvalidPassword(password)) {
                    activity.showToast("密码错误，请重新输入");
                    break;
                }

                if (!WinnerApplication.getInstance().getTaskManager().isPasswordRuleRelaxed()
                        && !password.matches("^[A-Za-z0-9]+$")) {

                    // 显示密码错误提示
                    activity.showToast("密码包含字母和数字组成");

                    // 清空密码框
                    activity.passwordEdit.setText("");
                    // Both secret fields are cleared and focus returns to the password box, the
                    // same reset the captcha failure below performs.
                    activity.passwordEdit.requestFocus();
                    activity.safetyPasswordEdit.setText("");
                    break;
                }

                // safety type "1" requires the captcha to be entered
                if (account.length() != 0 && password.length() != 0
                        && (!safetyType.equals("1") || safetyPassword.length() != 0)) {
                    // A captcha mismatch clears both password fields and shows the invalid-captcha
                    // dialog without sending.
                    if (safetyType.equals("1") && !safetyPassword.equals(activity.captchaView.getCode())) {
                        activity.passwordEdit.setText("");
                        activity.passwordEdit.requestFocus();
                        activity.safetyPasswordEdit.setText("");
                        LoginActivity.showMessageDialog(activity, activity.getResources().getString(R.string.longin_invalid_captcha_text));
                        break;
                    }

                    // The progress dialog is stored on the activity so other code holding the
                    // activity can dismiss it. Being cancelable, it can also be closed by the
                    // user.
                    activity.progressDialog = ProgressDialog.show(activity, null, "登录中...", true);
                    activity.progressDialog.setCancelable(true);
                    // The account type position indexes currentConfig.getItems(); that item's
                    // getType() and getMarket() fill the request's input content and content type.
                    int accountTypePosition = activity.accountTypeSpinner.getSelectedItemPosition();
                    // autoLogin starts false, and only the level 3 path sets it true after
                    // sending. isFirstLoad is true only for level 4.
                    activity.autoLogin = false;
                    activity.isFirstLoad = 4 == activity.currentConfig.getLevel();
                    if (1 != activity.currentConfig.getLevel() && 4 != activity.currentConfig.getLevel()) {
                        if (2 == activity.currentConfig.getLevel()) {
                            activity.tradeResponse.setInputContent(activity.currentConfig
                                    .getItems().get(accountTypePosition).getType());
                            activity.tradeResponse.setAccountContent(account);
                            activity.tradeResponse.setPassword(password);
                            // The stored user telephone goes under the key "mobiletelephone" in
                            // the level 2, level 3 and level 1/4 requests alike.
                            activity.tradeResponse.putString("mobiletelephone", activity.getWinnerApplication().getPreferences().getUserTelephone());
                            if (safetyType.equals("2")) {
                                activity.tradeResponse.setCommPwd(safetyPassword);
                            } else if (safetyType.equals("3")) {
                                activity.tradeResponse.setDynPwd(safetyPassword);
                            } else if (safetyType.equals("6")) {
                                // nothing to set for this safety type
                            }

                            // state keeps the value the send call returns; the level 3 and level
                            // 1/4 paths store theirs the same way.
                            activity.state = TradeRequests.sendRequestWithFlag(activity.tradeResponse, activity.handler, false);
                        } else if (3 == activity.currentConfig.getLevel()) {
                            activity.responseData.setInputContent(activity.currentConfig
                                    .getItems().get(accountTypePosition).getType());
                            activity.responseData.setContentType(activity.currentConfig
                                    .getItems().get(accountTypePosition).getMarket());
                            activity.responseData.setAccountContent(account);
                            activity.responseData.setPassword(password);
                            activity.responseData.putString("mobiletelephone", activity.getWinnerApplication().getPreferences().getUserTelephone());
                            if (safetyType.equals("2")) {
                                // For safety type "2", levels 3 and 1/4 put the safety password
                                // into two fields, while level 2 uses only setCommPwd.
                                activity.responseData.setSafetyPassword(safetyPassword);
                                activity.responseData.setCommpassword(safetyPassword);
                            } else if (safetyType.equals("3")) {
                                activity.responseData.setDynPwd(safetyPassword);
                            } else if (safetyType.equals("6")) {
                                activity.responseData.setMobCkCode(safetyPassword);
                            }

                            activity.state = TradeRequests.sendRequestWithFlag(activity.responseData, activity.handler, false);
                            activity.autoLogin = true;
                        }
                    } else {
                        activity.queryResponse.setInputContent(activity.currentConfig
                                .getItems().get(accountTypePosition).getType());
                        activity.queryResponse.setContentType(activity.currentConfig
                                .getItems().get(accountTypePosition).getMarket());
                        activity.queryResponse.setAccountContent(account);
                        activity.queryResponse.setPassword(password);
                        activity.queryResponse.putString("mobiletelephone", activity.getWinnerApplication().getPreferences().getUserTelephone());
                        if (safetyType.equals("2")) {
                            activity.queryResponse.setSafetyPassword(safetyPassword);
                            activity.queryResponse.setCommPassword(safetyPassword);
                        } else if (safetyType.equals("3")) {
                            activity.queryResponse.setDynPwd(safetyPassword);
                        } else if (safetyType.equals("6")) {
                            activity.queryResponse.setMobCkCode(safetyPassword);
                        }

                        // Function id 118 is set when custom or extended login is enabled, which
                        // also sets return code 28017, or when neither is enabled but a client
                        // type is required. Otherwise neither value is set here.
                        if (!WinnerApplication.getInstance().getTaskManager().isCustomLoginEnabled()
                                && !WinnerApplication.getInstance().getTaskManager().isExtendedLoginEnabled()) {
                            if (WinnerApplication.getInstance().getTaskManager().isClientTypeRequired()) {
                                activity.queryResponse.setFunctionId(118);
                            }
                        } else {
                            activity.queryResponse.setFunctionId(118);
                            activity.queryResponse.setReturnCode(28017);
                        }

                        activity.state = TradeRequests.sendRequestWithFlag(activity.queryResponse, activity.handler, false);
                    }

                    activity.loginSucceeded = false;
                    break;
                }

                // Reached when the account or password is empty, or when safety type "1" has an
                // empty safety password.
                LoginActivity.showMessageDialog(activity, activity.getResources().getString(R.string.longin_invalid_dialog_text));
                break;
            }
            // Sends an AccountContentRequest for the typed account with the selected account
            // type's type and market. An empty account shows the invalid-input dialog instead, and
            // no progress dialog.
            case R.id.getCode: {
                String account = activity.accountEdit.getText().toString();
                int accountTypePosition = activity.accountTypeSpinner.getSelectedItemPosition();
                if (account.length() == 0) {
                    LoginActivity.showMessageDialog(activity, activity.getResources().getString(R.string.longin_invalid_dialog_text));
                } else {
                    activity.progressDialog = ProgressDialog.show(activity, null, "登录中...", true);
                    activity.progressDialog.setCancelable(true);
                    String typeCode = activity.currentConfig.getItems().get(accountTypePosition).getType();
                    String subCode = activity.currentConfig.getItems().get(accountTypePosition).getMarket();
                    Handler handler = activity.handler;
                    AccountContentRequest request = new AccountContentRequest();
                    request.setInputContent(typeCode);
                    request.setContentType(subCode);
                    request.setAccountContent(account);
                    TradeRequests.sendRequestWithFlag(request, handler, false);
                }

                break;
            }
            case R.id.del:
                // Deletion goes through LoginActivity.confirmDeleteAccount. Nothing happens if the
                // spinner is missing or has no selection.
                if (activity.accountSpinner != null && activity.accountSpinner.getSelectedItem() != null) {
                    String selectedAccount = activity.accountSpinner.getSelectedItem().toString();
                    LoginActivity.confirmDeleteAccount(activity, selectedAccount);
                }

                break;

            case R.id.cancel_btn:
                activity.finish();
                break;

            case R.id.captcha_reload:
                activity.captchaView.invalidate();
                break;
            case R.id.card_login_btn:
                // Forwards the activity's own intent, so its extras reach the card login page
                // "1-47".
                ActivityNavigator.startPageWithIntent(activity, "1-47", activity.getIntent());
                break;
            default:
                break;
        }
    }

}
