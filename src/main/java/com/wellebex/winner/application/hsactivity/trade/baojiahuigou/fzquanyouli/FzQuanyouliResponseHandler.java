/*
 * Routes the helper's trade replies by function id and drives its sign-up flow. A 407 reply stores
 * the shareholder list in the helper. Depending on whether any holder has the "k" right, it then
 * either asks for the protocol with the dialog flag on or loads all protocol URLs with the flag
 * off. A 251 reply is followed by a 225 request, and a successful 225 reply calls the
 * sign-required callback only while the flag is on. A 415 reply hands the account data to the
 * helper, and errors appear in a non-cancelable alert.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou.fzquanyouli;

import android.app.AlertDialog;
import android.os.Message;
import android.text.TextUtils;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.trade.message2.TradeRequest;
import com.wellebex.trade.request4.AmountChangedListener;
import com.wellebex.trade.request4.ClientInfoRequest;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.net.TradeRequests;
import com.wellebex.winner.util.DataResponseHandler;
import com.wellebex.winner.util.StringUtils;

final class FzQuanyouliResponseHandler extends DataResponseHandler {
    final AgencyProtocolHelper owner;

    FzQuanyouliResponseHandler(AgencyProtocolHelper fzquanyouli) {
        owner = fzquanyouli;
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onMessage(Message message) 
    {
        ResponseEvent responseevent = (ResponseEvent)message.obj;
        byte data[] = responseevent.getMessageBody();
        int funcNo = ((ResponseEvent)message.obj).getFunctionId();
        if(funcNo == 225) {
            TradeRequest tradeRequest = new TradeRequest(data);
            // An empty or "0" error number counts as success; any other code is dropped here
            // without notice.
            if (TextUtils.isEmpty(tradeRequest.getErrorNo()) || tradeRequest.getErrorNo().equals("0")) {//账户开通泉友利权限
                if(owner.showDialog) {
                    owner.callback.onSignRequired();
                }
            }
        } else if (funcNo == 251) {
            TradeRequest request = new TradeRequest(225);
            request.putString("account_data_char", "O");
            TradeRequests.sendRequestWithFlag(request, owner.responseListener, false);
            // The toast shows as soon as the follow-up request is sent, not after its reply.
            StringUtils.showToast(owner.activity, "已开通泉友利权限，次日生效");
        } else if(funcNo == 415) {//账户数据标志
            ClientInfoRequest infoReq = new ClientInfoRequest(responseevent.getMessageBody());
            owner.handleRights(infoReq.getAccountData());
        } else if(funcNo == 407) {//获取股东列表
            owner.request = new AmountChangedListener(responseevent.getMessageBody());
            boolean hasKRights = false;
            // A zero or negative count stops here, leaving showDialog at its previous value.
            if(owner.request.getRecordCount() <= 0) {	//没有股东账号
                StringUtils.showToast(owner.activity, "没有沪A的股东账号");
                return;
            }
            // The scan stops at the first holder whose rights contain "k". The cursor left on the
            // shared request is that holder's, or the last one if none matched, and this decides
            // which stock account the confirm listener later sends.
            for(int i = 0; i < owner.request.getRecordCount(); i++) {
                owner.request.setIndex(i);
                if(owner.request.getHolderRights().contains("k")) {
                    hasKRights = true;
                    break;
                }
            }
            if(hasKRights == true) {
                owner.showDialog = true;
                owner.requestProtocol();
            } else {
                owner.showDialog = false;
                owner.loadAllProtocolUrls();
            }
        }
    }

    @Override
    public final void handleResponse(ResponseEvent responseevent) {
        new AlertDialog.Builder(owner.activity).setTitle(R.string.dialog_title_waring_defalut).setMessage(responseevent.getErrorInfo()).setCancelable(false).setPositiveButton(0x104000a, null).show();
    }
}
