/*
 * Helpers built on the cached user session. queryMarketTable supplies a table whose row i holds
 * market code data[0][i] and account data[1][i], which feeds spinner adapters, labels and lookups.
 * checkAndLoad queues Refreshable listeners and, guarded by initialized, sends one round of
 * account queries at a time, chosen by the session's level and trade mode. The package-level hooks
 * reset that flag, refresh the queue or drop it. Recently used accounts are kept in LocalStore
 * under account_his_list as "|"-separated "account,market" entries.
 */
package com.wellebex.winner.util;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.widget.ArrayAdapter;

import com.wellebex.a.c.a.a.i.futures.FuturesAccountStatusRequest;
import com.wellebex.trade.message2.option.AssetInfo;
import com.wellebex.trade.message2.option.OptionSeatInfo;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.cache.UserSession;
import com.wellebex.winner.net.TradeRequests;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class AccountUtils {
    static boolean initialized;

    /**
     * Labels every row as exchange name, "-", account; for example market m with account "A1"
     * gives getExchangeName(m) + "-A1". Returns null when the table is unavailable or has no rows.
     */
    public static ArrayAdapter<CharSequence> createAdapter(
            Context context) {
        CharSequence[][] data = queryMarketTable();
        if (data == null || data[0].length == 0)
            return null;
        int size = data[0].length;
        CharSequence[] values = new CharSequence[size];
        for (int i = 0; i < size; i++) {
            values[i] = StringUtils.getExchangeName(data[0][i]) + "-" + data[1][i];
        }
        ArrayAdapter<CharSequence> adapter = new ArrayAdapter<CharSequence>(
                context, R.layout.spinner_item_mktbuy, values);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        return adapter;
    }

    /**
     * Keeps only rows whose market code, as a string, equals market, which must be non-null.
     * Unlike createAdapter, finding no match gives an empty adapter rather than null.
     */
    public static ArrayAdapter<CharSequence> createFilteredAdapter(
            Context context, String market) {
        CharSequence[][] data = queryMarketTable();
        if (data == null || data[0].length == 0)
            return null;
        int size = data[0].length;
        ArrayList<CharSequence> accounts = new ArrayList<CharSequence>();
        for (int i = 0; i < size; i++) {
            if (market.equals(String.valueOf(data[0][i]))) {
                accounts.add(StringUtils.getExchangeName(data[0][i]) + "-" + data[1][i]);
            }
        }
        ArrayAdapter<CharSequence> adapter = new ArrayAdapter<CharSequence>(
                context, R.layout.spinner_item_mktbuy, accounts);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        return adapter;
    }

    /**
     * Returns the label of the first row whose account equals the argument. The argument comes
     * back unchanged when it is empty, matches no row, or the table is unavailable.
     */
    public static String formatAccountName(String account) {
        if (StringUtils.isEmpty(account))
            return account;
        CharSequence[][] data = queryMarketTable();
        if (data == null || data[0].length == 0)
            return account;
        int size = data[0].length;
        for (int i = 0; i < size; i++) {
            if (account.equals(data[1][i])) {
                return StringUtils.getExchangeName(data[0][i]) + "-" + data[1][i];
            }
        }
        return account;
    }

    /**
     * Sets initialized without sending any query, so checkAndLoad afterwards only queues listeners
     * until onResponseArrived clears the flag.
     */
    public static void ensureInitialized() {
        if (initialized)
            return;
        WinnerApplication.getInstance();
        initialized = true;
    }


    /**
     * Listeners waiting for account data. The list is created on the first add and set back to
     * null by clearListeners.
     */
    private static ArrayList<Refreshable> pendingListeners;
    /**
     * Shared by every query that checkAndLoad sends.
     */
    private static TradeResponseHandler callback = new TradeResponseHandler();

    /**
     * Requires a user session in the cache, since it is used without a check. When the session
     * lacks its values, one round of queries is sent and the listener stays queued for the reply;
     * level 4 sends two requests. When the values exist but the client context is missing, levels
     * 1 and 3 query for it and return. In every other case the data counts as loaded: the queued
     * listeners are refreshed at once and the queue is emptied.
     */
    public static void checkAndLoad(Refreshable listener) {
        if (null != listener) {
            if (pendingListeners == null)
                pendingListeners = new ArrayList<Refreshable>();
            pendingListeners.add(listener);
        }

        // While a query is outstanding, the listener is only queued.
        if (initialized) return;

        UserSession info = WinnerApplication.getInstance().getCacheManager().getUserSession();
        int type = info.getLevelInfo().getLevel();
        if (info.getValuesByKey() == null) {
            initialized = true;
            if (type == 4) {
                TradeRequests.sendRequest(new OptionSeatInfo(),callback);
                TradeRequests.sendRequest(
                        new AssetInfo(), callback);
            } else if((!WinnerApplication.getInstance().getTaskManager().isFuturesTrade()&&!WinnerApplication.getInstance().getTaskManager().isFuturesMode())
                    || info.getAttributes().get("futu_account_comm") != null){
                // Reached when neither futures flag is set, or when the session holds a
                // futu_account_comm attribute; the futures status request is sent only in the
                // remaining case.
                if(WinnerApplication.getInstance().getTaskManager().isOptionTrade()){
                    TradeRequests.sendOFundRequest(callback);
                } else {
                    TradeRequests.queryStockAccounts(callback, type);
                }
            } else {
                TradeRequests.sendRequest(new FuturesAccountStatusRequest(), callback);
            }
            return;
        } else if (info.getClientContext() == null) {
            // Levels other than 1 and 3 leave this branch and fall through to the notify below,
            // which resets initialized again.
            initialized = true;
            if (type == 3) {
                TradeRequests.queryClientContext(callback);
                return;
            } else if (type == 1) {
                TradeRequests.queryClientContext(callback);
                return;
            }

        }
        notifyListeners(); /* 唤醒之间挂接的监听 */
        // Reset, since no query is outstanding on this path.
        initialized = false;
        clearListeners();
    }

    /** A reply of the outstanding query arrived: the next checkAndLoad may query again. */
    static void onResponseArrived() {
        initialized = false;
    }

    /** The session's account data changed: the queued listeners refresh. */
    static void notifyAccountUpdated() {
        notifyListeners();
    }

    /** The reply is handled: listeners that were waiting for it are dropped. */
    static void onResponseFinished() {
        clearListeners();
    }

    static void notifyListeners() {
        if (pendingListeners != null && pendingListeners.size() > 0) {
            // Iterates over a copy, so a refresh that calls checkAndLoad and adds to the queue
            // does not break the loop with a ConcurrentModificationException.
            List<Refreshable> temp = (List<Refreshable>) pendingListeners
                    .clone();
            for (Refreshable refresh : temp) {
                refresh.refresh();
            }
        }
    }

    static void clearListeners() {
        if (pendingListeners != null) {
            pendingListeners.clear();
            pendingListeners = null;
        }
    }

    /**
     * Any exception, such as having no session, gives null, and every caller in this class treats
     * that like an empty table.
     */
    private static CharSequence[][] queryMarketTable() {
        try {
            return WinnerApplication.getInstance().getCacheManager()
                    .getUserSession().getSortedPairs();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns the text after the first "-" when the dash is not the first character. "SH-A1" gives
     * "A1", "A-B-C" gives "B-C", and "-A1" stays as it is; empty input is returned unchanged.
     */
    public static String stripMarketPrefix(String fullName) {
        String temp = fullName;
        if (StringUtils.isEmpty(fullName))
            return fullName;
        int idx = fullName.indexOf("-");
        if (idx > 0) {
            temp = fullName.substring(idx + 1);
        }
        return temp;
    }

    /**
     * True when the application, its cache manager and the user session all exist.
     */
    public static boolean isLoggedIn() {
        if (WinnerApplication.getInstance() == null
                || WinnerApplication.getInstance().getCacheManager() == null
                || WinnerApplication.getInstance().getCacheManager()
                .getUserSession() == null) {
            return false;
        }
        return true;
    }

    /**
     * A delist agreement status of "Y" or "I" counts as granted. Any other value, or having no
     * session, does not.
     */
    public static boolean hasPermission(String marketCode, String optCode) {
        if (isLoggedIn()) {
            String permission = getAccountInfo().getDelistAgreementStatus(marketCode, optCode);
            return "Y".equals(permission) || "I".equals(permission);
        }
        return false;
    }

    /**
     * Same rule as hasPermission, but read from the risk agreement status.
     */
    public static boolean hasFlagSet(String marketCode, String flagName) {
        if (isLoggedIn()) {
            String permission = getAccountInfo().getRiskAgreementStatus(marketCode, flagName);
            return "Y".equals(permission) || "I".equals(permission);
        }
        return false;
    }

    /**
     * Stores "Y" for the risk agreement; does nothing when there is no session.
     */
    public static void setFlag(String marketCode, String flagName) {
        if (isLoggedIn()) {
            getAccountInfo().setRiskAgreement(marketCode, flagName, "Y");
        }
    }

    /**
     * Stores "Y" for the delist agreement; does nothing when there is no session.
     */
    public static void setPermission(String marketCode, String flagName) {
        if (isLoggedIn()) {
            getAccountInfo().setDelistAgreement(marketCode, flagName, "Y");
        }
    }

    /**
     * Same checks as isLoggedIn, plus the session's attributes map must exist. getUserInfoMap
     * returns null exactly when this is false.
     */
    public static boolean hasAccountData() {
        return !(WinnerApplication.getInstance() == null
                || WinnerApplication.getInstance().getCacheManager() == null
                || WinnerApplication.getInstance().getCacheManager()
                .getUserSession() == null || WinnerApplication.getInstance().getCacheManager()
                .getUserSession().getAttributes() == null);
    }

    public static Map<String, String> getUserInfoMap() {
        if (hasAccountData())
            return WinnerApplication.getInstance().getCacheManager()
                    .getUserSession().getAttributes();
        return null;
    }

    public static UserSession getAccountInfo() {
        if (isLoggedIn())
            return WinnerApplication.getInstance().getCacheManager()
                    .getUserSession();
        return null;
    }

    /**
     * Index of the first row with this market code. Returns -1 when the code is empty, the table
     * is unavailable, or no row matches.
     */
    public static int indexOfMarket(String marketCode) {
        if (StringUtils.isEmpty(marketCode))
            return -1;
        CharSequence[][] data = queryMarketTable();
        if (data == null || data.length <= 0)
            return -1;
        for (int i = 0; i < data[0].length; i++) {
            if (marketCode.equals(String.valueOf(data[0][i]))) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Every account listed under the market code, in table order. The list is empty, never null,
     * when nothing applies.
     */
    public static ArrayList<String> getMarketNames(String marketCode) {
        ArrayList<String> itmes = new ArrayList<String>();
        if (StringUtils.isEmpty(marketCode))
            return itmes;
        CharSequence[][] data = queryMarketTable();
        if (data == null || data.length <= 0)
            return itmes;
        for (int i = 0; i < data[0].length; i++) {
            if (marketCode.equals(String.valueOf(data[0][i]))) {
                itmes.add(String.valueOf(data[1][i]));
            }
        }
        return itmes;
    }

    /**
     * With push, the account goes to the front of the history, or nothing is written when the
     * history already contains it. Without push, the account is removed, and the setting is
     * deleted when nothing is left. For example, pushing A,1 onto "B,1" gives "A,1|B,1", and
     * removing B,1 from that gives "A,1". Each write runs in a transaction on the store's database
     * that is marked successful and then ended.
     */
    public static void saveAccountHistory(LocalStore store, String account,
                                          boolean push) {
        String history = store.getValue("account_his_list");
        SQLiteDatabase database = store.getDatabase();
        if (push) {
            if (history == null) {
                database.beginTransaction();
                store.insertSetting("account_his_list", account, null);
            } else if (history.contains(account)) {
                return;
            } else {
                String oldHis = removeFromHistory(history, account);
                String newHis = account + "|" + oldHis;
                database.beginTransaction();
                store.updateSetting("account_his_list", newHis, null);
            }
        } else {
            String oldHis = removeFromHistory(history, account);
            if (!StringUtils.isEmpty(oldHis)) {
                database.beginTransaction();
                store.updateSetting("account_his_list", oldHis, null);
            } else {
                // History with no account
                database.beginTransaction();
                store.remove("account_his_list");
            }
            database.setTransactionSuccessful();
            database.endTransaction();
            return;
        }
        database.setTransactionSuccessful();
        database.endTransaction();
    }

    /**
     * Returns the accounts stored for marketCode, first occurrence only, in stored order:
     * "A,1|B,2|A,1" with marketCode 1 gives ["A"]. Each entry must hold a number after its comma
     * for Integer.parseInt to read. Returns null when there is no store or no history, and an
     * empty array when no entry matches.
     */
    public static String[] getAccountHistory(int marketCode) {
        LocalStore store = LocalStore
                .getInstance(WinnerApplication.getInstance());
        if (store != null) {
            String history = store.getValue("account_his_list");
            if (!StringUtils.isEmpty(history)) {
                String[] his = history.split("\\|");
                ArrayList<String> result = new ArrayList<String>();
                HashMap<String, String> dedup = new HashMap<String, String>();
                for (int i = 0; i < his.length; i++) {
                    String[] parts = his[i].split(",");
                    int market = Integer.parseInt(parts[1]);
                    if (market == marketCode && !dedup.containsKey(parts[0])) {
                        result.add(parts[0]);
                        dedup.put(parts[0], parts[0]);
                    }
                }
                return result.toArray(new String[0]);
            }
        }
        return null;
    }

    /**
     * Removes newHis together with one neighbouring "|", preferring the one before it. From
     * "A,1|B,1", removing "B,1" takes "|B,1" and removing "A,1" takes "A,1|", each leaving the
     * other entry. Every occurrence of the chosen text is replaced; a history that is empty or
     * lacks newHis is returned as it is.
     */
    private static String removeFromHistory(String history, String newHis) {
        if (!StringUtils.isEmpty(history)) {
            if (history.contains("|" + newHis)) {
                newHis = "|" + newHis;
            } else if (history.contains(newHis + "|")) {
                newHis = newHis + "|";
            } else if (!history.contains(newHis)) {
                return history;
            }
            history = history.replace(newHis, "");
        }
        return history;
    }

    /**
     * False only when corp_valid_flag is "1" or "2". With no session or no attributes, the corp
     * counts as valid.
     */
    public static boolean hasValidCorp() {
    	UserSession info = getAccountInfo();
    	if(info==null||info.getAttributes()==null){
    		return true;
    	}else{
    		if("1".equals(info.getAttributes().get("corp_valid_flag"))
    				|| "2".equals(info.getAttributes().get("corp_valid_flag"))){
        		return false;
        	}else{
        		return true;
        	}
    	}
    }

    /**
     * Both level checks need a session with level info, because they use it without a check.
     */
    public static boolean isTypeThree() {
        return WinnerApplication.getInstance().getCacheManager()
                .getUserSession().getLevelInfo().getLevel() == 3;
    }

    public static boolean isTypeOne() {
        return WinnerApplication.getInstance().getCacheManager()
                .getUserSession().getLevelInfo().getLevel() == 1;
    }

    /**
     * Any exception, such as having no session or client context, gives an empty name.
     */
    public static String getUserName() {
        try {
        return WinnerApplication.getInstance().getCacheManager().getUserSession().getClientContext().getString("client_name");
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * The account is passed through toHalfWidth first. The result is "market/account", or
     * whichever of the two is non-empty, or ""; for example ("SH", "") gives "SH".
     */
    public static String joinNames(String market, String account) {
        account = StringUtils.isEmpty(account) ? "" : StringUtils
                .toHalfWidth(account);

        if (!StringUtils.isEmpty(market) && !StringUtils.isEmpty(account)) {
            return market + "/" + account;
        } else if (!StringUtils.isEmpty(market)) {
            return market;
        } else if (!StringUtils.isEmpty(account)) {
            return account;
        } else {
            return "";
        }
    }

}
