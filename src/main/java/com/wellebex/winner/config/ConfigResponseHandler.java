/*
 * Handler that receives asynchronous responses for ConfigManager and acts by function id. Messages
 * whose obj is not a ResponseEvent are ignored. Responses 300 and 204 go straight to
 * owner.handleServerResponse. A 303 response carries a file, which is applied only when its name
 * matches the stored "url_trade_function_config" value and its content is not empty. Applying it
 * stores the content as "trade_config_str" and rebuilds the application's quote manager.
 */
package com.wellebex.winner.config;

import android.os.Handler;
import android.os.Message;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.chart.indicator.StockInfoMessage;
import com.wellebex.fund.FileContent;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.util.LocalStore;
import com.wellebex.winner.util.StringUtils;

/**
 * 异步配置表辅助信息的Handler
 */
final class ConfigResponseHandler extends Handler {
    final ConfigManager owner;

    ConfigResponseHandler(ConfigManager owner) {
        this.owner = owner;
    }

    public void handleMessage(Message m) {
        if (m.obj != null)
            if ((m.obj instanceof ResponseEvent)) {
                ResponseEvent event = (ResponseEvent) m.obj;
                if (event.getFunctionId() == 5006) {
                    StockInfoMessage info = new StockInfoMessage(event.getMessageBody());
                    int entryCount = info.listEntries().size();
                    StringBuilder sb = new StringBuilder();
                    sb.append(entryCount);
                }
                // Returns right after delegating, so these responses never reach the file check
                // below.
                if ((event.getFunctionId() == 300) || (204 == event.getFunctionId())) {
                    this.owner.handleServerResponse(event);
                    return;
                }
                if (event.getFunctionId() == 303) {
                    FileContent fc = new FileContent(event.getMessageBody());
                    LocalStore local = LocalStore.getInstance(owner.context);
                    // equals against a missing stored value is false, so nothing is applied unless
                    // a file name is awaited. Removing the key before saving means a repeat of the
                    // same response is ignored. The quote manager is dropped and re-created only
                    // after the new trade config is saved.
                    if (fc.getFileName().equals(local.getValue("url_trade_function_config"))) {
                        String contents = fc.getFileContent();
                        if (!StringUtils.isEmpty(contents)) {
                            local.remove("url_trade_function_config");
                            ConfigManager.saveSetting(local, "trade_config_str", contents, "");
                            WinnerApplication.getInstance().quoteManager = null;
                            WinnerApplication.getInstance().initQuoteManager();
                        }
                    }
                }
            }
    }
}
