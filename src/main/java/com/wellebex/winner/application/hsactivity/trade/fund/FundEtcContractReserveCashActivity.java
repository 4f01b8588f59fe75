/*
 * Shows and changes a reserve cash amount for the electronic contract service. On create it builds
 * the view and sends a FundModifyResponse with no fields set. The OK button checks the typed
 * amount and sends it as a FundExpiryRequest. Both sends report to the one callback field, and
 * clearModifyEdit lets package code holding the activity empty the amount field.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import com.wellebex.trade.request4.FundExpiryRequest;
import com.wellebex.trade.request4.FundModifyResponse;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.net.TradeRequests;
import com.wellebex.winner.util.DataResponseHandler;
import com.wellebex.winner.util.StringUtils;

/**
 * 电子合同预留资金设置Activity
 */
public class FundEtcContractReserveCashActivity extends TradeAbstractActivity implements View.OnClickListener {


    private Button okButton;

    private Spinner moneyTypeSpinner;

    EditText currentMoneyEdit;

    EditText timeEdit;

    EditText modifyEdit;

    private TextView tipText;

    /**
     * Passed to both sends in this class, requestReserveCash and onClick, so every reply from this
     * screen reaches this one handler instance, which is built with this activity.
     */
    private DataResponseHandler callback = new ReserveCashHandler(this);

    // 清空预留资金输入框
    static void clearModifyEdit(FundEtcContractReserveCashActivity activity) {
        // Static and package-private, taking the activity as an argument. It needs initView to
        // have run first, because modifyEdit is only assigned there.
        activity.modifyEdit.setText("");
    }

    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {
        setContentView(R.layout.fund_etc_contract_reserve_cash_activity);
        initView();
        // The first request goes out only after initView has assigned every field.
        requestReserveCash();
    }

    @Override
    public CharSequence getCustomeTitle() {
        return WinnerApplication.getInstance().getQuoteManager().getFunctionValue("1-21-15-5");
    }

    private void initView() {

        moneyTypeSpinner = (Spinner) findViewById(R.id.money_type_spinner);
        // The spinner offers one fixed currency entry, so it carries no real choice.
        ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, new String[]{"人民币"});
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        moneyTypeSpinner.setAdapter(spinnerAdapter);

        currentMoneyEdit = (EditText) findViewById(R.id.current_money_edit);
        // The two disabled fields are display-only, and modifyEdit is the only field the user can
        // type into.
        currentMoneyEdit.setEnabled(false);

        timeEdit = (EditText) findViewById(R.id.time_edit);
        timeEdit.setEnabled(false);

        modifyEdit = (EditText) findViewById(R.id.modify_edit);
        modifyEdit.setFocusable(true);
        modifyEdit.setFocusableInTouchMode(true);
        modifyEdit.requestFocus();

        okButton = (Button) findViewById(R.id.ok_btn);
        okButton.setOnClickListener(this);

        tipText = (TextView) findViewById(R.id.tip_text);
        WinnerApplication app = WinnerApplication.getInstance();
        String tipStr = app.getConfigManager().getConfig("econtract_prefund_prompt");
        if (!TextUtils.isEmpty(tipStr)) {
            // The config value stores line breaks as the two characters backslash and n, and they
            // become real newlines here. When the key is empty, the layout's own tip text stays.
            tipStr = tipStr.replace("\\n", "\n");
            tipText.setText(tipStr);
        }

        // 键盘管理
        ScrollView scrollView = (ScrollView) findViewById(R.id.sv);
        mSoftKeyBoardForEditText = new MySoftKeyBoard(this, 0);
        mSoftKeyBoardForEditText.attachScrollView(scrollView);
        mSoftKeyBoardForEditText.bindEditText(modifyEdit);
    }

    public void onClick(View view) {
        if (view.getId() == R.id.ok_btn) {
            String modifyStr = modifyEdit.getText().toString();
            if (!StringUtils.isEmpty(modifyStr)) {
                // Splits on dots and needs every piece to be digits only. "12.50" gives "12" and
                // "50" and passes, while "-5" or "1a" stop with a toast and nothing is sent.
                String value[] = modifyStr.split("\\.");
                for (String val : value) {
                    if (!StringUtils.isDigitsOnly(val)) {
                        showToast("资金错误");
                        return;
                    }
                }

                showProgressDialog();
                FundExpiryRequest request = new FundExpiryRequest();
                // The typed text is sent as it stands, not parsed into a number.
                request.setOfcashBalance(modifyStr);
                TradeRequests.sendRequestWithFlag(request, callback, false);
            } else {
                showToast("请输入预留资金");
            }
        }
    }

    final void requestReserveCash() {
        showProgressDialog();
        FundModifyResponse req = new FundModifyResponse();
        TradeRequests.sendRequestWithFlag(req, callback, false);
    }
}
