/*
 * Runs a repayment screen for a credit account: it shows owed, transferable and financing figures,
 * takes a repayment amount and, when repayment modes are enabled, lets the user pick a mode and a
 * contract. Views and state sit in package-private fields that the listeners in this package and
 * XianJinHaiKuanResultTask read and write. Every request is sent with resultHandler, whose
 * responses become view updates by function id. Setup binds the views, configures the mode rows,
 * attaches the keyboard, sends the account and balance queries, and installs the OK listener last.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.protocol.message.DatasetPacket;
import com.wellebex.trade.message2.RecordRequest;
import com.wellebex.trade.message.FundBalanceRequest;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.net.TradeRequests;
import com.wellebex.winner.util.StringUtils;

public class XianJinHaiKuanActivity extends TradeAbstractActivity {
    EditText balanceEditText;
    TextView repayAmountView;
    TextView transferAmountView;
    TextView financingAmountView;
    TextView financingChargeView;
    TextView financingRateView;

    private Button okButton;

    private TableRow repaymentRow;
    private Spinner repaymentSpinner;
    private TableRow contractNoRow;
    Spinner contractNoSpinner;
    /**
     * Set only by setRepaymentRowsVisible; when false the mode and contract rows stay hidden and
     * queryContracts sends nothing.
     */
    private boolean repaymentSelectable;
    /**
     * Serial number of the contract picked last, used to restore the spinner selection when a new
     * contract list arrives.
     */
    String selectedContractNo;
    /**
     * Replaced by each contract list that has records, and emptied when the first repayment mode
     * is chosen; null until a list arrives.
     */
    ArrayAdapter<String> contractAdapter;
    Handler resultHandler;

    /**
     * The handler is created here so that it already exists when onWellebexCreate sends its first
     * requests.
     */
    public XianJinHaiKuanActivity() {
        this.resultHandler = new XianJinHaiKuanHandler(this);
    }

    /**
     * 设置还款方式有关的组件的可见性
     */
    private void setRepaymentRowsVisible(boolean show) {
        this.repaymentSelectable = show;
        // Both rows share one visibility value, so the contract row is shown exactly when the mode
        // row is.
        int visibility =
                this.repaymentSelectable ? View.VISIBLE : View.GONE;
        this.repaymentRow.setVisibility(visibility);
        this.contractNoRow.setVisibility(visibility);
    }

    /**
     * 初始化还款方式下拉框
     */
    private void initRepaymentSpinner() {
        // Must run after setRepaymentRowsVisible, because it reads the flag that method sets; with
        // the flag false the spinner gets no adapter and no listener.
        if (this.repaymentSelectable) {
            ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item);
            arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            // This first entry gets id 0, which RepaymentModeSelectListener treats as the mode
            // that clears and disables the contract list.
            arrayAdapter.add(getResources().getString(
                    R.string.rr_huan_kuan_fang_shi_auto));
            arrayAdapter.add(getResources().getString(
                    R.string.rr_huan_kuan_fang_shi_custom));
            this.repaymentSpinner.setAdapter(arrayAdapter);
            this.repaymentSpinner.setOnItemSelectedListener(new RepaymentModeSelectListener(this));
        }
    }

    /**
     * 合约号下拉框是否显示且可用
     */
    final boolean isContractSpinnerEnabled() {
        // isShown also checks ancestor visibility, so this is false whenever the contract row is
        // hidden, as well as while the spinner is disabled.
        return (this.contractNoSpinner.isShown() &&
                this.contractNoSpinner.isEnabled());
    }

    /**
     * 校验用于填写金额
     */
    final boolean validateBalanceInput() {
        // Examples: "" shows the empty message, "abc" fails parsing and shows the digits-only
        // message, "0" or "-5" shows the greater-than-zero message, and "100.5" returns true.
        String balanceValue = this.balanceEditText.getText().toString();
        if (!StringUtils.isEmpty(balanceValue)) {
            try {
                double value = Double.parseDouble(balanceValue);
                if (value <= 0) {
                    showToast("还款金额必须大于0！");
                    return false;
                }
            } catch (Exception e) {
                showToast("还款金额只能是数字！");
                return false;
            }
        } else {
            showToast("还款金额不能为空");
            return false;
        }
        return true;
    }

    /**
     * 显示合约编号至下拉列表
     */
    protected final void showContractList(final ResponseEvent event) {
        // The packet is kept by the new ContractNoSelectListener, so its records back the spinner
        // entries added below in the same order.
        DatasetPacket dataset = new DatasetPacket(
                event.getMessageBody());
        if (dataset.getRecordCount() > 0) {
            this.contractAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item);
            this.contractAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            for (int i = 0; i < dataset.getRecordCount(); ++i) {
                dataset.setIndex(i);
                this.contractAdapter.add(dataset.getString("serial_no"));
            }
            this.contractNoSpinner.setEnabled(true);
            this.contractNoSpinner.setOnItemSelectedListener(
                    new ContractNoSelectListener(this, dataset));
            // The adapter is installed on the UI thread, where ContractSpinnerUpdater also
            // reselects selectedContractNo if it is still listed.
            runOnUiThread(new ContractSpinnerUpdater(this));
        } else {
            // With no records the spinner is only disabled; its current adapter and listener stay
            // in place.
            this.contractNoSpinner.setEnabled(false);
        }
    }

    /**
     * 查询合约列表
     */
    public final boolean queryContracts() {
        if (this.repaymentSelectable) {
            // Responses with function id 720 are passed by XianJinHaiKuanResultTask to
            // showContractList. The method returns true whether or not a request was sent.
            RecordRequest qryContractNoRequest = new RecordRequest(
                    112, 720);
            qryContractNoRequest.putString("query_type", "0");
            TradeRequests.sendRequestWithFlag(qryContractNoRequest,
                    this.resultHandler, false);
        }
        return true;
    }

    public final void refreshData() {
        // Contracts are re-queried only while the contract spinner is shown and enabled; the
        // balance query with money type "0" is sent on every call.
        if (this.isContractSpinnerEnabled()) {
            queryContracts();
        }
        // 查询信用账户信息
        FundBalanceRequest fundBalanceRequest = new FundBalanceRequest();
        fundBalanceRequest.setMoneyType("0");
        TradeRequests.sendRequestWithFlag(fundBalanceRequest,
                this.resultHandler, false);
    }

    protected final void clearBalanceInput() {
        this.balanceEditText.setText("");
    }

    @Override
    public CharSequence getCustomeTitle() {
        return getResources().getString(R.string.rr_xjhk);
    }

    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {
        setContentView(R.layout.trade_securities_xjhk_activity);
        this.balanceEditText = (EditText) findViewById(R.id.balance_et);
        this.repayAmountView = (TextView) findViewById(R.id.yinhuan_tv);
        this.transferAmountView = (TextView) findViewById(R.id.kehuan_tv);

        this.financingAmountView = (TextView) this
                .findViewById(R.id.rongzi_amount_tv);
        this.financingChargeView = (TextView) this
                .findViewById(R.id.rongzi_charge_tv);
        this.financingRateView = (TextView) this
                .findViewById(R.id.rongzi_rate_tv);

        this.okButton = (Button) findViewById(R.id.ok_button);

        this.repaymentRow = (TableRow) this.findViewById(R.id.repayment_row);
        this.repaymentSpinner = (Spinner) this.findViewById(R.id.repayment_sp);
        this.contractNoRow = ((TableRow) this
                .findViewById(R.id.contract_no_row));
        this.contractNoSpinner = ((Spinner) this
                .findViewById(R.id.contract_no_sp));
        this.contractNoSpinner.setPrompt("选择合约号");

        if (StringUtils.isRepayWay(0)) {
            this.setRepaymentRowsVisible(true);
        } else {
            this.setRepaymentRowsVisible(false);
        }
        this.initRepaymentSpinner();

        ScrollView sv = (ScrollView) findViewById(R.id.sv);
        //初始化软键盘
        this.mSoftKeyBoardForEditText = new MySoftKeyBoard(this, 0);
        this.mSoftKeyBoardForEditText.attachScrollView(sv);
        this.mSoftKeyBoardForEditText.bindEditText(this.balanceEditText);

        // Stock accounts are queried only when the session's getValuesByKey returns null.
        if (WinnerApplication.getInstance().getCacheManager().getCurrentSession()
                .getValuesByKey() == null) {
            TradeRequests.queryStockAccounts(this.resultHandler, 3);
        }

        // 查询信用账户信息
        FundBalanceRequest fundBalanceRequest = new FundBalanceRequest();
        fundBalanceRequest.setMoneyType("0");
        TradeRequests.sendRequestWithFlag(fundBalanceRequest,
                this.resultHandler, false);

        // The OK listener is attached last, after the amount field and keyboard it relies on are
        // set up.
        this.okButton.setOnClickListener(
                new XianJinHaiKuanOkListener(this));
    }
}
