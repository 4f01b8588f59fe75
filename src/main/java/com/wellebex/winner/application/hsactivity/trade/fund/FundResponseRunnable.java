/*
 * Runs on the UI thread and applies one trade reply to the fund transfer screen, choosing by
 * function id. A 7411 reply fills in the available shares and the fund company; 7413 stores the
 * fund's risk level, charge type and dividend method; 7405 shows the entrust result and clears the
 * inputs. Other ids are ignored.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.trade.message2.RecordRequest;
import com.wellebex.a.c.a.a.i.entrust.FundNameQueryRequest;
import com.wellebex.a.c.a.a.i.entrust.FundTransferRequest;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.util.StringUtils;

final class FundResponseRunnable implements Runnable {
    final byte[] data;
    final ResponseEvent response;
    final PanHouResponseCallback owner;

    FundResponseRunnable(PanHouResponseCallback owner, ResponseEvent response, byte[] data) {
        this.owner = owner;
        this.response = response;
        this.data = data;
    }

    @Override
    public final void run() {
        int functionId = this.response.getFunctionId();
        if (functionId != 7405) {
            if (functionId == 7411) {
                RecordRequest localRecordRequest = new RecordRequest(
                        this.response.getMessageBody());
                // An empty record set means no holdings, so the amount is shown as 0; otherwise
                // only the first record is read.
                if (localRecordRequest.getRecordCount() > 0) {
                    localRecordRequest.setIndex(0);
                    String enableShares = localRecordRequest
                            .getString("enable_shares");
                    // An empty enable_shares leaves the amount text as it was, but fund_company is
                    // still stored.
                    if (!StringUtils.isEmpty(enableShares)) {
                        this.owner.activity.availableAmountTv
                                .setText(enableShares);
                    }
                    this.owner.activity.fundCompanyCode = localRecordRequest
                            .getString("fund_company");
                    return;
                }
                this.owner.activity.availableAmountTv
                        .setText("0");
                return;
            }
            if (functionId == 7413) {
                // A 7413 reply with no body means the fund was not found, so a toast reports it
                // and none of the three fields is changed.
                if (this.data == null) {
                    this.owner.activity
                            .showToast(R.string.nullsuchfund);
                    return;
                }
                FundNameQueryRequest localFundNameQueryRequest = new FundNameQueryRequest(
                        this.data);
                this.owner.activity.fundRiskLevel = localFundNameQueryRequest
                        .getString("fund_risklevel");
                this.owner.activity.accountCode = localFundNameQueryRequest
                        .getChargeType();
                this.owner.activity.dividendMethod = localFundNameQueryRequest
                        .getString("dividendmethod");
            }
        } else {
            FundTransferRequest localFundTransferRequest = new FundTransferRequest(
                    this.data);
            String transId;
            // The result dialog appears only when the reply carries an entrust_no. A non-blank
            // serial number is appended, e.g. serial 123 gives 委托成功!流水号: 123.
            if (localFundTransferRequest.getString("entrust_no") != null) {
                String serialNo = localFundTransferRequest.getSerialNo();
                if ((serialNo == null)
                        || (serialNo.trim().length() <= 0)) {
                    transId = "委托成功!";
                } else {
                    transId = "委托成功!流水号: " + serialNo;
                }
                FundPanHouZhuanHuanActivity.showResultDialog(
                        transId, this.owner.activity);
            }
            // Inputs are cleared after every 7405 reply handled here, with or without an entrust
            // number.
            this.owner.activity.clearInputs();
        }
    }
}
