/*
 * Confirmation page for a selected transaction. VIEW_INIT reads the intent extras set by
 * SelectedTransactionsActivity and sends a query by stock code and trade type, and the 6177 reply
 * fills SelectedTransactionsListView. onSubmit takes the checked row, builds a summary and an
 * EntrustRequest, and shows a confirm dialog with ConfigConfirmListener and ConfigCancelListener;
 * the 13019 reply shows a popup and, on success, queries the list again. onSubmit reads the fields
 * VIEW_INIT fills, so VIEW_INIT must run first.
 */
package com.wellebex.winner.application.hsactivity.trade.cultural.entrust;

import android.app.AlertDialog;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.protocol.message.DatasetPacket;
import com.wellebex.trade.message2.RecordRequest;
import com.wellebex.sdk.protocol.packet.message.trade.request.EntrustRequest;
import com.wellebex.trade.message.request.LoginRequest;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.EntrustBusiness;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeEntrustPage;
import com.wellebex.winner.application.hsactivity.trade.base.common.EntrustAction;
import com.wellebex.winner.application.hsactivity.trade.base.interfaces.EntrustBusinessHandler;
import com.wellebex.winner.application.hsactivity.trade.items.TradeEntrustMainView;
import com.wellebex.winner.net.TradeRequests;
import com.wellebex.winner.util.StringUtils;

public class SelectedTransactionsConfigActivity extends EntrustBusiness
        implements EntrustBusinessHandler {

    /**
     * The same object that onCreateEntrustMain returns; onSubmit and processStockExQuery fetch it
     * from the page's main view instead and cast it.
     */
    private SelectedTransactionsListView mainView = null;
    /** 市商约定号 */
    private String contractNo = null;
    /**
     * Filled from intent extras in VIEW_INIT; totalCount caps the trade amount in onSubmit.
     */
    private String transType = null;
    private String stockCode = null;
    private String totalCount = null;

    public SelectedTransactionsConfigActivity(WinnerTradeEntrustPage entrustPage) {
        super(entrustPage);
    }

    @Override
    public String getEntrustConfirmMsg() {
        return null;
    }

    @Override
    public void handleEvent(ResponseEvent event) {
        switch (event.getFunctionId()) {
            // 查询代码事件
            case 6177:
                processStockExQuery(event);
                break;
            case 13019:
                EntrustRequest entrustRequest = new EntrustRequest(event
                        .getMessageBody());
                // The error number is parsed as an int. An empty or non-negative value counts as
                // success, while a negative one shows the server's error text and skips the
                // re-query. A non-numeric value makes Integer.valueOf throw.
                String info = entrustRequest.getErrorNo();
                if (!TextUtils.isEmpty(info) && Integer.valueOf(info) < 0) {
                    StringUtils.showPopup(getContext(), entrustRequest.getErrorInfo());
                    return;
                }
                StringUtils.showPopup(getContext(), "交易成功");
                requestCode(stockCode, transType);
                break;
        }
    }

    // 查询代码事件
    private void processStockExQuery(ResponseEvent event) {
        RecordRequest request = new RecordRequest(event.getMessageBody());

        // Any error number other than empty or "0" shows its text and leaves the list unchanged;
        // otherwise the records and titles are handed to the list view.
        if (!StringUtils.isEmpty(request.getErrorNoValue()) &&
                !"0".equals(request.getErrorNoValue())) {
            StringUtils.showToast(request.getErrorInfo());
            return;
        }
        ((SelectedTransactionsListView) getEntrustPage().getEntrustMainView()).setData(request);
    }

    @Override
    public boolean checkEtcContract() {
        return false;
    }

    @Override
    public String getListParam() {
        return null;
    }

    @Override
    public void onEntrustViewAction(EntrustAction action) {
        switch (action) {
            case VIEW_INIT:
                getEntrustPage().hideSubmitEx();
                getEntrustPage().setSubmitText("点选确认");
                getEntrustPage().setMainViewNoPadding(true);
                stockCode = getEntrustPage().getIntent().getStringExtra("stock_code");
                transType = getEntrustPage().getIntent().getStringExtra("trans_type");
                getEntrustPage().getIntent().getStringExtra("yhdm");
                contractNo = getEntrustPage().getIntent().getStringExtra("bjzdydh");
                totalCount = getEntrustPage().getIntent().getStringExtra("totalCount");
                // The same query is sent again after each successful entrust, so the list is
                // reloaded.
                requestCode(stockCode, transType);
                break;
            default:
                break;
        }
    }

    @Override
    public void onSubmit() {
        SelectedTransactionsListView listView = (SelectedTransactionsListView) getEntrustPage().getEntrustMainView();
        // 拼写信息，询问用户是否进行委托
        // 点击提交的时候，获取用户的委托信息
        int index = listView.inflateLayout();
        // -1 means no row is checked; the progress dialog is closed so the page does not stay
        // busy.
        if (index == -1) {
            StringUtils.showToast("请选择成交的股份");
            getEntrustPage().dismissProgressDialog();
            return;
        }
        RecordRequest data = listView.getItemData(index);
        if (data != null) {
            StringBuffer sb = new StringBuffer();
            sb.append("买卖方向: ");
            String prop = "NS4";
            // With the values SelectedTransactionsActivity sends, "TB" has B at index 1 and gives
            // a sell with prop NS4, while "TS" has no B and gives a buy with NB4.
            if (transType.indexOf("B") > 0) {
                sb.append("卖出");
            } else {
                prop = "NB4";
                sb.append("买入");
            }
            String stockCode = data.getString("stock_code").trim();
            sb.append("\r\n股份代码: " + stockCode);

            String price = data.getString("bjsbjg").trim();
            sb.append("\r\n下单价格: " + price);

            String minNum = data.getString("bjsbsl").trim();
            // The row's quantity is capped at totalCount: a row of 500 with totalCount 300 sends
            // 300. A blank quantity or blank totalCount skips the cap, and non-numeric values make
            // Long.parseLong throw.
            if (!StringUtils.isBlank(minNum)) {
                long i = Long.parseLong(minNum);
                if (!StringUtils.isBlank(totalCount)) {
                    totalCount = totalCount.trim();
                    if (i > Long.parseLong(totalCount)) {
                        minNum = totalCount;
                    }
                }
            }
            sb.append("\r\n交易数量: " + minNum);

            // contractNo must be non-null here, so the bjzdydh extra has to be present when the
            // page starts.
            contractNo = contractNo.trim();
            sb.append("\r\n市商约定号: " + contractNo);

            String inverstor = data.getString("bjzdydh").trim();
            sb.append("\r\n投资者约定号: " + inverstor);

            // Uses the row's code and price, the capped quantity and the direction prop; the row's
            // bjzdydh becomes the investor promise number and contractNo becomes the OTC promise
            // number.
            EntrustRequest request = new EntrustRequest();
            request.setExchangeType("O1");
            request.setStockCode(stockCode);
            request.setEntrustAmount(minNum);
            request.setEntrustPrice(price);

            request.setEntrustProp(prop);
            request.setInvPromiseNo(inverstor);
            request.setOtcPromiseNo(contractNo);

            showAlterBeforeTradeSubmit(request, sb.toString());
        }
    }

    protected void showAlterBeforeTradeSubmit(DatasetPacket data, String msg) {
        // The summary is shown in a vertical LinearLayout holding one 18sp TextView, set as the
        // dialog's view. Confirming sends data; cancelling only closes the progress dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext()).setTitle(R.string.tradeconfirm_dialog_title)
                .setPositiveButton("确定",
                        new ConfigConfirmListener(this, data))
                .setNegativeButton(
                        "取消",
                        new ConfigCancelListener(this)).setIcon(
                        android.R.drawable.ic_menu_agenda);

        LinearLayout linearlayout = new LinearLayout(getContext());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.FILL_PARENT, 1);
        layoutParams.setMargins(5, 5, 5, 5);

        linearlayout.setLayoutParams(layoutParams);
        linearlayout
                .setOrientation(LinearLayout.VERTICAL);
        TextView msgViewMsg = new TextView(getContext());
        msgViewMsg.setText(msg);
        msgViewMsg.setPadding(20, 10, 10, 0);

        msgViewMsg.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        msgViewMsg.setTextColor(0xfff8f8f8);
        linearlayout.addView(msgViewMsg);

        builder.setView(linearlayout);
        builder.show();
    }

    @Override
    public TradeEntrustMainView onCreateEntrustMain() {
        this.mainView = new SelectedTransactionsListView(getContext());
        return this.mainView;
    }

    @Override
    public DatasetPacket onListQuery() {
        return null;
    }

    /**
     * Sends a LoginRequest carrying only trade type and stock code through the page handler, so
     * the reply comes back to handleEvent.
     */
    private void requestCode(String stockCode, String transType) {
        LoginRequest request2 = new LoginRequest();
        request2.setTransType(transType);
        request2.setStockCode(stockCode);
        TradeRequests.sendRequestWithFlag(request2, getHandler(), true);
    }
}
