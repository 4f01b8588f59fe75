/*
 * Lists two groups of repurchase kinds, a normal list (kind "0") and a personal list (kind "34"),
 * in two list views. requestKinds sends both queries and keeps each request id.
 * handleProductResponse uses those ids to decide which list a 7785 reply fills, then sizes that
 * list to its content. Item clicks in each list go to separate entrust listeners.
 */
package com.wellebex.winner.application.hsactivity.trade.stockrepurchase.item;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.trade.credit.request.SrpKindQueryResponse;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.net.TradeRequests;
import com.wellebex.winner.util.DataResponseHandler;
import com.wellebex.winner.util.StringUtils;

/**
 * 回购产品界面
 */
public class RepurchaseProductView extends LinearLayout {

    Context context;
    ListView normalList;
    ListView personList;
    /**
     * Ids returned when the queries were sent, used to tell the two replies apart because both
     * share function id 7785.
     */
    int normalRequestId;
    int personRequestId;

    private DataResponseHandler handler = new ProductMessageHandler(
            this);

    public RepurchaseProductView(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public RepurchaseProductView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    // 按请求编号把回购品种结果分发到对应的列表
    static void handleProductResponse(RepurchaseProductView view, ResponseEvent event) {
        if (event.getFunctionId() == 7785) {
            SrpKindQueryResponse packet = new SrpKindQueryResponse(event.getMessageBody());
            // A reply that matches neither stored id is dropped, for example one from an earlier
            // requestKinds call whose id has since been replaced. Each match builds a new adapter,
            // so the lists are replaced rather than appended.
            if (event.getRequestId() == view.normalRequestId) {
                RepurchaseBaseAdapter normalAdapter = new RepurchaseBaseAdapter(view.context);
                normalAdapter.setData(packet);
                view.normalList.setAdapter(normalAdapter);
                StringUtils.fitListViewHeight(view.normalList);
                return;
            }
            if (event.getRequestId() == view.personRequestId) {
                RepurchaseDateAdapter personAdapter = new RepurchaseDateAdapter(view.context);
                personAdapter.setData(packet);
                view.personList.setAdapter(personAdapter);
                StringUtils.fitListViewHeight(view.personList);
            }
        }
    }

    private void initViews() {
        inflate(context, R.layout.repurchase_product_view, this);
        normalList = (ListView) findViewById(R.id.normal_list);
        personList = (ListView) findViewById(R.id.person_list);
        // handler is already set here, because field initializers run before the constructor body.
        // The queries go out before the item listeners are attached.
        requestKinds();

        normalList.setOnItemClickListener(new NormalEntrustItemListener(
                this));
        personList.setOnItemClickListener(new PersonEntrustItemListener(
                this));
    }

    public final void requestKinds() {
        // Each call overwrites both stored ids, so only the latest pair of replies fills the
        // lists.
        SrpKindQueryResponse response = new SrpKindQueryResponse();
        response.setSrpKind("0");
        normalRequestId = TradeRequests.sendRequestWithFlag(response, handler,
                false);

        SrpKindQueryResponse personResponse = new SrpKindQueryResponse();
        personResponse.setSrpKind("34");
        personRequestId = TradeRequests.sendRequestWithFlag(personResponse, handler,
                false);
    }
}
