/*
 * Handles one reply message for the ETF purchase and redemption screen. It first closes the
 * progress dialog and toasts the error text for any nonzero return code, then dispatches on the
 * function id. Account query replies reload session accounts and resume pending steps; code query
 * replies load fund info; funds, 301 and holdings replies fill the balance and limit views; order
 * replies show the order number or a failure dialog. Failure paths share the activity's
 * resultPending flag, so each failure message appears once until the confirm listener clears the
 * flag.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.fund.StockInfoRequest;
import com.wellebex.trade.message2.RecordRequest;
import com.wellebex.trade.request4.EnableAmountRequest;
import com.wellebex.trade.request4.LegacyFundAccountRequest;
import com.wellebex.trade.request4.AmountChangedListener;
import com.wellebex.trade.message.StockAccountQueryRequest;
import com.wellebex.core.packet.AccountItem;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.base.WinnerApplication;

final class ETFPurchaseRedemptMessageTask implements Runnable {
	final Message message;
	final EtfHandler owner;

	ETFPurchaseRedemptMessageTask(EtfHandler owner, Message message) {
		this.owner = owner;
		this.message = message;
	}

	public final void run() {
		// The message object must be a ResponseEvent; any other type fails this cast.
		ResponseEvent data = (ResponseEvent) message.obj;
		owner.activity.dismissProgressDialog();
		if (data.getReturnCode() != 0) { //非0表示出错
			Toast.makeText(owner.activity, data.getErrorInfo(), Toast.LENGTH_SHORT).show();
			return;
		}
		byte[] body = data.getMessageBody();
		// A successful reply with no body is dropped silently after the dialog has been closed.
		if (body == null)
			return;
		int type = data.getFunctionId();
		if (type == 407) { //股东账号查询
			AmountChangedListener requester = new AmountChangedListener(
						body);
			// Session accounts are reloaded only when the body parses to an object, but the
			// record-count check below runs either way. A count of zero or less ends here with a
			// one-time toast, before any pending step runs.
			if (requester.asObject() != null) {
				WinnerApplication.getInstance().getCacheManager().getCurrentSession()
							.loadAccountsFromTable(new StockAccountQueryRequest(body));
			}
			if (requester.getRecordCount() <= 0) {
				if (!owner.activity.resultPending) {
					owner.activity.resultPending = true;
					owner.activity.showToast("查询股东账号失败!");
				}
				return;
			}
			// The two flags are checked independently, so when both are set the order is submitted
			// and onSubmit then runs in the same pass.
			if (owner.activity.queryPending)
				owner.activity.submitOrder();
			if (owner.activity.refreshPending)
				owner.activity.onSubmit();
				
			return;
		} else if (type == 217) {// 代码查询
			StockInfoRequest requester = new StockInfoRequest(body);
			// When the body does not parse to an object, this branch and the ones below fall
			// through to the end of run with no message shown.
			if (requester.asObject() != null) {
				if (requester.getRecordCount() <= 0) {
					owner.activity.showToast("查找基金代码失败");
					return;
				}
				int i;
				// Records are scanned for the one whose code equals the activity's lastCode;
				// others are skipped, and if none matches nothing further happens.
				for (i = 0; i < requester.getRecordCount(); i++) {
					requester.setIndex(i);
					if(!owner.activity.lastCode.equals(requester.getStockCode()) ){
						continue;
					}
					AccountItem account = new AccountItem(
							requester.getStockCode(),
							(short) requester.getStockType());
					account.setName(requester.getStockName());
					// stockAccount is overwritten before the blank check, so a record with a blank
					// name or exchange type still replaces it but returns before onStockInfoLoaded
					// is called.
					owner.activity.stockAccount = requester.getExchangeType();
					if (requester.getStockName().trim().length() <= 0
								|| owner.activity.stockAccount.trim().length() <= 0)
									return;
					ETFPurchaseRedemptActivity.onStockInfoLoaded(
								owner.activity, account);
					break;
				}
				return;
			}
		} else if (type == 405) { // 资金查询
			RecordRequest requester = new RecordRequest(body);
			if (requester.asObject() != null) {
				if (requester.getRecordCount() <= 0) {
					if (!owner.activity.resultPending) {
						owner.activity.resultPending = true;
						owner.activity.showToast("当前没有可用资金!");
					}
					return;
				}
				// Only the first record's enable_balance is shown.
				requester.setIndex(0);
				String enableMoneyValue = requester
								.getString("enable_balance");
				owner.activity.enableMoneyValueView.setText(enableMoneyValue);
				return;
			}
		} else if (type == 301) {
			EnableAmountRequest requester = new EnableAmountRequest(body);
			if (requester.asObject() != null) {
				if (requester.getRecordCount() <= 0) {
					
					if (!owner.activity.resultPending) {
						owner.activity.resultPending = true;
						owner.activity.showToast("当前没有可以申购的lof基金!");
					}
					return;
				}
				// The purchase upper-limit view receives the reply's enable amount once at least
				// one record exists.
				String enableMoneyValue = requester.getEnableAmount();
				owner.activity.enablePurchaseUpLimitView.setText(enableMoneyValue);
				return;
			}
		} else if (type == 403) {
			// 持仓查询
			RecordRequest requester = new RecordRequest(body);
			// The record count is read before the asObject check and read again after clearRecords
			// in the waiting branch.
			int recordCount = requester.getRecordCount(); 
			if (requester.asObject() != null) {
				// With no holdings the holdings layout is hidden, a toast is shown and the money
				// view is reset to "0".
				if (recordCount <= 0) {
					LinearLayout seatView = (LinearLayout) owner.activity
								.findViewById(R.id.etfchicanglinear);
					seatView.setVisibility(View.GONE);
					owner.activity.showToast("当前您没有持仓");
					owner.activity.enableMoneyValueView.setText("0");
					return;
				}
				if(owner.activity.waitingQuery){
					// codeList is rebuilt with one stock_code per record, read by moveNext after
					// clearRecords; the same request object is then handed to onQueryResult before
					// the enable amount is refreshed.
					requester.clearRecords();
					recordCount = requester.getRecordCount(); 
					owner.activity.codeList = new String[recordCount];
					for(int i = 0; i < recordCount; i++){
						requester.moveNext();
						owner.activity.codeList[i] = requester.getString("stock_code");
					}
					owner.activity.onQueryResult(requester);
					ETFPurchaseRedemptActivity.refreshEnableAmount(owner.activity);
				}else {
					// Outside a waiting query, enable_amount is read without setIndex or moveNext
					// and shown in the money view.
					String enableMoneyValue = requester
								.getString("enable_amount");
					owner.activity.enableMoneyValueView.setText(enableMoneyValue);
				}
				return;
			}
		} else if (type == 302) { // ETF申购赎回
			LegacyFundAccountRequest requester = new LegacyFundAccountRequest(body);
			if (requester.asObject() != null) {
				String note = "";
				// The failure text depends on purchaseFlag: the purchase message when set, the
				// redemption message otherwise.
				if (owner.activity.purchaseFlag) {
					note = "申购操作失败!";
				} else {
					note = "赎回操作失败!";
				}
				// A positive record count counts as success: the order number is shown in a dialog
				// and the fields are cleared. Otherwise the failure dialog appears only if
				// resultPending was still false.
				if (requester.getRecordCount() > 0) {
					String orderId = requester.getEntrustNo();
					String info = "委托成功";
					info += ",委托编号：" + orderId;
					ETFPurchaseRedemptActivity.showMessageDialog(owner.activity, info);
					ETFPurchaseRedemptActivity.clearFields(owner.activity);
					return;
				} else {
					if (!owner.activity.resultPending) {
						owner.activity.resultPending = true;
						ETFPurchaseRedemptActivity.showMessageDialog(owner.activity, note);
					}
				}
				return;
			}
		}
	}
}
