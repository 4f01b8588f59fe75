package com.wellebex.winner.service;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;

import com.http.conn.service.callback.TrafficResultListener;
import com.http.data.MessageParser;
import com.wellebex.stockwinner.hbtjs.R;

/**
 * Builds the poll request and handles both replies and pushed rows for XyMessageService.
 */
final class XyRequestCallback extends TrafficResultListener
{
    final XyMessageService service;

    /**
     * Clears lastReply so the next single-field reply is stored.
     */
    @Override
    public final String getText()
    {
        service.lastReply = "";
        // Example: phone 13800000000 gives
        // "tc_service=260&tc_mfuncno=1&mobile=13800000000&tc_isunicode=2".
        return (new StringBuilder(String.valueOf("tc_service=260&tc_mfuncno=1&mobile="))).append(this.service.userPhone).append("&tc_isunicode=2").toString();
    }

    @Override
    public final void onError(int i, String s)
    {
    }

    XyRequestCallback(XyMessageService xymessageservice)
    {
        super();
        service = xymessageservice;
    }

    @Override
    public final void onUploadResult(MessageParser parsers[])
    {
        String s = "";
        int i = 0;
        int curRow = 0;
        // Only the first parser in the array is read. An empty array throws.
        MessageParser messageparser = parsers[0];
        messageparser.resetIndex();
        int fieldCount = messageparser.getFieldCount();
        String fieldList = "";
        for(int k = 0; k < fieldCount; k++)
            fieldList = (new StringBuilder(String.valueOf(fieldList))).append("  ").append(k).append("_[").append(messageparser.getField(k).type).append("](").append(messageparser.getField(k).name).append(")").append(messageparser.getField(k).description).toString();

        for(; !messageparser.isFinished(); messageparser.moveNext())
        {
            String rowText = "";
            for(int l = 0; l < fieldCount; l++)
            {
                rowText = (new StringBuilder(String.valueOf(rowText))).append("   ").append(messageparser.getValueAsString(l)).toString();
                if(s.equals(messageparser.getField(l).name))
                {
                    i = l;
                    (new StringBuilder(String.valueOf(curRow))).append("___").append(i);
                    (new StringBuilder(String.valueOf(messageparser.getValueAsString(i)))).append("\t");
                }
            }

            (new StringBuilder(String.valueOf(curRow))).append("___");
            curRow++;
        }

        // Resets the cursor so the reads below start at the first row.
        messageparser.resetIndex();

        // Only a single-field reply is stored, and only the first one after buildRequest(). Later
        // replies leave lastReply unchanged.
        if (parsers[0].getFieldCount() > 1
                || !service.lastReply.equals("")){
            return;
        }else{
            service.lastReply = parsers[0].getValueAsString(0);
            return;
        }
    }

    @Override
    public final void onDownloadResult(MessageParser parsers[])
    {
        String s = "";
        int i = 0;
        int curRow = 0;
        MessageParser messageparser = parsers[0];
        messageparser.resetIndex();
        int fieldCount = messageparser.getFieldCount();
        String fieldList = "";
        for(int k = 0; k < fieldCount; k++)
            fieldList = (new StringBuilder(String.valueOf(fieldList))).append("  ").append(k).append("_[").append(messageparser.getField(k).type).append("](").append(messageparser.getField(k).name).append(")").append(messageparser.getField(k).description).toString();

        for(; !messageparser.isFinished(); messageparser.moveNext())
        {
            String rowText = "";
            for(int l = 0; l < fieldCount; l++)
            {
                rowText = (new StringBuilder(String.valueOf(rowText))).append("   ").append(messageparser.getValueAsString(l)).toString();
                if(s.equals(messageparser.getField(l).name))
                {
                    i = l;
                    (new StringBuilder(String.valueOf(curRow))).append("___").append(i);
                    (new StringBuilder(String.valueOf(messageparser.getValueAsString(i)))).append("\t");
                }
            }

            (new StringBuilder(String.valueOf(curRow))).append("___");
            curRow++;
        }

        messageparser.resetIndex();

        // A pushed message needs at least two fields: column 0 is the text, column 1 the date.
        if(parsers[0].getFieldCount() <= 1)
        {
            return;
        }

        String name = "短信推送";
        String message = parsers[0].getValueAsString(0);
        String date = parsers[0].getValueAsString(1);
        long time = System.currentTimeMillis();
        // The extras names must match what NotificationDetail reads.
        service.intent = new Intent(service.context, NotificationDetail.class);
        service.intent.putExtra("content", message);
        service.intent.putExtra("date", date);
        service.intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        service.pendingIntent = PendingIntent.getActivity(service.context, service.notificationId + 1,
                service.intent, PendingIntent.FLAG_UPDATE_CURRENT);

        Notification noti = new Notification.Builder(service.getApplicationContext())
                .setContentTitle(name)
                .setContentText(message)
                .setSmallIcon(R.drawable.xy_notification_icon)
                .setWhen(time)
                .setContentIntent(service.pendingIntent)
                .build();
        // Incremented before notify so each push gets a new id and stays visible alongside earlier
        // ones.
        service.notificationId ++;
        service.notificationManager.notify(service.notificationId, noti);
    }
}
