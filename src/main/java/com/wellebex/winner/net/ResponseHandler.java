/*
 * Sits between a connection and the caller's handler. It runs on the given looper, checks each
 * ResponseEvent reply against the cached token, and forwards a copy of the message to the wrapped
 * handler. A reply with a nonzero return code and error number -20121012 clears the token and the
 * cached accounts, then opens pages from the top activity. Any other reply that carries a
 * non-empty token replaces the cached one.
 */
package com.wellebex.winner.net;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.menu.ActivityNavigator;
import com.wellebex.winner.application.menu.ActivityStack;
import com.wellebex.winner.util.PageNavigator;
import com.wellebex.winner.util.StringUtils;

final class ResponseHandler extends Handler {
    public ResponseHandler(Handler other, Looper looper) {
        super(looper);
        delegate = other;
    }

    @Override
    public void handleMessage(Message msg) {
        // Null messages, and messages whose obj is not a ResponseEvent, are dropped and not
        // forwarded.
        if (msg != null && msg.obj != null && msg.obj instanceof ResponseEvent) {
            ResponseEvent result = (ResponseEvent) msg.obj;
            // 判断token是否失效
            if(result.getReturnCode()!=0&&"-20121012".equals(result.getErrorNo())){
                // 清空token
                ConnectionManager.setToken(null);
                Activity currentActivity = ActivityStack.getInstance().getTopActivity();
                ActivityNavigator.startPage(currentActivity, "1-4");
                WinnerApplication.getInstance().getCacheManager().clearAccounts();
                Intent intent = new Intent();
                // 提示用户token失效
                intent.putExtra("SHOW_TOKEN_ERROR", true);
                PageNavigator.openPage(currentActivity, null, intent);
            } else {
                String token = result.getToken();
                if (!StringUtils.isEmpty(token)) {
                    ConnectionManager.setToken(token); //更新ConnectionManager的Token
                }
            }
            // With no delegate the reply is only inspected.
            if (delegate != null) {
                Message out = delegate.obtainMessage();
                // A fresh message is obtained because the looper recycles the one being handled
                // once handleMessage returns; copyFrom carries over its what, args, obj and data.
                out.copyFrom(msg);
                delegate.sendMessage(out);
            }
        }
    }

    private Handler delegate;
}
