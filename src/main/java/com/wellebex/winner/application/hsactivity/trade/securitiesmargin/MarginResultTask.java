/*
 * Handles one trade response: it closes the progress dialog, shows an error for a non-zero return
 * code, and otherwise routes the body by request id or function id. Most branches read and write
 * fields on host.activity (isPledge, guaranteeSubmitMode, exchangeType, seatNo, serialNo,
 * accountList, requestId), and several send the next request through responseHandler. The response
 * to that request comes back here and continues the flow. Account lookups (28035, 407) fill the
 * form and then query eligibility, holder or stock name; 714 checks eligibility; 711, 712 and 718
 * report the freeze, submit or return, and unfreeze steps. Responses 217, 403 and 28036 are passed
 * to static helpers on DanBWDActivity.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.trade.message.AssureStockQuery;
import com.wellebex.trade.message.CreditEntrustRequest;
import com.wellebex.trade.message.StockAccountQueryRequest;
import com.wellebex.fund.StockInfoRequest;
import com.wellebex.trade.message2.RecordRequest;
import com.wellebex.trade.request4.EntrustCancelRequest;
import com.wellebex.trade.message.AgreementStatusQuery;
import com.wellebex.trade.request4.StockEntrustRequest;
import com.wellebex.trade.request4.StockHoldingRequest;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.net.TradeRequests;
import com.wellebex.winner.util.AccountUtils;
import com.wellebex.winner.util.StringUtils;

import java.util.ArrayList;

// 在界面线程处理交易应答，按功能号分别更新界面
final class MarginResultTask implements Runnable {

	// 收到应答的消息处理器
	final UiMessageHandler host;

	// 携带应答数据的消息
	final Message message;

	MarginResultTask(UiMessageHandler host, Message message) {
		this.host = host;
		this.message = message;
	}

	@Override
	public final void run() {
		// Done first so the progress dialog closes for every response, including errors and empty
		// bodies.
		host.activity.dismissProgressDialog();
		
		// message.obj must hold a ResponseEvent; any other type makes this cast throw
		// ClassCastException.
		ResponseEvent event = (ResponseEvent) message.obj;
		if (event.getReturnCode() != 0) {
			// 后台返回的错误信息提示
			int functionId = event.getFunctionId();
			// A 714 error clears the inputs and shows a dialog that cannot be cancelled, with the
			// server's error text appended to a fixed message.
			if (functionId == 714) {
				host.activity.resetInputs();
				String msg = "该股票不具备担保资格!" + event.getErrorInfo();
				AlertDialog.Builder builder = new AlertDialog.Builder(host.activity);
				builder.setTitle("验证失败");
				builder.setIcon(android.R.drawable.ic_dialog_info);
				builder.setMessage(msg);
				builder.setNegativeButton("确定", null);
				builder.setCancelable(false);
				builder.show();
			}
			else if (functionId == 712) {
				// In pledge mode a 712 error shows a warning, and mode 3 also reloads account
				// data; otherwise the error text is shown as a toast.
				if (host.activity.isPledge) {
					String msg = "担保品提交失败!\n" +
								 "可能原因:" + event.getErrorInfo();
					DanBWDActivity.showWarning(host.activity, msg);
					if ((host.activity.guaranteeSubmitMode == 3)) {
						host.activity.loadAccountData();
					}
				}
				else {
					Toast.makeText(host.activity, event.getErrorInfo(), Toast.LENGTH_SHORT).show();
				}
			}
			else {
				Toast.makeText(host.activity, event.getErrorInfo(), Toast.LENGTH_SHORT).show();
			}          	
			// Returning here means no success branch runs for a failed response.
			return;
		}
		
		int functionId = event.getFunctionId();
		byte[] data = event.getMessageBody();
		// A null body ends processing with no message to the user.
		if (data == null) {
			return;
		}
		// 请求号与列表请求一致时刷新列表数据
		if (event.getRequestId() == host.activity.requestId) {
			// This check runs before the function-id dispatch, so a matching request id always
			// refreshes the list, whatever its function id. DanBWDActivity.resetRequestId is then
			// called with the activity.
			ResultUpdateTask task = new ResultUpdateTask(host.activity, new RecordRequest(event.getMessageBody()));
			// runOnUiThread runs the task at once if the caller is already on the UI thread, and
			// posts it otherwise.
			host.activity.runOnUiThread(task);
			DanBWDActivity.resetRequestId(host.activity);
			return;
		}

		// 根据不同的功能号可以取出对应结果
		if (functionId == 28035) {
			// 查询资金账号返回的股东信息
			StockAccountQueryRequest response = new StockAccountQueryRequest(data);
			// A null from asObject is treated as an unreadable body and ignored without a message.
			if (response.asObject() == null) {
				return;
			}
			if (response.getRecordCount() == 0) {
				host.activity.showToast("该资金账号不存在股东帐号！");
				return;
			}
			// With no exchangeType, every record is listed and the first fills the form. Otherwise
			// only records whose exchange type equals exchangeType are listed, and only the first
			// match fills the form.
			boolean hasStock = false;
			int count = response.getRecordCount();
			// All accounts are loaded into the session before filtering, so it receives every
			// record even when none matches exchangeType.
			host.activity.userSession.loadAccountsFromTable(response);
			ArrayList<String> list = new ArrayList<String>(count);
			// Example: records with exchange types "1", "2", "1" and exchangeType "1". Records 0
			// and 2 are listed, and record 0 fills the form. With exchangeType null, all three are
			// listed.
			for (int i = 0; i < count; i++) {
				response.setIndex(i);
				String code = response.getExchangeType();
				if (host.activity.exchangeType == null) {
					if (i == 0) {
						// 未指定股票时取第一条记录
						host.activity.seatNo = response.getSeatNo();
						// In mode 3 an empty seat number hides the seat row instead of writing
						// blank text into it.
						if (host.activity.guaranteeSubmitMode == 3 && TextUtils.isEmpty(host.activity.seatNo)) {
							host.activity.inputSeatNoRow.setVisibility(View.GONE);
						} else {
							host.activity.seatNoEdit.setText(host.activity.seatNo);
						}
						host.activity.counterpartAccountView.setText(response.getFundAccount());
						host.activity.userSession.setFundAccount(response.getFundAccount());
						host.activity.userSession.setAttribute("account_type", response.getAccountType());
						host.activity.userSession.setBranchNo(response.getBranchNo());
					}
					// Each entry is the exchange type, a hyphen and the stock account;
					// stripMarketPrefix is later applied to this text before it is sent.
					list.add(StringUtils.nullToEmpty(response.getExchangeType()) + "-"
							+ response.getStockAccount());
					hasStock = true;
				} else if (host.activity.exchangeType.equals(code)) {
					if (!hasStock) {
						host.activity.seatNo = response.getSeatNo();
						if (host.activity.guaranteeSubmitMode == 3 && TextUtils.isEmpty(host.activity.seatNo)) {
							host.activity.inputSeatNoRow.setVisibility(View.GONE);
						} else {
							host.activity.seatNoEdit.setText(host.activity.seatNo);
						}
						host.activity.counterpartAccountView.setText(response.getFundAccount());
						host.activity.userSession.setFundAccount(response.getFundAccount());
						host.activity.userSession.setAttribute("account_type", response.getAccountType());
						host.activity.userSession.setBranchNo(response.getBranchNo());
						hasStock = true;
					}
					list.add(StringUtils.nullToEmpty(response.getExchangeType()) + "-"
							+ response.getStockAccount());
				}
			}
			
			// When no record matches, accountList keeps its earlier value.
			if (!hasStock) {
				host.activity.showToast("该股票找不到对应股东账号！");
				return;
			}

			host.activity.accountList = list;
			// The first list entry always comes from the same record that filled the form.
			host.activity.ptStockAccountEdit.setText(host.activity.accountList.get(0));
			// Next step: pledge mode 3 queries the stock holder with the exchange type, the
			// account without its prefix and the code. Other pledge modes send nothing further,
			// and non-pledge mode queries by stock code.
			if (host.activity.isPledge) {
				if (host.activity.guaranteeSubmitMode == 3) {
					TradeRequests.queryStockHolder(host.activity.responseHandler, 
							host.activity.exchangeType, 
							AccountUtils.stripMarketPrefix(host.activity.ptStockAccountEdit.getText().toString()), 
							host.activity.codeEdit.getText().toString());
				}
			}
			else {
				TradeRequests.queryByName(host.activity.responseHandler, host.activity.codeEdit.getText().toString());
			}
		}
		else if (functionId == 407) {
			// 查询股东信息的请求
			AgreementStatusQuery response = new AgreementStatusQuery(data);
			if (response.asObject() == null) {
				return;
			}
			if (response.getRecordCount() == 0) {
				host.activity.showToast("该资金账号不存在股东帐号！");
				return;
			}
			boolean hasStock = false;
			int count = response.getRecordCount();
			// Unlike 28035, this branch leaves the session's fund account, type and branch
			// untouched, and it writes the seat number even when empty.
			host.activity.userSession.loadAccounts(response);
			ArrayList<String> list = new ArrayList<String>(count);
			for (int i = 0; i < count; i++) {
				response.setIndex(i);
				String code = response.getExchangeType();
				if (host.activity.exchangeType == null) {
					if (i == 0) {
						// 未指定股票时取第一条记录
						host.activity.seatNo = response.getSeatNo();
						host.activity.seatNoEdit.setText(host.activity.seatNo);
						host.activity.counterpartAccountView.setText(response.getFundAccount());
					}
					list.add(StringUtils.nullToEmpty(response.getExchangeType()) + "-"
							+ response.getStockAccount());
					hasStock = true;
				} else if (host.activity.exchangeType.equals(code)) {
					if (!hasStock) {
						host.activity.seatNo = response.getSeatNo();
						host.activity.seatNoEdit.setText(host.activity.seatNo);
						host.activity.counterpartAccountView.setText(response.getFundAccount());
						hasStock = true;
					}
					list.add(StringUtils.nullToEmpty(response.getExchangeType()) + "-"
							+ response.getStockAccount());
				}
			}
			if (!hasStock) {
				host.activity.showToast("该股票找不到对应股东账号！");
				return;
			}

			host.activity.accountList = list;
			host.activity.ptStockAccountEdit.setText(host.activity.accountList.get(0));
			// Modes 0 and 4 check the stock's guarantee status first; the 714 response then starts
			// the account or name query below.
			if (host.activity.guaranteeSubmitMode == 0
					|| host.activity.guaranteeSubmitMode == 4) {
				host.activity.queryAssureStock(host.activity.codeEdit.getText().toString());
				return;
			}
			
			if (host.activity.isPledge) {
				Handler handler = host.activity.responseHandler;
				String stockCode = host.activity.codeEdit.getText().toString();
				AccountUtils.stripMarketPrefix(host.activity.ptStockAccountEdit.getText().toString());
				// Pledge mode requests account data for the entered code, using the session.
				TradeRequests.queryAccountRequest(handler, 
						stockCode, 
						host.activity.userSession, 
						false);
			}
			else {
				TradeRequests.queryByName(host.activity.responseHandler, host.activity.codeEdit.getText().toString());
			}
		}
		else if (functionId == 217) {
			// 股票详细资料返回
			StockInfoRequest response  = new StockInfoRequest(data);
			if (response.asObject() == null) {
				return;
			}
			// Parsing is done above; displaying the stock details is left to DanBWDActivity.
			DanBWDActivity.onStockCodeQueried(host.activity, response);
		}
		else if (functionId == 711) {
			// 担保物冻结结果
			StockEntrustRequest response = new StockEntrustRequest(data);
			if(response.asObject() == null) {
				return;
			}
			// The builder is created up front but shown only on the failure paths of this branch.
			AlertDialog.Builder builder = new AlertDialog.Builder(host.activity);
			if (response.getRecordCount() > 0) {
				String serialNo = response.getSerialNo();
				// A null or whitespace-only serial number counts as failure. A valid one is stored
				// on the activity before submitTransfer is called with that activity.
				if (serialNo != null && serialNo.trim().length() > 0) {
					host.activity.serialNo = serialNo;
					DanBWDActivity.submitTransfer(host.activity);
				}
				else {
					builder.setMessage("担保物冻结返回流水号失败!");
					builder.show();
				}
			}
			else {
				builder.setMessage("担保物冻结失败!");
				builder.show();
			}
		}
		else if (functionId == 714) {
			AssureStockQuery response = new AssureStockQuery(data);
			if (response.asObject() == null) {
				return;
			}
			AlertDialog.Builder builder = new AlertDialog.Builder(host.activity);
			if (response.getRecordCount() > 0) {
				String code = response.getStockCode();
				String name = response.getStockName();
				String assureRatio = response.getAssureRatio();
				String standardAssureRatio = response.getAssureRatioStd();
				String assureStatus = response.getAssureStatus();
				// Status "0" continues the flow; "1" shows the code, name, ratio and standard
				// ratio in a dialog; any other status is rejected like an empty result.
				if (assureStatus.equals("0")) {
					if (host.activity.isPledge) {
						// The follow-up request is sent only when both the handler and the session
						// exist; otherwise the response ends silently.
						if (host.activity.responseHandler != null && host.activity.userSession != null) {
							Handler handler = host.activity.responseHandler;
							String stockCode = host.activity.codeEdit.getText().toString();
							AccountUtils.stripMarketPrefix(host.activity.ptStockAccountEdit.getText().toString());
							TradeRequests.queryAccountRequest(handler, 
									stockCode, 
									host.activity.userSession, 
									false);
						}
					}
					else {
						if (host.activity.responseHandler != null && host.activity.userSession != null) {
							TradeRequests.queryByName(host.activity.responseHandler, host.activity.codeEdit.getText().toString());
						}
					}
				}
				else if (assureStatus.equals("1")) {
					// Inputs are cleared before the dialog, so the user must enter the stock
					// again.
					host.activity.resetInputs();
					String msg = "股票代码:" + code;
					msg += "\n股票名称:" + name;
					msg += "\n担保比率:" + assureRatio;
					msg += "\n标准担保比率:" + standardAssureRatio;
					msg += "\n当前状态为暂停担保";
					builder.setTitle("温馨提示");
					builder.setIcon(android.R.drawable.ic_dialog_info);
					builder.setMessage(msg);
					builder.setNegativeButton("确定", null);
					builder.setCancelable(false);
					builder.show();
				}
				else {
					host.activity.resetInputs();
					builder.setTitle("验证失败");
					builder.setIcon(android.R.drawable.ic_dialog_info);
					builder.setMessage("该股票不具备担保资格!");
					builder.setNegativeButton("确定", null);
					builder.setCancelable(false);
					builder.show();
				}
			}
			else {
				host.activity.resetInputs();
				builder.setTitle("验证失败");
				builder.setIcon(android.R.drawable.ic_dialog_info);
				builder.setMessage("该股票不具备担保资格!");
				builder.setNegativeButton("确定", null);
				builder.setCancelable(false);
				builder.show();
			}
		}
		else if (functionId == 403) {
			// Responses 403 and 28036 use StockHoldingRequest classes from two different packages.
			// Neither branch checks asObject here; handling is left to DanBWDActivity.
			StockHoldingRequest response = new StockHoldingRequest(data);
			DanBWDActivity.onHoldingQueried(host.activity, response);
		}
		else if (functionId == 28036) {
			com.wellebex.trade.message.StockHoldingRequest response = new com.wellebex.trade.message.StockHoldingRequest(data);
			DanBWDActivity.onGuaranteeHoldingQueried(host.activity, response);
		}
		else if (functionId == 712) {
			// 担保品提交或返还结果
			CreditEntrustRequest response = new CreditEntrustRequest(data);
			if(response.asObject() == null) {
				return;
			}
			AlertDialog.Builder builder = new AlertDialog.Builder(host.activity);
			// With at least one record, a non-blank entrust number means success; a blank one
			// shows nothing.
			if (response.getRecordCount() > 0) {
				String entrustNo = response.getEntrustNo();
				if (entrustNo != null && entrustNo.trim().length() > 0) {
					// Account data is reloaded before the message, so the display reflects the new
					// holdings.
					host.activity.loadAccountData();
					if (host.activity.isPledge) {
						String msg = "担保品提交成功!\n" +
									 "委托编号:" + entrustNo;
						DanBWDActivity.showWarning(host.activity, msg);
					}
					else {
						String msg = "担保品返还成功!\n" +
								 "委托编号:" + entrustNo;
						DanBWDActivity.showWarning(host.activity, msg);
					}
					// Inputs are cleared after the success message, in both pledge and return
					// modes.
					host.activity.resetInputs();
				}
			}
			else {
				// With no records, pledge mode 3 offers a dialog whose single button unfreezes the
				// guarantee. Other pledge modes warn and reload, and return mode shows a fixed
				// failure warning.
				if (host.activity.isPledge) {
					if ((host.activity.guaranteeSubmitMode == 3)) {
						String msg = "担保品提交失败!\n" +
									 "可能原因:" + response.getErrorInfo();
						builder.setTitle("温馨提示");
						builder.setIcon(android.R.drawable.ic_dialog_info);
						builder.setMessage(msg);
						// The listener keeps this task and reaches the activity through task.host.
						builder.setNegativeButton("解冻担保物", new UnlockClickListener(this));
						builder.show();
					}
					else {
						String msg = "担保品提交失败!\n" +
								 	 "可能原因:" + response.getErrorInfo();
						DanBWDActivity.showWarning(host.activity, msg);
						host.activity.loadAccountData();
					}
				}
				else {
					String msg = "担保品返还失败!";
					DanBWDActivity.showWarning(host.activity, msg);
				}
			}
		}
		else if (functionId == 718) {
			// 担保物解冻回报数据
			EntrustCancelRequest response = new EntrustCancelRequest(data);
			if(response.asObject() == null) {
				return;
			}
			// Example: serial "A1", current amount null, enabled amount "100" gives "解冻成功!", then
			// "解冻序列号:A1", "当前数量:0", "可用数量:100" on separate lines.
			String msg = "";
			if (response.getRecordCount() > 0) {
				String serialNo = response.getSerialNo();
				String currentAmt = response.getCurrentAmount();
				String enableAmt = response.getEnableAmount();

				msg = "解冻成功!";

				if (serialNo != null && !"".equals(serialNo)) {
					msg += "\n解冻序列号:" + serialNo;
				}

				if (currentAmt != null && !"".equals(currentAmt)) {
					msg += "\n当前数量:" + currentAmt;
				} else {
					msg += "\n当前数量:0";
				}

				if (enableAmt != null && !"".equals(enableAmt)) {
					msg += "\n可用数量:" + enableAmt;
				} else {
					msg += "\n可用数量:0";
				}
			} else {
				// With no records the reason comes from the response's own error text, not from
				// the event.
				msg = "解冻失败!" + "\n错误原因:" + response.getErrorInfo();
			}
			// One warning shows either the success or the failure text.
			DanBWDActivity.showWarning(host.activity, msg);
		}
	}
}
