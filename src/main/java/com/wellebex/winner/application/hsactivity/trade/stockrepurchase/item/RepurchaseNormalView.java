/*
 * Builds the standard repurchase entrust form. onTypeSelected records the wanted kind position and
 * sends a kind query and a funds query. handleNormalResponse fills the available money, or
 * rebuilds the kind spinner and reselects that position. onKindSelected shows the chosen kind's
 * rate, return date and detail rows through fillKindDetails. kindResponse is a cursor shared by
 * these methods and by getSrpKindResponse, so each sets its index before reading.
 */
package com.wellebex.winner.application.hsactivity.trade.stockrepurchase.item;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.trade.credit.request.DebitSummaryResponse;
import com.wellebex.trade.credit.request.SrpKindQueryResponse;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.hsactivity.trade.base.common.EntrustAction;
import com.wellebex.winner.application.hsactivity.trade.items.TradeEntrustMainView;
import com.wellebex.winner.net.TradeRequests;
import com.wellebex.winner.util.DataResponseHandler;

/**
 * 回购委托界面
 */
public class RepurchaseNormalView extends TradeEntrustMainView {

    protected TextView enableMoneyView;
    protected TextView sqView;
    public TextView rateView;
    protected TextView termView;
    Spinner typeSpinner;
    protected Spinner useSpinner;
    protected TextView dateView;
    public TextView expectedClearView;
    protected TextView financingStartView; // 融资起点
    protected TextView financingAmountView; // 融资累计
    protected TextView earlyRepayView; // 是否提前
    protected TextView deferredView; // 是否展期
    protected TextView interestModeView; // 结息模式
    protected TextView earlyBreachRateView; // 提前违约利率
    protected TextView principalBreachRateView; // 本金违约利率
    protected Button addButton;

    /**
     * Null until a 7785 reply arrives. Its row is whatever index was set last.
     */
    protected SrpKindQueryResponse kindResponse;
    /**
     * The kind position requested through onTypeSelected, reapplied once the kind list arrives.
     */
    protected int selectedIndex;
    protected Context context;
    /**
     * Parallel to useCodes: a purpose spinner position selects both the shown name and the code
     * from getUseCode, so position 6 gives "07".
     */
    protected String[] useNames = new String[]{"证券交易", "企业经营", "购房装修", "流动资金", "购买物品",
            "其他", "新股申购"};
    protected String[] useCodes = new String[]{"01", "02", "03", "04", "05", "06", "07"};

    protected TextView commissionView;
    protected TextView tradeFeeView;

    /**
     * Indexed by the kind's interest period type, which must parse to 0 through 4.
     */
    private String[] interestTypes = new String[]{"到期结息", "月度结息", "季度结息", "年度结息",
            "个性化结息"};

    private DataResponseHandler handler = new NormalMessageHandler(
            this);

    public RepurchaseNormalView(Context context) {
        super(context);
        this.context = context;
        // useSpinner is assigned only in initViews, so the adapter is set only if that already ran
        // during the superclass constructor. useNames is ready here because field initializers run
        // after super returns.
        if (useSpinner != null) {
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this.context, R.layout.spinner_item_right, useNames);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            useSpinner.setAdapter(adapter);
        }
    }

    public RepurchaseNormalView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        if (useSpinner != null) {
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this.context, R.layout.spinner_item_right, useNames);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            useSpinner.setAdapter(adapter);
        }
    }

    // 选中某个回购品种后显示其明细
    static void onKindSelected(RepurchaseNormalView view, int position) {
        // Selections before the first kind reply are ignored. position must lie within the record
        // count, because the cursor is moved before the labels are read.
        if (view.kindResponse == null) {
            return;
        }
        view.kindResponse.setIndex(position);
        view.rateView.setText(view.kindResponse.getSrpInterestRatio());
        view.dateView.setText(view.kindResponse.getDateBack());
        view.fillKindDetails();
    }

    // 7785: 回购品种查询, 28540: 可用资金查询
    static void handleNormalResponse(RepurchaseNormalView view, ResponseEvent event) {
        // A 28540 reply only updates the available funds, and ids other than 7785 and 28540 are
        // ignored. Because the two queries run independently, their replies may arrive in either
        // order.
        int functionId = event.getFunctionId();
        if (functionId != 7785) {
            if (functionId == 28540) {
                DebitSummaryResponse summary = new DebitSummaryResponse(event.getMessageBody());
                view.enableMoneyView.setText(summary.getEnableMoney());
            }
            return;
        }
        // Building the names leaves the cursor on the last record. setSelection then restores the
        // position recorded by onTypeSelected, so type 2 reselects the third kind in the rebuilt
        // list.
        view.kindResponse = new SrpKindQueryResponse(event.getMessageBody());
        String[] kindNames = new String[view.kindResponse.getRecordCount()];
        for (int row = 0; row < view.kindResponse.getRecordCount(); row++) {
            view.kindResponse.setIndex(row);
            kindNames[row] = view.kindResponse.getSrpKindName();
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(view.context, R.layout.spinner_item_right, kindNames);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        view.typeSpinner.setAdapter(adapter);
        view.typeSpinner.setSelection(view.selectedIndex);
        view.notifyAction(EntrustAction.DATA_GET);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.repurchase_normal_entrust_view;
    }

    public void onTypeSelected(int type) {
        // Both requests go out without waiting for each other. Kind code "0" selects this view's
        // product list, and the replies go to this view's NormalMessageHandler.
        selectedIndex = type;
        SrpKindQueryResponse response = new SrpKindQueryResponse();
        response.setSrpKind("0");
        TradeRequests.sendRequestWithFlag(response, handler,
                false);

        DebitSummaryResponse debitSummary = new DebitSummaryResponse();
        TradeRequests.sendRequestWithFlag(debitSummary, handler,
                false);
    }

    @Override
    protected void initViews() {
        // The parent's views are set up first. The qixianfanwei_row stays hidden here, while
        // RepurchasePersonView shows it when its kind reply arrives.
        super.initViews();
        typeSpinner = (Spinner) findViewById(R.id.type_sp);
        enableMoneyView = (TextView) findViewById(R.id.enable_money_tv);
        sqView = (TextView) findViewById(R.id.sq_tv);
        rateView = (TextView) findViewById(R.id.rate_tv);
        dateView = (TextView) findViewById(R.id.date_tv);
        typeSpinner.setOnItemSelectedListener(new NormalSpinnerListener(this));
        useSpinner = (Spinner) findViewById(R.id.yongtu_sp);
        addButton = (Button) findViewById(R.id.add_btn);

        findViewById(R.id.qixianfanwei_row).setVisibility(View.GONE);
        initDetailViews();
    }

    public void setApplyText(String text) {
        sqView.setText(text);
    }

    public void setCommissionText(String text) {
        commissionView.setText(text);
    }

    @Override
    public void clearInputs() {
        sqView.setText("");
        tradeFeeView.setText("");
        commissionView.setText("");
        expectedClearView.setText("");
    }

    public void setTradeFeeText(String text) {
        tradeFeeView.setText(text);
    }

    public double getApplyAmount() {
        // Returns 0.0 when the amount text is empty or not a number, as do getCommission and
        // getTradeFee.
        try {
            return Double.parseDouble(sqView.getText().toString());
        } catch (Exception e) {
            return 0.0;
        }
    }

    public double getCommission() {
        try {
            return Double.parseDouble(commissionView.getText().toString());
        } catch (Exception e) {
            return 0.0;
        }
    }

    public double getTradeFee() {
        try {
            return Double.parseDouble(tradeFeeView.getText().toString());
        } catch (Exception e) {
            return 0.0;
        }
    }

    /**
     * Shared by subclasses and also finds the commission and fee views. A subclass that skips it,
     * as RepurchaseBuchangView does, must look those up itself.
     */
    protected final void initDetailViews() {
        expectedClearView = (TextView) findViewById(R.id.yujidaozhang_tv);
        termView = (TextView) findViewById(R.id.qixian_tv);
        financingStartView = (TextView) findViewById(R.id.rongziqidian_tv);
        financingAmountView = (TextView) findViewById(R.id.rongzileijin_tv);
        earlyRepayView = (TextView) findViewById(R.id.shifoutiqian_tv);
        deferredView = (TextView) findViewById(R.id.shifouzhanqi_tv);
        interestModeView = (TextView) findViewById(R.id.jieximoshi_tv);
        earlyBreachRateView = (TextView) findViewById(R.id.tiqianweiyuelv_tv);
        principalBreachRateView = (TextView) findViewById(R.id.benjinweiyuelv_tv);

        commissionView = (TextView) findViewById(R.id.yongjin_tv);
        tradeFeeView = (TextView) findViewById(R.id.jiaoyifei_tv);
    }

    /**
     * Reads whichever row kindResponse's cursor is on, so callers set the index first and
     * kindResponse must be non-null. A flag other than "1" or "0" leaves the previous text and row
     * visibility in place. An interest period type of "1" shows the second interest mode; values
     * outside 0 through 4 throw.
     */
    protected final void fillKindDetails() {
        financingStartView.setText(kindResponse.getInitialBalance());
        financingAmountView.setText(kindResponse.getReportUnit());

        if ("1".equals(kindResponse.getAdvanceBuyFlag())) {
            earlyRepayView.setText("是");
            earlyBreachRateView.setText(kindResponse.getAdvRate());
            findViewById(R.id.tiqian_row).setVisibility(View.VISIBLE);
        } else if ("0".equals(kindResponse.getAdvanceBuyFlag())) {
            earlyRepayView.setText("否");
            findViewById(R.id.tiqian_row).setVisibility(View.GONE);
        }

        if ("1".equals(kindResponse.getDelayFlag())) {
            deferredView.setText("是");
        } else if ("0".equals(kindResponse.getDelayFlag())) {
            deferredView.setText("否");
        }

        interestModeView.setText(interestTypes[Integer.parseInt(kindResponse
                .getInterestPeriodType())]);
        principalBreachRateView.setText(kindResponse.getPriDelayRate());
    }

    /**
     * Moves the cursor to the type spinner's current position before returning, so callers read
     * the selected kind. Returns null before the first kind reply.
     */
    public SrpKindQueryResponse getSrpKindResponse() {
        if (kindResponse == null) {
            return null;
        }

        kindResponse.setIndex(typeSpinner.getSelectedItemPosition());
        return kindResponse;
    }

    /**
     * Maps the purpose spinner position to its code, so position 0 gives "01". A selection must
     * exist, because an unset position indexes outside the array.
     */
    public final String getUseCode() {
        return useCodes[useSpinner.getSelectedItemPosition()];
    }

    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        if (addButton != null) {
            addButton.setOnClickListener(listener);
        }
    }

}
