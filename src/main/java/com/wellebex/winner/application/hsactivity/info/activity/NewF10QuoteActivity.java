/*
 * Shows the F10 information of the current stock as a horizontal directory of titles above a
 * scrolling text body. Each onResume requests the directory for the stock's code. showDirectory
 * fills the directory view and, through requestDetail, asks for the file part of the first entry;
 * showContent then puts the returned text on screen. View updates run as tasks on the UI thread,
 * and onStatus clears both views for status 501 or only the text for 502.
 */
package com.wellebex.winner.application.hsactivity.info.activity;

import android.os.Bundle;
import android.os.Handler;
import android.widget.ScrollView;
import android.widget.TextView;

import com.wellebex.core.packet.FieldId;
import com.wellebex.fund.FileChunk;
import com.wellebex.fund.FileDownload;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.hsactivity.info.adapter.F10InfoItem;
import com.wellebex.winner.application.hsactivity.quote.base.activity.AbstractStockActivity;
import com.wellebex.winner.cache.SecurityQuote;
import com.wellebex.winner.net.ConnectionManager;
import com.wellebex.winner.util.DataResponseHandler;
import com.wellebex.winner.util.PageNavigator;

import java.util.ArrayList;

public class NewF10QuoteActivity extends AbstractStockActivity {

    //个股业务
    FieldId quoteInfo;

    //目录项视图
    F10ServiceHorizontalScrollView directoryView;

    //内容视图
    ScrollView scrollView;
    TextView contentView;


    //下载文件时所有的相关参数全局化
    int requestId;
    /**
     * Value returned by ConnectionManager.sendRequest for the latest content request; requestId
     * holds the one for the directory request.
     */
    int requestHandle;
    String sessionKey;
    /**
     * As set in showDirectory, firstKey keeps a length and lastKey keeps an offset.
     */
    long firstKey;
    long lastKey;

    //请求数据回包
    DataResponseHandler responseListener = new NewF10QuoteResponseHandler(this);

    // 根据应答状态码刷新界面
    void onStatus(int status) {
        switch (status) {
            case 501:
                runOnUiThread(new NewF10QuoteClearTask(this));
                break;
            case 502:
                runOnUiThread(new NewF10QuoteClearTextTask(this));
                break;
            default:
                break;
        }
    }

    void showContent(FileChunk chunk) {
        // An empty chunk leaves the current text as it is.
        if (chunk.getRecordCount() > 0) {
            String content = chunk.getContent();
            runOnUiThread(new NewF10QuoteShowTextTask(this, content));
        }
    }

    // 显示目录，并请求第一条记录对应的内容
    void showDirectory(FileDownload directory) {
        ArrayList<F10InfoItem> items = new ArrayList<>();
        // Path, length and offset are read before the loop's first moveNext, from whatever record
        // the cursor is on at that point.
        if (directory.getRecordCount() > 0) {
            sessionKey = directory.getFilepath();
            firstKey = directory.getLength();
            lastKey = directory.getOffset();
        }
        while (directory.moveNext()) {
            F10InfoItem item = new F10InfoItem();
            item.setFilePath(directory.getFilepath());
            item.setTitle(directory.getTitle());
            item.setOffset(directory.getOffset());
            item.setLength(directory.getLength());
            items.add(item);
        }
        runOnUiThread(new NewF10QuoteSetListTask(this, items));
        directoryView.setHandler(responseListener);
        // lastKey is passed as the offset and firstKey as the length. With no records, the key
        // fields keep their previous values.
        requestDetail(sessionKey, lastKey, firstKey, responseListener, quoteInfo);
    }

    final void requestDetail(String filepath, long offset, long length, Handler handler, FieldId item) {
        // Without a stock code no request is sent, and requestHandle keeps its old value.
        if (item == null || item.getName() == null) {
            return;
        }
        String code = item.getName();
        FileChunk chunk = new FileChunk();
        chunk.setCode(code);
        chunk.setFilepath(filepath);
        chunk.setOffset(offset);
        chunk.setLength(length);
        requestHandle = ConnectionManager.sendRequest(chunk, handler);
    }

    @Override
    protected final void loadPreviousStock(final SecurityQuote stock) {
        // Both directions open a new page of this activity for the given stock.
        PageNavigator.openStockPage(this, NewF10QuoteActivity.class, stock);
    }

    @Override
    protected final void loadNextStock(final SecurityQuote stock) {
        PageNavigator.openStockPage(this, NewF10QuoteActivity.class, stock);
    }

    @Override
    protected final boolean isSwitchEnabled() {
        return false;
    }

    @Override
    public void onWellebexCreate(Bundle paramBundle) {
        super.onWellebexCreate(paramBundle);

        getIntent();

        // Render the layout.
        setContentView(R.layout.info_new_f10_activity);

        directoryView = (F10ServiceHorizontalScrollView) findViewById(R.id.info_f10_direc_service_view);

        scrollView = (ScrollView) findViewById(R.id.info_f10_scorll);
        contentView = (TextView) findViewById(R.id.info_f10_content);

        // quoteInfo supplies the stock code for both the directory and the content requests.
        this.quoteInfo = currentStock.getSecurity();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The directory is requested again on every resume.
        if (quoteInfo != null && quoteInfo.getName() != null) {
            String code = quoteInfo.getName();
            FileDownload directory = new FileDownload();
            directory.setCode(code);
            requestId = ConnectionManager.sendRequest(directory, responseListener);
        }
    }
}
