/*
 * Shows a single credit contract, looked up by its contract id, in an entrust form built on
 * RepurchaseNormalView. queryContract stores the id and sends a contract query.
 * handleBuchangResponse then copies the matching record into the labels and signals DATA_GET. The
 * amount field is filled through setApplyText and read back through getApplyAmount, next to the
 * commission and trade fee views.
 */
package com.wellebex.winner.application.hsactivity.trade.stockrepurchase.item;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.trade.credit.request.CreditContractQuery;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.hsactivity.trade.base.common.EntrustAction;
import com.wellebex.winner.net.TradeRequests;
import com.wellebex.winner.util.DataResponseHandler;
import com.wellebex.winner.util.StringUtils;

import java.text.DecimalFormat;

/**
 * 补仓委托界面
 */
public class RepurchaseBuchangView extends RepurchaseNormalView {

    TextView codeView;
    TextView nameView;
    EditText chaseEdit;
    TextView currentGuaranteeView;
    TextView marketView;
    TextView agreementView;
    /**
     * Offers a single fixed method entry.
     */
    public Spinner methodSpinner;
    TextView referenceView;
    /**
     * Compared with each record's contract id, not its stock code, and set by queryContract.
     */
    String stockCode;
    TextView requiredGuaranteeView;
    /**
     * Null until the first 7786 reply. After a reply its cursor rests on the matched row, or on
     * the last row if nothing matched.
     */
    CreditContractQuery contractQuery;
    private DataResponseHandler handler = new BuchangMessageHandler(
            this);

    public RepurchaseBuchangView(Context context) {
        super(context);
        // methodSpinner is assigned only in initViews, so the adapter is installed only if that
        // ran during the superclass constructor.
        if (methodSpinner != null) {
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, R.layout.spinner_item_right,
                    new String[]{"质押补仓"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            methodSpinner.setAdapter(adapter);
        }
    }

    public RepurchaseBuchangView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (methodSpinner != null) {
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, R.layout.spinner_item_right,
                    new String[]{"质押补仓"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            methodSpinner.setAdapter(adapter);
        }
    }

    // 7786: 合约查询, 找到与所选合约编号一致的记录并显示
    static void handleBuchangResponse(RepurchaseBuchangView view, ResponseEvent event) {
        // Replies with other function ids are ignored. The first record whose contract id equals
        // stockCode fills all labels and ends the scan. With no match, only the reference value is
        // reset to 0, and DATA_GET is sent either way.
        if (event.getFunctionId() == 7786) {
            view.contractQuery = new CreditContractQuery(event.getMessageBody());
            boolean found = false;
            for (int row = 0; row < view.contractQuery.getRecordCount(); row++) {
                view.contractQuery.setIndex(row);
                if (!view.stockCode.equals(view.contractQuery.getContractId())) {
                    continue;
                }
                view.codeView.setText(view.contractQuery.getStockCode());
                view.nameView.setText(view.contractQuery.getStockName());
                view.agreementView.setText(view.contractQuery.getContractId());
                view.marketView.setText(StringUtils.getExchangeName(view.contractQuery.getExchangeType()));
                view.referenceView.setText(view.contractQuery.getReMarketValue());
                view.requiredGuaranteeView.setText(view.contractQuery.getMarginAlertRatio());
                view.currentGuaranteeView.setText(view.contractQuery.getAvMarginRatio());
                found = true;
                break;
            }
            if (!found) {
                view.referenceView.setText("0");
            }
            view.notifyAction(EntrustAction.DATA_GET);
        }
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.repurchase_buchang_entrust_view;
    }

    @Override
    public final void onTypeSelected(int type) {

    }

    /**
     * The code is stored even when empty, but an empty code sends no request. The query uses type
     * 32 and empty date bounds, and the reply goes to this view's BuchangMessageHandler.
     */
    public final void queryContract(String stockCode) {
        this.stockCode = stockCode;

        if (!StringUtils.isEmpty(stockCode)) {
            CreditContractQuery request = new CreditContractQuery();
            request.setQueryType("32");
            request.setBeginDate("");
            request.setEndDate("");
            TradeRequests.sendRequestWithFlag(request, handler, true);
        }
    }

    @Override
    protected final void initViews() {
        codeView = (TextView) findViewById(R.id.code_tv);
        nameView = (TextView) findViewById(R.id.name_tv);
        chaseEdit = (EditText) findViewById(R.id.zhuijia_tv);
        marketView = (TextView) findViewById(R.id.market_tv);
        agreementView = (TextView) findViewById(R.id.agreement_et);
        referenceView = (TextView) findViewById(R.id.cankao_tv);
        methodSpinner = (Spinner) findViewById(R.id.fangshi_sp);
        addInputField(chaseEdit);
        methodSpinner.setOnItemSelectedListener(new BuchangSpinnerListener(
                this));

        addButton = (Button) findViewById(R.id.add_btn);

        // The field is disabled for typing, so its value comes from setApplyText.
        chaseEdit.setEnabled(false);
        addButton.setVisibility(View.VISIBLE);

        requiredGuaranteeView = (TextView) findViewById(R.id.yaoqiubaozhang_tv);
        currentGuaranteeView = (TextView) findViewById(R.id.dangqianbaozhang_tv);

        commissionView = (TextView) findViewById(R.id.yongjin_tv);
        tradeFeeView = (TextView) findViewById(R.id.jiaoyifei_tv);
    }

    @Override
    public final void setApplyText(String text) {
        // Empty text clears the field. Any other text must parse as a double and is shown with two
        // decimals, so "1234.5" becomes "1234.50"; non-numeric text throws NumberFormatException.
        if (text.length() == 0) {
            chaseEdit.setText(text);
        } else {
            DecimalFormat decimalFormat = new DecimalFormat("0.00");
            chaseEdit.setText(decimalFormat.format(Double.valueOf(text)));
        }

    }

    @Override
    public final void setCommissionText(String text) {
        commissionView.setText(text);
    }

    @Override
    public final void clearInputs() {
        tradeFeeView.setText("");
        commissionView.setText("");
        chaseEdit.setText("");
    }

    @Override
    public final void setTradeFeeText(String text) {
        tradeFeeView.setText(text);
    }

    public final CreditContractQuery getContractQuery() {
        return contractQuery;
    }

    @Override
    public final double getApplyAmount() {
        // Like getCommission and getTradeFee, this returns 0.0 for empty or unparseable text
        // instead of throwing.
        try {
            return Double.parseDouble(chaseEdit.getText().toString());
        } catch (Exception e) {
            return 0.0;
        }
    }

    @Override
    public final double getCommission() {
        try {
            return Double.parseDouble(commissionView.getText().toString());
        } catch (Exception e) {
            return 0.0;
        }
    }

    @Override
    public final double getTradeFee() {
        try {
            return Double.parseDouble(tradeFeeView.getText().toString());
        } catch (Exception e) {
            return 0.0;
        }
    }

    /**
     * These getters return whatever handleBuchangResponse last wrote; before any match they hold
     * the layout's initial text.
     */
    public final String getCodeText() {
        return codeView.getText().toString();
    }

    public final String getNameText() {
        return nameView.getText().toString();
    }

    public final String getAgreementText() {
        return agreementView.getText().toString();
    }
}
