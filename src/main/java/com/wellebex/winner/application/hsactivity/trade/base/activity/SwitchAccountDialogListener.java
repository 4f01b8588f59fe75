/*
 * Acts on the account chosen in the switch-session screen's list. For a logged-in account it finds
 * the matching cached session, makes it current, closes open "1-21-4" screens, saves the choice to
 * local storage, and then goes home or just finishes. For an account not yet logged in it opens
 * the login page "1-21-1" with that account's details. The positive branch always dismisses the
 * dialog and finishes the screen at its end.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.content.DialogInterface;
import android.content.Intent;

import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.menu.ActivityStack;
import com.wellebex.winner.application.menu.ActivityNavigator;
import com.wellebex.winner.cache.ClientLevelInfo;
import com.wellebex.winner.cache.UserSession;
import com.wellebex.winner.util.LocalStore;
import com.wellebex.winner.util.PageNavigator;

import java.util.List;

/**
 * Handles the account switch dialog.
 */
final class SwitchAccountDialogListener
implements DialogInterface.OnClickListener {
    /**
     * Gives access to the list adapter, the selected index and the launch intent of the screen.
     */
    final SwitchSessionActivity activity;

    SwitchAccountDialogListener(SwitchSessionActivity sessionActivity) {
        this.activity = sessionActivity;
    }

    public final void onClick(DialogInterface dialogInterface, int which) {
        // positive button
        if (which == DialogInterface.BUTTON_POSITIVE) {
            // selectedIndex must name a valid adapter row when the positive button is pressed.
            AccountItem accountItem = this.activity.accountAdapter.getItem(this.activity.selectedIndex);
            if (accountItem.isLoggedIn()) {
                List<UserSession> list = WinnerApplication.getInstance().getCacheManager().getAccounts();
                // With a null or empty session list nothing is switched, but the dialog is still
                // dismissed and the screen finished below.
                if (list != null && list.size() > 0) {
                    int size = list.size();
                    for (int i = 0; i < size; ++i) {
                        UserSession userSession = list.get(i);
                        // A session matches only when its level equals the item's trade type and
                        // either its account content or its fund account equals the item's
                        // account; e.g. level 3, trade type "3", fund account "123" and item
                        // account "123" match, while a level-2 session is skipped.
                        if (!String.valueOf(list.get(i).getLevelInfo().getLevel()).equals(accountItem.getTradeType()) || !userSession.getAccountContent().equals(accountItem.getAccount()) && !userSession.getFundAccount().equals(accountItem.getAccount())) continue;
                        // Setting the current account before closing "1-21-4" screens means any
                        // screen opened later sees the new session.
                        WinnerApplication.getInstance().getCacheManager().setCurrentAccount(userSession);
                        ActivityStack.getInstance().finishActivitiesOf("1-21-4");
                        LocalStore localStore = LocalStore.getInstance(this.activity.getApplicationContext());
                        // Locks the shared store instance so these four writes are not interleaved
                        // with other writers that also lock it.
                        synchronized (localStore) {
                            // The transaction groups the writes so they are committed together.
                            localStore.getDatabase().beginTransaction();
                            String tradeType = accountItem.getTradeType();
                            List<ClientLevelInfo> levelInfos = WinnerApplication.getInstance().getCacheManager().getChannels();
                            // the trade type is stored as its index in the level list when found
                            for (int j = 0; j < levelInfos.size(); ++j) {
                                if (tradeType.equals(String.valueOf(levelInfos.get(j).getLevel()))) {
                                    tradeType = String.valueOf(j);
                                    break;
                                }
                            }
                            // Keys use the mapped index as suffix; e.g. trade type "3" with
                            // channel levels [1, 3] becomes "1", giving "remember1", "account1",
                            // "acctype1" and tradetype "1". Without a match the raw trade type is
                            // used.
                            localStore.saveValue("remember" + tradeType, "true");
                            localStore.saveValue("account" + tradeType, accountItem.getAccount());
                            localStore.saveValue("acctype" + tradeType, accountItem.getAccountType());
                            localStore.saveValue("tradetype", tradeType);
                            localStore.getDatabase().setTransactionSuccessful();
                            localStore.getDatabase().endTransaction();
                        }
                        // Screens opened without my_info_switch_account go to the home page;
                        // otherwise this screen just closes. Either way the loop stops at the
                        // first match.
                        if (!this.activity.getIntent().getBooleanExtra("my_info_switch_account", false)) {
                            PageNavigator.openHome(this.activity);
                            break;
                        }
                        this.activity.finish();
                        break;
                    }
                }
            } else {
                // Carries the account, account type and trade type to the login page, and sets
                // my_info_switch_account so that flow is marked as a switch.
                Intent intent = new Intent();
                intent.putExtra("login_account", accountItem.getAccount());
                intent.putExtra("login_account_type", accountItem.getAccountType());
                intent.putExtra("login_trade_type", accountItem.getTradeType());
                intent.putExtra("my_info_switch_account", true);
                ActivityNavigator.startPageWithIntent(this.activity, "1-21-1", intent);
            }
            // Runs after either branch, so the switch screen is always closed once a choice is
            // confirmed.
            dialogInterface.dismiss();
            this.activity.finish();
            return;
        }
        // negative button
        if (which == DialogInterface.BUTTON_NEGATIVE) {
            // Any other button value leaves the dialog open.
            dialogInterface.dismiss();
        }
    }
}
