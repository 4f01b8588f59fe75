/*
 * Handles one server reply on the UI thread, choosing a branch from the activity's moneyType and
 * the reply's function id. Account queries (9601, 452) turn each record into a SwitchConfig, store
 * the array in activity.bankAccounts and in the current session, then call loadBankAccounts; an
 * empty result shows a warning dialog instead. Transfer replies (500, 1011) show a success or
 * failure dialog and clear the inputs only on success. A non-zero return code shows the reply's
 * error info, with a title chosen by whether futures or commodity mode is on.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.app.AlertDialog;
import android.os.Message;
import android.text.TextUtils;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.trade.message2.fund.BankAccountInfo;
import com.wellebex.trade.message.FundBankInfoRequest;
import com.wellebex.trade.message.FundTransferRequest;
import com.wellebex.trade.request.BalanceTransferRequest;
import com.wellebex.trade.request.BankAccountQueryRequest;
import com.wellebex.a.c.a.a.i.futures.BankTransferRequest;
import com.wellebex.trade.request4.BankAccountRequest;
import com.wellebex.trade.request4.BankTransferRequest2;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.cache.SwitchConfig;

import java.util.LinkedList;
import java.util.List;

final class ResponseRunnable implements Runnable {

	/**
	 * The message whose obj carries the ResponseEvent; owner supplies the activity whose fields
	 * are read and written.
	 */
	final Message message;
	final ProgressHandler owner;

	ResponseRunnable(ProgressHandler owner, Message message) {
		this.owner = owner;
		this.message = message;
	}

	public final void run() {
		// Any other payload is ignored, and in that case the progress dialog is not closed here.
		if (message.obj != null && (message.obj instanceof ResponseEvent)) {
			ResponseEvent response = (ResponseEvent) message.obj;
			// Closed for both success and error replies, before any result dialog is built.
			owner.activity.dismissProgressDialog();
			// Zero selects a branch by function id; any other code goes to the error dialog at the
			// end.
			if (response.getReturnCode() == 0) {
				// A moneyType and function id pair that matches no branch leaves the reply with no
				// further effect.
				int functionId = response.getFunctionId();
				// The account-query branches do nothing when body is null.
				byte body[] = response.getMessageBody();
				
				// Function 9601 (the multi-bank list) builds the list from BankAccountInfo rows and
				// caches it as the session's second list, which mode 2 reads.
				if (owner.activity.moneyType == 1 && functionId == 9601) {
					if (body != null) {			
						// The reply body is parsed into records that are read one row at a time.
						BankAccountInfo bankAccountInfo =  new  BankAccountInfo(body);
						int recordCount = bankAccountInfo.getRecordCount();
						// A zero count or a body with no object leaves bankAccounts unchanged and
						// shows the warning dialog.
						if (recordCount != 0 && bankAccountInfo.asObject() != null) {
							// clearRecords, then one moveNext per pass, reads each of the
							// getRecordCount rows exactly once.
							bankAccountInfo.clearRecords();
							// A LinkedList lets main accounts be put at the front before the list
							// is turned into an array.
							List bankAccountList = new LinkedList();
							for (int i1 = 0; i1 < recordCount; i1++) {
								
								bankAccountInfo.moveNext();
								// Each row becomes a SwitchConfig with bank name as unit and money
								// type as tag, which BankSelectedListener2 compares with the
								// selected text and turns into a currency name.
								SwitchConfig switchConfig = new SwitchConfig();
								switchConfig.setUnit(bankAccountInfo.getBankName());
								switchConfig.setTag(bankAccountInfo.getMoneyType());
								switchConfig.setBankNo(bankAccountInfo.getBankNo());
								switchConfig.setBankAccount(bankAccountInfo.getBankAccount());
								switchConfig.setFundAccount(bankAccountInfo.getFundAccount());
								// The password setting comes from bank_password_require, or from
								// showpassword when that is null or blank; the chosen text goes to
								// parse.
								String bankpMsg = bankAccountInfo.getString("bank_password_require");
								if (bankpMsg != null && bankpMsg.trim().length() > 0) {
									switchConfig.parse(bankpMsg);
								}else{
									switchConfig.parse(bankAccountInfo.getString("showpassword"));
								}
								// the main bank account goes first
								if(bankAccountInfo.getMainFlag().equals("1")){
									// Each main account is inserted at index 0, so rows A (flag
									// 0), B (flag 1), C (flag 1) build [A], then [B, A], then [C,
									// B, A].
									bankAccountList.add(0,switchConfig);
								}else{
									bankAccountList.add(switchConfig);
								}
								

							}
							// Both listeners index this array by bank spinner position, so its
							// order is the order the spinner must show.
							owner.activity.bankAccounts = (SwitchConfig[]) bankAccountList.toArray(new SwitchConfig[0]);
							// The type 1 list goes into the session's secondary items; the other
							// query branches use the primary items.
							owner.activity.getWinnerApplication().getCacheManager().getCurrentSession().setSecondaryItems(owner.activity.bankAccounts);
							// loadBankAccounts runs after bankAccounts is assigned, so it sees the
							// new array.
							owner.activity.loadBankAccounts();
						} else {
							// The message is kept in WaringDialogMessage as well as shown in the
							// dialog.
							owner.activity.WaringDialogMessage = "您没有银证转账相关银行！请确认";
							(new android.app.AlertDialog.Builder(owner.activity))
								.setIcon(android.R.drawable.ic_dialog_alert)
								.setNegativeButton("关闭", new StockDialogFinishListener(this))
								.setTitle(owner.activity.pageTitle)
								.setMessage(owner.activity.WaringDialogMessage)
								.show();
						}
					}
				} else if (owner.activity.moneyType == 1
						&& (functionId == 452 || functionId == 452)) {
					if (body != null) {
						 // Futures or commodity mode reads the reply with the futures account
						 // parser; otherwise the stock parser is used.
						 if(WinnerApplication.getInstance().getTaskManager().isFuturesTrade()
										||WinnerApplication.getInstance().getTaskManager().isCommodityMode()){
									com.wellebex.a.c.a.a.i.futures.BankAccountRequest bankAccountRequest1 = new com.wellebex.a.c.a.a.i.futures.BankAccountRequest(body);
									int recordCount = bankAccountRequest1.getRecordCount();
									if (recordCount != 0 && bankAccountRequest1.asObject() != null) {
										bankAccountRequest1.clearRecords();
										// Unlike the 9601 branch, these arrays keep reply order,
										// one slot per record.
										owner.activity.bankAccounts = new SwitchConfig[recordCount];
										for (int j1 = 0; j1 < recordCount; j1++) {
											bankAccountRequest1.moveNext();
											owner.activity.bankAccounts[j1] = new SwitchConfig();
											owner.activity.bankAccounts[j1].setUnit(bankAccountRequest1.getBankName());
											owner.activity.bankAccounts[j1].setTag(bankAccountRequest1.getMoneyType());
											owner.activity.bankAccounts[j1].setBankNo(bankAccountRequest1.getBankNo());
											// Here the bank account comes from the raw
											// bank_account field and the fund account is set to
											// empty, so TransferClickListener falls back to the
											// session fund account when getFundAccount returns it
											// empty.
											owner.activity.bankAccounts[j1].setBankAccount(bankAccountRequest1.getString("bank_account"));
											owner.activity.bankAccounts[j1].setFundAccount("");
											// This path parses getBankPasswordRequire as is, with
											// no showpassword fallback.
											String passwordConfig = bankAccountRequest1.getBankPasswordRequire();
											owner.activity.bankAccounts[j1].parse(passwordConfig);
										}
										owner.activity.getWinnerApplication().getCacheManager().getCurrentSession().setPrimaryItems(owner.activity.bankAccounts);
										owner.activity.loadBankAccounts();
									} else {
										// This dialog uses a fixed title instead of pageTitle,
										// like the other futures-mode dialogs.
										owner.activity.WaringDialogMessage = "您没有银商转账相关银行！请确认";
										(new android.app.AlertDialog.Builder(owner.activity))
										         .setIcon(android.R.drawable.ic_dialog_alert)
										         .setNegativeButton("关闭", new StockDialogFinishListenerAlt(this))
										         .setTitle("银商转账")
										         .setMessage(owner.activity.WaringDialogMessage)
										         .show();
									}
								
								}else{
									BankAccountRequest bankAccountRequest = new BankAccountRequest(body);
									int recordCount = bankAccountRequest.getRecordCount();
									if (recordCount != 0 && bankAccountRequest.asObject() != null) {
										bankAccountRequest.clearRecords();
										owner.activity.bankAccounts = new SwitchConfig[recordCount];
										for (int j1 = 0; j1 < recordCount; j1++) {
											bankAccountRequest.moveNext();
											owner.activity.bankAccounts[j1] = new SwitchConfig();
											owner.activity.bankAccounts[j1].setUnit(bankAccountRequest.getBankName());
											owner.activity.bankAccounts[j1].setTag(bankAccountRequest.getMoneyType());
											owner.activity.bankAccounts[j1].setBankNo(bankAccountRequest.getBankNo());
											owner.activity.bankAccounts[j1].setBankAccount(bankAccountRequest.getBankAccount());
											owner.activity.bankAccounts[j1].setFundAccount(bankAccountRequest.getFundAccount());
											String passwordConfig = bankAccountRequest.getBankPasswordRequire();
											// A blank or null bank_password_require falls back to
											// getShowPassword.
											if (passwordConfig != null && passwordConfig.trim().length() > 0) {
												owner.activity.bankAccounts[j1].parse(passwordConfig);
											} else {
												passwordConfig = bankAccountRequest.getShowPassword();
												owner.activity.bankAccounts[j1].parse(passwordConfig);
											}

										}
										owner.activity.getWinnerApplication().getCacheManager().getCurrentSession().setPrimaryItems(owner.activity.bankAccounts);
										owner.activity.loadBankAccounts();
									} else {
										owner.activity.WaringDialogMessage = "没有转账相关银行";
										(new android.app.AlertDialog.Builder(owner.activity))
										         .setIcon(android.R.drawable.ic_dialog_alert)
										         .setNegativeButton("关闭", new FinishTradeDialogListener(this))
										         .setTitle(owner.activity.pageTitle)
										         .setMessage(owner.activity.WaringDialogMessage)
										         .show();
									}
								}
						}				
				}else if (owner.activity.moneyType == 1 && functionId == 500) {

						// Transfer reply for type 1 with function 500: error number "0" shows
						// success and clears the inputs; otherwise getErrorInfo is shown.
						BankTransferRequest2 bankTransferWrapper = new BankTransferRequest2(body);
						if (bankTransferWrapper.getErrorNo().equals("0")) {
							(new android.app.AlertDialog.Builder(owner.activity))
								.setIcon(android.R.drawable.ic_menu_agenda)
								.setNegativeButton("关闭", null)
								.setTitle(owner.activity.pageTitle)
								.setMessage("转账委托成功，请查询流水！")
								.show();
							// Inputs are cleared only after success, so a failed transfer keeps
							// the typed amount and passwords.
							owner.activity.clearInputs();

						} else {
							String error = bankTransferWrapper.getErrorInfo();
							// A null or empty error info falls back to a fixed failure text.
							if(TextUtils.isEmpty(error))
							{
								error = "转账委托失败！";
							}
							(new android.app.AlertDialog.Builder(owner.activity))
							         .setIcon(android.R.drawable.ic_menu_agenda)
							         .setNegativeButton("关闭", null)
							         .setTitle(owner.activity.pageTitle)
							         .setMessage(error)
							         .show();
						}
					
				}else  if (owner.activity.moneyType == 1 && functionId == 1011) {
						
						// For function 1011 under type 1, reaching here with response error number
						// 0 is shown as success unless the parsed body carries a non-zero error number.
						BankTransferRequest bankTransferWrapper = new BankTransferRequest(body);
						String transferErrorNo = bankTransferWrapper.getErrorNo();
						// Unlike the 500 branch, a null or empty error number also counts as
						// success.
						if (TextUtils.isEmpty(transferErrorNo) || "0".equals(transferErrorNo)) {
						(new android.app.AlertDialog.Builder(owner.activity))
							.setIcon(android.R.drawable.ic_menu_agenda)
							.setNegativeButton("关闭", null)
							.setTitle("银商转账")
							.setMessage("转账委托成功，请查询流水！")
							.show();
				        owner.activity.clearInputs();
						} else {
							String error = bankTransferWrapper.getErrorInfo();
							if (TextUtils.isEmpty(error)) {
								error = "转账委托失败！";
							}
							(new android.app.AlertDialog.Builder(owner.activity))
								.setIcon(android.R.drawable.ic_menu_agenda)
								.setNegativeButton("关闭", null)
								.setTitle("银商转账")
								.setMessage(error)
								.show();
						}
						
					
                    
                }else if (owner.activity.moneyType == 3 && functionId == 452) {
					if (body != null) {
						// Type 3 accounts read the fund account from the raw fund_account field.
						FundBankInfoRequest fundBankInfoWrapper = new FundBankInfoRequest(body);
						int recordCount = fundBankInfoWrapper.getRecordCount();
						if (recordCount != 0 && fundBankInfoWrapper.asObject() != null) {
							// Same record walk as above: clearRecords once, then moveNext once per
							// record.
							fundBankInfoWrapper.clearRecords();
							owner.activity.bankAccounts = new SwitchConfig[recordCount];
							for (int j1 = 0; j1 < recordCount; j1++) {
								fundBankInfoWrapper.moveNext();
								owner.activity.bankAccounts[j1] = new SwitchConfig();
								owner.activity.bankAccounts[j1].setUnit(fundBankInfoWrapper.getBankName());
								owner.activity.bankAccounts[j1].setTag(fundBankInfoWrapper.getMoneyType());
								owner.activity.bankAccounts[j1].setBankNo(fundBankInfoWrapper.getBankNo());
								owner.activity.bankAccounts[j1].setBankAccount(fundBankInfoWrapper.getBankAccount());
								owner.activity.bankAccounts[j1].setFundAccount(fundBankInfoWrapper.getString("fund_account"));
								String passwordConfig = fundBankInfoWrapper.getBankPasswordRequire();
								if (passwordConfig != null && passwordConfig.trim().length() > 0) {
									owner.activity.bankAccounts[j1].parse(passwordConfig);
								} else {
									passwordConfig = fundBankInfoWrapper.getShowPassword();
									owner.activity.bankAccounts[j1].parse(passwordConfig);
								}

							}
							// Stored as primary items, the same slot the type 1 stock and type 2
							// queries use.
							owner.activity.getWinnerApplication().getCacheManager().getCurrentSession().setPrimaryItems(owner.activity.bankAccounts);
							owner.activity.loadBankAccounts();
						} else {
							owner.activity.WaringDialogMessage = "您没有银证转账相关银行！请确认";
							(new android.app.AlertDialog.Builder(owner.activity))
							         .setIcon(android.R.drawable.ic_dialog_alert)
							         .setNegativeButton("关闭", new FinishTradeDialogListener2(this))
							         .setTitle(owner.activity.pageTitle)
							         .setMessage(owner.activity.WaringDialogMessage)
							         .show();
						}
					}
				
				} else if (owner.activity.moneyType == 3 && functionId == 500) {

					FundTransferRequest fundTransferWrapper = new FundTransferRequest(body);
					// For type 3 replies, getErrorNo equal to "0" means the transfer was
					// accepted. Any other value shows a generic failure.
					if (fundTransferWrapper.getErrorNo().equals("0")) {
						(new android.app.AlertDialog.Builder(owner.activity))
						         .setIcon(android.R.drawable.ic_menu_agenda)
						         .setNegativeButton("关闭", null)
						         .setTitle(owner.activity.pageTitle)
						         .setMessage("转账委托成功，请查询流水！")
						         .show();
						owner.activity.clearInputs();
					} else {
						(new android.app.AlertDialog.Builder(owner.activity))
						         .setIcon(android.R.drawable.ic_menu_agenda)
						         .setNegativeButton("关闭", null)
						         .setTitle(owner.activity.pageTitle)
						         .setMessage("转账委托失败！")
						         .show();
					}
				} else if (owner.activity.moneyType == 2 && functionId == 452) {
					if (body != null) {
						// Type 2 accounts fall back to the raw showpassword field, rather than a
						// getter, when bank_password_require is blank.
						BankAccountQueryRequest bankAccountQueryRequest = new BankAccountQueryRequest(body);
						int recordCount = bankAccountQueryRequest.getRecordCount();
						if (recordCount != 0 && bankAccountQueryRequest.asObject() != null) {
							bankAccountQueryRequest.clearRecords();
							owner.activity.bankAccounts = new SwitchConfig[recordCount];
							for (int j1 = 0; j1 < recordCount; j1++) {
								bankAccountQueryRequest.moveNext();
								owner.activity.bankAccounts[j1] = new SwitchConfig();
								owner.activity.bankAccounts[j1].setUnit(bankAccountQueryRequest.getBankName());
								owner.activity.bankAccounts[j1].setTag(bankAccountQueryRequest.getMoneyType());
								owner.activity.bankAccounts[j1].setBankNo(bankAccountQueryRequest.getBankNo());
								owner.activity.bankAccounts[j1].setBankAccount(bankAccountQueryRequest.getBankAccount());
								owner.activity.bankAccounts[j1].setFundAccount(bankAccountQueryRequest.getString("fund_account"));
								String passwordConfig = bankAccountQueryRequest.getBankPasswordRequire();
								if (passwordConfig != null && passwordConfig.trim().length() > 0) {
									owner.activity.bankAccounts[j1].parse(passwordConfig);
								} else {
									passwordConfig = bankAccountQueryRequest.getString("showpassword");
									owner.activity.bankAccounts[j1].parse(passwordConfig);
								}

							}
							owner.activity.getWinnerApplication().getCacheManager().getCurrentSession().setPrimaryItems(owner.activity.bankAccounts);
							owner.activity.loadBankAccounts();
						} else {
							owner.activity.WaringDialogMessage = "您没有银证转账相关银行！请确认";
							(new android.app.AlertDialog.Builder(owner.activity))
							         .setIcon(android.R.drawable.ic_dialog_alert)
							         .setNegativeButton("关闭", new FinishTradeDialogListener3(this))
							         .setTitle(owner.activity.pageTitle)
							         .setMessage(owner.activity.WaringDialogMessage)
							         .show();
						}
					}
				} else if (owner.activity.moneyType == 2 && functionId == 1011) {

					BalanceTransferRequest balanceTransferWrapper = new BalanceTransferRequest(body);
					// For type 2 replies, getTransferErrorNo equal to "0" means accepted. Any other value
					// shows a generic failure.
					if (balanceTransferWrapper.getTransferErrorNo().equals("0")) {
						(new android.app.AlertDialog.Builder(owner.activity))
							.setIcon(android.R.drawable.ic_menu_agenda)
							.setNegativeButton("关闭", null)
							.setTitle(owner.activity.pageTitle)
							.setMessage("转账委托成功，请查询流水！")
							.show();
						owner.activity.clearInputs();
					} else {
						(new android.app.AlertDialog.Builder(owner.activity))
						         .setIcon(android.R.drawable.ic_menu_agenda)
						         .setNegativeButton("关闭", null)
						         .setTitle(owner.activity.pageTitle)
						         .setMessage("转账委托失败！")
						         .show();
					}
				}
			} else {
				// The server's error text is stored and shown; futures or commodity mode uses a
				// fixed dialog title, otherwise pageTitle.
				owner.activity.WaringDialogMessage = response.getErrorInfo();
				if (!WinnerApplication.getInstance().getTaskManager().isFuturesTrade()
						&& !WinnerApplication.getInstance().getTaskManager().isCommodityMode()) {
					new AlertDialog.Builder(owner.activity)
							.setIcon(android.R.drawable.ic_dialog_alert)
							.setNegativeButton("关闭", new StockDialogNoopListener(this))
							.setTitle(owner.activity.pageTitle)
							.setMessage(owner.activity.WaringDialogMessage)
							.show();
				} else {
					new AlertDialog.Builder(owner.activity)
							.setIcon(android.R.drawable.ic_dialog_alert)
							.setNegativeButton("关闭", new StockDialogNoopListenerAlt(this))
							.setTitle("银商转账")
							.setMessage(owner.activity.WaringDialogMessage)
							.show();
				}
			}
		}
	}
}
