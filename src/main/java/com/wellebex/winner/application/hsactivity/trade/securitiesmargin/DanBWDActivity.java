/*
 * Runs one screen for moving stock between ordinary and credit (margin) accounts as a collateral
 * submit or return; the intent extra "dbw" picks which, and the config key margin_guarantee_submit
 * picks a mode (0 to 4) that decides which rows are shown and which queries run. onWellebexCreate
 * binds the views, fills the account spinner from the trade session's sorted pairs and sends a
 * first query through loadAccountData. Replies reach responseHandler. The static handlers take the
 * activity as their first argument and read and write its package-private fields (exchangeType,
 * accountItem, accountList, seatNo, serialNo), so each handler depends on the one before it having
 * set them. The stock-info reply handler picks the next query from the mode, and holding replies
 * fill the account fields or reset the form. The submit, transfer and return methods then build
 * the outgoing request from whatever those fields and edits hold at that moment.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TableRow;
import android.widget.TextView;

import com.wellebex.core.packet.AccountItem;
import com.wellebex.trade.message2.RecordRequest;
import com.wellebex.fund.StockInfoRequest;
import com.wellebex.trade.message.AssureStockQuery;
import com.wellebex.trade.message.CreditEntrustRequest;
import com.wellebex.trade.message.StockAccountQueryRequest;
import com.wellebex.trade.request4.EntrustCancelRequest;
import com.wellebex.trade.request4.StockEntrustRequest;
import com.wellebex.trade.request4.StockHoldingRequest;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.application.hsactivity.trade.items.TradeQueryListView;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.application.hsactivity.base.input.InputTypeWatcher;
import com.wellebex.winner.cache.UserSession;
import com.wellebex.winner.net.TradeRequests;
import com.wellebex.winner.util.AccountUtils;
import com.wellebex.winner.util.InputValidator;
import com.wellebex.winner.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * isPledge drives the title, the rows shown, the label format of accounts built from holding
 * replies, and the gh_type of the transfer request ("1" for submit, "2" for return).
 */
public class DanBWDActivity extends TradeAbstractActivity {

    /**
     * Holds the ordinary-account edit and its picker button; it is hidden when the config mode is
     * 2, where the account is typed into stockAccountEdit instead.
     */
    private LinearLayout ptStockAccountLayout;
	/**
	 * Holding replies put code to name entries here. It is created in onWellebexCreate.
	 */
	HashMap<String, String> codeNameMap;
	/**
	 * resetInputs sets this back to false.
	 */
	boolean queryDone = false;
	/**
	 * Seat of the first matching session account, looked up in onStockCodeQueried and copied into
	 * seatNoEdit.
	 */
	String seatNo;
	/**
	 * The current stock. Null makes validateInput refuse, and code type 0 is rejected in
	 * applyAccountItem.
	 */
	AccountItem accountItem;
	/**
	 * Sent as the transfer serial only when non-blank, and sent as-is by returnGuarantee.
	 */
	String serialNo;
	/**
	 * Taken from the stock-info reply. It preselects the spinner, selects the session accounts,
	 * and exchange types "1" and "D" hide the counterpart rows in modes 1 and 2.
	 */
	String exchangeType;
	/**
	 * Read from the intent extra "dbw", false when absent; false means the return flow.
	 */
	boolean isPledge = false;// 是否担保提交
	/**
	 * One listener instance for the OK button, built with this activity at field initialisation.
	 */
	private View.OnClickListener okClickListener = new OkButtonClickListener(this);
	private Map<String, String> extraMap = null;
	private boolean pendingFlag = false;
	/**
	 * Returned by isQueryEnabled; onWellebexCreate sets it to false for any non-zero config mode.
	 */
	boolean enabled = true;
	/** Set while a partial code is typed, so that clearing it resets the form. */
	boolean partialCode = false;
	private boolean sendingFlag = false;
	int pendingCount = 0;
	/**
	 * The mode is read once from config in onWellebexCreate. requestId keeps the id returned by
	 * the first query and is -1 when none is pending or after resetRequestId.
	 */
	int guaranteeSubmitMode = 0, requestId = -1;

	// 查询输入用的界面
	TextView nameView;
	/**
	 * ptStockAccountEdit shows one "exchangeName-account" label from accountList, and the submit
	 * requests strip that label down to the account.
	 */
	EditText codeEdit, amountEdit, stockAccountEdit, seatNoEdit,
			ptStockAccountEdit;
	/**
	 * Shows the session fund account once a matching account is found. Every outgoing request
	 * reads it as the counterpart fund account.
	 */
	TextView counterpartAccountView, buySellAmountView;
	/**
	 * Entries come from fillSpinner as "exchangeName-account", in the same order as the session
	 * pairs.
	 */
	Spinner stockAccountSpinner;
	protected TradeQueryListView positionListView;
	TableRow inputSeatNoRow, stockAccountRow;
	private Button okButton;
	private Button ptStockAccountButton;
	/**
	 * All replies from TradeRequests arrive on this handler, bound to this activity.
	 */
	Handler responseHandler = new UiMessageHandler(this);
	private TableRow comNumRow;

	// 弹出提示对话框
	public static void showWarning(Activity context, String message) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle("温馨提示");
		builder.setPositiveButton(R.string.dialog_ok_btn_text, null);
		builder.setCancelable(false);
		builder.setMessage(message);
		builder.show();
	}

	/**
	 * Moves the spinner to the first session pair whose exchange type equals exchangeType, then
	 * clears the amount. For example, if row 0 of the pairs is ["1","2"] and exchangeType is "2",
	 * the selection becomes index 1. A null item keeps the typed code in a placeholder with code
	 * type 0, so accountItem is non-null afterwards.
	 */
	private void applyAccountItem(AccountItem accountItem) {
		this.accountItem = accountItem;
		String inputCode = codeEdit.getText().toString();

		// Row 0 of the sorted pairs holds exchange types and row 1 the matching stock accounts at
		// the same index.
		CharSequence[][] stockAccounts = WinnerApplication.getInstance()
				.getCacheManager().getTradeSession().getSortedPairs();
		if (stockAccounts != null) {
			for (int i = 0; i < stockAccounts[0].length; i++) {
				if (stockAccounts[0][i].equals(exchangeType)) {
					stockAccountSpinner.setSelection(i);
					break;
				}
			}
		}

		amountEdit.setText("");
		clearAmount();
		if (this.accountItem == null) {
			nameView.setText("");
			showToast("股票代码在行情服务器中不存在,请确认!");
			// 将输入的代码填充到 AccountItem中
			this.accountItem = new AccountItem(inputCode, (short) 0);
		} else {
			nameView.setText(this.accountItem.getName());

			// Code type 0 counts as an index. accountItem is cleared to null, so validateInput
			// refuses this code.
			if (this.accountItem.getCodeType() == 0) {
				showToast("指数不能进行买卖,请重新输入!");
				this.accountItem = null;

				clearAmount();
			}
		}
	}

	// 处理股票代码查询的返回结果
	static void onStockCodeQueried(DanBWDActivity activity, StockInfoRequest packet) {
		if (packet.getRecordCount() <= 0) {
			activity.showToast("查找股票代码失败");
			return;
		}
		for (int i = 0; i < packet.getRecordCount(); i++) {
			packet.setIndex(i);
			if (activity.codeEdit.getText().toString().equals(packet.getStockCode())) {
				AccountItem item = new AccountItem(packet.getStockCode(), (short) packet.getStockType());
				item.setName(packet.getStockName());
				activity.nameView.setText(packet.getStockName());
				String exchange = packet.getExchangeType();
				// Computed before exchangeType is overwritten on the next line. For example,
				// previous "1" and reply "1" give true, so the account picker list built earlier
				// is kept further down.
				boolean sameExchange = exchange.length() > 0 && exchange.equals(activity.exchangeType);
				activity.exchangeType = exchange;
				// A blank name or exchange falls to applyAccountItem(null) below, which shows the
				// not-found toast.
				if (packet.getStockName().trim().length() > 0 && activity.exchangeType.trim().length() > 0) {
					activity.applyAccountItem(item);
					Map<String, List<String>> accountMap = activity.userSession.getValuesByKey();
					WinnerApplication.getInstance().getCacheManager().getTradeSession().getSortedPairs();
					// Mode 1 shows the counterpart rows unless the exchange is "1" or "D", then
					// queries the holder of the selected spinner account and returns before the
					// session-account matching.
					if (activity.guaranteeSubmitMode == 1) {
						// 深圳/上海A股以外的品种需要填写对方股东账号和席位
						if (!activity.exchangeType.equals("1") && !activity.exchangeType.equals("D")) {
							activity.stockAccountRow.setVisibility(View.VISIBLE);
							activity.inputSeatNoRow.setVisibility(View.VISIBLE);
						} else {
							activity.stockAccountRow.setVisibility(View.GONE);
							activity.inputSeatNoRow.setVisibility(View.GONE);
						}
						CharSequence[][] stockAccounts = WinnerApplication.getInstance().getCacheManager()
								.getTradeSession().getSortedPairs();
						// The spinner position indexes row 1 directly; this works because
						// fillSpinner built the spinner from the same pairs in the same order.
						if (stockAccounts != null) {
							TradeRequests.queryStockHolder(activity.responseHandler, activity.exchangeType,
									stockAccounts[1][activity.stockAccountSpinner.getSelectedItemPosition()]
											.toString(), activity.codeEdit.getText().toString());
						}
						return;
					}
					// Mode 3 sends the same holder query and leaves the row visibility unchanged.
					if (activity.guaranteeSubmitMode == 3) {
						CharSequence[][] stockAccounts = WinnerApplication.getInstance().getCacheManager()
								.getTradeSession().getSortedPairs();
						if (stockAccounts != null) {
							TradeRequests.queryStockHolder(activity.responseHandler, activity.exchangeType,
									stockAccounts[1][activity.stockAccountSpinner.getSelectedItemPosition()]
											.toString(), activity.codeEdit.getText().toString());
						}
						return;
					}
					// Here mode 2 only sets row visibility and returns. Modes 0 and 4 send the
					// account query when the session has no accounts yet; otherwise they go on to
					// the matching below, as does any other mode value.
					if (activity.guaranteeSubmitMode != 0 && activity.guaranteeSubmitMode != 4) {
						if (activity.guaranteeSubmitMode == 2) {
							if (!activity.exchangeType.equals("1") && !activity.exchangeType.equals("D")) {
								activity.stockAccountRow.setVisibility(View.VISIBLE);
								activity.inputSeatNoRow.setVisibility(View.VISIBLE);
								return;
							}
							activity.stockAccountRow.setVisibility(View.GONE);
							activity.inputSeatNoRow.setVisibility(View.GONE);
							return;
						}
					} else if (accountMap == null || accountMap.size() == 0) {
						// 还没有股东账号信息时先查询信用账户
						Handler handler = activity.responseHandler;
						UserSession session = activity.userSession;
						// The account query carries the login session fields. terminal_way is
						// added only when it is configured and non-empty, and the method returns,
						// so this code pass ends with that request.
						StockAccountQueryRequest request = new StockAccountQueryRequest();
						request.putString("fund_account", session.getFundAccount());
						request.putString("password", session.getPassword());
						request.putString("branch_no", session.getBranchNo());
						request.putString("SessionNo", session.getLoginInfo().get("SessionNo"));
						request.putString("client_id", session.getLoginInfo().get("client_id"));
						request.putString("op_entrust_way",
								WinnerApplication.getInstance().getConfigManager().getConfig("entrust_way_secu"));
						request.putString("mac_addr",
								((WifiManager) WinnerApplication.getInstance().getSystemService(Context.WIFI_SERVICE))
										.getConnectionInfo().getMacAddress());
						request.putString("client_ver", "1.1.1.9");
						String terminalWay = WinnerApplication.getInstance().getConfigManager()
								.getConfig("terminal_way");
						if (!TextUtils.isEmpty(terminalWay)) {
							request.putString("terminal_way", terminalWay);
						}
						TradeRequests.sendRequestWithFlag(request, handler, false);
						return;
					}
					// Only the key equal to exchangeType is used. Its first account fills the
					// seat, the account edit and the counterpart fund account, and all of its
					// accounts become picker labels. For example, key "1" with ["A1","A2"] sets
					// stockAccountEdit to "A1" and yields two labels, each of the form
					// exchangeName-account.
					Iterator<String> iterator = accountMap.keySet().iterator();
					ArrayList<String> accounts = new ArrayList<>();
					boolean found = false;
					while (iterator.hasNext()) {
						String key = iterator.next();
						List<String> keyAccounts = accountMap.get(key);
						if (key.equals(activity.exchangeType)) {
							if (!found) {
								activity.seatNo = activity.userSession.getSeatNo(activity.exchangeType,
										keyAccounts.get(0));
								activity.seatNoEdit.setText(activity.seatNo);
								activity.stockAccountEdit.setText(keyAccounts.get(0));
								activity.counterpartAccountView.setText(activity.userSession.getFundAccount());
								found = true;
							}
							for (String account : keyAccounts) {
								accounts.add(StringUtils.getExchangeName(key) + "-" + account);
							}
						}
					}
					// With no session account on this exchange the flow stops here and no query is
					// sent.
					if (!found) {
						activity.showToast("该股票找不到对应股东账号！");
						return;
					}
					// The picker list and its shown label are replaced only when the exchange
					// changed, so an account already picked survives a re-query on the same
					// exchange.
					if (!sameExchange) {
						activity.accountList = accounts;
						activity.ptStockAccountEdit.setText(activity.accountList.get(0));
					}
					// Mode values other than 0 and 4 stop in this block without the assure-stock
					// query.
					if (activity.guaranteeSubmitMode != 0 && activity.guaranteeSubmitMode != 4) {
						if (activity.guaranteeSubmitMode == 1) {
							activity.showProgressDialog();
							if (activity.isPledge) {
								// The picker text has the "exchangeName-account" form built above;
								// AccountUtils.stripMarketPrefix turns it into the plain account
								// for the position query.
								TradeRequests.queryEntrustPosition(activity.responseHandler, activity.accountItem.getCode(),
										AccountUtils.stripMarketPrefix(activity.ptStockAccountEdit.getText().toString()),
										false, activity.exchangeType);
								return;
							}
							TradeRequests.queryByName(activity.responseHandler, activity.accountItem.getCode());
						}
						return;
					}
					// Modes 0 and 4 end by querying the assure stock for the typed code on the
					// exchange just stored.
					activity.queryAssureStock(activity.codeEdit.getText().toString());
					return;
				}
				activity.applyAccountItem((AccountItem) null);
				return;
			}
		}
	}

	// 处理持仓查询的返回结果
	static void onHoldingQueried(DanBWDActivity activity, StockHoldingRequest packet) {
		String code = activity.codeEdit.getText().toString();
		String name = activity.nameView.getText().toString();
		if (packet.getRecordCount() > 0) {
			int count = packet.getRecordCount();
			ArrayList<String> accounts = new ArrayList<>();
			for (int i = 0; i < count; i++) {
				packet.setIndex(i);
				if (packet.getStockCode().equals(code)) {
					String stockName = packet.getStockName();
					String account = packet.getStockAccount();
					accounts.add(activity.isPledge
							? StringUtils.getExchangeName(activity.findExchangeByAccount(account))
									+ "-" + account
							: AccountUtils.formatAccountName(account));
					// When several records match, the name from the last one is kept.
					activity.codeNameMap.put(code, stockName);
				}
			}
			if (accounts.size() > 0) {
				// Submit mode fills the picker list and shows its first label. Return mode only
				// moves the spinner selection through fillAccountSpinner.
				if (activity.isPledge) {
					activity.accountList = accounts;
					activity.ptStockAccountEdit.setText(activity.accountList.get(0));
					return;
				}
				activity.fillAccountSpinner(accounts, activity.stockAccountSpinner);
				return;
			}
			activity.showNoHoldingDialog(code, name);
			return;
		}
		activity.showNoHoldingDialog(code, name);
	}

	// 处理担保持仓查询的返回结果
	static void onGuaranteeHoldingQueried(DanBWDActivity activity, com.wellebex.trade.message.StockHoldingRequest packet) {
		String code = activity.codeEdit.getText().toString();
		String name = activity.nameView.getText().toString();
		if (packet.getRecordCount() > 0) {
			int count = packet.getRecordCount();
			ArrayList<String> accounts = new ArrayList<>();
			for (int i = 0; i < count; i++) {
				packet.setIndex(i);
				if (packet.getStockCode().equals(code)) {
					String stockName = packet.getStockName();
					String account = packet.getStockAccount();
					accounts.add(activity.isPledge
							? StringUtils.getExchangeName(activity.findExchangeByAccount(account))
									+ "-" + account
							: AccountUtils.formatAccountName(account));
					activity.codeNameMap.put(code, stockName);
				}
			}
			if (accounts.size() > 0) {
				if (activity.isPledge) {
					activity.accountList = accounts;
					activity.ptStockAccountEdit.setText(activity.accountList.get(0));
					return;
				}
				activity.fillAccountSpinner(accounts, activity.stockAccountSpinner);
				return;
			}
			activity.showNoHoldingDialog(code, name);
			return;
		}
		activity.showNoHoldingDialog(code, name);
	}

	/**
	 * The list dialog uses a light theme and has no initial selection (-1). OptionPickListener
	 * gets the same array, so a picked position maps back to its account.
	 */
	static void showStockAccountChooser(DanBWDActivity activity, String[] accounts) {
		ContextThemeWrapper wrapper = new ContextThemeWrapper(activity, android.R.style.Theme_Light);
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(wrapper,
				android.R.layout.simple_list_item_1, accounts);
		AlertDialog.Builder builder = new AlertDialog.Builder(wrapper);
		builder.setTitle("选择股东账号");
		builder.setSingleChoiceItems(adapter, -1, new OptionPickListener(activity, accounts));
		builder.setNegativeButton("取消", new DismissClickListener(activity));
		builder.create().show();
	}

	/**
	 * show() returns at once, so resetInputs clears the form while the dialog is still visible,
	 * and focus goes back to the code edit.
	 */
	private void showNoHoldingDialog(String stockCode, String stockName) {
		String msg;
		if (isPledge) {
			msg = ("代码为:" + stockCode + "的股票 " + stockName + " 当前没有持仓,不能做担保提交!");
		} else {
			msg = ("代码为:" + stockCode + "的股票 " + stockName + " 当前没有持仓,不能做担保返还!");
		}
		AlertDialog.Builder builder = new AlertDialog.Builder(this);

		builder.setTitle("温馨提示");
		builder.setIcon(android.R.drawable.ic_dialog_info);
		builder.setMessage(msg);

		builder.setNegativeButton("确定", null);

		builder.setCancelable(false);
		builder.show();

		resetInputs();
		codeEdit.requestFocus();
		codeEdit.requestFocusFromTouch();
	}

	/**
	 * On the first call, when the spinner has no adapter, it builds one from formatted labels. On
	 * later calls it only moves the selection to the entry whose stripped text equals an account.
	 * With several accounts each match moves the selection again, so the last match wins.
	 * refreshStockAccounts sets an adapter at creation whenever session pairs exist, so the
	 * selection branch is the usual one.
	 */
	private void fillAccountSpinner(ArrayList<String> accounts, Spinner spinner) {
		if (spinner == null) {
			return;
		}
		SpinnerAdapter adapter = spinner.getAdapter();
		if (adapter == null) {
			final CharSequence[] names = new CharSequence[accounts.size()];
			for (int i = 0; i < accounts.size(); i++) {
				names[i] = AccountUtils.formatAccountName(accounts.get(i));
			}

			ArrayAdapter<CharSequence> ad = new ArrayAdapter<CharSequence>(
					this, android.R.layout.simple_spinner_item, names);
			ad.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			spinner.setAdapter(ad);
		} else {
			for (String account : accounts) {
				SpinnerAdapter adapter2 = spinner.getAdapter();
				if (adapter2 != null) {
					int total = spinner.getAdapter().getCount();
					for (int i = 0; i < total; i++) {
						String name = (String) spinner.getAdapter().getItem(i);
						if (account.equals(AccountUtils.stripMarketPrefix(name))) {
							spinner.setSelection(i);
							break;
						}
					}
				}
			}
		}
	}

	/**
	 * Turns the selected "exchangeName-account" entry into the bare account. The cast holds
	 * because the adapters here are built from concatenated Strings.
	 */
	private static String getSelectedAccount(Spinner spiner) {
		return AccountUtils.stripMarketPrefix((String) spiner.getSelectedItem()); 
	}

	/**
	 * Builds labels pairing row 0 and row 1 at each index, so row 1 must be at least as long as
	 * row 0. Null pairs leave the spinner unchanged.
	 */
	private void fillSpinner(CharSequence elements[][], Spinner spinner) {
		if (elements != null) {
			int length = elements[0].length;
			CharSequence[] names = new CharSequence[length];
			for (int i = 0; i < length; i++) {
				names[i] = StringUtils.getExchangeName(elements[0][i]).toString()
						+ "-" + elements[1][i]; 
			}
			ArrayAdapter<CharSequence> adapter = new ArrayAdapter<CharSequence>(
					this, android.R.layout.simple_spinner_item, names);
			adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			spinner.setAdapter(adapter);
		}
	}

	/**
	 * Labels for the ordinary-account picker; stock-info and holding replies in submit mode
	 * replace it.
	 */
	ArrayList<String> accountList = new ArrayList<String>();

	/**
	 * Uses the exchangeType field as it is at call time, so it must run after the stock reply has
	 * stored the exchange.
	 */
	final void queryAssureStock(String stockCode) {
		AssureStockQuery request = new AssureStockQuery();
		request.setStockCode(stockCode);
		request.setExchangeType(exchangeType);
		TradeRequests.sendRequestWithFlag(request, responseHandler, false);
	}

	/**
	 * Re-reads the same config key as guaranteeSubmitMode on every call; submitTransfer and
	 * onWellebexCreate use this fresh value for their mode-2 checks.
	 */
	static int getSubmitMode() {
		return WinnerApplication.getInstance().getConfigManager().getInt(
				"margin_guarantee_submit");
	}

	/**
	 * Returns the first exchange key whose list contains the account, or null if none does. If an
	 * account sits under several keys, the map's iteration order decides which key wins.
	 */
	final String findExchangeByAccount(String account) {
		Map<String, List<String>> tempMap = userSession.getValuesByKey();
		if (tempMap.size() > 0) {
			Set<String> mapKey = tempMap.keySet();
			for (String key : mapKey) {
				List<String> stockAccountList = tempMap.get(key);
				if (stockAccountList != null && stockAccountList.size() > 0) {
					for (String getStockAccount : stockAccountList) {
						if (account.equals(getStockAccount)) {
							return key;
						}
					}
				}
			}
		}
		return null;
	}

	/**
	 * Set in onWellebexCreate to the same trade session that the static methods also reach through
	 * WinnerApplication.
	 */
	UserSession userSession;

	RecordRequest recordRequest;

	private void clearAmount() {
		amountEdit.setText("");
	}

	/**
	 * Rebuilding the spinner from the session drops any selection made from holding replies.
	 */
	static void clearStockInfo(DanBWDActivity activity) {
		activity.nameView.setText("");
		activity.amountEdit.setText("");
		activity.refreshStockAccounts();
	}

	/**
	 * buySellAmountView is looked up only in return mode, so it is touched only when isPledge is
	 * false.
	 */
	final void resetInputs() {
		nameView.setText("");
		codeEdit.setText("");
		amountEdit.setText("");
		accountItem = null;
		accountItem = null;
		if (!isPledge) {
			buySellAmountView.setText("");
		}
		codeEdit.requestFocus();
		stockAccountEdit.setText("");
		seatNoEdit.setText("");
		queryDone = false;
	}

	/**
	 * Rebuilds the spinner from the session's current sorted pairs.
	 */
	final void refreshStockAccounts() {
		CharSequence[][] tempResult = WinnerApplication.getInstance()
				.getCacheManager().getTradeSession().getSortedPairs();
		fillSpinner(tempResult, stockAccountSpinner);
	}

	/**
	 * Checks run in order: empty code, then missing stock, then amount. A non-zero InputValidator
	 * result goes to the same showToast overload that takes R.string ids.
	 */
	final boolean validateInput() {

		if (TextUtils.isEmpty(codeEdit.getText())) {
			showToast(R.string.codeisnull);
			return false;
		} else {
			if (accountItem == null) {
				showToast("无此证券代码！");
				return false;
			}

		}
		int ret = InputValidator.validateAmount(amountEdit.getText().toString());
		if (ret != 0) {
			showToast(ret);
			return false;
		}
		return true;

	}

	/**
	 * Always returns null, so a caller can clear the item and use the result in one expression.
	 */
	static AccountItem clearAccountItem(DanBWDActivity activity) {
		activity.accountItem = null;
		return null;
	}

	// 担保提交
	static void submitGuarantee(DanBWDActivity activity) {
		if (activity.validateInput()) {
			activity.showProgressDialog();
			StockEntrustRequest request = new StockEntrustRequest();
			request.setFundAccount(activity.counterpartAccountView.getText().toString());
			request.setPassword(activity.userSession.getPassword());
			request.setBranchNo(activity.userSession.getBranchNo());
			request.putString("operator_id", activity.userSession.getOperatorId());
			request.setStockAccount(AccountUtils.stripMarketPrefix(activity.ptStockAccountEdit.getText().toString()));
			request.setExchangeType(activity.exchangeType);
			request.setStockCode(activity.codeEdit.getText().toString());
			request.setOccurAmount(activity.amountEdit.getText().toString());
			request.setSessionNo(activity.userSession.getLoginInfo().get("SessionNo"));
			request.putString("init_date", WinnerApplication.getInstance().getCacheManager().getTradeSession()
					.getLoginInfo().get("init_date"));
			request.putString("UserCode", activity.userSession.getLoginInfo().get("UserCode"));
			request.putString("op_entrust_way",
					WinnerApplication.getInstance().getConfigManager().getConfig("entrust_way_secu"));
			request.putString("op_station", WinnerApplication.getInstance().getDeviceInfo().getDeviceId());
			TradeRequests.sendRequestWithFlag(request, activity.responseHandler, false);
		}
	}

	// 担保划转
	static void submitTransfer(DanBWDActivity activity) {
		if (activity.validateInput()) {
			WinnerApplication.getInstance().getCacheManager().getTradeSession().getSortedPairs();
			CreditEntrustRequest request = new CreditEntrustRequest();
			TradeRequests.attachAccountInfo(request);
			request.setStockCode(activity.accountItem.getCode());
			request.setExchangeType(activity.exchangeType);
			request.setStockAccountCrdt(getSelectedAccount(activity.stockAccountSpinner));
			request.setOccurAmount(activity.amountEdit.getText().toString());
			if (activity.serialNo != null && activity.serialNo.trim().length() > 0) {
				request.setSerialNo(activity.serialNo);
			}
			request.putString("operator_id", WinnerApplication.getInstance().getCacheManager().getTradeSession().getOperatorId());
			request.setSeatNoCrdt(WinnerApplication.getInstance().getCacheManager().getTradeSession()
					.getSeatNo(activity.exchangeType, getSelectedAccount(activity.stockAccountSpinner)));
			request.setBranchNoCrdt(WinnerApplication.getInstance().getCacheManager().getTradeSession().getBranchNo());
			request.setFundAccountComm(activity.counterpartAccountView.getText().toString());
			// For example, with mode 2, exchange "2" and an empty typed account, the toast shows
			// and the method returns before the progress dialog and before any request is sent.
			if (getSubmitMode() == 2) {
				if (activity.stockAccountEdit.getText().toString().trim().length() <= 0
						&& !activity.exchangeType.equals("1") && !activity.exchangeType.equals("D")) {
					StringUtils.showToast(activity, "普通股东账号不能为空!");
					return;
				}
				request.setStockAccountComm(activity.stockAccountEdit.getText().toString());
				request.setSeatNoComm(activity.seatNoEdit.getText().toString());
			} else {
				String oppositeAccount;
				// With mode 1 on exchange "1" or "D" the counterpart rows were hidden, so the
				// common seat and account are sent blank.
				if (activity.guaranteeSubmitMode == 1
						&& (activity.exchangeType.equals("1") || activity.exchangeType.equals("D"))) {
					request.setSeatNoComm("");
					oppositeAccount = "";
				} else {
					request.setSeatNoComm(activity.seatNoEdit.getText().toString());
					oppositeAccount = AccountUtils.stripMarketPrefix(activity.ptStockAccountEdit.getText().toString());
				}
				request.setStockAccountComm(oppositeAccount);
			}
			request.putString("opposite_operator_id", activity.userSession.getOperatorId());
			request.setBranchNoComm(activity.userSession.getBranchNo());
			request.setOpStation(WinnerApplication.getInstance().getDeviceInfo().getDeviceId());
			// "1" marks a submit and "2" a return in the request.
			request.setGhType(activity.isPledge ? "1" : "2");
			activity.showProgressDialog();
			TradeRequests.sendRequestWithFlag(request, activity.responseHandler, false);
		}
	}

	// 担保返还
	static void returnGuarantee(DanBWDActivity activity) {
		// Cancels the entrust identified by serialNo for the typed amount, dated with the login
		// init_date. This method does not call validateInput.
		EntrustCancelRequest request = new EntrustCancelRequest();
		request.setSerialNo(activity.serialNo);
		request.setCancelAmount(activity.amountEdit.getText().toString());
		request.setOccurDate(WinnerApplication.getInstance().getCacheManager().getTradeSession()
				.getLoginInfo().get("init_date"));
		request.setFundAccount(activity.counterpartAccountView.getText().toString());
		request.setPassword(activity.userSession.getPassword());
		request.setBranchNo(activity.userSession.getBranchNo());
		request.putString("operator_id", activity.userSession.getOperatorId());
		request.setSessionNo(activity.userSession.getLoginInfo().get("SessionNo"));
		request.putString("UserCode", activity.userSession.getLoginInfo().get("UserCode"));
		request.putString("op_entrust_way",
				WinnerApplication.getInstance().getConfigManager().getConfig("entrust_way_secu"));
		request.putString("op_station", WinnerApplication.getInstance().getDeviceInfo().getDeviceId());
		TradeRequests.sendRequestWithFlag(request, activity.responseHandler, false);
	}

	/**
	 * Always returns -1, so callers can reset and use the value in one step.
	 */
	static int resetRequestId(DanBWDActivity activity) {
		activity.requestId = -1;
		return -1;
	}

	/**
	 * Clears accountItem before setting the text, so validateInput refuses until a stock reply
	 * sets the item again.
	 */
	protected final void setStockCode(String code) {
		accountItem = null;
		codeEdit.setText(code);
	}

	protected final boolean isQueryEnabled() {

		return enabled;
	}

	/**
	 * Submit mode with mode 0 or 4 queries accounts, and mode 3 sends the init request; other
	 * submit modes send nothing. Return mode queries positions. Each request's id is kept in
	 * requestId.
	 */
	protected final void loadAccountData() {
		if (isPledge) {
			if (guaranteeSubmitMode == 4 || guaranteeSubmitMode == 0) {

				showProgressDialog();
				requestId = TradeRequests.queryAccountRequest(responseHandler,
						null,userSession, true);
			} else if (guaranteeSubmitMode == 3) {
				showProgressDialog();
				requestId = TradeRequests.sendInitRequest(responseHandler);
			}
		} else {
			showProgressDialog();
			requestId = TradeRequests.queryPositionRequest(responseHandler,
					null, true);
		}

	}

	/**
	 * The title resource is chosen by isPledge.
	 */
	@Override
	public CharSequence getCustomeTitle() {
		if (isPledge) {
			return getResources().getString(R.string.rr_dbwdtj);
		}
		return getResources().getString(R.string.rr_dbwdfh);
	}

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		isPledge = getIntent().getBooleanExtra("dbw", false);
		guaranteeSubmitMode = WinnerApplication.getInstance()
				.getConfigManager().getInt("margin_guarantee_submit");
		// Any non-zero config mode disables isQueryEnabled.
		if (guaranteeSubmitMode != 0) {
			enabled = false;
		}
		userSession = WinnerApplication.getInstance().getCacheManager().getTradeSession();

		setContentView(R.layout.trade_securitiesmargin_dbw_activity);

		stockAccountSpinner = (Spinner) findViewById(R.id.myStockAccountSp);
		nameView = (TextView) findViewById(R.id.name_tv);
		codeEdit = (EditText) findViewById(R.id.code_et);
        
		counterpartAccountView = (TextView) findViewById(R.id.duiFangZiJinAccount);

		comNumRow = (TableRow) findViewById(R.id.com_num_no);
		// buySellAmountView stays null in submit mode because its row is hidden there.
		if (!isPledge) {
			buySellAmountView = (TextView) findViewById(R.id.buy_sell_amount);
		} else {
			comNumRow.setVisibility(View.GONE);
		}

		ptStockAccountLayout = ((LinearLayout) findViewById(R.id.ptstockaccountline));
		ptStockAccountEdit = ((EditText) findViewById(R.id.pt_sa_editText));
		ptStockAccountButton = ((Button) findViewById(R.id.pt_sa_btn));

		amountEdit = (EditText) findViewById(R.id.shuLiang);

		okButton = (Button) findViewById(R.id.ok_button);
		stockAccountEdit = (EditText) findViewById(R.id.com_stockaccoutn_et);
		inputSeatNoRow = ((TableRow) findViewById(R.id.input_com_seat_no_row));

		stockAccountRow = (TableRow) findViewById(R.id.com_stock_account);
		seatNoEdit = (EditText) findViewById(R.id.com_seat_no_et);

		ScrollView scrollView = (ScrollView) findViewById(R.id.sv);
        mSoftKeyBoardForEditText = new MySoftKeyBoard(this, 0);
        mSoftKeyBoardForEditText.attachScrollView(scrollView);
        mSoftKeyBoardForEditText.bindEditText(codeEdit);
        mSoftKeyBoardForEditText.bindEditText(amountEdit);

		// Mode 2 shows the typed account edit and binds it to the soft keyboard. Other modes show
		// the picker line and bind its edit instead.
		if (getSubmitMode() == 2) {
			ptStockAccountLayout.setVisibility(View.GONE);
			stockAccountEdit.setVisibility(View.VISIBLE);
			inputSeatNoRow.setVisibility(View.VISIBLE);
            mSoftKeyBoardForEditText.bindEditText(stockAccountEdit);
            mSoftKeyBoardForEditText.bindEditText(seatNoEdit);
		} else {
			ptStockAccountLayout.setVisibility(View.VISIBLE);
			stockAccountEdit.setVisibility(View.GONE);
            inputSeatNoRow.setVisibility(View.VISIBLE);
            mSoftKeyBoardForEditText.bindEditText(seatNoEdit);
            mSoftKeyBoardForEditText.bindEditText(ptStockAccountEdit);
		}

		ptStockAccountButton.setOnClickListener(new QueryOptionsClickListener(
				this));

		stockAccountSpinner.setOnItemSelectedListener(new ItemSelectedListener(
				this));

		positionListView = (TradeQueryListView) findViewById(R.id.chicang_view);
		positionListView.initViews();
		positionListView.setItemClickListener(new SelectionCallback(this));

		super.onWellebexCreate(savedInstanceState);

		codeNameMap = new HashMap<String, String>();

		refreshStockAccounts();
		// Changes to the code text are passed to StockCodeListener, which holds this activity.
		InputTypeWatcher watacher = new InputTypeWatcher(1, 6);
		watacher.setListener(new StockCodeListener(this));
		codeEdit.addTextChangedListener(watacher);

		okButton.setOnClickListener(okClickListener);
		// Sent last, after the listeners and spinner are ready, so replies find the views they
		// update.
		loadAccountData();

	}

}
