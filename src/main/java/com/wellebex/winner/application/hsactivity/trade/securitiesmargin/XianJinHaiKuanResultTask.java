/*
 * Processes one trade response for XianJinHaiKuanActivity, reached through the handler's activity
 * field. A non-zero return code closes the progress dialog and toasts the error text; otherwise
 * the dialog is closed and any body is dispatched by function id: 705 fills the balance views, 707
 * reports the repayment outcome and refreshes, 407 loads accounts into the session and 720
 * rebuilds the contract list.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.app.AlertDialog;
import android.os.Message;
import android.widget.Toast;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.trade.message.AgreementStatusQuery;
import com.wellebex.trade.message.FundBalanceRequest;
import com.wellebex.trade.message.FundFlowRequest;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.util.StringUtils;

final class XianJinHaiKuanResultTask implements Runnable {
private final XianJinHaiKuanHandler handler;
private final Message message;

XianJinHaiKuanResultTask(XianJinHaiKuanHandler handler,
		Message message) {
	this.handler = handler;
	this.message = message;
}

@Override
public final void run() {
	// message.obj must be a ResponseEvent; the cast throws for any other payload.
	ResponseEvent res = (ResponseEvent) this.message.obj;
	if (res.getReturnCode() != 0) {
		this.handler.activity.dismissProgressDialog();
		Toast.makeText(this.handler.activity, res.getErrorInfo(), Toast.LENGTH_SHORT)
				.show();
		return;
	}
	int functionId = res.getFunctionId();
	byte[] data = res.getMessageBody();
	this.handler.activity.dismissProgressDialog();
	if (data == null)
		return;
	if (functionId == 705) {
		boolean hasRecord = false;
		FundBalanceRequest fundBalanceQuery =
			new FundBalanceRequest(data);
		if (fundBalanceQuery.asObject() != null) {
			if (fundBalanceQuery.getRecordCount() > 0) {
				String enableBalance = fundBalanceQuery.getEnableBalance();
				if (!StringUtils.isBlank(enableBalance)) {
					// A blank enable balance leaves the transferable amount showing its previous
					// text.
					this.handler.activity.transferAmountView.setText(enableBalance);
				}
				hasRecord = true;

				// While a contract is selectable, the owed and financing views show that
				// contract's values from ContractNoSelectListener, so the account totals below are
				// not written.
				if (this.handler.activity.isContractSpinnerEnabled())
					return;

				String financeAmount = fundBalanceQuery.getFinanceDebit();
				String repayAmount = fundBalanceQuery.getEnableReturnBalance();
				String financeCharge = fundBalanceQuery.getFinCompactFare();
				// Fare and interest take the compact value first and fall back to the debit value
				// when it is blank.
				if (StringUtils.isBlank(financeCharge))
					financeCharge = fundBalanceQuery.getFareDebit();

				String debitInterest = fundBalanceQuery.getFinCompactInterest();
				if (StringUtils.isBlank(debitInterest))
					debitInterest = fundBalanceQuery.getInterestDebit();

				if (!StringUtils.isBlank(repayAmount)) {
					this.handler.activity.repayAmountView.setText(repayAmount);
				}
				if (!StringUtils.isBlank(financeAmount))
					this.handler.activity.financingAmountView.setText(financeAmount);

				if (!StringUtils.isBlank(financeCharge))
					this.handler.activity.financingChargeView.setText(financeCharge);

				if (!StringUtils.isBlank(debitInterest))
					this.handler.activity.financingRateView.setText(debitInterest);
			}
			// hasRecord stays false only for a parsed reply with zero records, which empties the
			// amount input.
			if (!hasRecord)
				this.handler.activity.balanceEditText.setText("");
		}
	} else if (functionId == 707) {
		FundFlowRequest fundFlow =
			new FundFlowRequest(data);
		if (fundFlow.asObject() != null) {
			AlertDialog dialog;
			if (fundFlow.getRecordCount() > 0) {
				String message = "还款成功！";
				// Example: serial number "A1" with a blank entrust number gives "还款成功！流水号为：A1".
				if (fundFlow.getSerialNo().trim().length() > 0)
					message += ("流水号为：" + fundFlow.getSerialNo());
				if (fundFlow.getEntrustNo().trim().length() > 0)
					message += ("委托号为：" + fundFlow.getEntrustNo());
				dialog = new AlertDialog.Builder(this.handler.activity)
						.setTitle(R.string.trade_dialog_title)
						.setNegativeButton("确定", null)
						.setIcon(android.R.drawable.ic_menu_agenda)
						.setMessage(message).create();
			} else {
				dialog = new AlertDialog.Builder(this.handler.activity)
						.setTitle(R.string.trade_dialog_title)
						.setNegativeButton("确定", null)
						.setIcon(android.R.drawable.ic_menu_agenda)
						.setMessage("还款失败！").create();
			}
			dialog.show();
			// After any parsed reply the input is cleared, and refreshData re-queries the balance
			// and, when the spinner is enabled, the contracts.
			this.handler.activity.clearBalanceInput();
			this.handler.activity.refreshData();
		}
	} else if (functionId == 407) {

		AgreementStatusQuery protocol =
			new AgreementStatusQuery(data);
		// Unlike the margin trade handler, accounts are loaded only for a reply with at least one
		// record.
		if ((protocol.asObject() != null) && (protocol.getRecordCount() > 0))
			WinnerApplication.getInstance().getCacheManager()
					.getCurrentSession().loadAccounts(protocol);
	} else if (720 == functionId) {
		this.handler.activity.showContractList(res);
	}
}
}
