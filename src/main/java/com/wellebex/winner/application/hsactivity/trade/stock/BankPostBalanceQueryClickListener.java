/*
 * Validates the balance query form and sends the request when the submit button is clicked. It
 * reads both password fields and both spinners, and picks a currency only when the activity holds
 * a non-empty bankNames. It then looks up the selected SwitchConfig in bankAccounts and checks
 * that the passwords its mode requires are filled in. Finally it shows the progress dialog and
 * builds one of two request types, chosen by businessType, whose replies go to
 * activity.requestListener.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

import com.wellebex.trade.message.BankTransferRequest;
import com.wellebex.trade.request.FundTransferRequest;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.cache.SwitchConfig;
import com.wellebex.winner.net.TradeRequests;

final class BankPostBalanceQueryClickListener implements View.OnClickListener {

    final BankPostBalanceActivity activity;

    BankPostBalanceQueryClickListener(BankPostBalanceActivity bh) {
        activity = bh;
    }

    @Override
    public final void onClick(View v) {
        // Both passwords are read up front; which of them is used depends on the selected entry's
        // mode3 value.
        String bankpassword = activity.bankPasswordEdit.getText()
                .toString();
        String stockpassword = activity.securitiesPasswordEdit
                .getText()
                .toString();
        // The bank spinner's position is used directly as the index into bankAccounts below.
        int position = activity.bankTypeSpinner
                .getSelectedItemPosition();
        // Stays empty when there is no currency list, so the request then carries an empty money
        // type.
        String moneyType = "";
        if (activity.bankNames != null
                && activity.bankNames.size() > 0) {
            int moneyTypeIndex = activity.moneyTypeSpinner
                    .getSelectedItemPosition();

            // Rejects a missing selection or an index past the end of bankNames, for example index
            // 1 when the list holds one entry.
            if (moneyTypeIndex == AdapterView.INVALID_POSITION
                    || activity.bankNames != null
                    && moneyTypeIndex > activity.bankNames
                            .size() - 1) {
                activity.WaringDialogMessage = "币种选择错误！";
                activity
                        .showDialog(AbstractActivity.DIALOG_WARNING);
                return;
            }
            // The value sent is the raw entry from bankNames, which BankSelectedListener fills
            // with the account tag, not the display name shown in the spinner.
            moneyType = activity.bankNames
                    .get(moneyTypeIndex);
        }

        // Stops when no bank is selected. This check has to come before bankAccounts is indexed.
        if (position == AdapterView.INVALID_POSITION) {
            // The bank is checked after the currency, so when both are wrong the currency error is
            // the one reported.
            activity.WaringDialogMessage = "银行选择错误！";
            activity.showDialog(AbstractActivity.DIALOG_WARNING);
            return;
        }

        // getBankCode of the selected entry later feeds setBankNo and getMoneyAccount feeds
        // setBankAccount.
        SwitchConfig c = activity.bankAccounts[position];
        String poststationCode = c.getBankCode();
        String bankCode = c.getMoneyAccount();
        // The fund account defaults to the session's. Transfer type 2 uses the fund account
        // linked to the chosen bank instead.
        String stockCode = WinnerApplication.getInstance().getCacheManager().getCurrentSession().getFundAccount();
        if (activity.getTransferType() == 2) {
            stockCode = c.getFundAccount();
        }
        
        // mode3 says which passwords the query needs: 1 the fund password, 2 the bank password, 3
        // both. Any other value skips the checks and sets no password on the request.
        int moneyPass = c.getMode3();

        if (moneyPass == 2) {
            // Only an exact empty string counts as missing; a password of spaces passes this
            // check.
            if (bankpassword == null || bankpassword.equals(""))
            {
                new AlertDialog.Builder(activity).setIcon(
                        android.R.drawable.ic_dialog_alert).setNegativeButton(
                        "关闭", null).setTitle("余额查询").setMessage("请输入银行密码！")
                        .show();
                return;
            }
        } else if (moneyPass == 1) {
            if (stockpassword == null || stockpassword.equals("")) {
                new AlertDialog.Builder(activity).setIcon(
                        android.R.drawable.ic_dialog_alert).setNegativeButton(
                        "关闭", null).setTitle("余额查询").setMessage("请输入资金密码！")
                        .show();
                return;
            }
        } else if (moneyPass == 3) {
            // With mode 3, both fields empty gives a combined prompt; otherwise the first missing
            // one is named.
            if ((bankpassword == null || bankpassword.equals(""))
                    && (stockpassword == null || stockpassword.equals(""))) {
                new AlertDialog.Builder(activity).setIcon(
                        android.R.drawable.ic_dialog_alert).setNegativeButton(
                        "关闭", null).setTitle("余额查询").setMessage("请输入银行和资金密码！")
                        .show();
                return;
            }
            if (bankpassword == null || bankpassword.equals("")) {
                new AlertDialog.Builder(activity).setIcon(
                        android.R.drawable.ic_dialog_alert).setNegativeButton(
                        "关闭", null).setTitle("余额查询").setMessage("请输入银行密码！")
                        .show();
                return;
            }
            if (stockpassword == null || stockpassword.equals("")) {
                new AlertDialog.Builder(activity).setIcon(
                        android.R.drawable.ic_dialog_alert).setNegativeButton(
                        "关闭", null).setTitle("余额查询").setMessage("请输入资金密码！")
                        .show();
                return;
            }
        }

        // Reached only after every input check has passed.
        activity.showProgressDialog();

        // 1 and 3 send BankTransferRequest (groups 103 and 112), 2 FundTransferRequest; any other
        // value sends nothing.
        switch (activity.businessType) {
        case 1:
            // The bank-securities query is the third-party request under function group 103.
            BankTransferRequest postRequest = new BankTransferRequest();
            postRequest.setFunctionId(103);
            postRequest.setBankNo(poststationCode);
            // Passwords are attached by the same mode3 rule used in the checks above.
            if (moneyPass == 2) {
                postRequest.setBankPassword(bankpassword);
            } else if (moneyPass == 1) {
                postRequest.setFundPassword(stockpassword);
            } else if (moneyPass == 3) {
                postRequest.setBankPassword(bankpassword);
                postRequest.setFundPassword(stockpassword);
            }
            postRequest.setMoneyType(moneyType);
            // An empty fund account falls back to the session's fund account, the same as in the
            // other cases.
            if (stockCode == null || "".equals(stockCode)) {
                postRequest.setFundAccount(WinnerApplication.getInstance().getCacheManager().getCurrentSession().getFundAccount());
            } else {
                postRequest.setFundAccount(stockCode);
            }
            postRequest.setBankAccount(bankCode);
            TradeRequests.sendRequestWithFlag(postRequest, activity.requestListener, false);
            break;

        case 2:
            // This request sets no function id here, and the fund password goes in under the raw
            // key "password" instead of a setter.
            FundTransferRequest request2S = new FundTransferRequest();
            request2S.setBankNo(poststationCode);
            if (moneyPass == 2) {
                request2S.setBankPassword(bankpassword);
            } else if (moneyPass == 1) {
                request2S.putString("password", stockpassword);
            } else if (moneyPass == 3) {
                request2S.setBankPassword(bankpassword);
                request2S.putString("password", stockpassword);
            }
            request2S.setMoneyType(moneyType);
            if (stockCode == null || "".equals(stockCode)) {
            	request2S.setFundAccount(WinnerApplication.getInstance().getCacheManager().getCurrentSession().getFundAccount());
            } else {
            	request2S.setFundAccount(stockCode);
            }
            request2S.setBankAccount(bankCode);
            // All three cases send through TradeRequests.sendRequestWithFlag with the activity's
            // requestListener and the flag false.
            TradeRequests.sendRequestWithFlag(request2S, activity.requestListener, false);
            break;
            
        case 3:
            // Same fields as case 1, but without an explicit function id.
            BankTransferRequest requestS2 = new BankTransferRequest();
            requestS2.setBankNo(poststationCode);
            if (moneyPass == 2) {
            	requestS2.setBankPassword(bankpassword);
            } else if (moneyPass == 1) {
            	requestS2.setFundPassword(stockpassword);
            } else if (moneyPass == 3) {
            	requestS2.setBankPassword(bankpassword);
            	requestS2.setFundPassword(stockpassword);
            }
            requestS2.setMoneyType(moneyType);
            if (stockCode == null || "".equals(stockCode)) {
            	requestS2.setFundAccount(WinnerApplication.getInstance().getCacheManager().getCurrentSession().getFundAccount());
            } else {
            	requestS2.setFundAccount(stockCode);
            }
            requestS2.setBankAccount(bankCode);
            TradeRequests.sendRequestWithFlag(requestS2, activity.requestListener,false);
            break;
        }
    }
}
