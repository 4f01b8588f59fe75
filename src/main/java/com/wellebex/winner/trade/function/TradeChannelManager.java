/*
 * Keeps the trading channels offered to the user and the sessions of logged-in accounts.
 * loadChannels builds one ClientLevelInfo per available trade kind from ConfigManager values. When
 * a channel's stored centertrade flag is false, it sends a single string request;
 * ConfigMessageHandler turns the reply into configTable and feeds it back through
 * applyConfigTable. Accounts are kept in the order they were added, with currentAccount as the
 * active one. Removing it falls back to the last added account, and an empty list releases the
 * connection and cancels the inactivity timer.
 */
package com.wellebex.winner.trade.function;

import android.os.Handler;

import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.input.InactivityTimer;
import com.wellebex.winner.application.menu.ActivityStack;
import com.wellebex.winner.cache.AccountType;
import com.wellebex.winner.cache.ClientLevelInfo;
import com.wellebex.winner.cache.UserSession;
import com.wellebex.winner.config.ConfigManager;
import com.wellebex.winner.net.ConnectionManager;
import com.wellebex.winner.net.TradeRequests;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 委托通道
 */
public final class TradeChannelManager {
    /**
     * Supplies the entrust_way, safety, centertrade and logininput values read for each channel in
     * loadChannels.
     */
    private ConfigManager storage;
    /**
     * Holds sessions in the order they were added; addAccount skips matches and
     * removeCurrentAccount picks the last entry.
     */
    private List<UserSession> accounts;
    private UserSession currentAccount;

    /**
     * Replaced by a new list on every loadChannels call, so a list obtained earlier from
     * getChannels is not updated.
     */
    private List<ClientLevelInfo> channels;

    /**
     * Joined with requestCode into the one-entry table "tag:code" that applyConfigTable gives to
     * enabled channels.
     */
    public static String centerTradeTag = "\u96c6\u4e2d\u4ea4\u6613";

    public static boolean initialized;

    public static int requestCode = 1001;

    /**
     * Passed to TradeRequests so the configuration reply reaches ConfigMessageHandler and this
     * manager.
     */
    public Handler handler;

    private WinnerApplication app;

    public static String lastConfig;

    /**
     * Limits loadChannels to one configuration request for all channels until reset() clears it.
     */
    private boolean eventRegistered;

    private boolean experienceMode;

    public TradeChannelManager(WinnerApplication app) {
        // ConfigMessageHandler uses Handler's no-argument constructor, so this manager must be
        // built on a thread that has a Looper.
        this.handler = new ConfigMessageHandler(this);
        this.storage = app.getConfigManager();
        this.app = app;
        this.accounts = new ArrayList<UserSession>();
        this.channels = new ArrayList<ClientLevelInfo>();
    }

    /**
     * Parses "a:b:c,p:q" entries: three parts give AccountType(a,b,c), two parts give a null third
     * field, and any other count is skipped. For example, "x:y:z,p:q,r" yields two entries. Null
     * or blank input returns null, not an empty list.
     */
    private static ArrayList<AccountType> parseLoginInputs(String logininputs) {
        if (logininputs == null || logininputs.trim().length() == 0) {
            return null;
        }
        String[] inputs = logininputs.trim().split(",");
        ArrayList<AccountType> loginInputs = new ArrayList<AccountType>();

        AccountType loginInput = null;
        for (int i = 0; i < inputs.length; i++) {
            String[] item = inputs[i].split(":");
            if (item.length == 3) {
                loginInput = new AccountType(item[0], item[1], item[2]);
            } else if (item.length == 2) {
                loginInput = new AccountType(item[0], item[1], null);
            }
            if (loginInput != null) {
                loginInputs.add(loginInput);
                // Cleared after each add so a skipped entry does not add the previous one again.
                loginInput = null;
            }
        }
        return loginInputs;
    }

    /**
     * Holds three parallel rows: first parts, second parts and optional third parts. It is null
     * until a reply arrives and again after reset().
     */
    String[][] configTable;

    /**
     * Splits entries into columns. For example, "a:b:c,d:e" gives row 0 {a,d}, row 1 {b,e} and row
     * 2 {c,null}. Each entry needs at least one colon because items[1] is read unconditionally.
     */
    static String[][] parseConfigTable(String configTabletable) {
        if (configTabletable == null) {
            return null;
        }
        String[] values = configTabletable.split(",");
        String[][] result = new String[3][values.length];

        int index = 0;
        for (String string : values) {
            String[] items = string.split(":");
            result[0][index] = items[0];
            result[1][index] = items[1];
            if (items.length > 2) {
                result[2][index] = items[2];
            }
            index++;
        }
        return result;
    }

    /**
     * 把配置表设置到各交易通道
     */
    final void applyConfigTable() {
        for (int i = 0; i < channels.size(); i++) {
            ClientLevelInfo info = channels.get(i);
            // Channels whose centertrade flag is true always get the fixed single-entry table and
            // ignore configTable. The others wait while configTable is null, and the handler calls
            // this again once the reply arrives.
            if (info.isEnabled()) {
                String value = centerTradeTag + ":" + requestCode;
                String[][] table = parseConfigTable(value);
                info.setItemTable(table);
            } else {
                if (configTable == null) {
                    continue;
                }
                info.setItemTable(configTable);
            }
        }
    }

    /**
     * Returns the first channel whose level matches, using levels 1 to 4 assigned in loadChannels,
     * or null when none match or the list is empty.
     */
    public final ClientLevelInfo findChannel(int type) {
        if (channels == null || channels.size() <= 0) {
            return null;
        }

        int count = channels.size();
        for (int i = 0; i < count; i++) {
            ClientLevelInfo info = channels.get(i);
            if (info.getLevel() == type) {
                return info;
            }
        }
        return null;
    }

    public final List<ClientLevelInfo> getChannels() {
        return channels;
    }

    public final void setCurrentAccount(UserSession account) {
        this.currentAccount = account;
    }

    /**
     * 加载可用的通道
     */
    public final void loadChannels() {
        channels = new ArrayList<ClientLevelInfo>();
        boolean secu = app.getTaskManager().hasSecuTrade();
        boolean futs = app.getTaskManager().hasFutsTrade();
        boolean margin = app.getTaskManager().hasMarginTrade();
        boolean option = WinnerApplication.getInstance().getTaskManager().hasOptionTrade();
        // Level 1 is created if any of the four trade kinds is available.
        if (secu || futs || margin || option) {
            ClientLevelInfo cli = new ClientLevelInfo();
            String entrust_way = storage.getValue("entrust_way_secu");
            String safety = storage.getValue("trade_secu_safety");
            boolean saveLoginInfo = storage.getBoolean("trade_secu_centertrade");
            cli.setEnabled(saveLoginInfo);
            // Only the first channel with a false flag sends the request; later ones rely on the
            // same shared configTable.
            if (!saveLoginInfo && !eventRegistered) {
                eventRegistered = true;
                TradeRequests.sendStringRequest("stock", handler);
            }
            String logininputs = storage.getValue("trade_secu_logininput");
            cli.setName("\u666e\u901a\u4ea4\u6613");
            cli.setDescription(safety);
            if (entrust_way != null) {
                cli.setLevelName(entrust_way);
            }
            cli.setItems(parseLoginInputs(logininputs));
            // Levels are fixed per channel kind, and findChannel looks channels up by them.
            cli.setLevel(1);
            channels.add(cli);
        }
        if (app.getTaskManager().hasFuturesChannel()) {
            ClientLevelInfo cli = new ClientLevelInfo();
            String entrust_way = storage.getValue("entrust_way_futs");
            String safety = storage.getValue("trade_futs_safety");
            boolean saveLoginInfo = storage.getBoolean("trade_futs_centertrade");
            cli.setEnabled(saveLoginInfo);
            if (!saveLoginInfo && !eventRegistered) {
                eventRegistered = true;
                TradeRequests.sendStringRequest("futures", handler);
            }
            String logininputs = storage.getValue("trade_futs_logininput");
            cli.setName("\u671f\u8d27");
            cli.setDescription(safety);
            if (entrust_way != null) {
                cli.setLevelName(entrust_way);
            }
            cli.setItems(parseLoginInputs(logininputs));
            cli.setLevel(2);
            channels.add(cli);
        }
        // Keys in this map decide whether levels 3 and 4 are created; a null map skips both.
        HashMap<String, String> marginconfig = app.getTaskManager().getFunctionConfig();
        if (marginconfig != null && marginconfig.containsKey("1-21-9")) {
            ClientLevelInfo cli = new ClientLevelInfo();
            String entrust_way = storage.getValue("entrust_way_margin");
            String safety = storage.getValue("trade_margin_safety");
            boolean saveLoginInfo = storage.getBoolean("trade_margin_centertrade");
            cli.setEnabled(saveLoginInfo);
            if (!saveLoginInfo && !eventRegistered) {
                eventRegistered = true;
                TradeRequests.sendStringRequest("margin", handler);
            }
            String logininputs = storage.getValue("trade_margin_logininput");
            cli.setName("\u878d\u8d44\u878d\u5238");
            cli.setDescription(safety);
            if (entrust_way != null) {
                cli.setLevelName(entrust_way);
            }
            cli.setItems(parseLoginInputs(logininputs));
            cli.setLevel(3);
            channels.add(cli);
        }
        if (marginconfig != null && marginconfig.containsKey("1-21-24")) {
            ClientLevelInfo cli = new ClientLevelInfo();
            // Level 4 reads the same secu keys as level 1, so both share entrust way, safety, flag
            // and login inputs.
            String entrust_way = storage.getValue("entrust_way_secu");
            String safety = storage.getValue("trade_secu_safety");
            boolean saveLoginInfo = storage.getBoolean("trade_secu_centertrade");
            cli.setEnabled(saveLoginInfo);
            if (!saveLoginInfo && !eventRegistered) {
                eventRegistered = true;
                TradeRequests.sendStringRequest("stock", handler);
            }
            String logininputs = storage.getValue("trade_secu_logininput");
            cli.setName("\u4e2a\u80a1\u671f\u6743");
            cli.setDescription(safety);
            if (entrust_way != null) {
                cli.setLevelName(entrust_way);
            }
            cli.setItems(parseLoginInputs(logininputs));
            cli.setLevel(4);
            channels.add(cli);
        }
        // On a first load configTable is usually still null, so at this point only enabled
        // channels receive a table.
        applyConfigTable();
    }

    public final void addAccount(UserSession account) {
        if (accounts == null) {
            return;
        }
        UserSession session = null;
        int pos = -1;
        if (accounts != null) {
            for (int i = 0; i < accounts.size(); i++) {
                session = accounts.get(i);
                // A stored session matches when the fund account or account content is equal and
                // the level name and operator id are also equal. These getters must return
                // non-null values on stored sessions.
                if ((session.getFundAccount().equals(account.getFundAccount()) || session.getAccountContent().equals(account.getAccountContent()))
                        && session.getLevelInfo().getName().equals(account.getLevelInfo().getName())
                        && session.getOperatorId().equals(account.getOperatorId())) {
                    pos = i;
                    break;
                }
            }
        }
        if (pos == -1) {
            accounts.add(account);
        }
        // Even when a match was found and nothing is added, the passed object becomes current, not
        // the stored one.
        this.currentAccount = account;
    }

    public final UserSession getCurrentAccount() {
        return this.currentAccount;
    }

    /**
     * getCurrentSession, getUserSession and getTradeSession all return the same field as
     * getCurrentAccount.
     */
    public final UserSession getCurrentSession() {
        return this.currentAccount;
    }

    public final UserSession getUserSession() {
        return this.currentAccount;
    }

    public final UserSession getTradeSession() {
        return this.currentAccount;
    }

    public final boolean isLoggedIn() {
        return this.currentAccount != null;
    }

    public final List<UserSession> getAccounts() {
        return this.accounts;
    }

    /**
     * 是否存在活动的用户账号
     */
    public final synchronized Boolean hasCurrentAccount() {
        if (currentAccount == null) {
            return Boolean.FALSE;
        }
        return Boolean.TRUE;
    }

    /**
     * 去掉当前登录的账号信息，并切换到最后一个登录的账号
     */
    public final void removeCurrentAccount() {
        if (this.accounts == null) {
            return;
        }
        this.accounts.remove(this.currentAccount);
        this.currentAccount = null;
        // The last added remaining account becomes current. With none left, the connection is
        // released and the timer cancelled.
        if (this.accounts.size() == 0) {
            ConnectionManager.release();
            InactivityTimer.getInstance().cancel();
        } else {
            this.currentAccount = this.accounts.get(this.accounts.size() - 1);
        }
        // Trade pages are finished in both cases.
        ActivityStack.getInstance().finishTradePages();
    }

    /**
     * 注销用户登录信息
     */
    public final void logout() {
        this.removeCurrentAccount();
    }

    /**
     * 清除所有的用户登录信息
     */
    public final void clearAccounts() {
        if (this.accounts == null) {
            return;
        }
        // Always releases the connection and cancels the timer, even if the list was already
        // empty.
        this.accounts.clear();
        this.currentAccount = null;
        ConnectionManager.release();
        InactivityTimer.getInstance().cancel();
    }

    /**
     * 配置更新后重建交易通道，并重新请求通道配置表
     */
    public final void reset() {
        // Clearing both fields makes loadChannels send a new request, and non-enabled channels get
        // no table until the new reply arrives.
        configTable = null;
        eventRegistered = false;
        loadChannels();
    }

    /**
     * 退出前结束交易会话：清除账号并释放连接
     */
    public final void saveCache() {
        clearAccounts();
    }

    /** 试用账号模式 */
    public final boolean isExperienceMode() {
        return experienceMode;
    }

    /**
     * 标记当前账号，并取消超时计时
     */
    public final void cancelPending() {
        // Returns early only when the list is null; the timer is cancelled even with no current
        // account.
        if (this.accounts == null) {
            return;
        }
        if (this.currentAccount != null) {
            this.currentAccount.setReady(true);
        }
        InactivityTimer.getInstance().cancel();
    }

}
