/*
 * Handler that turns response events for the plugin's requests into OK PluginResult objects and
 * sends them back through WinnerFramePlugin.sendResult. Messages whose obj is null or not a
 * ResponseEvent are ignored. The function id decides how the body is read: as stock search
 * records, as the generic JSON from buildResultJson, or as a holding message matched against the
 * stock list stored for that request id. That stock list map is shared with the plugin and read
 * under plugin.lock. Only the default branch looks up a per-request callback in requestCallbacks,
 * and every handled event ends with clearRequest on the plugin.
 */
package com.wellebex.winner.application.hybrid;

import android.os.Handler;
import android.os.Message;

import com.wellebex.core.packet.FieldId;
import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.fund.StockSearch;
import com.wellebex.holding.msg.HoldingMessage;
import com.wellebex.hybrid.api.PluginResult;
import com.wellebex.hybrid.plugin.PluginStatus;
import com.wellebex.winner.util.StringUtils;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 处理插件请求的应答消息
 */
final class PluginResponseHandler extends Handler {

    /**
     * Owning plugin; it supplies the default callbackId, the per-request maps, the lock, quoteKey
     * and the sendResult call.
     */
    final WinnerFramePlugin plugin;

    PluginResponseHandler(WinnerFramePlugin plugin) {
        this.plugin = plugin;
    }

    @Override
    public final void handleMessage(Message msg) {
        // Null payloads and anything other than a ResponseEvent return here, so no result and no
        // clearRequest happen for them.
        if (msg.obj == null)
            return;
        if (msg.obj instanceof ResponseEvent) {
            ResponseEvent event = (ResponseEvent) msg.obj;
            int functionId = event.getFunctionId();

            PluginResult result;
            switch (functionId) {
                // Each search record becomes one object with code, name, type and py fields; a
                // JSONException stops the loop, but the items already put are still sent.
                case 200:
                    StockSearch search = new StockSearch(event.getMessageBody());
                    JSONArray results = new JSONArray();
                    try {
                        while (search.moveNext()) {
                            JSONObject item = new JSONObject();
                            item.put("stock_code", search.getStockCode());
                            item.put("stock_name", search.getStockName());
                            item.put("stock_type", search.getStockType());
                            item.put("stock_py", search.getStockPy());
                            results.put(item);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // The status is OK even when the search has no records, in which case an empty
                    // array is sent.
                    result = new PluginResult(PluginStatus.OK, results);
                    plugin.sendResult(result, this.plugin.callbackId);
                    break;
                // The event body is passed through buildResultJson unchanged and sent to the
                // default callback.
                case 403:
                    result = new PluginResult(PluginStatus.OK, WinnerFramePlugin.buildResultJson(event));
                    plugin.sendResult(result, this.plugin.callbackId);
                    break;
                case 1039:
                    // 根据请求编号去掉对应的股票列表
                    List<FieldId> codeList;
                    // The list is removed under the plugin's lock, so each request id's list is
                    // taken out of the shared map exactly once.
                    synchronized (this.plugin.lock) {
                        codeList = this.plugin.stockListsByRequest.remove(event.getRequestId());
                    }

                    // find matched
                    HoldingMessage holdingMessage = new HoldingMessage(event.getMessageBody());
                    JSONArray dataArray = new JSONArray();
                    JSONObject returnObj = new JSONObject();
                    try {
                        // Only fields that selectSecurity finds in the holding message produce an
                        // entry, so data keeps the stored list's order and may be shorter than it.
                        for (FieldId fieldId : codeList) {
                            if (holdingMessage.selectSecurity(fieldId)) {
                                JSONObject jsonObject = new JSONObject();
                                jsonObject.put("code", holdingMessage.getSecurity().getName());
                                jsonObject.put("codeType", holdingMessage.getSecurity().getType());
                                jsonObject.put("codeName", holdingMessage.getName());
                                // The frozen quantity is multiplied by 100 only when the field's
                                // index is 0 and its type category is 4096; for example, a frozen
                                // quantity of 5 gives "500" in that case and "5" otherwise.
                                int extra = (fieldId.getIndex() == 0 &&
                                        fieldId.getTypeCategory() == 4096) ? 100 : 1;
                                jsonObject.put("totalAmount", "" + holdingMessage.getFrozenQty() * extra);
                                // limitPercent and limitPrice are both derived by StringUtils from
                                // the holding's quantity and price, and limitPrice also uses the
                                // field for its formatting.
                                jsonObject.put("limitPercent", StringUtils.getChangeRatePercent(holdingMessage.getQuantity(), holdingMessage.getPrice()));
                                jsonObject.put("limitPrice", StringUtils.formatDiff(fieldId, holdingMessage.getQuantity(), holdingMessage.getPrice()));
                                // 当前价格
                                jsonObject.put("currentPrice", holdingMessage.getQuantityText());
                                dataArray.put(jsonObject);
                            }
                        }
                        returnObj.put("data", dataArray);
                        // The plugin's quoteKey is echoed back under the key extarArgs, next to
                        // data.
                        returnObj.put("extarArgs", this.plugin.quoteKey);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    result = new PluginResult(PluginStatus.OK, returnObj);
                    plugin.sendResult(result, this.plugin.callbackId);
                    break;
                default:
                    // 按请求编号取对应的回调，没有则使用默认回调
                    String callbackId = this.plugin.callbackId;
                    // containsKey followed by remove consumes the stored callback, so a later
                    // response with the same request id falls back to the default callbackId.
                    if (this.plugin.requestCallbacks.containsKey(event.getRequestId())) {
                        callbackId = this.plugin.requestCallbacks.remove(event.getRequestId());
                    }
                    JSONObject json = WinnerFramePlugin.buildResultJson(event);
                    result = new PluginResult(PluginStatus.OK, json);
                    plugin.sendResult(result, callbackId);
                    break;
            }
            // clear
            this.plugin.clearRequest();
        }
    }
}
