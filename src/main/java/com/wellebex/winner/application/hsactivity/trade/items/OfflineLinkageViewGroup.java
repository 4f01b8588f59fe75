/*
 * Linkage view group that, once the input reaches exactly six characters, sends a text request
 * whose reply goes to a StockCodeHandler built for this group. The id returned by that request is
 * kept in requestId. A listener set through setListener is stored in codeCallback, and
 * postCallback queues a StockCodeNotifier on the group's view queue for that listener.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;

import com.wellebex.winner.net.TradeRequests;

public class OfflineLinkageViewGroup extends LinkageViewGroup {

    /**
     * Created per instance and bound to this group, so replies are routed back to the view that
     * asked.
     */
    private Handler codeHandler = new StockCodeHandler(this);
    StockCodeCallback codeCallback;
    int requestId;

    public OfflineLinkageViewGroup(Context context) {
        super(context);
    }

    public OfflineLinkageViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // delivers the callback on the UI thread
    static void postCallback(OfflineLinkageViewGroup group, StockCodeCallback callback) {
        group.post(new StockCodeNotifier(group, callback));
    }

    public final void setListener(StockCodeCallback listener) {
        this.codeCallback = listener;
    }

    @Override
    protected void onInputChanged(CharSequence text) {
        // Any other length, shorter or longer, sends nothing and leaves requestId unchanged.
        if (text.length() == 6) {
            requestId = TradeRequests.sendTextRequest(text, codeHandler);
        }
    }

}
