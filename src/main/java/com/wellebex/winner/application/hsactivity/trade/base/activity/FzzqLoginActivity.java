/*
 * Drives the trade login page for three account channels, levels 1, 3 and 4, which the switch
 * methods load with findChannel and which sit behind the normal, margin and optional option tabs.
 * handleRightHomeButton reads the form and checks the captcha while it is shown. It then builds a
 * LoginMessage for level 3 or a LoginRequest for levels 1 and 4 and sends it with requestCallback.
 * handleLoginResponse takes a login reply, stores a UserSession in the cache manager and persists
 * the remember settings through saveLoginInfo. tradeAccount is the state shared by nearly every
 * method: its level picks the message type, the history list, the storage key and the next page.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.trade.message.LoginMessage;
import com.wellebex.trade.request4.LoginRequest;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.application.hsactivity.trade.base.items.ImageAffix;
import com.wellebex.winner.application.items.HsNumSoftKeyBoard;
import com.wellebex.winner.application.menu.ActivityNavigator;
import com.wellebex.winner.application.widget.HsTabView;
import com.wellebex.winner.application.widget.TabSelectListener;
import com.wellebex.winner.cache.ClientLevelInfo;
import com.wellebex.winner.cache.UserSession;
import com.wellebex.winner.net.ConnectionManager;
import com.wellebex.winner.net.TradeRequests;
import com.wellebex.winner.util.AccountUtils;
import com.wellebex.winner.util.DataResponseHandler;
import com.wellebex.winner.util.LocalStore;
import com.wellebex.winner.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class FzzqLoginActivity extends TradeAbstractActivity {
    LinearLayout normalAccountLayout;
    LinearLayout tokenLayout;
    ImageAffix captchaView;
    AutoCompleteTextView accountEdit;
    EditText passwordEdit;
    EditText captchaEdit;
    EditText tokenEdit;
    /**
     * Current channel; switchToNormalLogin, switchToMarginLogin and switchToOptionLogin set it to
     * levels 1, 3 and 4, and onWellebexCreate starts it at level 1.
     */
    ClientLevelInfo tradeAccount;
    HsNumSoftKeyBoard softKeyBoard;
    /**
     * When true, handleRightHomeButton skips the keyboard and captcha checks and does not refresh
     * accountValue or passwordValue, and handleLoginResponse does not start checkAndLoad.
     */
    boolean tokenEnabled;
    private HsTabView tabView;
    private ImageView logoView;
    private ImageButton homeButton;
    ProgressDialog loginDialog;
    private CheckBox rememberCheck;
    /**
     * Sent as the op entrust way: the channel's level name, or "7" when that is empty.
     */
    private String clientCode;

    // Safety type: "2" communication password, "3" dynamic token.
    String tokenType;

    Button searchButton;
    ProgressBar progressBar;

    int pendingState;

    /** Failed logins since this page opened; the captcha shows at the third. */
    int failureCount;

    /**
     * Account and password text captured at submit; saveSession copies them into the new session.
     */
    String accountValue;
    String passwordValue;

    /**
     * These listeners are built once per instance around this activity, before any view exists.
     */
    private View.OnClickListener linkClickListener = new FzzqLoginLinkClickListener(this);

    private TabSelectListener tabListener = new FzzqLoginModeListener(this);
    private DataResponseHandler requestCallback = new FzzqLoginHandler(this);

    /** Maps the safety type code to its display name. */
    static String getSafetyTypeName(String type) {
        // Null, empty and any code other than "0", "1" or "2" fall through to the last name, so
        // "3" and "9" both return it.
        if (!TextUtils.isEmpty(type)) {
            if (type.equals("0")) {
                return "无安全方式";
            }
            if (type.equals("1")) {
                return "泉友令检验码";
            }
            if (type.equals("2")) {
                return "泉友令通讯密码";
            }
            type.equals("3");
        }
        return "泉友令动态令牌";
    }

    /**
     * Prefills the newest history entry of the current channel. With one, it ticks remember and
     * moves focus to the password. With none, or with no channel, it unticks remember and focuses
     * the account field.
     */
    final void fillRememberedAccount() {
        ClientLevelInfo account = this.tradeAccount;
        String firstAccount = null;
        String[] accounts;
        if (account != null) {
            accounts = AccountUtils.getAccountHistory(this.tradeAccount.getLevel());
        } else {
            accounts = null;
        }
        if (accounts != null && accounts.length > 0) {
            firstAccount = accounts[0];
        }
        if (!StringUtils.isEmpty(firstAccount)) {
            rememberCheck.setChecked(true);
            accountEdit.setText(firstAccount);
            passwordEdit.requestFocus();
            return;
        }
        rememberCheck.setChecked(false);
        accountEdit.requestFocus();
    }

    /**
     * Clears pendingState, then parses the reply by channel. Function 200 on level 1 or 4 is read
     * as a LoginRequest, and on level 3 as a LoginMessage. Any other function id or level returns
     * without a toast. A matched reply with an empty fund account stores nothing and shows a
     * toast.
     */
    static void handleLoginResponse(FzzqLoginActivity activity, ResponseEvent event) {
        activity.pendingState = 0;
        if (200 != event.getFunctionId()
                || activity.tradeAccount.getLevel() != 1 && activity.tradeAccount.getLevel() != 4) {
            if (200 != event.getFunctionId() || activity.tradeAccount.getLevel() != 3) {
                return;
            }
            LoginMessage message = new LoginMessage(event.getMessageBody());
            String fundAccount = message.getFundAccount();
            if (!StringUtils.isEmpty(fundAccount)) {
                String clientId = message.getClientId();
                String branchNo = message.getBranchNo();
                // The margin reply carries an init date, which the session keeps under init_date.
                activity.saveSession(message.getInitDate(),
                        AccountUtils.joinNames(message.getClientName(), message.getFullName()), fundAccount, clientId,
                        branchNo, message.getSessionNo(), message.getUserCode(), message.getUserParam1(),
                        message.getUserParam2(), message.getUserParam3());
                activity.saveLoginInfo();
                TradeRequests.sendWithTerminalInfo(fundAccount, "2", true);
                // Session and remember settings are saved before this check, so token login still
                // ends with a stored session.
                if (!activity.tokenEnabled) {
                    AccountUtils.checkAndLoad(new FzzqMarginLoginCallback(activity));
                }
                return;
            }
        } else {
            LoginRequest request = new LoginRequest(event.getMessageBody());
            String fundAccount = request.getFundAccount();
            if (!StringUtils.isEmpty(fundAccount)) {
                String clientId = request.getClientId();
                String sessionNo = request.getSessionNo();
                String userCode = request.getUserCode();
                // The login code falls back to the fund account when the reply has no user code;
                // for example, an empty user code with fund account 123 saves 123.
                String loginCode = StringUtils.isEmpty(userCode) ? fundAccount : userCode;
                String branchNo = request.getBranchNo();
                request.getClientStatus();
                // This reply type gives no init date, so null is stored under init_date.
                activity.saveSession(null, AccountUtils.joinNames(request.getClientName(), request.getFullName()),
                        fundAccount, clientId, branchNo, sessionNo, loginCode, request.getUserParam1(),
                        request.getUserParam2(), request.getUserParam3());
                activity.saveLoginInfo();
                TradeRequests.sendWithTerminalInfo(fundAccount, "2", true);
                if (!activity.tokenEnabled) {
                    AccountUtils.checkAndLoad(new FzzqStockLoginCallback(activity));
                }
                return;
            }
        }
        activity.showToast("柜台没有返回资金账号！");
    }

    /**
     * Opens page "1-90" and passes the URL and title as intent extras.
     */
    static void openWebPage(FzzqLoginActivity activity, String title, String url) {
        Intent intent = new Intent();
        intent.putExtra("key_url", url);
        intent.putExtra("activity_title_key", title);
        ActivityNavigator.startPageWithIntent(activity, "1-90", intent);
    }

    /**
     * Uses the application store when none is passed. The history entry joins account, level and
     * "6" with commas, so account 123 on level 3 gives "123,3,6".
     */
    private void saveAccountHistory(LocalStore store, boolean remember) {
        LocalStore target = store == null ? LocalStore.getInstance(getApplicationContext()) : store;
        int tradeType = tradeAccount.getLevel();
        AccountUtils.saveAccountHistory(target,
                new StringBuilder(accountEdit.getText().toString()).append(",").append(tradeType).append(",")
                        .append("6").toString(),
                remember);
    }

    /**
     * Builds a fresh UserSession from the reply fields plus the account and password captured at
     * submit, tags it with account type "6" and makes it the cache manager's current account.
     */
    final void saveSession(String initDate, String clientName, String fundAccount, String clientId, String branchNo,
            String sessionNo, String userCode, String userParam1, String userParam2, String userParam3) {
        Map<String, String> params = new HashMap<>();
        params.put("init_date", initDate);
        UserSession session = new UserSession();
        session.setAttributes(params);
        session.setFundAccount(fundAccount);
        session.setClientId(clientId);
        session.setAttribute("login_id", clientId);
        session.setAttribute("client_name", clientName);
        session.setBranchNo(branchNo);
        session.setAccountContent(accountValue);
        session.setPassword(passwordValue);
        session.setLevelInfo(this.tradeAccount);
        session.setAttribute("account_type_name", "客户编号");
        session.setAttribute("account_type", "6");
        params.put("SessionNo", sessionNo);
        params.put("UserCode", userCode);
        params.put("UserParam1", userParam1);
        params.put("UserParam2", userParam2);
        params.put("UserParam3", userParam3);
        WinnerApplication.getInstance().getCacheManager().setCurrentAccount(session);
    }

    /**
     * Both branches look up the same row and differ only in visibility; handleRightHomeButton
     * checks the captcha only while its field is shown.
     */
    final void showValidationRow(boolean show) {
        View view;
        int visibility;
        if (show) {
            view = findViewById(R.id.validation_row);
            visibility = View.VISIBLE;
        } else {
            view = findViewById(R.id.validation_row);
            visibility = View.GONE;
        }
        view.setVisibility(visibility);
    }

    /**
     * With no channel or no history the previous dropdown adapter stays on the account field.
     */
    final void loadAccountList() {
        String[] accounts;
        if (tradeAccount != null) {
            accounts = AccountUtils.getAccountHistory(tradeAccount.getLevel());
        } else {
            accounts = null;
        }
        if (accounts != null) {
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.trade_login_account_dropdown_item,
                    accounts);
            accountEdit.setAdapter(adapter);
        }
    }

    /**
     * Clears the form, moves to channel 1 and reloads its remembered account and dropdown. If both
     * the token layout and the token field are visible, focus then moves to the token field and
     * replaces the focus fillRememberedAccount set.
     */
    static void switchToNormalLogin(FzzqLoginActivity activity) {
        activity.clearAccount();
        activity.tradeAccount = WinnerApplication.getInstance().getCacheManager().findChannel(1);
        activity.accountEdit.setHint(R.string.fzzq_login_account);
        activity.fillRememberedAccount();
        activity.loadAccountList();
        if (activity.tokenLayout.getVisibility() == View.VISIBLE
                && activity.tokenEdit.getVisibility() == View.VISIBLE) {
            activity.tokenEdit.requestFocus();
        }
    }

    /**
     * Runs the token-view update through runOnUiThread, so callers on other threads can use it.
     */
    final void refreshTokenViews() {
        runOnUiThread(new FzzqTokenViewsRunnable(this));
    }

    /**
     * Same steps as switchToNormalLogin, on channel 3.
     */
    static void switchToMarginLogin(FzzqLoginActivity activity) {
        activity.clearAccount();
        activity.tradeAccount = WinnerApplication.getInstance().getCacheManager().findChannel(3);
        activity.accountEdit.setHint(R.string.fzzq_login_account);
        activity.fillRememberedAccount();
        activity.loadAccountList();
        if (activity.tokenLayout.getVisibility() == View.VISIBLE
                && activity.tokenEdit.getVisibility() == View.VISIBLE) {
            activity.tokenEdit.requestFocus();
        }
    }

    /**
     * Same steps as switchToNormalLogin, on channel 4.
     */
    static void switchToOptionLogin(FzzqLoginActivity activity) {
        activity.clearAccount();
        activity.tradeAccount = WinnerApplication.getInstance().getCacheManager().findChannel(4);
        activity.accountEdit.setHint(R.string.fzzq_login_account);
        activity.fillRememberedAccount();
        activity.loadAccountList();
        if (activity.tokenLayout.getVisibility() == View.VISIBLE
                && activity.tokenEdit.getVisibility() == View.VISIBLE) {
            activity.tokenEdit.requestFocus();
        }
    }

    /**
     * Locks the store and uses one transaction so the three keys change together. The account key
     * carries the trade type, e.g. "fzzq_account3". onWellebexCreate reads fzzq_tradetype back to
     * reopen the margin tab when it is "3". Unticked remember removes the keys.
     */
    final void saveLoginInfo() {
        LocalStore store = LocalStore.getInstance(getApplicationContext());
        // Both branches take the store lock and record history with the matching remember flag.
        // They change only the current level's account key, so accounts saved under other levels
        // stay.
        if (rememberCheck.isChecked()) {
            synchronized (store) {
                saveAccountHistory(store, true);
                store.getDatabase().beginTransaction();
                store.saveValue("fzzq_remember", "true");
                store.saveValue("fzzq_account" + tradeAccount.getLevel(), accountEdit.getText().toString());
                store.saveValue("fzzq_tradetype", String.valueOf(tradeAccount.getLevel()));
                store.getDatabase().setTransactionSuccessful();
                store.getDatabase().endTransaction();
                return;
            }
        }
        synchronized (store) {
            saveAccountHistory(store, false);
            store.getDatabase().beginTransaction();
            store.remove("fzzq_remember");
            store.remove("fzzq_account" + tradeAccount.getLevel());
            store.remove("fzzq_tradetype");
            store.getDatabase().setTransactionSuccessful();
            store.getDatabase().endTransaction();
            return;
        }
    }

    /**
     * Empties the account field, then queues the reset of the other login views on the UI thread.
     */
    final void clearAccount() {
        accountEdit.setText("");
        resetLoginViews();
    }

    final void resetLoginViews() {
        runOnUiThread(new FzzqLoginClearRunnable(this));
    }

    /**
     * Routes after login and passes this page's intent along. A requested page other than this one
     * opens as is, except that level 3 goes to "1-21-9" unless the id already starts with it. With
     * no such request, level 1 opens "1-21-4", level 3 "1-21-9", level 4 "1-21-24", and other
     * levels open nothing. For example, level 3 asking for "1-21-4" opens "1-21-9".
     */
    static void openNextActivity(FzzqLoginActivity activity) {
        Intent intent = activity.getIntent();
        String nextActivityId = intent.getStringExtra("next_activity_id");
        String activityId;
        if (nextActivityId != null && !nextActivityId.equals(activity.getActivityId())) {
            if (activity.tradeAccount.getLevel() != 3 || nextActivityId.startsWith("1-21-9")) {
                ActivityNavigator.startPageWithIntent(activity, nextActivityId, intent);
                return;
            }
            activityId = "1-21-9";
        } else if (activity.tradeAccount.getLevel() == 1) {
            activityId = "1-21-4";
        } else {
            if (activity.tradeAccount.getLevel() != 3) {
                if (activity.tradeAccount.getLevel() == 4) {
                    ActivityNavigator.startPageWithIntent(activity, "1-21-24", intent);
                }
                return;
            }
            activityId = "1-21-9";
        }
        ActivityNavigator.startPageWithIntent(activity, activityId, intent);
    }

    /**
     * Queued on the UI thread like the other view updates.
     */
    final void dismissNoticeDialog() {
        runOnUiThread(new FzzqLoginTimerStopRunnable(this));
    }

    static void postLoginStateUpdate(FzzqLoginActivity activity) {
        activity.runOnUiThread(new FzzqLoginStateRunnable(activity));
    }

    static void enableValidation(FzzqLoginActivity activity) {
        activity.showValidationRow(true);
    }

    /**
     * Unless onCreateTitleView already built the title, this installs the custom title and wires
     * the home and search buttons. softKeyBoard is dereferenced here, so it must already be
     * assigned when this runs.
     */
    @Override
    protected void createTitleView() {
        if (!onCreateTitleView()) {
            getWindow().setFeatureInt(7, R.layout.winner_title_fzzq_login);
            titleWidget = (RelativeLayout) findViewById(R.id.screen);
            titleTv = (TextView) findViewById(R.id.title_text);
            homeButton = (ImageButton) findViewById(R.id.home_button);
            homeButton.setOnClickListener(getHomeBtnListener());
            searchButton = (Button) findViewById(R.id.search_button);
            searchButton.setOnClickListener(mTitleButtonOnClickListener);
            progressBar = (ProgressBar) findViewById(R.id.progressbar);
            softKeyBoard.setExtraButton(searchButton);
            titleTv.setText("交易登录");
        }
    }

    @Override
    public void handleRightHomeButton() {
        // Without token login the form is captured and checked first. Submission stops when the
        // keyboard reports unfilled fields, or when the shown captcha is empty or unequal.
        if (!tokenEnabled) {
            accountValue = String.valueOf(this.accountEdit.getText());
            passwordValue = String.valueOf(passwordEdit.getText());
            // With no channel, clientCode keeps the value from the previous submit.
            if (this.tradeAccount != null) {
                clientCode = this.tradeAccount.getLevelName();
            }
            if (StringUtils.isEmpty(clientCode)) {
                clientCode = "7";
            }
            if (!softKeyBoard.isAllFilled()) {
                return;
            }
            String inputCode = String.valueOf(captchaEdit.getText());
            String expectedCode = captchaView.getCode();
            boolean valid;
            // The captcha counts only while its field is on screen. The match uses equals, so
            // input that differs only in letter case fails.
            if (captchaEdit.isShown()) {
                if (StringUtils.isEmpty(inputCode)) {
                    showToast("验证码不能为空！");
                    valid = false;
                } else if (inputCode.equals(expectedCode)) {
                    valid = true;
                } else {
                    showToast("验证码不正确！");
                    valid = false;
                }
            } else {
                valid = true;
            }
            if (!valid) {
                return;
            }
        }
        // Levels other than 1 and 4 use LoginMessage through TradeRequests. Levels 1 and 4 use
        // LoginRequest through ConnectionManager. Both sends pass flag false and the same
        // callback.
        if (this.tradeAccount != null) {
            if (this.tradeAccount.getLevel() != 1 && this.tradeAccount.getLevel() != 4) {
                LoginMessage message = new LoginMessage();
                message.setAccountContent(accountValue);
                message.setPassword(passwordValue);
                message.setInputContent("6");
                message.setOpEntrustWay(clientCode);
                if (tokenEnabled) {
                    String token = tokenEdit.getText().toString();
                    // The token type decides which field carries the token. Empty sends it as the
                    // dynamic password with safety "3". "2" fills both the communication and the
                    // safety password, and "3" fills the dynamic password. Any other type sends
                    // only the type.
                    if (StringUtils.isEmpty(this.tokenType)) {
                        message.setEntrustSafety("3");
                        message.setDynPwd(token);
                    } else {
                        if (this.tokenType.equals("2")) {
                            message.setCommpassword(token);
                            message.setSafetyPassword(token);
                        } else if (this.tokenType.equals("3")) {
                            message.setDynPwd(token);
                        }
                        message.setEntrustSafety(this.tokenType);
                    }
                } else {
                    message.setEntrustSafety("1");
                }
                TradeRequests.sendRequestWithFlag(message, requestCallback, false);
            } else {
                LoginRequest request = new LoginRequest();
                request.setAccountContent(accountValue);
                request.setPassword(passwordValue);
                request.setInputContent("6");
                request.setOpEntrustWay(clientCode);
                if (tokenEnabled) {
                    String token = tokenEdit.getText().toString();
                    if (StringUtils.isEmpty(this.tokenType)) {
                        request.setEntrustSafety("3");
                        request.setDynPwd(token);
                    } else {
                        if (this.tokenType.equals("2")) {
                            request.setCommPassword(token);
                            request.setSafetyPassword(token);
                        } else if (this.tokenType.equals("3")) {
                            request.setDynPwd(token);
                        }
                        request.setEntrustSafety(this.tokenType);
                    }
                } else {
                    request.setEntrustSafety("1");
                }
                ConnectionManager.sendRequestWithFlag(request, requestCallback, false);
            }
        }
        // Runs after the send; the dialog can be cancelled, and the spinner replaces the search
        // button.
        loginDialog = ProgressDialog.show(this, null, "登录中...", true);
        loginDialog.setCancelable(true);
        progressBar.setVisibility(View.VISIBLE);
        searchButton.setVisibility(View.GONE);
    }

    @Override
    public void onWellebexCreate(Bundle bundle) {
        // The layout and connection are prepared before super.onWellebexCreate, and the normal
        // account (type 1) is the default.
        setContentView(R.layout.trade_fzzq_login_activity);
        ConnectionManager.ensureConnected();
        super.onWellebexCreate(bundle);
        this.tradeAccount = WinnerApplication.getInstance().getCacheManager().findChannel(1);
        tabView = (HsTabView) findViewById(R.id.tabview);
        tabView.addTabByResId(R.string.fzzq_normal_login, R.id.sv);
        tabView.addTabByResId(R.string.fzzq_margin_login, R.id.sv);
        // The option tab is added last and only when "1-21-24" is enabled, so tabs 0 and 1 are
        // normal and margin.
        if (WinnerApplication.getInstance().getTaskManager().isFunctionEnabled("1-21-24")) {
            tabView.addTabByResId(R.string.fzzq_option_login, R.id.sv);
        }
        tabView.setOnTabChangeListener(tabListener);
        logoView = (ImageView) findViewById(R.id.login_logo);
        normalAccountLayout = (LinearLayout) findViewById(R.id.normal_account_layout);
        tokenLayout = (LinearLayout) findViewById(R.id.token_layout);
        accountEdit = (AutoCompleteTextView) findViewById(R.id.fzzq_login_account);
        // Must follow the lookup of accountEdit, because it sets the dropdown on that field.
        loadAccountList();
        passwordEdit = (EditText) findViewById(R.id.fzzq_login_pass);
        captchaEdit = (EditText) findViewById(R.id.fzzq_login_code);
        rememberCheck = (CheckBox) findViewById(R.id.remember);
        captchaView = (ImageAffix) findViewById(R.id.captcha_view);
        captchaView.setOnClickListener(new FzzqLoginRefreshClickListener(this));
        // The captcha row starts hidden, so submits skip the captcha check until enableValidation
        // shows it.
        showValidationRow(false);
        tokenEdit = (EditText) findViewById(R.id.fzzq_login_token);
        softKeyBoard = (HsNumSoftKeyBoard) findViewById(R.id.keyboard);
        softKeyBoard.setActivity(this);
        softKeyBoard.addEditText(accountEdit);
        softKeyBoard.addEditText(passwordEdit);
        softKeyBoard.setConfirmListener(new FzzqLoginHomeClickListener(this));
        softKeyBoard.setVisibility(View.GONE);
        findViewById(R.id.fzzq_login_booking).setOnClickListener(linkClickListener);
        findViewById(R.id.fzzq_login_help).setOnClickListener(linkClickListener);
        findViewById(R.id.fzzq_login_site_info).setOnClickListener(linkClickListener);
        refreshTokenViews();
        LocalStore store = LocalStore.getInstance(getApplicationContext());
        String remember = store.getValue("fzzq_remember");
        String tradeType = store.getValue("fzzq_tradetype");
        // A remembered margin login ("3") reopens tab 1. fillRememberedAccount below reads
        // whatever tradeAccount holds at that point.
        if ("true".equals(remember)) {
            rememberCheck.setChecked(true);
            if ("3".equals(tradeType)) {
                tabView.selectTab(1);
            }
        }
        fillRememberedAccount();
        // The extras lead to one outcome. ifshowdialog shows the tip_trade_outtime message, and
        // SHOW_TOKEN_ERROR shows the token error. Otherwise login_trade_type picks the tab, "3"
        // giving tab 1 and any other non-empty value tab 0, and login_account prefills the account
        // and focuses the password.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            AlertDialog.Builder builder;
            DialogInterface.OnClickListener listener;
            if (extras.getBoolean("ifshowdialog")) {
                builder = new AlertDialog.Builder(this).setMessage(R.string.tip_trade_outtime);
                listener = new FzzqLoginDialogListener(this);
            } else {
                if (!extras.getBoolean("SHOW_TOKEN_ERROR")) {
                    String loginAccount = extras.getString("login_account");
                    extras.getString("login_account_type");
                    String loginTradeType = extras.getString("login_trade_type");
                    if (!StringUtils.isEmpty(loginTradeType)) {
                        if ("3".equals(loginTradeType)) {
                            tabView.selectTab(1);
                        } else {
                            tabView.selectTab(0);
                        }
                    }
                    if (!StringUtils.isEmpty(loginAccount)) {
                        accountEdit.setText(loginAccount);
                        passwordEdit.requestFocus();
                    }
                    return;
                }
                builder = new AlertDialog.Builder(this).setMessage(R.string.tip_trade_token_error);
                listener = new FzzqLoginEmptyDialogListener(this);
            }
            builder.setPositiveButton("确定", listener).show();
            return;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
