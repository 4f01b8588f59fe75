/*
 * Builds a sell-side listing declaration on a carbon trading page. On view init it sends a variety
 * query and attaches listeners to the variety and deal-type spinners. handleEvent routes responses
 * by function id: 606 brings the variety list, which replaces the default variety names and codes
 * and fills both spinners, and 600 brings the entrust result, which resets the page and shows a
 * toast. onSubmit sends issueCode and clientAccount, which this class never assigns itself,
 * together with the price, amount, minimum ratio and end date read from the page.
 */
package com.wellebex.winner.application.hsactivity.trade.hubeicarbon;

import android.text.TextUtils;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.protocol.message.DatasetPacket;
import com.wellebex.a.c.a.a.trade.message.request.DealEntrustRequest;
import com.wellebex.a.c.a.a.trade.message.request.VarietyQueryResponse;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.EntrustBusiness;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeEntrustPage;
import com.wellebex.winner.application.hsactivity.trade.base.interfaces.EntrustBusinessHandler;
import com.wellebex.winner.application.hsactivity.trade.base.common.EntrustAction;
import com.wellebex.winner.application.hsactivity.trade.base.common.TradeColumn;
import com.wellebex.winner.application.hsactivity.trade.items.TradeEntrustMainView;
import com.wellebex.winner.net.TradeRequests;
import com.wellebex.winner.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 点价挂牌卖出申报
 */
public class CarbonDJSellerApplyEntrustActivity extends EntrustBusiness
        implements EntrustBusinessHandler {
    // 品种类型
    private String[] varietyNames = { "CCER(可抵消)", "HBCCER", "HBEA", "CCER" };

    // 成交方式
    private String[] dealTypeNames = { "数量优先", "价格优先" };
    // 品种类型
    String[] varietyCodes = { "1102", "1104", "1101", "1103" };

    // 成交方式
    String[] dealTypeCodes = { "1", "2" };

    /**
     * Sent as the variety code in onSubmit; SellerDirectionSelectedListener sets it from
     * the chosen variety.
     */
    String issueCode;
    /**
     * Sent through setDealType in onSubmit; SellerHoldTypeSelectedListener sets it from the chosen
     * deal type.
     */
    String clientAccount;

    public CarbonDJSellerApplyEntrustActivity(WinnerTradeEntrustPage entrustPage) {
        super(entrustPage);
    }

    /**
     * The closed spinner uses spinner_item_mktbuy and the drop-down uses the platform layout;
     * setting a new adapter replaces the old items, so a later variety response can reload the
     * list.
     */
    private void loadSpinnerAdapter(Spinner spinner, String[] datas) {
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(getContext(),
                R.layout.spinner_item_mktbuy, datas);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(arrayAdapter);
    }

    private void sendRequestInfo() {
        // Sent without waiting; the reply comes back through getHandler() into handleEvent. It
        // carries function id 118, the same id that onSubmit sets.
        VarietyQueryResponse request = new VarietyQueryResponse();
        request.setFunctionId(118);
        TradeRequests.sendRequestWithFlag(request, getHandler(), false);
    }

    @Override
    public boolean checkEtcContract() {
        return false;
    }

    @Override
    public String getEntrustConfirmMsg() {
        // The confirmation text is built from the available funds and balance columns only, not
        // from the entered price or amount.
        return getEntrustPage().getEntrustConfirmMsg(
                new TradeColumn[] { TradeColumn.available_funds, TradeColumn.balance });
    }

    @Override
    public String getListParam() {
        return null;
    }

    @Override
    public void handleEvent(ResponseEvent event) {
        // The entrust result.
        if (600 == event.getFunctionId()) {
            String message = "";
            DealEntrustRequest r = new DealEntrustRequest(event.getMessageBody());

            // 委托成功
            if (StringUtils.isEmpty(r.getString("error_no"))
                    || "0".equals(r.getString("error_no"))) {
                // An empty or "0" error_no counts as success. For example, error_no "0" with
                // entrust_no "123" gives the toast 委托成功！ 委托号：123.
                message = "委托成功！";
                String entrustNo = r.getString("entrust_no");

                if (!StringUtils.isEmpty(entrustNo)) {
                    message = "委托成功！ 委托号：" + entrustNo;
                }
            } else {// 委托失败
                // The server's error text is used, or a fixed failure text if that is empty.
                message = r.getErrorInfo();

                if (TextUtils.isEmpty(message)) {
                    message = "委托失败！";
                }
            }

            // onSubmitEx runs on both success and failure, before the toast.
            getEntrustPage().onSubmitEx();
            StringUtils.showToast(getContext(), message);
        } else if (606 == event.getFunctionId()) {
            // 查询品种类型
            VarietyQueryResponse goldTransBankQueryPacket = new VarietyQueryResponse(event.getMessageBody());
            // Both lists are filled in the same loop, so index i of the names and of the codes
            // describes the same record; mapping a spinner position to varietyCodes depends on
            // this.
            List<String> varietyCodess = new ArrayList<String>();
            List<String> varietyNamess = new ArrayList<String>();

            if (StringUtils.isEmpty(goldTransBankQueryPacket.getString("error_no"))
                    || "0".equals(goldTransBankQueryPacket
                            .getString("error_no"))) {
                for (int i = 0; i < goldTransBankQueryPacket.getRecordCount(); i++) {
                    // setIndex moves the packet to record i before the getters read it.
                    goldTransBankQueryPacket.setIndex(i);
                    varietyNamess.add(goldTransBankQueryPacket.getVarietyName());
                    varietyCodess.add(goldTransBankQueryPacket.getVarietyCode());
                }

                // 查询到信息
                varietyNames = varietyNamess.toArray(new String[varietyNamess.size()]);
                // Both arrays are replaced even when zero records come back, which leaves an empty
                // variety spinner.
                varietyCodes = varietyCodess.toArray(new String[varietyCodess.size()]);
                loadSpinnerAdapter(getEntrustPage().getSpinner(TradeColumn.varietyType),
                        varietyNames);// 品种类型
                // The deal-type spinner gets its adapter only here, so it has none until a variety
                // query succeeds.
                loadSpinnerAdapter(getEntrustPage().getSpinner(TradeColumn.dealType), dealTypeNames);// 成交方式
            } else {
                // On failure the arrays keep their previous values and this class sets no adapter.
                String message = goldTransBankQueryPacket.getErrorInfo();

                if (TextUtils.isEmpty(message)) {
                    message = "查询品种类型失败！";
                }
                StringUtils.showToast(message);
            }
        }
    }

    @Override
    public TradeEntrustMainView onCreateEntrustMain() {
        // The submit label is set before the main view is built.
        getEntrustPage().setSubmitText("委托");
        // 得到主界面区域，根据不同的业务生成主界面的布局方式。
        return new CarbonDJSellerApplyEntrustView(getEntrustPage(), this);
    }

    @Override
    public void onEntrustViewAction(EntrustAction action) {
        // The query goes out first and the listeners are attached right away; the adapters arrive
        // later, in handleEvent.
        if (EntrustAction.VIEW_INIT == action) {
            sendRequestInfo();
            getEntrustPage().getSpinner(TradeColumn.varietyType)
                    .setOnItemSelectedListener(new SellerDirectionSelectedListener(this));// 品种类型监听
            getEntrustPage().getSpinner(TradeColumn.dealType)
                    .setOnItemSelectedListener(new SellerHoldTypeSelectedListener(this));
        }

    }

    @Override
    public DatasetPacket onListQuery() {

        return null;
    }

    @Override
    public void onSubmit() {
        DealEntrustRequest entrustRequest = new DealEntrustRequest();
        // The client id comes from the current session.
        String customerId = WinnerApplication.getInstance().getCacheManager().getCurrentSession().getClientId();

        // A null or empty client id shows a toast and returns, and no request is sent.
        if ((customerId == null) || (customerId.length() <= 0)) {
            StringUtils.showToast("交易账号不存在!");
            return;
        }
        entrustRequest.putString("client_id", customerId);
        entrustRequest.setVarietyCode(issueCode);
        entrustRequest.setEntrustPrice(getEntrustPage().getValue(TradeColumn.issuePrice));
        entrustRequest.setEntrustAmount(getEntrustPage().getValue(TradeColumn.issuenum));
        // The ratio is entered as a percentage: "5" becomes 5 / 100.0F = 0.05, which is sent as
        // "0.05".
        entrustRequest.setEntrustRate(StringUtils.parseAmount(getEntrustPage().getValue(
                TradeColumn.entrustRate))
                / 100.0F + "");// 最低比例
        entrustRequest.setDealType(clientAccount);
        entrustRequest.setEntrustEndDate(getEntrustPage().getValue(TradeColumn.endDate));// 截至日期
        // Same function id as the variety query; the reply is told apart in handleEvent by the
        // event's own function id.
        entrustRequest.setFunctionId(118);
        TradeRequests.sendRequestWithFlag(entrustRequest, getHandler(), false);
    }
}
