/*
 * Runs a fund merge screen where the user picks a shareholder account, types a fund code, sees the
 * available amount and submits a merge amount. handler is created in the instance initializer, and
 * every request, through TradeRequests, uses it. queryAvailableAmount sends an amount query once
 * both the fund code and stockAccount are set. submitMerge checks the code, the shareholder and
 * the amount in that order before it sends the merge packet. Spinner items have the form
 * "exchange-account", and getShareholderCode takes the account back out by splitting on "-".
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;

import com.wellebex.sdk.message.packet.biz.trade.fund.FundAmountQueryPacket;
import com.wellebex.sdk.message.packet.biz.trade.fund.FundMergePacket;
import com.wellebex.core.packet.AccountItem;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.input.InputTypeWatcher;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.application.hsactivity.trade.fund.FundPanHouZhuanHuanActivity;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.net.TradeRequests;
import com.wellebex.winner.util.StringUtils;

public class FundMergeActivity extends TradeAbstractActivity {
    protected Handler handler;
    private Spinner shareholderSpinner;
    AccountItem stockInfo;
    /**
     * 按钮提交监听
     **/
    private View.OnClickListener submitListener = new FundMergeSubmitClickListener(this);
    private Button submitButton;
    /**
     * 基金代码
     **/
    EditText fundCodeEdit;
    /**
     * 股东代码
     **/
    String shareholderCode;
    /**
     * 基金名字
     **/
    EditText fundNameEdit;
    /**
     * 可用份额
     **/
    EditText availableAmountEdit;
    /**
     * 合并份额
     **/
    EditText amountEdit;
    /**
     * Sent as the exchange type in both packets; queryAvailableAmount sends nothing while it is
     * empty.
     */
    String stockAccount;

    {
        // The instance initializer runs before any constructor body, so handler exists before
        // onWellebexCreate and before any request is sent.
        handler = new FundMergeHandler(this);

    }

    /**
     * 在界面线程中显示交易结果
     */
    static void showResultDialog(FundMergeActivity activity, String message, Context context) {
        // The builder is made on the calling thread, and FundMergeDialogShower is run on the UI
        // thread with it. The dialog can be cancelled, and its OK button has no listener.
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setIcon(android.R.drawable.ic_dialog_info)
                .setCancelable(true).setTitle("交易结果").setMessage(message);
        builder.setPositiveButton(android.R.string.ok, null);
        activity.runOnUiThread(new FundMergeDialogShower(activity, builder));
    }

    /**
     * 返回基金代码
     */
    final String getFundCode() {
        return fundCodeEdit.getText().toString();
    }

    /**
     * 股东代码
     */
    final String getShareholderCode() {
        // Returns the part after the first "-", so an item "X-12345" gives "12345". With no
        // adapter or no selection, getSelectedItem returns null and so does this method.
        Object object = shareholderSpinner.getSelectedItem();
        if (object != null) {
            return object.toString().split("-", -1)[1];
        }
        return null;
    }

    /**
     * 检查输入并提交基金合并委托
     */
    static void submitMerge(FundMergeActivity activity) {
        // The code is checked first; a blank code stops here even if the other fields are also
        // empty.
        if (StringUtils.isBlank(activity.fundCodeEdit.getText().toString())) {
            FundPanHouZhuanHuanActivity.showWarningDialog("基金代码不能为空！", activity);
            return;
        }
        String shareholder = activity.getShareholderCode();
        if (shareholder != null && !StringUtils.isBlank(shareholder)) {
            activity.availableAmountEdit.getText();
            String amount = activity.amountEdit.getText().toString();
            try {
                // A blank amount is rejected; any other text is sent unchanged, with no check for
                // a number or its range.
                if (StringUtils.isBlank(amount)) {
                    FundPanHouZhuanHuanActivity.showWarningDialog("请输入委托数量!", activity);
                    return;
                }
            } catch (Exception e) {
                FundPanHouZhuanHuanActivity.showWarningDialog("请输入委托数量！", activity);
                return;
            }
            // The packet uses the spinner shareholder checked above. The amount is sent as typed.
            FundMergePacket packet = new FundMergePacket();
            packet.setFundCode(activity.getFundCode());
            packet.setMergeAmount(activity.amountEdit.getText().toString());
            packet.setStockAccount(shareholder);
            packet.setExchangeType(activity.stockAccount);
            // Returning here keeps the empty-shareholder warning below from showing after a send.
            TradeRequests.sendRequestWithFlag(packet, activity.handler, false);
            return;
        }
        // Reached only when no shareholder could be read from the spinner, for example when it was
        // never given an adapter.
        FundPanHouZhuanHuanActivity.showWarningDialog("股东账号不能为空！", activity);
    }

    /**
     * 查询可用份额
     */
    static void queryAvailableAmount(FundMergeActivity activity) {
        // The shareholder comes from the spinner and may be null even when both checks pass.
        if (!StringUtils.isEmpty(activity.getFundCode())
                && !StringUtils.isEmpty(activity.stockAccount)) {
            FundAmountQueryPacket query = new FundAmountQueryPacket();
            query.setFundCode(activity.getFundCode());
            query.setStockAccount(activity.getShareholderCode());
            query.setExchangeType(activity.stockAccount);
            TradeRequests.sendRequestWithFlag(query, activity.handler, false);
        }
    }

    /**
     * 选择股东
     */
    protected final String selectShareholder(String shareholderCode) {
        // Compares each first-row entry of the sorted pairs with the argument and selects the
        // first match, storing its second-row entry. This relies on the spinner being built from
        // the same pairs in the same order; with no match or no adapter, the previously stored
        // code, null at first, is returned.
        if (shareholderSpinner.getAdapter() != null) {
            int accountSum = shareholderSpinner.getAdapter().getCount();
            CharSequence[][] accountData = WinnerApplication.getInstance().getCacheManager().getCurrentSession().getSortedPairs();
            for (int i = 0; i < accountSum; i++) {
                if (accountData[0][i].equals(shareholderCode)) {
                    shareholderSpinner.setSelection(i);
                    this.shareholderCode = accountData[1][i].toString();
                    break;
                }
            }
        }
        return this.shareholderCode;
    }

    /**
     * 清除输入信息
     */
    protected final void clearInputs() {
        fundCodeEdit.setText("");
        fundNameEdit.setText("");
        // The available amount is reset to "--" rather than to empty text.
        availableAmountEdit.setText("--");
        amountEdit.setText("");
    }

    @Override
    public CharSequence getCustomeTitle() {
        return "基金合并";
    }

    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {
        setContentView(R.layout.trade_fund_merge_activity);
        super.onWellebexCreate(savedInstanceState);
        shareholderSpinner = (Spinner) findViewById(R.id.fund_merge_shareholder_sp);
        fundCodeEdit = (EditText) findViewById(R.id.fundcode_et);
        fundNameEdit = (EditText) findViewById(R.id.fundname_et);
        availableAmountEdit = (EditText) findViewById(R.id.availableamount_et);
        amountEdit = (EditText) findViewById(R.id.amount_et);
        availableAmountEdit.setCursorVisible(false); // 设置输入框中的光标不可见
        availableAmountEdit.setFocusable(false); // 无焦点
        availableAmountEdit.setFocusableInTouchMode(false); // 触摸时也得不到焦点
        fundNameEdit.setCursorVisible(false); // 设置输入框中的光标不可见
        fundNameEdit.setFocusable(false); // 无焦点
        fundNameEdit.setFocusableInTouchMode(false); // 触摸时也得不到焦点
        // The merge amount field gets its own watcher, separate from the code watcher below.
        amountEdit.addTextChangedListener(new FundMergeAmountWatcher(this));
        submitButton = (Button) findViewById(R.id.submit_button);
        submitButton.setOnClickListener(submitListener);
        ScrollView scrollView = (ScrollView) findViewById(R.id.sv);
        mSoftKeyBoardForEditText = new MySoftKeyBoard(FundMergeActivity.this, 0);
        mSoftKeyBoardForEditText.attachScrollView(scrollView);
        mSoftKeyBoardForEditText.bindEditText(fundCodeEdit);
        mSoftKeyBoardForEditText.bindEditText(amountEdit);

        // Fund code changes are passed through an InputTypeWatcher to FundMergeCodeListener.
        InputTypeWatcher watcher = new InputTypeWatcher(1, 6);
        watcher.setListener(new FundMergeCodeListener(FundMergeActivity.this));
        fundCodeEdit.addTextChangedListener(watcher);

        CharSequence[][] accounts = WinnerApplication.getInstance().getCacheManager().getCurrentSession().getSortedPairs();

        // The spinner is filled only when accounts are cached; otherwise no account request is
        // sent here, and submitMerge reports an empty shareholder.
        if (accounts != null && accounts[0] != null) {
            int count = accounts[0].length;
            CharSequence[] items = new CharSequence[count];
            for (int index = 0; index < count; index++) {
                items[index] = StringUtils.getExchangeName(accounts[0][index]) + "-" + accounts[1][index];
            }
            ArrayAdapter<CharSequence> adapter = new ArrayAdapter<CharSequence>(this, R.layout.spinner_item_mktbuy, items);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            shareholderSpinner.setAdapter(adapter);
        }
    }
}
