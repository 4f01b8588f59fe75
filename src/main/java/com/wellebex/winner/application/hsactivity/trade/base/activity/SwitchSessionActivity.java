/*
 * Builds a list of trading accounts to switch to and asks the user to confirm a switch. Accounts
 * saved in LocalStore under "account_his_list" come first. Current sessions not already listed
 * follow them. Duplicates are matched by account plus level. Tapping a row stores its index and
 * shows a warning dialog. Both dialog buttons share one listener, which is built with this
 * activity. The add-account button gets its own listener.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractListActivity;
import com.wellebex.winner.cache.UserSession;
import com.wellebex.winner.util.LocalStore;
import com.wellebex.winner.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SwitchSessionActivity extends TradeAbstractListActivity {

	private Button addAccountButton;

	protected int selectedIndex = 0;

	ArrayAdapter<AccountItem> accountAdapter;

	/**
	 * Maps a level code to a display name. The codes 1, 2 and 3 each have a name. Any other
	 * number, or text that fails to parse, gives the unknown-type name, because the parse
	 * exception is caught.
	 */
	private static String getAccountTypeName(String code) {
		try {
			switch (Integer.parseInt(code)) {
			case 1:
				return "普通交易";
			case 2:
				return "期货交易";
			case 3:
				return "融资融券";
			}

		} catch (Exception excp) {
		}
		return "未知类型";
	}

	/**
	 * One listener instance handles both the positive and the negative button, so it tells them
	 * apart by the button argument it receives.
	 */
	protected DialogInterface.OnClickListener dialogClickListener = new SwitchAccountDialogListener(
			this);

	@Override
	protected final void onListItemClicked(ListView l, View view, int index,
			long id) {
		// The index is kept in a field because the dialog opened below is not given the chosen
		// row.
		selectedIndex = index;

		// The cast holds because the adapter is an ArrayAdapter built on a row layout, and that
		// layout's root must be a TextView.
		CharSequence cs = ((TextView) view).getText();

		WaringDialogMessage = "是否切换至\n" + cs;

		showDialog(DIALOG_WARNING);
	}

	@Override
	public CharSequence getCustomeTitle() {
		return "切换交易账号";
	}

	@Override
	public DialogInterface.OnClickListener getNegativeButtonOnClickListener() {
		return dialogClickListener;
	}

	@Override
	public DialogInterface.OnClickListener getPositiveButtonOnClickListener() {
		return dialogClickListener;
	}

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {

		setContentView(R.layout.trade_switchusers_activity);

		getListView().setOnCreateContextMenuListener(this);
		getListView().setTextFilterEnabled(false);
		getListView().requestFocus();
		getListView().requestFocusFromTouch();
		getListView().setScrollingCacheEnabled(true);
		getListView().setScrollContainer(true);
		
		//已经登录过的
		List<UserSession> sessionList = WinnerApplication.getInstance()
				.getCacheManager().getAccounts();
		HashMap<String, Boolean> loggined = new HashMap<String, Boolean>();
		if (sessionList.size() > 0) {
			for (int i = 0; i < sessionList.size(); i++) {
				UserSession session = sessionList.get(i);
				// The key is account content plus "," plus level, such as "123456,1". It uses the
				// same form as the history keys checked below.
				String key = session.getAccountContent() + ","
						+ session.getLevelInfo().getLevel();
				loggined.put(key, true);
			}
		}
		LocalStore ls = LocalStore.getInstance(this);
		
		//去掉重复的
		HashMap<String, Boolean> duplicate = new HashMap<String, Boolean>();		

		
		//历史账号
		ArrayList<AccountItem> historyNList = new ArrayList<AccountItem>();

		String S_ACCOUNT_HISTORY_LIST = "account_his_list";
		if (ls != null) {
			String allHistoryAcc = ls.getString(S_ACCOUNT_HISTORY_LIST);
			if (StringUtils.isEmpty(allHistoryAcc) == false) {
				// Entries are separated by "|" and fields by ",". Each entry must hold at least
				// three fields: the account, the level code, and the value passed to
				// setAccountType.
				String[] accountList = allHistoryAcc.split("\\|");

				for (int i = 0; i < accountList.length; i++) {
					String[] accountInfo = accountList[i].split(",");
					// The first entry for an account and level wins. With "A,1,x|A,1,y", only one
					// item is made, and its type is x.
					if (duplicate.containsKey(accountInfo[0] + "," + accountInfo[1]) == false){
						duplicate.put(accountInfo[0] + "," + accountInfo[1], true);
						AccountItem ac = new AccountItem(accountInfo[0],
								accountInfo[1], getAccountTypeName(accountInfo[1]),
								false);
						ac.setAccountType(accountInfo[2]);
						
						if (loggined.containsKey(accountInfo[0] + "," + accountInfo[1]))
						{
							ac.setLoggedIn();							
						}
						
						historyNList.add(ac);
					}
				}
			}
		}

		//当前登录的账号
		if (sessionList.size() > 0) {
			for (int i = 0; i < sessionList.size(); i++) {
				UserSession session = sessionList.get(i);
				String keyFA = (session.getFundAccount() + "," + session.getLevelInfo().getLevel());
				String keyAC = (session.getAccountContent() + "," + session.getLevelInfo().getLevel());
				// A session is skipped if history already holds either its fund account or its
				// account content at the same level. Items added here are built with the logged-in
				// flag set to true.
				if (duplicate.containsKey(keyFA) == false && duplicate.containsKey(keyAC) == false)
				{
					String accountType = String.valueOf(session.getLevelInfo()
							.getLevel());
					AccountItem ac = new AccountItem(
							session.getAccountContent(),
							accountType,
							getAccountTypeName(accountType), true);
					// Session items take the operator id as their account type, while history
					// items take the third stored field.
					ac.setAccountType(session.getOperatorId());
					historyNList.add(ac);
				}
			}
		}

		// The adapter gets a fixed array of the merged items, history first. Each row's text comes
		// from the item's toString.
		accountAdapter = new ArrayAdapter<AccountItem>(this,
				R.layout.switch_item_layout,
				historyNList.toArray(new AccountItem[] {}));
		super.setAdapter(accountAdapter);

		addAccountButton = (Button) findViewById(R.id.add_account_btn);
		addAccountButton.setOnClickListener(new AddStockAccountClickListener(this));
		// The base setup runs last, after the layout, adapter and button are in place.
		super.onWellebexCreate(savedInstanceState);

	}

}
