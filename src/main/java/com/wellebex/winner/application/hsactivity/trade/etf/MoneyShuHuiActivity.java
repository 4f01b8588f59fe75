/*
 * Money-fund ETF redemption: reuses ShuHuiActivity's screen and its shuhuiView, but sends an
 * EntrustOrderRequest and reads replies with its own success test.
 */
package com.wellebex.winner.application.hsactivity.trade.etf;

import com.wellebex.protocol.message.DatasetPacket;
import com.wellebex.a.c.a.a.i.trade.EntrustOrderRequest;
import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.winner.util.StringUtils;

public class MoneyShuHuiActivity extends ShuHuiActivity {

    /**
     * An empty or "0" error number means success, which appends any entrust number to the toast
     * and reloads positions and the first page; otherwise the server's error text is shown when
     * present.
     */
    @Override
    protected final boolean handleOtherMessage(ResponseEvent msg) {
        dismissProgressDialog();
        String msgstr = "委托失败！";
        EntrustOrderRequest response = new EntrustOrderRequest(msg.getMessageBody());
        if (StringUtils.isEmpty(response.getErrorNo()) || "0".equals(response.getErrorNo())) {
            msgstr = "委托提交成功！";
            if (!StringUtils.isEmpty(getEntrustNo(msg))) {
                msgstr = "委托提交成功！ 委托号：" + getEntrustNo(msg);
            }
            onRefreshHook();
            onFirstLoad();
        } else if (!StringUtils.isEmpty(response.getErrorInfo())) {
            msgstr = response.getErrorInfo();
        }
        showToastUnlessNull(msgstr);
        setOkEnabled(true);
        return super.handleOtherMessage(msg);
    }

    /**
     * Only exchange type, account, code and amount are sent; no state code is added.
     */
    @Override
    public final DatasetPacket buildRequest() {
        EntrustOrderRequest request = new EntrustOrderRequest();
        request.setExchangeType(shuhuiView.getExchangeType());
        request.setStockAccount(shuhuiView.getStockAccount());
        request.setStockCode(shuhuiView.getStockCode());
        request.setEntrustAmount(shuhuiView.getAmount());
        return request;
    }

}
