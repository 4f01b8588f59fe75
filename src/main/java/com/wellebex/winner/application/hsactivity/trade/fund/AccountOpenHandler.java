/*
 * Handles server replies for the account-opening screen by switching on the reply's function id. A
 * 7414 reply is a record list that is scanned for a row whose fund_company equals the activity's
 * static taCode; a match shows a dialog whose button disables the screen's okButton. A 415 reply
 * is kept in openAccountInfo and fills the mobile field, the ID-kind spinner and the ID-number
 * field. A 7421 reply either toasts the server's error text or shows a success dialog whose button
 * calls startOpenAccount again. The progress dialog is closed on every reply and on completion.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.app.AlertDialog;
import android.os.Message;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.trade.message2.RecordRequest;
import com.wellebex.trade.message2.TradeRequest;
import com.wellebex.trade.request4.ClientInfoRequest;
import com.wellebex.winner.util.DataResponseHandler;
import com.wellebex.winner.util.StringUtils;

final class AccountOpenHandler extends DataResponseHandler {
    final FundEtcContractAccountOpenActivity activity;

    AccountOpenHandler(FundEtcContractAccountOpenActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onMessage(Message msg) {
        // Dismissed before any branching, so even a reply with an unhandled function id closes the
        // progress dialog.
        activity.dismissProgressDialog();

        ResponseEvent event = (ResponseEvent) msg.obj;
        byte[] data = event.getMessageBody();
        int functionId = event.getFunctionId();

        if (7414 == functionId) {
            RecordRequest queryResponse = new RecordRequest(data);
            int count = queryResponse.getRecordCount();
            int i = 0;
            // The record works like a cursor: setIndex moves it to row i before getString reads
            // from that row. With a count of zero or no matching row, nothing is shown.
            while (i < count) {
                queryResponse.setIndex(i);
                if (FundEtcContractAccountOpenActivity.taCode.equals(queryResponse.getString("fund_company"))) {
                    AlertDialog dialog = new AlertDialog.Builder(activity)
                            .setTitle("账户已开")
                            .setMessage("沪市TA账号已开")
                            .setPositiveButton("确定", new DisableButtonListener(this))
                            .create();
                    dialog.show();

                    return;
                }
                i++;
            }
            return;
        }

        if (415 == functionId) {
            activity.openAccountInfo = new ClientInfoRequest(data);
            activity.mobileEdit.setText(activity.openAccountInfo.getMobiletelephone());

            String idKind = activity.openAccountInfo.getIdKind();
            // The loop does not stop on a match, so if cardTypeCodes held idKind twice, the later
            // index would stay selected. With no match the spinner keeps its current selection.
            for (int i = 0; i < FundEtcContractAccountOpenActivity.cardTypeCodes.length; i++) {
                if (FundEtcContractAccountOpenActivity.cardTypeCodes[i].equals(idKind)) {
                    activity.cardTypeSpinner.setSelection(i);
                }
            }

            activity.cardNoEdit.setText(activity.openAccountInfo.getIdNo());
            return;
        }

        if (7421 == functionId) {
            TradeRequest entrustResp = new TradeRequest(data);
            // Only an error number of exactly "0" counts as success; a null error number also
            // takes the failure path.
            if (!"0".equals(entrustResp.getErrorNo())) {
                StringUtils.showToast(activity, "开户失败,错误信息：" + entrustResp.getErrorInfo());
                return;
            }

            AlertDialog dialog = new AlertDialog.Builder(activity)
                    .setTitle("开户请求")
                    .setMessage("开户请求发送成功")
                    .setPositiveButton("确定", new RetryClickListener(this))
                    .create();
            dialog.show();
        }
    }

    @Override
    public final void onComplete() {
        activity.dismissProgressDialog();
    }
}
