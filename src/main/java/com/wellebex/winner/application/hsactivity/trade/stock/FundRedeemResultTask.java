/*
 * Parses each reply for the LOF fund purchase and redeem screen on the UI thread and branches on
 * its function id. It first closes the progress dialog, toasts the server error for a non-zero
 * return code, and ignores replies with no body. Several branches share the activity's
 * queryInProgress flag: a failure message is shown only while the flag is false, and showing it
 * sets the flag. Repeated empty replies therefore give one message until
 * FundPurchaseConfirmListener clears the flag again.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.os.Message;
import android.widget.Toast;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.fund.StockInfoRequest;
import com.wellebex.trade.message2.RecordRequest;
import com.wellebex.trade.request4.EnableAmountRequest;
import com.wellebex.trade.request4.LegacyFundAccountRequest;
import com.wellebex.trade.message.AgreementStatusQuery;
import com.wellebex.core.packet.AccountItem;
import com.wellebex.winner.application.base.WinnerApplication;

/**
 * LOF 基金申购赎回结果处理任务 - 处理查询结果
 */
final class FundRedeemResultTask implements Runnable {
    final FundRedeemHandler handler;
    final Message message;

    FundRedeemResultTask(FundRedeemHandler handler, Message message) {
        this.handler = handler;
        this.message = message;
    }

    @Override
    public final void run() {
        ResponseEvent re = (ResponseEvent) message.obj;
        // Dismissed before the return-code check so the dialog closes on errors as well as on
        // successes.
        handler.activity.dismissProgressDialog();

        if (re.getReturnCode() != 0) {
            Toast.makeText(handler.activity, re.getErrorInfo(), Toast.LENGTH_SHORT).show();
            return;
        }

        byte[] data = re.getMessageBody();
        if (data == null) {
            return;
        }

        int funcNo = re.getFunctionId();

        // 股东帐号查询结果
        if (funcNo == 407) {
            AgreementStatusQuery shareholderRequest = new AgreementStatusQuery(data);
            // Accounts are loaded into the current session only when the body parsed; the record
            // count below decides what happens next.
            if (shareholderRequest.asObject() != null) {
                WinnerApplication.getInstance().getCacheManager().getCurrentSession().loadAccounts(shareholderRequest);
            }

            // Both follow-ups can run for one reply: a pending fund lookup first, then a pending
            // entrust submission.
            if (shareholderRequest.getRecordCount() > 0) {
                if (handler.activity.waitingForQuery) {
                    handler.activity.queryFundInfo();
                }

                if (handler.activity.isProcessing) {
                    handler.activity.submitEntrust();
                }
            } else if (!handler.activity.queryInProgress) {
                handler.activity.queryInProgress = true;
                handler.activity.showToast("查询股东账号失败!");
            }
            return;
        }

        // 基金信息查询结果
        if (funcNo == 217) {
            StockInfoRequest infoRequest = new StockInfoRequest(data);
            if (infoRequest.asObject() != null) {
                if (infoRequest.getRecordCount() <= 0) {
                    handler.activity.showToast("查找基金代码失败");
                    return;
                }

                // Scans the records for the one whose code equals lastFundCode. The first match
                // wins, so a reply without that code changes nothing.
                for (int i = 0; i < infoRequest.getRecordCount(); ++i) {
                    infoRequest.setIndex(i);
                    if (handler.activity.lastFundCode.equals(infoRequest.getStockCode())) {
                        AccountItem account = new AccountItem(infoRequest.getStockCode(),
                                (short) infoRequest.getStockType());
                        account.setName(infoRequest.getStockName());
                        // The match's exchange type is stored as shareholderCode before the check
                        // below, so it is overwritten even when handleStockInfo is not called.
                        handler.activity.shareholderCode = infoRequest.getExchangeType();

                        // handleStockInfo runs only when both the fund name and the exchange type
                        // are non-blank after trimming; a name of "   " skips it.
                        if (infoRequest.getStockName().trim().length() > 0
                                && handler.activity.shareholderCode.trim().length() > 0) {
                            OTLofFundPurchaseRedeemActivity.handleStockInfo(handler.activity, account);
                        }
                        break;
                    }
                }
            }
            return;
        }

        // 可用资金查询
        if (funcNo == 405) {
            RecordRequest balanceRequest = new RecordRequest(data);
            if (balanceRequest.asObject() != null) {
                if (balanceRequest.getRecordCount() > 0) {
                    balanceRequest.setIndex(0);
                    // Only the first record's enable_balance is shown.
                    String amount = balanceRequest.getString("enable_balance");
                    handler.activity.enableMoneyValueView.setText(amount);
                } else if (!handler.activity.queryInProgress) {
                    handler.activity.queryInProgress = true;
                    handler.activity.showToast("当前没有可用资金!");
                }
            }
            return;
        }

        // 可申购基金查询
        if (funcNo == 301) {
            EnableAmountRequest enableRequest = new EnableAmountRequest(data);
            if (enableRequest.asObject() != null) {
                if (enableRequest.getRecordCount() > 0) {
                    String limit = enableRequest.getEnableAmount();
                    handler.activity.enablePurchaseLimitView.setText(limit);
                } else if (!handler.activity.queryInProgress) {
                    handler.activity.queryInProgress = true;
                    handler.activity.showToast("当前没有可以申购的LOF基金!");
                }
            }
            return;
        }

        // 可用数量查询
        if (funcNo == 403) {
            RecordRequest redeemRequest = new RecordRequest(data);
            if (redeemRequest.asObject() != null) {
                if (redeemRequest.getRecordCount() > 0) {
                    redeemRequest.setIndex(0);
                    // Writes into the same view as function 405. With no records this branch shows
                    // "0" instead of a message and does not touch queryInProgress.
                    String amount = redeemRequest.getString("enable_amount");
                    handler.activity.enableMoneyValueView.setText(amount);
                } else {
                    handler.activity.enableMoneyValueView.setText("0");
                }
            }
            return;
        }

        // 基金申购/赎回操作
        if (funcNo == 302) {
            LegacyFundAccountRequest accountRequest = new LegacyFundAccountRequest(data);
            if (accountRequest.asObject() != null) {
                // The failure text is chosen by the activity's isPurchase flag, but it is shown
                // only when no record comes back.
                String defaultMsg = handler.activity.isPurchase ? "申购操作失败!" : "赎回操作失败!";

                if (accountRequest.getRecordCount() > 0) {
                    String entrustNo = accountRequest.getEntrustNo();
                    OTLofFundPurchaseRedeemActivity.showWarningDialog(handler.activity,
                            "委托成功,委托编号：" + entrustNo);
                    // Inputs are reset only after the success dialog has been shown.
                    OTLofFundPurchaseRedeemActivity.resetInputs(handler.activity);
                } else if (!handler.activity.queryInProgress) {
                    handler.activity.queryInProgress = true;
                    OTLofFundPurchaseRedeemActivity.showWarningDialog(handler.activity, defaultMsg);
                }
            }
        }
    }
}
