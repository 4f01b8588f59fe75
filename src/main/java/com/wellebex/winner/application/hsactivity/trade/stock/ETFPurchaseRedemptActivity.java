/*
 * Runs an ETF subscription (申购) or redemption (赎回) screen; the intent extra read in
 * onWellebexCreate picks the mode. On create it fills the shareholder spinner from the cached
 * session's sorted pairs, or requests them if none are cached, and sends a position query whose
 * reply onQueryResult shows in the list. A six-digit code triggers a lookup by code;
 * onStockInfoLoaded then selects the matching account and calls submitOrder, which requests money
 * and an entrust query for purchase or the position of the code for redemption. onSubmit checks
 * the inputs and opens a confirm dialog whose OK listener gets the code, account and amount. All
 * replies go to the single handler, and the pending flags and lastCode record where this flow
 * stands.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.Display;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;

import com.wellebex.trade.message2.RecordRequest;
import com.wellebex.trade.request4.EntrustQueryResponse;
import com.wellebex.core.packet.AccountItem;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.adapter.TradeItemAdapter;
import com.wellebex.winner.application.hsactivity.base.input.InputTypeWatcher;
import com.wellebex.winner.application.hsactivity.base.spec.CodeInputListener;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.application.hsactivity.trade.items.SixInfoViewIncome;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.net.TradeRequests;
import com.wellebex.winner.util.StringUtils;

/**
 * 基金申购赎回
 */
public class ETFPurchaseRedemptActivity extends TradeAbstractActivity implements AdapterView.OnItemClickListener {

    EditText stockCodeEdit;
    EditText purchaseBalanceEdit;
    TextView enablePurchaseUpLimitView;
    TextView enableMoneyValueView;
    TextView stockNameView;
    /**
     * Compared with the first row of the sorted pairs in onStockInfoLoaded, sent as the exchange
     * type of the purchase entrust query, and passed as selectedAccount to the confirm dialog.
     */
    String stockAccount;
    Spinner accountSpinner;
    private Button submitButton = null;
    private ListView codeListView = null;
    private TableRow uplimitRow;
    private TextView enableMoneyShowView;
    private TextView purchaseBalanceShowView;
    /**
     * 按钮提交监听
     **/
    private View.OnClickListener submitListener = new SubmitClickListener(ETFPurchaseRedemptActivity.this);
    /**
     * 处理信息
     **/
    Handler handler = new EtfHandler(this);
    /**
     * Holds the code for each list position; onItemClick copies the entry at the tapped position
     * into the code field and does nothing while this is null.
     */
    String[] codeList;
    /**
     * 是否等待查询结果
     **/
    boolean waitingQuery = false;
    /**
     * 保存上次一输入的文字，如果相同则不用再查询
     **/
    String lastCode;
    /**
     * Filled from the second row of the sorted pairs at the spinner position by submitOrder and
     * showConfirmDialog. It starts empty, so onSubmit fails its account check until one of them
     * has run with accounts loaded.
     */
    String stockAccountCode = "";
    /**
     * Set to true whenever submitOrder or showConfirmDialog has to request the account list first.
     */
    boolean queryPending = false;
    /**
     * Cleared at the end of onStockInfoLoaded once the name is shown and submitOrder has run; the
     * early return for a code type of 0 leaves it unchanged.
     */
    boolean resultPending = false;
    boolean refreshPending;
    /**
     * 申购为true，赎回为false
     **/
    boolean purchaseFlag = true;
    /**
     * Attached through an InputTypeWatcher to the code field in onWellebexCreate.
     */
    private CodeInputListener resultCallback = new ETFPurchaseRedemptCodeListener(this);
    /**
     * Three header labels in left, center, right order, each filled with a pair of column titles
     * by onQueryResult.
     */
    private TextView[] infoViews;

    /**
     * Acts only when the text is exactly six characters long, and reads the field itself rather
     * than s. With no previous lookup it only checks the field length again; otherwise it skips a
     * code equal to lastCode, so typing "510050" twice sends one query until clearFields resets
     * lastCode.
     */
    protected final void onCodeChanged(CharSequence s) {

        if (s.length() == 6) {
            if (lastCode == null) {
                String code = stockCodeEdit.getText().toString();
                if (code == null || code.length() != 6) {
                    return;
                }
            } else {
                if (stockCodeEdit.getText().toString().equals(lastCode)) {
                    return;
                }
            }
            lastCode = stockCodeEdit.getText().toString();
            // Name, money, amount and upper-limit fields are cleared before the query so values
            // from the previous code are not shown while the reply is pending.
            showProgressDialog();
            stockNameView.setText("");
            enableMoneyValueView.setText("");
            purchaseBalanceEdit.setText("");
            enablePurchaseUpLimitView.setText("");
            TradeRequests.queryByCode(handler, 4, lastCode);
        }
    }

    /**
     * 显示输入信息框
     */
    private AlertDialog showConfirmDialog(String selectedAccount, String money, String code) {
        // If no accounts are cached, an account query is started but the dialog is still built,
        // showing whatever stockAccountCode already holds, which may be "".
        CharSequence[][] accounts = getWinnerApplication().getCacheManager().getCurrentSession().getSortedPairs();
        if (accounts == null) {
            queryPending = true;
            showProgressDialog();
            TradeRequests.queryStockAccounts(handler, 1);
        }
        if (accounts == null || accounts[0].length == 0) {
            showToast("股东账号获取错误！");
        } else {
            // The spinner items are built in the same order as the second row of the pairs, so the
            // spinner position indexes it directly.
            stockAccountCode = accounts[1][accountSpinner.getSelectedItemPosition()].toString();
        }
        String showStockAccount = getResources().getString(R.string.lof_fund_stockaccount) + "  :  " + stockAccountCode;
        String showFundName = getResources().getString(R.string.lof_fund_name) + "  :  " + stockNameView.getText().toString();
        String showFundCode = getResources().getString(R.string.lof_fund_code) + "  :  " + code;
        String showMoney;
        if (purchaseFlag)
            showMoney = getResources().getString(R.string.lof_fund_purchase_money) + "  :  " + money;
        else
            showMoney = getResources().getString(R.string.ot_loffund_redeem_redeemBalance) + "  :  " + money;
        Display display = getWindowManager().getDefaultDisplay();
        int width = display.getWidth();
        int height = display.getHeight();
        /* 创建对话框内容 */
        LinearLayout ll = new LinearLayout(this);
        ScrollView scrollView = new ScrollView(this);
        LinearLayout linearLayout = new LinearLayout(this);
        TextView txtAccount = new TextView(this.getApplicationContext());
        txtAccount.setText(showStockAccount);
        txtAccount.setTextColor(Color.WHITE);
        txtAccount.setTextSize(16);
        TextView txtCode = new TextView(this.getApplicationContext());
        txtCode.setText(showFundCode);
        txtCode.setTextColor(Color.WHITE);
        txtCode.setTextSize(16);
        TextView txtName = new TextView(this.getApplicationContext());
        txtName.setText(showFundName);
        txtName.setTextColor(Color.WHITE);
        txtName.setTextSize(16);
        TextView txtMoney = new TextView(this.getApplicationContext());
        txtMoney.setText(showMoney);
        txtMoney.setTextColor(Color.WHITE);
        txtMoney.setTextSize(16);
        TextView hiteInfo = new TextView(this.getApplicationContext());
        hiteInfo.setText("确定要发出委托吗?");
        hiteInfo.setTextColor(Color.WHITE);
        hiteInfo.setTextSize(16);
        // Padding scales with the screen size: on 720x1280, px2 is 18 and px1 is 25 (1280 * 0.02 =
        // 25.6, truncated). The hint row gets a top padding of 51, and the scroll area below is
        // 684 by 512.
        int px2 = (int) ((double) width * 0.025);
        int px1 = (int) ((double) height * 0.02);
        txtAccount.setPadding(px2, px1, px2, px1);
        txtCode.setPadding(px2, px1, px2, px1);
        txtName.setPadding(px2, px1, px2, px1);
        txtMoney.setPadding(px2, px1, px2, px1);
        hiteInfo.setPadding(px2, (int) (0.04 * height), px2, px1);
        linearLayout.setPadding(px2, px1, px2, px1);
        linearLayout.addView(txtAccount);
        linearLayout.addView(txtCode);
        linearLayout.addView(txtName);
        linearLayout.addView(txtMoney);
        linearLayout.addView(hiteInfo);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(linearLayout);
        ll.addView(scrollView, (int) ((double) width * 0.95), (int) ((double) height * 0.4));

        // The listener holds the code, account and amount as they are now, so edits made while the
        // dialog is open are not sent.
        DialogInterface.OnClickListener confirmListener = new ETFPurchaseRedemptConfirmListener(this, code, selectedAccount, money);
        DialogInterface.OnClickListener cancelListener = new ConfirmCancelListener(this);

        /* 创建对话框 */
        AlertDialog dialog = new AlertDialog.Builder(this)//
                .setPositiveButton(android.R.string.ok, confirmListener)//
                .setNegativeButton(android.R.string.cancel, cancelListener)//
                .setIcon(android.R.drawable.ic_dialog_alert)//
                .setView(ll)
                .create();
        if (purchaseFlag)
            dialog.setTitle(getResources().getString(R.string.stock_etf_purchase_title));
        else
            dialog.setTitle(getResources().getString(R.string.stock_etf_redemption_title));

        dialog.show();
        // The dialog is returned after it has already been shown.
        return dialog;
    }

    /**
     * 显示提示框
     */
    public static void showMessageDialog(Activity context, String text) {
        // The dialog cannot be cancelled with the back key, and its only button has no listener,
        // so pressing it simply closes the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("温馨提示");
        builder.setPositiveButton(R.string.dialog_ok_btn_text, null);
        builder.setCancelable(false);
        builder.setMessage(text);
        builder.show();
    }

    /**
     * 代码信息返回后选中对应的股东账号并发起查询
     */
    static void onStockInfoLoaded(ETFPurchaseRedemptActivity activity, AccountItem info) {
        // Selects the first spinner position whose first-row entry equals activity.stockAccount;
        // with no match, or no cached accounts, the current selection stays.
        CharSequence[][] accounts = WinnerApplication.getInstance().getCacheManager().getCurrentSession().getSortedPairs();
        if (accounts != null) {
            for (int index = 0; index < accounts[0].length; index++) {
                if (accounts[0][index].equals(activity.stockAccount)) {
                    activity.accountSpinner.setSelection(index);
                    break;
                }
            }
        }
        // A code type of 0 stops here, so no name is shown and no order query is sent.
        if (info.getCodeType() == 0) {
            activity.showToast("指数不能进行买卖,请重新输入!");
            return;
        }
        activity.stockNameView.setText(info.getName());
        activity.submitOrder();
        activity.resultPending = false;
    }

    /**
     * Checks the code first, then the account, and shows only the first failing message. trim()
     * makes a string of spaces count as empty.
     */
    private boolean checkInput(String code, String stockAccount) {
        String notify = null;
        if (code == null || code.trim().length() <= 0) {
            notify = "代码不能为空!";
        } else if (stockAccount == null || stockAccount.trim().length() <= 0) {
            notify = "股东账号不能为空!";
        } else
            return true;
        showToast(notify);
        return false;
    }

    protected final void onSubmit() {
        // 检查信息完整性
        String code = stockCodeEdit.getText().toString();
        String balance = purchaseBalanceEdit.getText().toString();

        // The check uses stockAccountCode, while the dialog receives stockAccount and the amount
        // exactly as typed.
        if (checkInput(code, stockAccountCode)) {
            showConfirmDialog(stockAccount, balance, code).show();
        }
    }

    protected final void onButtonClick(View v) {
        int buttonId = v.getId();
        if (buttonId == R.id.ot_loffund_purchase_entrust_Btn) {
            onSubmit();
        }
    }

    /**
     * A reply with no records returns at once, leaving the list and headers as they were.
     */
    protected final void onQueryResult(RecordRequest responseData) {
        int count = responseData.getRecordCount();
        if (count <= 0) {
            return;
        }
        // Copies up to seven titles, but only the first six are paired into the three labels. The
        // loop then strips a trailing "/": with titles A, B, C the labels become "A/B", "C/" and
        // "/", then "A/B", "C" and "".
        String[] info = new String[]{"", "", "", "", "", "", ""};
        int[] filledIndex = responseData.getSecondRowTitledIndexes();
        if (filledIndex == null) {
            showToast("标题信息返回异常");
        } else {
            for (int i = 0; i < filledIndex.length; i++) {
                if (i < 7)
                    info[i] = responseData.getSecondRowTitle(filledIndex[i]);
            }
            infoViews[0].setText(info[0] + "/" + info[1]);
            infoViews[1].setText(info[2] + "/" + info[3]);
            infoViews[2].setText(info[4] + "/" + info[5]);
            for (TextView item : infoViews) {
                String temp = item.getText().toString();
                if (temp.length() - 1 == temp.indexOf("/"))
                    item.setText(temp.substring(0, temp.indexOf("/")));
            }
        }
        // The adapter is set even when the titles could not be read, so the rows are still listed.
        TradeItemAdapter<SixInfoViewIncome> adapter = new TradeItemAdapter<SixInfoViewIncome>(this,
                SixInfoViewIncome.class);
        adapter.setData(responseData);
        codeListView.setAdapter(adapter);
    }

    /**
     * 根据申购或赎回发起查询
     */
    final void submitOrder() {

        // Without cached accounts it requests them and returns without querying; an empty account
        // list returns silently.
        String code = stockCodeEdit.getText().toString();


        CharSequence[][] accounts = WinnerApplication.getInstance().getCacheManager().getCurrentSession().getSortedPairs();
        if (accounts == null) {
            queryPending = true;
            showProgressDialog();
            TradeRequests.queryStockAccounts(handler, 1);
            return;
        }
        if (accounts[0].length == 0)
            return;
        stockAccountCode = accounts[1][accountSpinner.getSelectedItemPosition()].toString();
        // Purchase sends two requests, a money query and an entrust query for the code on the
        // selected account. Redemption sends one request, a position query filtered by the typed
        // code.
        if (purchaseFlag) {// 申购
            showProgressDialog();
            TradeRequests.queryMoney(handler);
            EntrustQueryResponse entrustQueryResponse = new EntrustQueryResponse();
            entrustQueryResponse.setStockAccount(stockAccountCode);
            entrustQueryResponse.setStockCode(stockCodeEdit.getText().toString());
            entrustQueryResponse.setEntrustPrice("1");
            entrustQueryResponse.setExchangeType(stockAccount);
            TradeRequests.sendRequestWithFlag(entrustQueryResponse, handler, false);
        } else// 赎回
        {
            showProgressDialog();
            TradeRequests.queryPositionRequest(handler, code, false);
        }
    }

    /**
     * The holdings list has been loaded: later position replies only show the enable amount of
     * the entered code.
     */
    static void refreshEnableAmount(ETFPurchaseRedemptActivity activity) {
        activity.waitingQuery = false;
    }

    /**
     * 清除输入信息
     */
    static void clearFields(ETFPurchaseRedemptActivity activity) {
        // lastCode is reset so that the same code is looked up again.
        activity.lastCode = null;
        activity.stockCodeEdit.setText("");
        activity.stockNameView.setText("");
        activity.enableMoneyValueView.setText("");
        activity.purchaseBalanceEdit.setText("");
        activity.enablePurchaseUpLimitView.setText("");
    }

    @Override
    public CharSequence getCustomeTitle() {
        // The title follows purchaseFlag, which is set from the intent in onWellebexCreate.
        return getString(purchaseFlag ? R.string.stock_etf_purchase_title : R.string.stock_etf_redemption_title);
    }

    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {

        setContentView(R.layout.trade_etffund_purchase_activity);
        // 判断该行为是申购还是赎回
        purchaseFlag = getIntent().getBooleanExtra("PurchaseRedeemFlag", true);
        infoViews = new TextView[3];
        infoViews[0] = (TextView) findViewById(R.id.etfleftview);
        infoViews[1] = (TextView) findViewById(R.id.etfcenterview);
        infoViews[2] = (TextView) findViewById(R.id.etfrightview);

        uplimitRow = (TableRow) findViewById(R.id.lfp_enablepurchaseuplimit_row);
        accountSpinner = (Spinner) findViewById(R.id.ot_loffund_purchase_stockAccount_SP);
        stockCodeEdit = (EditText) findViewById(R.id.ot_loffund_purchase_stockCode_ET);
        stockNameView = (TextView) findViewById(R.id.ot_loffund_purchase_stockName_TV);
        enableMoneyShowView = (TextView) findViewById(R.id.ot_loffund_purchase_enableMoney_TV_show);
        enableMoneyValueView = (TextView) findViewById(R.id.ot_loffund_purchase_enableMoney_TV_value);
        enablePurchaseUpLimitView = (TextView) findViewById(R.id.ot_loffund_purchase_enablePurchaseUpLimit_TV);

        purchaseBalanceShowView = (TextView) findViewById(R.id.ot_loffund_purchase_purchaseBalance_TV_show);
        purchaseBalanceEdit = (EditText) findViewById(R.id.ot_loffund_purchase_purchaseBalance_ET);
        submitButton = (Button) findViewById(R.id.ot_loffund_purchase_entrust_Btn);
        codeListView = (ListView) findViewById(R.id.etf_list);

        codeListView.setOnItemClickListener(this);
        submitButton.setOnClickListener(submitListener);

        InputTypeWatcher watcher = new InputTypeWatcher(1, 6);
        watcher.setListener(resultCallback);
        stockCodeEdit.addTextChangedListener(watcher);
        // In purchase mode the upper-limit row is shown; in redemption mode the money and amount
        // labels are renamed to the redeemable amount and redeem balance.
        if (purchaseFlag) {
            uplimitRow.setVisibility(View.VISIBLE);
        } else {
            enableMoneyShowView.setText(getResources().getString(R.string.ot_loffund_redeem_enableRedeemAmount));
            purchaseBalanceShowView.setText(getResources().getString(R.string.ot_loffund_redeem_redeemBalance));
        }
        ScrollView view = (ScrollView) findViewById(R.id.sv);
        mSoftKeyBoardForEditText = new MySoftKeyBoard(this, 0);
        mSoftKeyBoardForEditText.attachScrollView(view);
        mSoftKeyBoardForEditText.bindEditText(stockCodeEdit);
        mSoftKeyBoardForEditText.bindEditText(purchaseBalanceEdit);


        // Each spinner item is the exchange name of the first-row entry joined with "-" to the
        // second-row entry, kept in pair order. Without cached accounts the spinner gets no
        // adapter here, and an account query is sent instead.
        CharSequence[][] accounts = WinnerApplication.getInstance().getCacheManager().getCurrentSession().getSortedPairs();
        if (accounts == null) {
            showProgressDialog();
            TradeRequests.queryStockAccounts(handler, 1);
        } else {
            int count = accounts[0].length;
            CharSequence[] items = new CharSequence[count];
            for (int index = 0; index < count; index++) {
                items[index] = StringUtils.getExchangeName(accounts[0][index]).toString() + "-" + accounts[1][index];
            }
            ArrayAdapter<CharSequence> adapter = new ArrayAdapter<CharSequence>(this, R.layout.spinner_item_mktbuy, items);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            accountSpinner.setAdapter(adapter);
        }

        // The first position query uses a null code, so it is not limited to one code;
        // waitingQuery stays true until refreshEnableAmount clears it.
        showProgressDialog();
        waitingQuery = true;
        TradeRequests.queryPositionRequest(handler, null, false);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (codeList != null)
            stockCodeEdit.setText(codeList[position]);
    }
}
