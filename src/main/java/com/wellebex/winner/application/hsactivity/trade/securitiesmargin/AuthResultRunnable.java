/*
 * Handles one login response for a LoginHandler's activity. It first closes the progress dialog.
 * On a nonzero return code it reports the error and clears the password fields; on success for
 * function 200 it builds a UserSession from the reply and links it to the cache manager's current
 * session. A failed reply with function 200 and error number 716044 also reloads the activity's
 * safety types from the reply's auth_product_type. A successful reply for function 722, or for any
 * id other than 200, does nothing after the dialog closes.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.content.Intent;
import android.os.Message;
import android.widget.Toast;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.trade.message2.TradeRequest;
import com.wellebex.trade.request4.LoginRequest;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.menu.ActivityNavigator;
import com.wellebex.winner.cache.UserSession;
import com.wellebex.winner.util.AccountUtils;
import com.wellebex.winner.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

final class AuthResultRunnable implements Runnable {
    final Message message;
    final LoginHandler host;

    AuthResultRunnable(LoginHandler host, Message message) {
        this.host = host;
        this.message = message;
    }

    @Override
    public final void run() {
        // The cast requires message.obj to hold a ResponseEvent; any other object throws
        // ClassCastException before the dialog is touched.
        ResponseEvent event = (ResponseEvent) this.message.obj;
        // Dismissing before any branch closes the dialog on success, on failure and on ignored
        // replies alike.
        this.host.activity.dismissProgressDialog();
        if (event.getReturnCode() != 0) {
            // Only this function and error pair refreshes the safety types; every other failure
            // just reports the error and clears the fields.
            if (event.getFunctionId() == 200 && event.getErrorNo().equals("716044")) {
                TradeRequest data = new TradeRequest(event.getMessageBody());
                String productType = data.getString("auth_product_type");
                if (!StringUtils.isBlank(productType)) {
                    // Earlier entries are dropped before loadSafetyTypes runs with the raw product
                    // type string.
                    if (this.host.activity.safetyTypes.size() > 0) {
                        this.host.activity.safetyTypes.clear();
                    }

                    this.host.activity.loadSafetyTypes(productType);
                }
            }

            // hideErrorToast suppresses only the toast, and the password fields below are cleared
            // either way.
            if (!this.host.activity.hideErrorToast) {
                Toast.makeText(this.host.activity, event.getErrorInfo(), Toast.LENGTH_SHORT).show();
            }

            this.host.activity.passwordEdit.setText("");
            // The safety password field can be absent, so it is cleared only when present.
            if (this.host.activity.safetyPasswordEdit != null) {
                this.host.activity.safetyPasswordEdit.setText("");
            }
        } else {
            if (event.getFunctionId() == 722) {
                return;
            }

            if (event.getFunctionId() == 200) {
                LoginRequest login = new LoginRequest(event.getMessageBody());
                Map<String, String> params = new HashMap<>();
                String fundAccount = login.getFundAccount();
                // A blank fund account stops session building, and a toast is shown instead.
                if (fundAccount != null && fundAccount.trim().length() > 0) {
                    String branchNo = login.getBranchNo();
                    // The fallback branch number comes from row 1, column 0 of the user account's
                    // item table, so that table needs at least two rows here.
                    if (branchNo == null || branchNo.trim().length() <= 0) {
                        branchNo = this.host.activity.userAccount.getItemTable()[1][0];
                    }

                    // SessionNo takes the session number, else the session id; a blank result is
                    // stored as null, which the HashMap accepts.
                    String value = login.getSessionNo();
                    if (StringUtils.isBlank(value)) {
                        value = login.getSessionId();
                    }

                    if (value == null || value.trim().length() <= 0) {
                        value = null;
                    }

                    params.put("SessionNo", value);
                    value = login.getUserCode();
                    if (value == null || value.trim().length() <= 0) {
                        value = null;
                    }

                    // UserCode falls back to the fund account when the reply's user code is blank.
                    if (value == null) {
                        params.put("UserCode", fundAccount);
                    } else {
                        params.put("UserCode", value);
                    }

                    // value is reused for the client id, again null when blank, and ends up in
                    // setClientId.
                    value = login.getClientId();
                    if (value == null || value.trim().length() <= 0) {
                        value = null;
                    }

                    String loginTime = AccountUtils.joinNames(login.getLoginDate(), login.getLoginTime());
                    UserSession session = new UserSession();
                    session.setAttributes(params);
                    session.setFundAccount(fundAccount);
                    session.setBranchNo(branchNo);
                    // The same branch number serves as both branch and operating branch.
                    session.setOpBranchNo(branchNo);
                    session.setLoginDate(loginTime);
                    session.setClientId(value);
                    // Account text and password are read from the activity's input fields as they
                    // stand when the reply is handled.
                    session.setAccountContent(this.host.activity.clientIdView.getText().toString());
                    session.setPassword(this.host.activity.passwordEdit.getText().toString());
                    session.setLevelInfo(this.host.activity.userAccount);
                    // Without a login status the session is built but never attached, and no page
                    // opens.
                    if (login.getLoginStatus() != null) {
                        Intent intent = new Intent();
                        if (this.host.activity.dbwLogin) {
                            intent.putExtra("dbw", true);
                        } else {
                            intent.putExtra("dbw", false);
                        }

                        // The guarantee account's session is linked to the current (credit)
                        // session, which stays the current account.
                        WinnerApplication.getInstance().getCacheManager().getCurrentSession().setParent(session);
                        // When the activity is finishing, the session link above is still made,
                        // but the navigation and the "login succeeded" toast are skipped.
                        if (!this.host.activity.isFinishing()) {
                            ActivityNavigator.startPageWithIntent(this.host.activity, "1-21-9-4-1", intent);
                            this.host.activity.showToast("登录成功！");
                        }
                    }
                } else {
                    // Tells the user that no fund account came back in the reply.
                    Toast.makeText(this.host.activity, "柜台没有返回资金账号！", Toast.LENGTH_SHORT).show();
                }
            }
        }

    }
}
