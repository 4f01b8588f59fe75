package com.wellebex.winner.service;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.wellebex.stockwinner.hbtjs.R;

/**
 * Shows one push message. Reads the "content" and "date" extras set by XyRequestCallback.onPush.
 */
public class NotificationDetail extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.detail);

        Intent intent = getIntent();
        // Missing extras give null, which TextView shows as empty text.
        String content = intent.getStringExtra("content");
        String date = intent.getStringExtra("date");

        TextView contentView = (TextView) findViewById(R.id.notification_content);
        TextView time = (TextView) findViewById(R.id.notification_date);
        contentView.setText(content);
        time.setText(date);
    }
}
