package com.wellebex.winner.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.RemoteViews;

import com.wellebex.client.api.MessageListener;
import com.wellebex.sdk.message.core.packet.message.Message2;
import com.wellebex.sdk.message.core.packet.access.MessageAccessor;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.util.WinnerConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * Receives push messages. It logs every record, shows a notification for the first record, then
 * sends a receipt.
 */
final class HsMessageCallback implements MessageListener
{

    final HsMessageService service;

    HsMessageCallback(HsMessageService hsmessageservice)
    {
        service = hsmessageservice;
    }

    @Override
    public final void onMessage(Message2 message)
    {
        int recordNum = message.getHeader().getRecordCount();
        StringBuilder stringBuilder = null;
        // A message with zero records leaves stringBuilder null, so nothing is logged, shown or
        // acknowledged.
        if(recordNum != 0)
        {
            stringBuilder = new StringBuilder();
            // 当存在推送消息时
            for(int recordIndex = 0; recordIndex < recordNum; recordIndex++)
            {
                MessageAccessor messageAccessor = message.getHeader().getDataset(recordIndex);
                // Accessor rows and columns are 1-based, so both loops run up to and including the
                // count.
                for(int row = 1; row <= messageAccessor.getRowCount(); row++)
                    for(int col = 1; col <= messageAccessor.getFieldCount(); col++)
                        stringBuilder.append((new StringBuilder(String.valueOf(messageAccessor.getColumnName(col)))).append(":").append(messageAccessor.getValue(row, col)).append("\r\n").toString());

            }

        }
        if(stringBuilder != null)
        {
            stringBuilder.append("\r\n");
            WinnerConfig.getInstance();
            WinnerConfig.appendLog("log.txt", stringBuilder.toString());
            // Only record 0 drives the notification and receipt. Any later records are only
            // logged.
            MessageAccessor messageAccessor = message.getHeader().getDataset(0);
            String content = messageAccessor.getString("content");
            int bizType = messageAccessor.getInt("biz_type");
            int msgId = messageAccessor.getInt("msg_id");
            String msgTime = messageAccessor.getString("msg_time");
            int opType = messageAccessor.getInt("optype");
            String pushExtend = messageAccessor.getString("extend");
            String pushTitle = messageAccessor.getString("title");
            String pushUserId = messageAccessor.getString("push_user_id");
            String pushGateId = messageAccessor.getString("gate_id");
            // Blank content shows no notification, but the receipt below is still sent.
            if(!HsMessageService.isBlank(content)) {

                if(HsMessageService.isBlank(pushTitle))
                {
                    pushTitle = "投资赢家";
                }

                // The 2 is only an initial capacity. The Bundle grows to hold all nine entries.
                Bundle bundle = new Bundle(2);
                bundle.putString("ACCESS", "PUSH");
                bundle.putInt("msg_id", msgId);
                bundle.putString("title", pushTitle);
                bundle.putString("content", content);
                bundle.putString("msg_time", msgTime);
                bundle.putInt("biz_type", bizType);
                bundle.putInt("optype", opType);
                bundle.putString("extend", pushExtend);
                bundle.putString("push_user_id", pushUserId);

                // 点击通知后发送的广播
                Intent intent = new Intent();
                intent.setAction("com.wellebex.winner.message.view");
                intent.putExtras(bundle);
                RemoteViews contentView = new RemoteViews(service.context.getPackageName(),
                            R.layout.view_push_status);
                contentView.setTextViewText(R.id.content, content);
                // msgId is the PendingIntent request code, so each message keeps its own extras.
                // The notification id is always 1, so each new push replaces the one shown.
                Notification noti = new Notification.Builder(service.context).setContentTitle(pushTitle).setContentText(content)
                    .setSmallIcon(R.drawable.app_icon).setWhen(System.currentTimeMillis()).setContent(contentView)
                    .setContentIntent(PendingIntent.getBroadcast(service.context, msgId, intent, PendingIntent.FLAG_UPDATE_CURRENT)).build();
                NotificationManager notificationManager = (NotificationManager)service.context.getSystemService(Context.NOTIFICATION_SERVICE);
                notificationManager.notify(1, noti);
            }

            // 直接返回确认消息已接收
            Map<String, String> params = new HashMap<>();
            params.put("push_user_gate_id", pushGateId);
            params.put("push_receipt_status", "2");
            PushManager.sendParams(params);
        }

    }
}
