/*
 * Shows a single personal repurchase kind with no kind spinner. onTypeSelected records the
 * position and queries kind "34" and the available funds. handlePersonResponse fills the name,
 * dates, detail rows and term range from the record at that position, and separately shows rate
 * and fund replies. The end date field only changes programmatically or through its click
 * listener, and each change reaches PersonTextWatcher.
 */
package com.wellebex.winner.application.hsactivity.trade.stockrepurchase.item;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.trade.credit.request.DebitSummaryResponse;
import com.wellebex.trade.credit.request.SrpKindQueryResponse;
import com.wellebex.trade.credit.request.EntrustRequest;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.hsactivity.trade.base.common.EntrustAction;
import com.wellebex.winner.net.TradeRequests;
import com.wellebex.winner.util.DataResponseHandler;

/**
 * 个人回购委托界面
 */
public class RepurchasePersonView extends RepurchaseNormalView {

    TextView nameView;
    EditText endDateEdit;
    DataResponseHandler handler = new PersonMessageHandler(
            this);

    public RepurchasePersonView(Context context) {
        super(context);
        this.context = context;
    }

    public RepurchasePersonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    // 7785: 回购品种查询, 7790: 利率查询, 28540: 可用资金查询
    static void handlePersonResponse(RepurchasePersonView view, ResponseEvent event) {
        // A 7790 reply only sets the rate and a 28540 reply only sets the available funds; any
        // other id except 7785 is ignored.
        int functionId = event.getFunctionId();
        if (functionId != 7785) {
            if (functionId != 7790) {
                if (functionId == 28540) {
                    DebitSummaryResponse summary = new DebitSummaryResponse(event.getMessageBody());
                    view.enableMoneyView.setText(summary.getEnableMoney());
                    return;
                }
            } else {
                EntrustRequest rateResponse = new EntrustRequest(event.getMessageBody());
                view.rateView.setText(rateResponse.getExpireYearRate());
            }
            return;
        }
        view.kindResponse = new SrpKindQueryResponse(event.getMessageBody());
        String[] labels = new String[view.kindResponse.getRecordCount()];
        for (int row = 0; row < view.kindResponse.getRecordCount(); row++) {
            view.kindResponse.setIndex(row);
            labels[row] = view.kindResponse.getSrpKindName();
        }
        // Without a spinner, the record at selectedIndex is shown directly and must be within
        // range. Lower and upper limits of 7 and 30 display "7-30天", and setting endDateEdit's
        // text also triggers PersonTextWatcher.
        int index = view.selectedIndex;
        if (view.kindResponse != null) {
            view.kindResponse.setIndex(index);
            view.nameView.setText(view.kindResponse.getSrpKindName());
            view.dateView.setText(view.kindResponse.getEntrustDate());
            view.endDateEdit.setText(view.kindResponse.getDateBack());
            view.fillKindDetails();
            view.termView.setText(view.kindResponse.getDownLimitDate() + "-" + view.kindResponse.getUpLimitDate() + "天");
            view.findViewById(R.id.qixianfanwei_row).setVisibility(View.VISIBLE);
        }
        view.notifyAction(EntrustAction.DATA_GET);
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.repurchase_person_entrust_view;
    }

    @Override
    public final void onTypeSelected(int type) {
        selectedIndex = type;
        SrpKindQueryResponse response = new SrpKindQueryResponse();
        response.setSrpKind("34");
        TradeRequests.sendRequestWithFlag(response, handler,
                false);
        TradeRequests.sendRequestWithFlag(new DebitSummaryResponse(), handler, false);
    }

    @Override
    protected final void initViews() {
        nameView = (TextView) findViewById(R.id.name_tv);
        enableMoneyView = (TextView) findViewById(R.id.enable_money_tv);
        sqView = (TextView) findViewById(R.id.sq_tv);
        rateView = (TextView) findViewById(R.id.rate_tv);
        dateView = (TextView) findViewById(R.id.start_date_tv);
        endDateEdit = (EditText) findViewById(R.id.end_date_et);
        endDateEdit.setInputType(InputType.TYPE_NULL);
        endDateEdit.setFocusable(false);
        endDateEdit.setOnClickListener(new PersonClickListener(this));
        endDateEdit.addTextChangedListener(new PersonTextWatcher(this));

        useSpinner = (Spinner) findViewById(R.id.yongtu_sp);
        addButton = (Button) findViewById(R.id.add_btn);

        initDetailViews();
    }

    @Override
    public final void setApplyText(String text) {
        sqView.setText(text);
    }

    public final String getEndDate() {
        return endDateEdit.getText().toString();
    }

    @Override
    public final SrpKindQueryResponse getSrpKindResponse() {
        if (kindResponse == null) {
            return null;
        }

        kindResponse.setIndex(selectedIndex);
        return kindResponse;
    }
}
