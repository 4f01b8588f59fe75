/*
 * Sets how a fund pays its dividends. On create it sends a registration query. A 7414 reply is
 * kept as accountList, a 7413 reply fills in the fund details, and a 7406 reply reports the
 * outcome in a dialog. Submitting only checks the code and opens the warning dialog. refreshData
 * builds the FundDividendRequest, matching an account from accountList by fund company and taking
 * the bonus type from the radio buttons.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.RadioButton;
import android.widget.ScrollView;

import com.wellebex.trade.message2.RecordRequest;
import com.wellebex.sdk.common.business.data.trade.fund.FundDividendRequest;
import com.wellebex.a.c.a.a.i.entrust.FundNameQueryRequest;
import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.net.ConnectionManager;
import com.wellebex.winner.net.TradeRequests;
import com.wellebex.winner.util.StringUtils;

public class FundFenhongActivity extends AbstractFundActivity {

    private RadioButton cashRadio;

    private RadioButton stockRadio;

    private RecordRequest accountList;

    @Override
    protected final void onMessageReceived(Message msg) {
        // Any ResponseEvent closes the progress dialog first, whatever its function. A failure
        // only toasts the error text.
        if ((msg.obj instanceof ResponseEvent)) {
            dismissProgressDialog();
            ResponseEvent evt = (ResponseEvent) msg.obj;
            byte[] result = evt.getMessageBody();
            if (ConnectionManager.isSuccess(evt)) {
                String resultText = null;
                switch (evt.getFunctionId()) {

                    //查询基金信息
                    case 7413:
                        FundNameQueryRequest request = new FundNameQueryRequest(result);
                        // A non-null body with at least one record shows the fund; otherwise the
                        // user is told no such fund exists.
                        if (result != null && (request.getRecordCount() > 0)) {
                            showFundInfo(request);
                        } else {
                            showToast(R.string.nullsuchfund);
                        }
                        break;

                    //交易股东户号
                    case 7414:
                        // Kept for refreshData and replaced on each 7414 reply.
                        accountList = new RecordRequest(result);
                        break;
                    case 7406:
                        FundDividendRequest fundDividend = new FundDividendRequest(result);
                        String errorno = fundDividend.getErrorNo();
                        // Error number "0" or empty counts as success and clears the code, name
                        // and net value fields. Otherwise the server's error text is shown, or a
                        // fixed failure text when that text is blank.
                        if ("0".equals(errorno) || StringUtils.isEmpty(errorno)) {
                            resultText = "基金分红设置成功！";
                            fundCodeEdit.setText("");
                            fundNameView.setText("");
                            fundNavView.setText("");
                        } else {
                            resultText = fundDividend.getErrorInfo();
                            if (StringUtils.isEmptyOrBlank(resultText)) {
                                resultText = "基金分红设置失败！";
                            }
                        }
                        new AlertDialog.Builder(this).setTitle(R.string.trade_dialog_title).setNegativeButton("确定", null).setIcon(android.R.drawable.ic_menu_agenda).setMessage(resultText).show();
                        break;

                    default:
                        break;
                }

            } else {
                showToast(evt.getErrorInfo());
            }
        }
    }

    @Override
    protected final void onSubmitClick(View view) {
        if (view.getId() == R.id.fund_ok_button) {
            String fundCode = fundCodeEdit.getText().toString();
            if (fundCode.length() == 0) {
                showToast(R.string.codeisnull);
                return;
            }
            // This only builds the confirmation text; the request itself is built in
            // refreshData.
            String fehongStyle = this.cashRadio.isChecked() ? getResources().getString(R.string.xianjin) : getResources().getString(
                R.string.zaitouzi);
            WaringDialogMessage = "基金代码：" + fundCode + "\n分红方式：" + fehongStyle;
            showDialog(DIALOG_WARNING);
        }
    }

    @Override
    protected final void refreshData() {
        showProgressDialog();
        FundDividendRequest request = new FundDividendRequest();
        request.setFundCode(fundCodeEdit.getText().toString());
        // fundCompany and chargeType are inherited fields, read as they stand when the request is
        // built.
        request.setFundCompany(fundCompany);
        request.setChargeType(chargeType);
        //交易股东户号
        if (accountList != null && accountList.getRecordCount() > 0) {
            String stockAccount = null;
            accountList.clearRecords();
            // The first row whose fund_company equals fundCompany supplies stock_account, plus
            // trans_account when that is non-empty. Rows missing the company or the account are
            // skipped.
            while (accountList.moveNext()) {
                String fundCompanyT = accountList.getString("fund_company");
                String account = accountList.getString("stock_account");
                if (fundCompanyT == null || account == null) {
                    continue;
                }
                if (fundCompanyT.equals(fundCompany)) {
                    String transAccount = accountList.getString("trans_account");
                    if (!StringUtils.isEmpty(transAccount)) {
                        request.setTransAccount(transAccount);
                    }
                    request.setStockAccount(account);
                    stockAccount = account;
                    break;
                }
            }
            // When registrations are held but no company matches, nothing is sent and the progress
            // dialog is closed.
            if (stockAccount == null) {
                showToast("您没有该基金代码所对应的基金账号");
                dismissProgressDialog();
                return;
            }
        }
        // stockRadio checked sends bonus type "0" and any other state sends "1". The value is
        // written both through setBonusType and as the dividendmethod field.
        if (stockRadio.isChecked()) {
            request.setBonusType("0");
            request.putString("dividendmethod", "0");
        } else {
            request.setBonusType("1");
            request.putString("dividendmethod", "1");
        }
        TradeRequests.sendRequestWithFlag(request, resultHandler, false);
    }

    public CharSequence getCustomeTitle() {
        return getResources().getString(R.string.ft_fenhong);
    }


    @Override
    public int getWarningDialogTitle() {
        return R.string.ft_fenhong;
    }

    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {
        setContentView(R.layout.trade_fund_fenhong_activity);

        cashRadio = (RadioButton) findViewById(R.id.fenhong_xianjin_rb);
        stockRadio = (RadioButton) findViewById(R.id.fenhong_touzi_rb);
        // The radio buttons are looked up before super.onWellebexCreate runs, and fundCodeEdit is
        // bound to the keyboard only after it.
        super.onWellebexCreate(savedInstanceState);

        // 键盘管理
        ScrollView scrollView = (ScrollView) findViewById(R.id.sv);
        mSoftKeyBoardForEditText = new MySoftKeyBoard(this, 0);
        mSoftKeyBoardForEditText.attachScrollView(scrollView);
        mSoftKeyBoardForEditText.bindEditText(fundCodeEdit);
        // Until a 7414 reply arrives, accountList is null, so a submit before then sends no
        // account.
        TradeRequests.queryFundRegistrations(resultHandler);
    }

}
