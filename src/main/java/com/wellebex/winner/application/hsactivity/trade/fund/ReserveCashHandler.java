/*
 * Handles replies for the reserve-cash screen. A 28504 reply is scanned for a record whose money
 * type is "0", and that record's balance and modify time fill the two edit fields. A 28503 reply
 * reports whether setting the reserve worked. On success the soft keyboard is hidden and
 * requestReserveCash runs again to reload the shown values. The progress dialog is closed on each
 * reply and on completion.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.os.Message;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.trade.request4.FundExpiryRequest;
import com.wellebex.trade.request4.FundModifyResponse;
import com.wellebex.winner.util.DataResponseHandler;

final class ReserveCashHandler extends DataResponseHandler {
    final FundEtcContractReserveCashActivity activity;

    ReserveCashHandler(FundEtcContractReserveCashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onMessage(Message msg) {
        ResponseEvent event = (ResponseEvent) msg.obj;
        int functionId = event.getFunctionId();
        byte[] data = event.getMessageBody();
        activity.dismissProgressDialog();

        if (functionId == 28504) {
            FundModifyResponse response = new FundModifyResponse(data);
            if (response.asObject() != null) {
                for (int i = 0; i < response.getRecordCount(); i++) {
                    response.setIndex(i);
                    // Only the first row with money type "0" is shown. If none matches, or the
                    // body does not parse, the fields keep their old text.
                    if (response.getMoneyType().equals("0")) {
                        activity.currentMoneyEdit.setText(response.getOfcashBalance());
                        activity.timeEdit.setText(response.getModifyTime());
                        return;
                    }
                }
            }
        } else if (functionId == 28503) {
            FundExpiryRequest response = new FundExpiryRequest(data);
            if (response.asObject() != null) {
                activity.showToast("预留资金设置成功！");
                activity.mSoftKeyBoardForEditText.hide();
                activity.requestReserveCash();
            } else {
                activity.showToast("预留资金设置失败！");
            }
        }
    }

    @Override
    public final void onComplete() {
        activity.dismissProgressDialog();
    }
}
