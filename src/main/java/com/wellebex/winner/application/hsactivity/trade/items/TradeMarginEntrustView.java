/*
 * Extends the market entrust form with a repayment row, a contract number row and a need amount
 * row. The repaymentVisible flag gates the repayment adapter, its items, contract queries and the
 * value read back from the contract spinner. queryContracts sends request 706 or 720 depending on
 * queryMode. onPacketReceived turns each returned serial_no into a spinner item and posts
 * ContractNoFillTask. Call setRepaymentVisible(true) before initRepaymentSpinner, and that before
 * addRepaymentItem, because the repayment adapter only exists after that sequence.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.protocol.message.DatasetPacket;
import com.wellebex.trade.message2.RecordRequest;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.net.TradeRequests;
import com.wellebex.winner.util.StringUtils;

public class TradeMarginEntrustView extends TradeMarketEntrustView {
    private TextView repaymentLabel;
    private Spinner repaymentSpinner;
    private TableRow repaymentRow;
    private TableRow contractNoRow;
    private TextView contractNoLabel;
    Spinner contractNoSpinner;
    TableRow needAmountRow;
    private TextView needAmountLabel;
    private TextView needAmount;
    ItemActionListener listener;
    private ArrayAdapter<String> repaymentAdapter;
    ArrayAdapter<String> contractNoAdapter;
    String pendingContractNo;
    String queryMode;
    private boolean repaymentVisible;

    @Override
    protected final void initView(Context context) {
        inflate(context, R.layout.trade_margin_entrust_view, this);
        initViews();
        repaymentRow = (TableRow) findViewById(R.id.repayment_row);
        repaymentLabel = (TextView) findViewById(R.id.repayment_label);
        repaymentSpinner = (Spinner) findViewById(R.id.repayment_sp);
        contractNoRow = (TableRow) findViewById(R.id.contract_no_row);
        contractNoLabel = (TextView) findViewById(R.id.contract_no_label);
        contractNoSpinner = (Spinner) findViewById(R.id.contract_no_sp);
        // The spinner starts disabled, so validateInputs does not require a contract and
        // isContractNoUnavailable is true until the spinner is enabled.
        contractNoSpinner.setEnabled(false);
        contractNoSpinner.setPrompt("选择合约号");
        needAmountRow = (TableRow) findViewById(R.id.needamount_tablerow);
        needAmountLabel = (TextView) findViewById(R.id.needamountlabel);
        needAmount = (TextView) findViewById(R.id.needlamount);
        // Visibility is set false before initRepaymentSpinner, so no repayment adapter is created
        // during init.
        setRepaymentVisible(false);
        setNeedAmountVisible(false);
        initRepaymentSpinner();
    }

    public TradeMarginEntrustView(Context context) {
        super(context);
    }

    public TradeMarginEntrustView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TradeMarginEntrustView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected final void onPacketReceived(ResponseEvent event) {
        int functionId = event.getFunctionId();
        // These are the two ids queryContracts can send, so only contract query replies are
        // handled here.
        if (706 == functionId || 720 == functionId) {
            DatasetPacket content = new DatasetPacket(event.getMessageBody());
            // An empty reply leaves the current adapter and spinner as they are.
            if (content.getRecordCount() > 0) {
                contractNoAdapter = new ArrayAdapter(getContext(), android.R.layout.simple_spinner_item);
                contractNoAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                // setIndex moves the packet to each record in turn, so items follow record order,
                // one serial_no per record.
                for (int i = 0; i < content.getRecordCount(); i++) {
                    content.setIndex(i);
                    contractNoAdapter.add(content.getString("serial_no"));
                }
                // View.post runs the rest on the UI thread, where the spinner may be touched.
                post(new ContractNoFillTask(this, content));
            }
        }
    }

    public final void setListener(ItemActionListener l) {
        listener = l;
    }

    @Override
    public final void reset(boolean clearCode) {
        super.reset(clearCode);
        // The need amount is cleared only while the contract spinner is hidden or disabled.
        if (isContractNoUnavailable()) {
            needAmount.setText("");
        }
    }

    public final void setRepaymentVisible(boolean visible) {
        repaymentVisible = visible;
        int vis = visible ? View.VISIBLE : View.GONE;
        repaymentRow.setVisibility(vis);
        // Repayment and contract rows always share one visibility.
        contractNoRow.setVisibility(vis);
    }

    public final void setNeedAmountVisible(boolean visible) {
        int vis = visible ? View.VISIBLE : View.GONE;
        needAmountRow.setVisibility(vis);
    }

    @Override
    public final boolean validateInputs() {
        if (!super.validateInputs()) {
            return false;
        } else if (contractNoSpinner.isShown() && contractNoSpinner.isEnabled() && contractNoSpinner.getSelectedItem() == null) {
            StringUtils.showToast("合约号不能为空！");
            return false;
        } else {
            return true;
        }
    }

    public final void setNeedAmountLabel(String text) {
        needAmountLabel.setText(text);
    }

    public final void setNeedAmount(String text) {
        needAmount.setText(text);
    }

    public final void addRepaymentItem(String text) {
        // Items are dropped silently while the repayment rows are hidden.
        if (repaymentVisible)
            repaymentAdapter.add(text);
    }

    public final void setQueryMode(String mode) {
        queryMode = mode;
    }

    public final String refreshAccountSpinner() {
        // Returns the selected contract number, which may be null when nothing is selected, or ""
        // while the rows are hidden.
        return repaymentVisible ? (String)contractNoSpinner.getSelectedItem() : "";
    }

    public final void initRepaymentSpinner() {
        if (repaymentVisible) {
            repaymentAdapter = new ArrayAdapter(getContext(), android.R.layout.simple_spinner_item);
            repaymentAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            repaymentSpinner.setAdapter(repaymentAdapter);
            repaymentSpinner.setOnItemSelectedListener(new RepaymentSelectListener(this));
        }
    }

    public final boolean queryContracts() {
        if (repaymentVisible) {
            // "rq" selects 706; any other mode, null included, selects 720.
            RecordRequest request = new RecordRequest(112, "rq".equals(queryMode) ? 706 : 720);
            request.putString("query_type", "0");
            TradeRequests.sendRequestWithFlag(request, this.queryCallback, false);
        }
        // Returns true even when nothing was sent.
        return true;
    }

    public final boolean isContractNoUnavailable() {
        // isShown is false if this view or any ancestor is hidden.
        return !contractNoSpinner.isShown() || !contractNoSpinner.isEnabled();
    }
}
