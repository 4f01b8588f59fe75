/*
 * Handles warrant screen replies on the UI thread, closing progress first and toasting any
 * non-zero return code. A code lookup reply (217) fills the activity's account item, exchange type
 * and code, hides the amount row and asks for the available amount. The reply to that request
 * (300) shows the row again with the value. Entrust replies (302) reset the screen or report
 * failure, and shareholder replies (407) load accounts into the session and refill the account
 * spinner.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.fund.StockInfoRequest;
import com.wellebex.trade.request4.EntrustQueryResult;
import com.wellebex.trade.request4.LegacyFundAccountRequest;
import com.wellebex.trade.message.AgreementStatusQuery;
import com.wellebex.core.packet.AccountItem;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.util.AccountUtils;

/**
 * 权证操作结果处理任务
 */
final class QuanZhengResultTask implements Runnable {
    final QuanZhengHandler handler;
    final Message message;

    QuanZhengResultTask(QuanZhengHandler handler, Message message) {
        this.handler = handler;
        this.message = message;
    }

    @Override
    public final void run() {
        ResponseEvent re = (ResponseEvent) message.obj;
        // Closed before the return code is read, so errors also end the progress.
        handler.activity.dismissProgressDialog();

        if (re.getReturnCode() != 0) {
            Toast.makeText(handler.activity, re.getErrorInfo(), Toast.LENGTH_SHORT).show();
            return;
        }

        int funcNo = re.getFunctionId();
        byte[] data = re.getMessageBody();

        if (data == null) {
            return;
        }

        if (funcNo == 217) {
            // 查询代码
            StockInfoRequest infoRequest = new StockInfoRequest(data);
            if (infoRequest.asObject() != null) {
                if (infoRequest.getRecordCount() <= 0) {
                    handler.activity.showToast("查找股票代码失败");
                    return;
                }

                // The first record whose code equals the typed stockCode is used; if none match,
                // nothing is updated.
                for (int i = 0; i < infoRequest.getRecordCount(); i++) {
                    infoRequest.setIndex(i);
                    if (handler.activity.stockCode.equals(infoRequest.getStockCode())) {
                        handler.activity.accountItem = new AccountItem(infoRequest.getStockCode(),
                                (short) infoRequest.getStockType());
                        handler.activity.accountItem.setName(infoRequest.getStockName());
                        handler.activity.accountNo = infoRequest.getExchangeType();
                        handler.activity.tradeCode = infoRequest.getStockCode();
                        // Hidden until a function 300 reply supplies the available amount.
                        handler.activity.amountRow.setVisibility(View.GONE);

                        // Both the name and the exchange type must be non-blank after trimming, or
                        // no account is selected and no amount is requested.
                        if (infoRequest.getStockName().trim().length() > 0
                                && handler.activity.accountNo.trim().length() > 0) {
                            // selectAccountByExchange runs before requestEnableAmount.
                            QuanZhengActivity.selectAccountByExchange(handler.activity);
                            QuanZhengActivity.requestEnableAmount(handler.activity);
                        }
                        break;
                    }
                }
            }
        } else if (funcNo == 300) {
            // 显示查询结果
            EntrustQueryResult queryRequest = new EntrustQueryResult(data);
            if (queryRequest.asObject() != null) {
                String result = queryRequest.getEnableAmount();
                handler.activity.amountRow.setVisibility(View.VISIBLE);
                handler.activity.amountEnableView.setText(result);
            }
        } else if (funcNo == 302) {
            // 委托结果
            LegacyFundAccountRequest resultRequest = new LegacyFundAccountRequest(data);
            if (resultRequest.asObject() != null) {
                // Any record counts as success; zero records gives the failure toast and keeps the
                // inputs.
                if (resultRequest.getRecordCount() > 0) {
                    handler.activity.reset();
                    handler.activity.showToast("委托成功！");
                } else {
                    handler.activity.showToast("委托失败！");
                }
            }
        } else if (funcNo == 407) {
            // 股东账号查询结果
            AgreementStatusQuery shareholderRequest = new AgreementStatusQuery(data);
            if (shareholderRequest.asObject() == null) {
                handler.activity.showToast("查询股东账号失败!");
                return;
            }

            // With zero records the spinner keeps whatever adapter it already had.
            if (shareholderRequest.getRecordCount() != 0) {
                WinnerApplication.getInstance().getCacheManager().getCurrentSession().loadAccounts(shareholderRequest);
                // The spinner that onWellebexCreate left without an adapter lists them now.
                handler.activity.stockAccountSpinner.setAdapter(AccountUtils.createAdapter(handler.activity));
            }
        }
    }
}
